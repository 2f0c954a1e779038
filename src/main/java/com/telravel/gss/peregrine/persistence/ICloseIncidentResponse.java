package com.telravel.gss.peregrine.persistence;

/**
 * Adds only a setValue overload, taking this same type, to what IResponse declares.
 */
public interface ICloseIncidentResponse extends IResponse {
	/**
	 * Sets a derived object's value from the argument object.
	 * Derived classes are <i>strongly recommended</i> to override this method, and call the superclass method
	 * to copy the inherited values.
	 * <b>Note</b>: Derived objects which have different types in their object heirarchy must either override
	 * getValue(), or setValue() so that the base class methods are not the default used.
	 * @param value the object to copy the values from
	 */
	public void setValue(ICloseIncidentResponse value);

}
