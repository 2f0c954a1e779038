/*
 * Stand-in for the maker's XML ticket bean com.telravel.gxml.ticket.CreateInteractionResponse
 * (the create-interaction response): a plain bean with the members the gateway calls.
 */
package com.telravel.gxml.ticket;

public class CreateInteractionResponse extends TicketResponse {

	private TicketInfo ticketinfo;

	public TicketInfo getTicketinfo() {
		return ticketinfo;
	}

	public void setTicketinfo(TicketInfo value) {
		this.ticketinfo = value;
	}
}
