package com.telravel.gss.peregrine.persistence;

/**
 * A single parameter name and value tied to a request through RequestID, with its own RowID. A
 * parameter with several values needs one record per value, since ParameterValue holds one String.
 */
public interface IHttpParameter {
	/**
	 * Sets a derived object's value from the argument object.
	 * Derived classes are <i>strongly recommended</i> to override this method, and call the superclass method
	 * to copy the inherited values.
	 * <b>Note</b>: Derived objects which have different types in their object heirarchy must either override
	 * getValue(), or setValue() so that the base class methods are not the default used.
	 * @param value the object to copy the values from
	 */
	public void setValue(IHttpParameter value);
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
	 * This is the accessor method for the value member <i>ParameterName</i>
	 * @param value The value that the accessor assigns
	 */
	public void setParameterName(String value);
	/**
	 * This is the accessor method for the value member <i>ParameterName</i>
	 * @return the value to be returned by the accessor
	 */
	public String getParameterName();
	/**
	 * This is the accessor method for the value member <i>ParameterValue</i>
	 * @param value The value that the accessor assigns
	 */
	public void setParameterValue(String value);
	/**
	 * This is the accessor method for the value member <i>ParameterValue</i>
	 * @return the value to be returned by the accessor
	 */
	public String getParameterValue();

}
