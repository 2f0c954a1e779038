package com.telravel.gss.peregrine.persistence;

import javax.servlet.http.Cookie;

/**
 * A cookie stored against a request through RequestID, with its own RowID. Secure, MaxAge and
 * Version are primitives and read false or 0 when unset; the String members may be null.
 */
public interface IHttpCookie {
	/**
	 * Sets a derived object's value from the argument object.
	 * Derived classes are <i>strongly recommended</i> to override this method, and call the superclass method
	 * to copy the inherited values.
	 * <b>Note</b>: Derived objects which have different types in their object heirarchy must either override
	 * getValue(), or setValue() so that the base class methods are not the default used.
	 * @param value the object to copy the values from
	 */
	public void setValue(IHttpCookie value);
	/**
	 * Overload taking a servlet Cookie, whose accessors cover the same name, value, comment,
	 * domain, path, secure, maxAge and version members held here.
	 */
	public void setValue(Cookie value);
	/**
	 * This is the accessor method for the value member <i>RowID</i>
	 * @param value The value that the accessor assigns
	 */
	public void setRowID(String value);
	/**
	 * This is the accessor method for the value member <i>RowID</i>
	 * @return the value to be returned by the accessor
	 */
	public String getRowID();
	/**
	 * This is the accessor method for the value member <i>RequestID</i>
	 * @param value The value that the accessor assigns
	 */
	public void setRequestID(String value);
	/**
	 * This is the accessor method for the value member <i>RequestID</i>
	 * @return the value to be returned by the accessor
	 */
	public String getRequestID();
	/**
	 * This is the accessor method for the value member <i>CookieName</i>
	 * @param value The value that the accessor assigns
	 */
	public void setCookieName(String value);
	/**
	 * This is the accessor method for the value member <i>CookieName</i>
	 * @return the value to be returned by the accessor
	 */
	public String getCookieName();
	/**
	 * This is the accessor method for the value member <i>CookieValue</i>
	 * @param value The value that the accessor assigns
	 */
	public void setCookieValue(String value);
	/**
	 * This is the accessor method for the value member <i>CookieValue</i>
	 * @return the value to be returned by the accessor
	 */
	public String getCookieValue();
	/**
	 * This is the accessor method for the value member <i>Comment</i>
	 * @param value The value that the accessor assigns
	 */
	public void setComment(String value);
	/**
	 * This is the accessor method for the value member <i>Comment</i>
	 * @return the value to be returned by the accessor
	 */
	public String getComment();
	/**
	 * This is the accessor method for the value member <i>Domain</i>
	 * @param value The value that the accessor assigns
	 */
	public void setDomain(String value);
	/**
	 * This is the accessor method for the value member <i>Domain</i>
	 * @return the value to be returned by the accessor
	 */
	public String getDomain();
	/**
	 * This is the accessor method for the value member <i>Path</i>
	 * @param value The value that the accessor assigns
	 */
	public void setPath(String value);
	/**
	 * This is the accessor method for the value member <i>Path</i>
	 * @return the value to be returned by the accessor
	 */
	public String getPath();
	/**
	 * This is the accessor method for the value member <i>Secure</i>
	 * @param value The value that the accessor assigns
	 */
	public void setSecure(boolean value);
	/**
	 * This is the accessor method for the value member <i>Secure</i>
	 * @return the value to be returned by the accessor
	 */
	public boolean getSecure();
	/**
	 * This is the accessor method for the value member <i>MaxAge</i>
	 * @param value The value that the accessor assigns
	 */
	public void setMaxAge(int value);
	/**
	 * This is the accessor method for the value member <i>MaxAge</i>
	 * @return the value to be returned by the accessor
	 */
	public int getMaxAge();
	/**
	 * This is the accessor method for the value member <i>Version</i>
	 * @param value The value that the accessor assigns
	 */
	public void setVersion(int value);
	/**
	 * This is the accessor method for the value member <i>Version</i>
	 * @return the value to be returned by the accessor
	 */
	public int getVersion();

}
