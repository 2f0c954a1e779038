/*
 * Stand-in for ServiceCenter 6.2's Axis client class com.peregrine.webservice.common.StatusType:
 * the status of an answer, SUCCESS or FAILURE; toString() is its text.
 */
package com.peregrine.webservice.common;

public class StatusType implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	public static final StatusType SUCCESS = new StatusType("SUCCESS");

	public static final StatusType FAILURE = new StatusType("FAILURE");

	private final String _value;

	public StatusType(String _value) {
		this._value = _value;
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof StatusType && String.valueOf(_value).equals(String.valueOf(((StatusType) other)._value));
	}

	@Override
	public int hashCode() {
		return String.valueOf(_value).hashCode();
	}

	@Override
	public String toString() {
		return _value;
	}
}
