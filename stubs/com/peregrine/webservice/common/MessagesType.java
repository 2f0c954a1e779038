/*
 * Stand-in for ServiceCenter 6.2's Axis client class com.peregrine.webservice.common.MessagesType:
 * the messages of a ServiceCenter answer.
 */
package com.peregrine.webservice.common;

public class MessagesType implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private MessageType[] message;

	public MessagesType(MessageType[] message) {
		this.message = message;
	}

	/** Never null: an empty array when nothing is set. */
	public MessageType[] getMessage() {
		return message == null ? new MessageType[0] : message;
	}

}
