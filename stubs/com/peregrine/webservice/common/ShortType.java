/*
 * Stand-in for ServiceCenter 6.2's Axis client class com.peregrine.webservice.common.ShortType:
 * a short field value, kept as the text it was built from (the code only builds it from text and tests
 * its type).
 */
package com.peregrine.webservice.common;

public class ShortType implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private final String _value;

	public ShortType(String _value) {
		this._value = _value;
	}

	@Override
	public String toString() {
		return _value;
	}
}
