package com.telravel.gss.peregrine.persistence;

import java.util.Calendar;

import javax.servlet.http.HttpServletRequest;

/**
 * The stored metadata of one servlet request, with its own RowID. Headers, parameters, attributes
 * and cookies are separate records that point back to it through their RequestID.
 */
public interface IHttpRequest {
	/**
	 * Captures the metadata of a live servlet request; RowID and IsProcessed are left as they were.
	 * @param request the servlet request to copy the values from
	 */
	public void setValue(HttpServletRequest request);
	/**
	 * Sets a derived object's value from the argument object, every field except RowID.
	 * @param request the object to copy the values from
	 */
	public void setValue(IHttpRequest request);
	/**
	 * Returns a copy of this object of the same class, without its RowID.
	 * @return the copy
	 */
	public IHttpRequest getValue();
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
	 * This is the accessor method for the value member <i>AuthType</i>
	 * @param value The value that the accessor assigns
	 */
	public void setAuthType(String value);
	/**
	 * This is the accessor method for the value member <i>AuthType</i>
	 * @return the value to be returned by the accessor
	 */
	public String getAuthType();
	/**
	 * This is the accessor method for the value member <i>ContextPath</i>
	 * @param value The value that the accessor assigns
	 */
	public void setContextPath(String value);
	/**
	 * This is the accessor method for the value member <i>ContextPath</i>
	 * @return the value to be returned by the accessor
	 */
	public String getContextPath();
	/**
	 * This is the accessor method for the value member <i>Method</i>
	 * @param value The value that the accessor assigns
	 */
	public void setMethod(String value);
	/**
	 * This is the accessor method for the value member <i>Method</i>
	 * @return the value to be returned by the accessor
	 */
	public String getMethod();
	/**
	 * This is the accessor method for the value member <i>PathInfo</i>
	 * @param value The value that the accessor assigns
	 */
	public void setPathInfo(String value);
	/**
	 * This is the accessor method for the value member <i>PathInfo</i>
	 * @return the value to be returned by the accessor
	 */
	public String getPathInfo();
	/**
	 * This is the accessor method for the value member <i>PathInfoTranslated</i>
	 * @param value The value that the accessor assigns
	 */
	public void setPathInfoTranslated(String value);
	/**
	 * This is the accessor method for the value member <i>PathInfoTranslated</i>
	 * @return the value to be returned by the accessor
	 */
	public String getPathInfoTranslated();
	/**
	 * This is the accessor method for the value member <i>RemoteUser</i>
	 * @param value The value that the accessor assigns
	 */
	public void setRemoteUser(String value);
	/**
	 * This is the accessor method for the value member <i>RemoteUser</i>
	 * @return the value to be returned by the accessor
	 */
	public String getRemoteUser();
	/**
	 * This is the accessor method for the value member <i>RequestedSessionID</i>
	 * @param value The value that the accessor assigns
	 */
	public void setRequestedSessionID(String value);
	/**
	 * This is the accessor method for the value member <i>RequestedSessionID</i>
	 * @return the value to be returned by the accessor
	 */
	public String getRequestedSessionID();
	/**
	 * This is the accessor method for the value member <i>RequestURI</i>
	 * @param value The value that the accessor assigns
	 */
	public void setRequestURI(String value);
	/**
	 * This is the accessor method for the value member <i>RequestURI</i>
	 * @return the value to be returned by the accessor
	 */
	public String getRequestURI();
	/**
	 * This is the accessor method for the value member <i>RequestURL</i>
	 * @param value The value that the accessor assigns
	 */
	public void setRequestURL(String value);
	/**
	 * This is the accessor method for the value member <i>RequestURL</i>
	 * @return the value to be returned by the accessor
	 */
	public String getRequestURL();
	/**
	 * This is the accessor method for the value member <i>ServletPath</i>
	 * @param value The value that the accessor assigns
	 */
	public void setServletPath(String value);
	/**
	 * This is the accessor method for the value member <i>ServletPath</i>
	 * @return the value to be returned by the accessor
	 */
	public String getServletPath();
	/**
	 * This is the accessor method for the value member <i>UserPrincipal</i>
	 * @param value The value that the accessor assigns
	 */
	public void setUserPrincipal(String value);
	/**
	 * This is the accessor method for the value member <i>UserPrincipal</i>
	 * @return the value to be returned by the accessor
	 */
	public String getUserPrincipal();
	/**
	 * This is the accessor method for the value member <i>CharacterEncoding</i>
	 * @param value The value that the accessor assigns
	 */
	public void setCharacterEncoding(String value);
	/**
	 * This is the accessor method for the value member <i>CharacterEncoding</i>
	 * @return the value to be returned by the accessor
	 */
	public String getCharacterEncoding();
	/**
	 * This is the accessor method for the value member <i>ContentType</i>
	 * @param value The value that the accessor assigns
	 */
	public void setContentType(String value);
	/**
	 * This is the accessor method for the value member <i>ContentType</i>
	 * @return the value to be returned by the accessor
	 */
	public String getContentType();
	/**
	 * This is the accessor method for the value member <i>LocalAddress</i>
	 * @param value The value that the accessor assigns
	 */
	public void setLocalAddress(String value);
	/**
	 * This is the accessor method for the value member <i>LocalAddress</i>
	 * @return the value to be returned by the accessor
	 */
	public String getLocalAddress();
	/**
	 * This is the accessor method for the value member <i>Protocol</i>
	 * @param value The value that the accessor assigns
	 */
	public void setProtocol(String value);
	/**
	 * This is the accessor method for the value member <i>Protocol</i>
	 * @return the value to be returned by the accessor
	 */
	public String getProtocol();
	/**
	 * This is the accessor method for the value member <i>RemoteAddress</i>
	 * @param value The value that the accessor assigns
	 */
	public void setRemoteAddress(String value);
	/**
	 * This is the accessor method for the value member <i>RemoteAddress</i>
	 * @return the value to be returned by the accessor
	 */
	public String getRemoteAddress();
	/**
	 * This is the accessor method for the value member <i>RemoteHost</i>
	 * @param value The value that the accessor assigns
	 */
	public void setRemoteHost(String value);
	/**
	 * This is the accessor method for the value member <i>RemoteHost</i>
	 * @return the value to be returned by the accessor
	 */
	public String getRemoteHost();
	/**
	 * This is the accessor method for the value member <i>Scheme</i>
	 * @param value The value that the accessor assigns
	 */
	public void setScheme(String value);
	/**
	 * This is the accessor method for the value member <i>Scheme</i>
	 * @return the value to be returned by the accessor
	 */
	public String getScheme();
	/**
	 * This is the accessor method for the value member <i>ServerName</i>
	 * @param value The value that the accessor assigns
	 */
	public void setServerName(String value);
	/**
	 * This is the accessor method for the value member <i>ServerName</i>
	 * @return the value to be returned by the accessor
	 */
	public String getServerName();
	/**
	 * This is the accessor method for the value member <i>ContentLength</i>
	 * @param value The value that the accessor assigns
	 */
	public void setContentLength(int value);
	/**
	 * This is the accessor method for the value member <i>ContentLength</i>
	 * @return the value to be returned by the accessor
	 */
	public int getContentLength();
	/**
	 * This is the accessor method for the value member <i>LocalPort</i>
	 * @param value The value that the accessor assigns
	 */
	public void setLocalPort(int value);
	/**
	 * This is the accessor method for the value member <i>LocalPort</i>
	 * @return the value to be returned by the accessor
	 */
	public int getLocalPort();
	/**
	 * This is the accessor method for the value member <i>RemotePort</i>
	 * @param value The value that the accessor assigns
	 */
	public void setRemotePort(int value);
	/**
	 * This is the accessor method for the value member <i>RemotePort</i>
	 * @return the value to be returned by the accessor
	 */
	public int getRemotePort();
	/**
	 * This is the accessor method for the value member <i>ServerPort</i>
	 * @param value The value that the accessor assigns
	 */
	public void setServerPort(int value);
	/**
	 * This is the accessor method for the value member <i>ServerPort</i>
	 * @return the value to be returned by the accessor
	 */
	public int getServerPort();
	/**
	 * This is the accessor method for the value member <i>RequestTime</i>
	 * @param value The value that the accessor assigns
	 */
	public void setRequestTime(Calendar value);
	/**
	 * This is the accessor method for the value member <i>RequestTime</i>
	 * @return the value to be returned by the accessor
	 */
	public Calendar getRequestTime();
	/**
	 * This is the accessor method for the value member <i>IsProcessed</i>
	 * @param value The value that the accessor assigns
	 */
	public void setIsProcessed(boolean value);
	/**
	 * This is the accessor method for the value member <i>IsProcessed</i>
	 * @return the value to be returned by the accessor
	 */
	public boolean getIsProcessed();
}
