/*
 * Stand-in for ServiceCenter 6.2's Axis client class com.peregrine.webservice.RetrieveInteractionKeysListResponse:
 * the answer of the RetrieveKeysList operation of ServiceDesk.
 */
package com.peregrine.webservice;

import com.peregrine.webservice.common.MessagesType;
import com.peregrine.webservice.common.StatusType;

public class RetrieveInteractionKeysListResponse implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private InteractionKeysType[] keys;
	private MessagesType messages;
	private String message;
	private StatusType status;
	private java.math.BigDecimal returnCode;

	public RetrieveInteractionKeysListResponse(InteractionKeysType[] keys, MessagesType messages, String message, StatusType status, java.math.BigDecimal returnCode) {
		this.keys = keys;
		this.messages = messages;
		this.message = message;
		this.status = status;
		this.returnCode = returnCode;
	}

	/** Never null: an empty array when nothing is set. */
	public InteractionKeysType[] getKeys() {
		return keys == null ? new InteractionKeysType[0] : keys;
	}

	public MessagesType getMessages() {
		return messages;
	}

	public String getMessage() {
		return message;
	}

	public StatusType getStatus() {
		return status;
	}

	public java.math.BigDecimal getReturnCode() {
		return returnCode;
	}

}
