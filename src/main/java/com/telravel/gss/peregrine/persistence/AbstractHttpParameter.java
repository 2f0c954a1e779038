/*
 * Holds an HTTP parameter as a name/value pair, together with a row ID and a request ID, for the
 * concrete IHttpParameter classes. getValue copies an instance by creating a new object of the
 * runtime class by reflection and filling it through setValue. setValue copies the request ID,
 * name and value, but not the row ID. equals looks only at the name and value. Logging falls back
 * from WebLogic's server logger to log4j.
 */
package com.telravel.gss.peregrine.persistence;

import java.io.Serializable;

import org.apache.log4j.Logger;

import weblogic.logging.log4j.Log4jLoggingHelper;

/**
 * This class implements the common methods and properties for the
 * <code>IHttpParameter</code> object classes.
 * 
 * 
 * @see IHttpParameter
 * 
 */
public abstract class AbstractHttpParameter extends CommonObject implements
	Serializable, IHttpParameter {

    private static final long serialVersionUID = 3762863784986013075L;

	private static Logger _log = null;
    static {
    	try {
    		_log = Log4jLoggingHelper.getLog4jServerLogger();
    	} catch(NoClassDefFoundError e) {
    		_log = Logger.getLogger(AbstractHttpParameter.class);
    		_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", AbstractHttpParameter.class, e.getMessage()));
    	} catch(Exception e) {
    		_log = Logger.getLogger(AbstractHttpParameter.class);
    		_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", AbstractHttpParameter.class, e.getMessage()));
    	}
    }

	protected String RowID = null;
	
	protected String RequestID = null;

	protected String ParameterName = null;

	protected String ParameterValue = null;

	/**
	 * If the runtime class has no accessible no-argument constructor, the failure is logged and
	 * null is returned.
	 */
	public IHttpParameter getValue() {
		AbstractHttpParameter _value = null;

		try {
			Class clazz = this.getClass();
			_value = (AbstractHttpParameter) clazz.newInstance();
			_value.setValue(this);
		} catch (IllegalAccessException ae) {
			_log.error(ae.getMessage(), ae);
		} catch (InstantiationException ie) {
			_log.error(ie.getMessage(), ie);
		}
		return _value;
	}

	/**
	 * RowID is not copied, so a copy made by getValue starts with a null row ID. A null argument
	 * fails with NullPointerException at the first getter call.
	 */
	public void setValue(IHttpParameter value) {

		this.setRequestID(value.getRequestID());
		this.setParameterName(value.getParameterName());
		this.setParameterValue(value.getParameterValue());
	}

	/**
	 * RowID and RequestID are ignored here, so the same name and value recorded under different
	 * requests compare equal.
	 */
	public boolean equals(Object obj) {
		boolean _result = true;
		if (obj instanceof AbstractHttpParameter) {
			AbstractHttpParameter _obj = (AbstractHttpParameter) obj;

			_result = _result
					&& compareStrings(this.ParameterName, _obj
							.getParameterName());

			_result = _result
					&& compareStrings(this.ParameterValue, _obj
							.getParameterValue());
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

	public void setParameterName(String ParameterName) {
		this.ParameterName = ParameterName;
	}

	public String getParameterName() {
		return ParameterName;
	}

	public void setParameterValue(String ParameterValue) {
		this.ParameterValue = ParameterValue;
	}

	public String getParameterValue() {
		return ParameterValue;
	}

}
