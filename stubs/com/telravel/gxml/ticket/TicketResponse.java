/*
 * Stand-in for the maker's XML ticket bean com.telravel.gxml.ticket.TicketResponse
 * (the parent of every ticket response): a plain bean with the members the gateway calls.
 */
package com.telravel.gxml.ticket;

import java.math.BigDecimal;

public class TicketResponse {

	private BigDecimal returncode;
	private String status;
	private String message;
	private String messages;

	public BigDecimal getReturncode() {
		return returncode;
	}

	public void setReturncode(BigDecimal value) {
		this.returncode = value;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String value) {
		this.status = value;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String value) {
		this.message = value;
	}

	public String getMessages() {
		return messages;
	}

	public void setMessages(String value) {
		this.messages = value;
	}
}
