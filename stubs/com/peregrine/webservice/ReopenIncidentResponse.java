/*
 * Stand-in for ServiceCenter 6.2's Axis client class com.peregrine.webservice.ReopenIncidentResponse:
 * the answer of the Reopen operation of IncidentManagement.
 */
package com.peregrine.webservice;

import com.peregrine.webservice.common.MessagesType;
import com.peregrine.webservice.common.StatusType;

/**
 * Lacks the Axis bean's no-arg constructor and setters, so its fields are fixed once it is built.
 */
public class ReopenIncidentResponse implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private IncidentModelType model;
	private MessagesType messages;
	private String message;
	private StatusType status;
	private java.math.BigDecimal returnCode;

	public ReopenIncidentResponse(IncidentModelType model, MessagesType messages, String message, StatusType status, java.math.BigDecimal returnCode) {
		this.model = model;
		this.messages = messages;
		this.message = message;
		this.status = status;
		this.returnCode = returnCode;
	}

	public IncidentModelType getModel() {
		return model;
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
