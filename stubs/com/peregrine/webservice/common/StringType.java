/*
 * Stand-in for ServiceCenter 6.2's Axis client class com.peregrine.webservice.common.StringType:
 * a text field value; get_value() and toString() give the text.
 */
package com.peregrine.webservice.common;

public class StringType implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private String _value;

	public StringType(String _value) {
		this._value = _value;
	}

	public String get_value() {
		return _value;
	}

	@Override
	public String toString() {
		return _value;
	}
}
