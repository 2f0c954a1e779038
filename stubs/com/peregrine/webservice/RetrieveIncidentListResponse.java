/*
 * Stand-in for ServiceCenter 6.2's Axis client class com.peregrine.webservice.RetrieveIncidentListResponse:
 * the answer of the RetrieveList operation of IncidentManagement.
 */
package com.peregrine.webservice;

import com.peregrine.webservice.common.MessagesType;
import com.peregrine.webservice.common.StatusType;

public class RetrieveIncidentListResponse implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private IncidentInstanceType[] instance;
	private MessagesType messages;
	private String message;
	private StatusType status;
	private java.math.BigDecimal returnCode;

	public RetrieveIncidentListResponse(IncidentInstanceType[] instance, MessagesType messages, String message, StatusType status, java.math.BigDecimal returnCode) {
		this.instance = instance;
		this.messages = messages;
		this.message = message;
		this.status = status;
		this.returnCode = returnCode;
	}

	/** Never null: an empty array when nothing is set. */
	public IncidentInstanceType[] getInstance() {
		return instance == null ? new IncidentInstanceType[0] : instance;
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
