/*
 * Stand-in for ServiceCenter 6.2's Axis client class com.peregrine.webservice.CreateScrelationResponse:
 * the answer of the Create operation of RelatedRecords.
 */
package com.peregrine.webservice;

import com.peregrine.webservice.common.MessagesType;
import com.peregrine.webservice.common.StatusType;

/**
 * Fields are fixed by this constructor and exposed through getters alone. Apache Axis 1
 * WSDL2Java-generated beans also include a no-argument constructor, setters and equals and
 * hashCode over the fields. So this response cannot be changed after it is built, and two
 * responses compare equal only when they are the same instance.
 */
public class CreateScrelationResponse implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private ScrelationModelType model;
	private MessagesType messages;
	private String message;
	private StatusType status;
	private java.math.BigDecimal returnCode;

	public CreateScrelationResponse(ScrelationModelType model, MessagesType messages, String message, StatusType status, java.math.BigDecimal returnCode) {
		this.model = model;
		this.messages = messages;
		this.message = message;
		this.status = status;
		this.returnCode = returnCode;
	}

	public ScrelationModelType getModel() {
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
