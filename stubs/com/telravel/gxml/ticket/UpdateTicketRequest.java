/*
 * Stand-in for the maker's XML ticket bean com.telravel.gxml.ticket.UpdateTicketRequest
 * (the update-ticket request): a plain bean with the members the gateway calls.
 */
package com.telravel.gxml.ticket;

public class UpdateTicketRequest {

	private boolean synchronous;
	private String ticketid;
	private String journalupdates;
	private String recipientphone;
	private String recipientdeskno;
	private String contactphone;
	private String assignee;
	private String hostname;

	public boolean isSynchronous() {
		return synchronous;
	}

	public void setSynchronous(boolean value) {
		this.synchronous = value;
	}

	public String getTicketid() {
		return ticketid;
	}

	public String getJournalupdates() {
		return journalupdates;
	}

	public String getRecipientphone() {
		return recipientphone;
	}

	public void setRecipientphone(String value) {
		this.recipientphone = value;
	}

	public String getRecipientdeskno() {
		return recipientdeskno;
	}

	public void setRecipientdeskno(String value) {
		this.recipientdeskno = value;
	}

	public String getContactphone() {
		return contactphone;
	}

	public void setContactphone(String value) {
		this.contactphone = value;
	}

	public String getAssignee() {
		return assignee;
	}

	public void setAssignee(String value) {
		this.assignee = value;
	}

	public String getHostname() {
		return hostname;
	}

	public void setHostname(String value) {
		this.hostname = value;
	}
}
