/*
 * Stand-in for the maker's XML ticket bean com.telravel.gxml.ticket.UpdateIncidentResponse
 * (the update-incident response): a plain bean with the members the gateway calls.
 */
package com.telravel.gxml.ticket;

public class UpdateIncidentResponse extends TicketResponse {

	private TicketInfo ticketinfo;

	public TicketInfo getTicketinfo() {
		return ticketinfo;
	}

	public void setTicketinfo(TicketInfo value) {
		this.ticketinfo = value;
	}
}
