package com.telravel.gss.peregrine.persistence;

import java.io.Serializable;

import javax.servlet.http.Cookie;

import org.apache.log4j.Logger;

import weblogic.logging.log4j.Log4jLoggingHelper;

/**
 * This class implements the common methods and properties for the
 * <code>IHttpCookie</code> object classes.
 * 
 * 
 * @see IHttpCookie
 * 
 */
public abstract class AbstractHttpCookie extends CommonObject implements
	Serializable, IHttpCookie {
	
    private static final long serialVersionUID = -4455642365114742800L;
    
	private static Logger _log = null;
    static {
    	try {
    		// Same WebLogic-then-Log4j fallback as the other persistence classes.
    		// NoClassDefFoundError needs its own catch because it is not an Exception.
    		_log = Log4jLoggingHelper.getLog4jServerLogger();
    	} catch(NoClassDefFoundError e) {
    		_log = Logger.getLogger(AbstractHttpCookie.class);
    		_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", AbstractHttpCookie.class, e.getMessage()));
    	} catch(Exception e) {
    		_log = Logger.getLogger(AbstractHttpCookie.class);
    		_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", AbstractHttpCookie.class, e.getMessage()));
    	}
    }
    
	protected String RowID = null;

	protected String RequestID = null;

	protected String Comment = null;

	protected String Domain = null;

	protected String Path = null;

	protected String CookieName = null;

	protected String CookieValue = null;

	protected boolean Secure = false;

	/**
	 * Defaults to 0, while a servlet Cookie defaults to -1. An instance never filled from a Cookie
	 * therefore holds 0, not the session-only value.
	 */
	protected int MaxAge = 0;

	protected int Version = 0;

	/**
	 * Copies via the subclass's no-argument constructor. On failure the error is logged and null
	 * is returned.
	 */
	public IHttpCookie getValue() {
		IHttpCookie _value = null;

		try {
			Class clazz = this.getClass();
			_value = (IHttpCookie) clazz.newInstance();
			_value.setValue(this);
		} catch (IllegalAccessException ae) {
			_log.error(ae.getMessage(), ae);
		} catch (InstantiationException ie) {
			_log.error(ie.getMessage(), ie);
		}
		return _value;
	}

	/**
	 * Only cookie attributes are compared. RowID and RequestID are ignored, so the same cookie
	 * stored for different requests compares equal.
	 */
	public boolean equals(Object obj) {
		boolean _result = true;
		if (obj instanceof AbstractHttpCookie) {
			AbstractHttpCookie _obj = (AbstractHttpCookie) obj;

			_result = _result
					&& compareStrings(this.CookieName, _obj.getCookieName());

			_result = _result
					&& compareStrings(this.CookieValue, _obj.getCookieValue());

			_result = _result
					&& compareStrings(this.Comment, _obj.getComment());
			_result = _result && compareStrings(this.Domain, _obj.getDomain());
			_result = _result && compareStrings(this.Path, _obj.getPath());
			_result = _result && (this.Secure == _obj.getSecure());
			_result = _result && (this.MaxAge == _obj.getMaxAge());
			_result = _result && (this.Version == _obj.getVersion());
			return _result;
		} else {
			return false;
		}
	}

	/**
	 * Sets the common properties of all Bean classes derived from
	 * <code>AbstractHttpCookie</code> with a <code>Cookie</code> type instance.
	 * This method is useful when initializing a <code>IHttpCookie</code>
	 * instance using a <code>Cookie</code> type instance.
	 * <p>
	 * <strong>NOTE</strong>: The <code>RowID</code> and <code>RequestID</code>
	 * properties are not set by this method. These properties are used by the
	 * persistent instances stored in the database. The<code>Cookie</code> type
	 * classes do not have an equivalent property. To set either of these values
	 * call the <code>setRequestID(String)</code> or <code>setRowID(String)</code>
	 * on the <code>IHttpCookie</code> instance.
	 * 
	 * @param value a <code>Cookie</code> type instance.
	 * @see #setRequestID(String)
	 * @see #setRowID(String)
	 */
	public void setValue(Cookie value) {

		// A null Cookie throws NullPointerException here. MaxAge and Version are kept as the
		// servlet Cookie reports them. A negative MaxAge means the cookie lasts only for the
		// browser session. Version 0 or 1 selects the Netscape or RFC 2109 format.
		this.setComment(value.getComment());
		this.setDomain(value.getDomain());
		this.setPath(value.getPath());
		this.setCookieName(value.getName());
		this.setCookieValue(value.getValue());
		this.setSecure(value.getSecure());
		this.setMaxAge(value.getMaxAge());
		this.setVersion(value.getVersion());

	}

	/**
	 * RequestID is copied but RowID is not, so the target keeps its own row identity. A fresh copy
	 * made by getValue therefore has a null RowID.
	 */
	public void setValue(IHttpCookie value) {
		this.setRequestID(value.getRequestID());
		this.setComment(value.getComment());
		this.setDomain(value.getDomain());
		this.setPath(value.getPath());
		this.setCookieName(value.getCookieName());
		this.setCookieValue(value.getCookieValue());
		this.setSecure(value.getSecure());
		this.setMaxAge(value.getMaxAge());
		this.setVersion(value.getVersion());
	}

	public void setRowID(String RowID) {
		this.RowID = RowID;
	}

	public String getRowID() {
		return RowID;
	}

	public void setRequestID(String RequestID) {
		this.RequestID = RequestID;
	}

	public String getRequestID() {
		return RequestID;
	}

	public void setComment(String Comment) {
		this.Comment = Comment;
	}

	public String getComment() {
		return Comment;
	}

	public void setDomain(String Domain) {
		this.Domain = Domain;
	}

	public String getDomain() {
		return Domain;
	}

	public void setPath(String Path) {
		this.Path = Path;
	}

	public String getPath() {
		return Path;
	}

	public void setCookieName(String CookieName) {
		this.CookieName = CookieName;
	}

	public String getCookieName() {
		return CookieName;
	}

	public void setCookieValue(String CookieValue) {
		this.CookieValue = CookieValue;
	}

	public String getCookieValue() {
		return CookieValue;
	}

	public void setSecure(boolean Secure) {
		this.Secure = Secure;
	}

	public boolean getSecure() {
		return Secure;
	}

	public void setMaxAge(int MaxAge) {
		this.MaxAge = MaxAge;
	}

	public int getMaxAge() {
		return MaxAge;
	}

	public void setVersion(int Version) {
		this.Version = Version;
	}

	public int getVersion() {
		return Version;
	}
}
