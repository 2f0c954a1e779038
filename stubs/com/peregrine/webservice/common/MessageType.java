/*
 * Stand-in for ServiceCenter 6.2's Axis client class com.peregrine.webservice.common.MessageType:
 * one message line of a ServiceCenter answer; toString() is its text.
 */
package com.peregrine.webservice.common;

public class MessageType implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private String text;

	public MessageType(String text) {
		this.text = text;
	}

	@Override
	public String toString() {
		return text;
	}
}
