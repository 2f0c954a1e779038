/*
 * Stand-in for the maker's XML ticket bean com.telravel.gxml.ticket.RetrieveTicketRequest
 * (the retrieve-ticket request): a plain bean with the members the gateway calls.
 */
package com.telravel.gxml.ticket;

public class RetrieveTicketRequest {

	private String ticketid;

	public String getTicketid() {
		return ticketid;
	}

}
