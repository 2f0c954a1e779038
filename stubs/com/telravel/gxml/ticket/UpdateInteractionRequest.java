/*
 * Stand-in for the maker's XML ticket bean com.telravel.gxml.ticket.UpdateInteractionRequest
 * (the update-interaction request): a plain bean with the members the gateway calls.
 */
package com.telravel.gxml.ticket;

public class UpdateInteractionRequest {

	private boolean synchronous;
	private String interactionid;
	private String recipientphone;
	private String recipientdeskno;
	private String contactphone;

	public boolean isSynchronous() {
		return synchronous;
	}

	public void setSynchronous(boolean value) {
		this.synchronous = value;
	}

	public String getInteractionid() {
		return interactionid;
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
}
