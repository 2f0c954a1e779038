/*
 * Holds one request attribute as four strings: its own RowID, the RequestID of the request it
 * belongs to, and a name and value. getValue makes a new object of the same runtime class and
 * fills it through setValue, which copies everything except RowID. The copy therefore has no RowID
 * until one is set. equals compares through CommonObject's compareStrings.
 */
package com.telravel.gss.peregrine.persistence;

import java.io.Serializable;

import org.apache.log4j.Logger;

import weblogic.logging.log4j.Log4jLoggingHelper;

/**
 * This class implements the common methods and properties for the
 * <code>IHttpAttribute</code> object classes.
 * 
 * 
 * @see IHttpAttribute
 * 
 */
public abstract class AbstractHttpAttribute extends CommonObject implements
	Serializable, IHttpAttribute {

    private static final long serialVersionUID = -1503628114526981137L;

	/**
	 * Set once at class load: the Weblogic server logger where its classes exist, otherwise a
	 * Log4j logger for this class, with a warning.
	 */
	private static Logger _log = null;
    static {
    	try {
    		_log = Log4jLoggingHelper.getLog4jServerLogger();
    	} catch(NoClassDefFoundError e) {
    		_log = Logger.getLogger(AbstractHttpAttribute.class);
    		_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", AbstractHttpAttribute.class, e.getMessage()));
    	} catch(Exception e) {
    		_log = Logger.getLogger(AbstractHttpAttribute.class);
    		_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", AbstractHttpAttribute.class, e.getMessage()));
    	}
    }

	protected String RowID = null;
	
	protected String RequestID = null;

	protected String AttributeName = null;

	protected String AttributeValue = null;

	public IHttpAttribute getValue() {
		AbstractHttpAttribute _value = null;

		try {
			Class clazz = this.getClass();
			// The concrete subclass needs an accessible no-argument constructor; if it has none,
			// the error is logged and null is returned.
			_value = (AbstractHttpAttribute) clazz.newInstance();
			_value.setValue(this);
		} catch (IllegalAccessException ae) {
			_log.error(ae.getMessage(), ae);
		} catch (InstantiationException ie) {
			_log.error(ie.getMessage(), ie);
		}
		return _value;
	}

	/**
	 * A null value throws NullPointerException; this object's RowID is left unchanged.
	 */
	public void setValue(IHttpAttribute value) {

		this.setRequestID(value.getRequestID());
		this.setAttributeName(value.getAttributeName());
		this.setAttributeValue(value.getAttributeValue());
	}

	/**
	 * Only attribute name and value are compared. RowID and RequestID are ignored, so the same
	 * attribute under different requests compares equal.
	 */
	public boolean equals(Object obj) {
		boolean _result = true;
		// A null argument gives false. An instance of another subclass with the same name and
		// value gives true.
		if (obj instanceof AbstractHttpAttribute) {
			AbstractHttpAttribute _obj = (AbstractHttpAttribute) obj;

			_result = _result
					&& compareStrings(this.AttributeName, _obj
							.getAttributeName());

			_result = _result
					&& compareStrings(this.AttributeValue, _obj
							.getAttributeValue());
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

	public void setAttributeName(String AttributeName) {
		this.AttributeName = AttributeName;
	}

	public String getAttributeName() {
		return AttributeName;
	}

	public void setAttributeValue(String AttributeValue) {
		this.AttributeValue = AttributeValue;
	}

	public String getAttributeValue() {
		return AttributeValue;
	}

}
