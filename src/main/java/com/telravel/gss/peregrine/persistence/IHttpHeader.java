package com.telravel.gss.peregrine.persistence;

/**
 * A single header name and value tied to a request through RequestID, with its own RowID. Several
 * headers with the same name can share a RequestID only as separate records.
 */
public interface IHttpHeader {
	/**
	 * Sets a derived object's value from the argument object.
	 * Derived classes are <i>strongly recommended</i> to override this method, and call the superclass method
	 * to copy the inherited values.
	 * <b>Note</b>: Derived objects which have different types in their object heirarchy must either override
	 * getValue(), or setValue() so that the base class methods are not the default used.
	 * @param value the object to copy the values from
	 */
	public void setValue(IHttpHeader value);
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
	 * This is the accessor method for the value member <i>HeaderName</i>
	 * @param value The value that the accessor assigns
	 */
	public void setHeaderName(String value);
	/**
	 * This is the accessor method for the value member <i>HeaderName</i>
	 * @return the value to be returned by the accessor
	 */
	public String getHeaderName();
	/**
	 * This is the accessor method for the value member <i>HeaderValue</i>
	 * @param value The value that the accessor assigns
	 */
	public void setHeaderValue(String value);
	/**
	 * This is the accessor method for the value member <i>HeaderValue</i>
	 * @return the value to be returned by the accessor
	 */
	public String getHeaderValue();

}
