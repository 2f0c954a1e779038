/*
 * Stand-in for the maker's XML ticket bean com.telravel.gxml.ticket.CreateIncidentResponse
 * (the create-incident response): a plain bean with the members the gateway calls.
 */
package com.telravel.gxml.ticket;

public class CreateIncidentResponse extends TicketResponse {

	private TicketInfo ticketinfo;

	public TicketInfo getTicketinfo() {
		return ticketinfo;
	}

	public void setTicketinfo(TicketInfo value) {
		this.ticketinfo = value;
	}
}
