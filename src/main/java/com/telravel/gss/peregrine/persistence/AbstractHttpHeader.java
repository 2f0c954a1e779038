/*
 * Holds one request header as four strings: its own RowID, the RequestID of the request it belongs
 * to, and a header name and value. getValue clones through a fresh instance of the runtime class
 * plus setValue, so the copy shares RequestID, name and value but not RowID. equals compares
 * through CommonObject's compareStrings.
 */
package com.telravel.gss.peregrine.persistence;

import java.io.Serializable;

import org.apache.log4j.Logger;

import weblogic.logging.log4j.Log4jLoggingHelper;

/**
 * This class implements the common methods and properties for the
 * <code>IHttpHeader</code> object classes.
 * 
 * 
 * @see IHttpHeader
 * 
 */
public abstract class AbstractHttpHeader extends CommonObject implements
	Serializable, IHttpHeader {

    private static final long serialVersionUID = 4187635011946527260L;

	/**
	 * Chosen once at class load: the Weblogic server logger, or a Log4j logger named after this
	 * class when Weblogic is absent or fails.
	 */
	private static Logger _log = null;
    static {
    	try {
    		_log = Log4jLoggingHelper.getLog4jServerLogger();
    	} catch(NoClassDefFoundError e) {
    		_log = Logger.getLogger(AbstractHttpHeader.class);
    		_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", AbstractHttpHeader.class, e.getMessage()));
    	} catch(Exception e) {
    		_log = Logger.getLogger(AbstractHttpHeader.class);
    		_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", AbstractHttpHeader.class, e.getMessage()));
    	}
    }

	protected String RowID = null;
	
	protected String RequestID = null;

	protected String HeaderName = null;

	protected String HeaderValue = null;

	public IHttpHeader getValue() {
		// Returned as null when instantiation fails; callers see only the logged error.
		AbstractHttpHeader _value = null;

		try {
			Class clazz = this.getClass();
			// Reflection needs an accessible no-argument constructor on the concrete class; the
			// cast holds because it is this object's own class.
			_value = (AbstractHttpHeader) clazz.newInstance();
			_value.setValue(this);
		} catch (IllegalAccessException ae) {
			_log.error(ae.getMessage(), ae);
		} catch (InstantiationException ie) {
			_log.error(ie.getMessage(), ie);
		}
		return _value;
	}

	/**
	 * value must not be null; RowID is deliberately not copied.
	 */
	public void setValue(IHttpHeader value) {

		this.setRequestID(value.getRequestID());
		this.setHeaderName(value.getHeaderName());
		this.setHeaderValue(value.getHeaderValue());
	}

	/**
	 * Only header name and value are compared. RowID and RequestID are ignored, so the same
	 * header under different requests compares equal.
	 */
	public boolean equals(Object obj) {
		boolean _result = true;
		// false for null or for any non-header object. Two different subclasses with matching name
		// and value compare equal.
		if (obj instanceof AbstractHttpHeader) {
			AbstractHttpHeader _obj = (AbstractHttpHeader) obj;

			_result = _result
					&& compareStrings(this.HeaderName, _obj
							.getHeaderName());

			_result = _result
					&& compareStrings(this.HeaderValue, _obj
							.getHeaderValue());
			return _result;
		} else {
			return false;
		}
	}

	public void setRowID(String rowID) {
		this.RowID = rowID;
	}

	public String getRowID() {
		return RowID;
	}

	public void setRequestID(String requestID) {
		this.RequestID = requestID;
	}

	public String getRequestID() {
		return RequestID;
	}

	public void setHeaderName(String HeaderName) {
		this.HeaderName = HeaderName;
	}

	public String getHeaderName() {
		return HeaderName;
	}

	public void setHeaderValue(String HeaderValue) {
		this.HeaderValue = HeaderValue;
	}

	public String getHeaderValue() {
		return HeaderValue;
	}

}
