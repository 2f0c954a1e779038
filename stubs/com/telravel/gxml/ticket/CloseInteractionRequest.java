/*
 * Stand-in for the maker's XML ticket bean com.telravel.gxml.ticket.CloseInteractionRequest
 * (the close-interaction request): a plain bean with the members the gateway calls.
 */
package com.telravel.gxml.ticket;

public class CloseInteractionRequest {

	private boolean synchronous;
	private String interactionid;
	private String closecode;
	private String resolution;

	public boolean isSynchronous() {
		return synchronous;
	}

	public void setSynchronous(boolean value) {
		this.synchronous = value;
	}

	public String getInteractionid() {
		return interactionid;
	}

	public String getClosecode() {
		return closecode;
	}

	public void setClosecode(String value) {
		this.closecode = value;
	}

	public String getResolution() {
		return resolution;
	}

	public void setResolution(String value) {
		this.resolution = value;
	}
}
