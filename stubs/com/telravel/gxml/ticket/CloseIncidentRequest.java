/*
 * Stand-in for the maker's XML ticket bean com.telravel.gxml.ticket.CloseIncidentRequest
 * (the close-incident request): a plain bean with the members the gateway calls.
 */
package com.telravel.gxml.ticket;

public class CloseIncidentRequest {

	private boolean synchronous;
	private String incidentid;
	private String closecode;
	private String resolution;

	public boolean isSynchronous() {
		return synchronous;
	}

	public void setSynchronous(boolean value) {
		this.synchronous = value;
	}

	public String getIncidentid() {
		return incidentid;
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
