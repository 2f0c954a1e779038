/*
 * Stand-in for the maker's XML ticket bean com.telravel.gxml.ticket.UpdateIncidentRequest
 * (the update-incident request): a plain bean with the members the gateway calls.
 */
package com.telravel.gxml.ticket;

public class UpdateIncidentRequest {

	private boolean synchronous;
	private String incidentid;
	private String journalupdates;
	private String assignee;
	private String hostname;

	public boolean isSynchronous() {
		return synchronous;
	}

	public void setSynchronous(boolean value) {
		this.synchronous = value;
	}

	public String getIncidentid() {
		return incidentid;
	}

	public String getJournalupdates() {
		return journalupdates;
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
