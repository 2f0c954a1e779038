/*
 * Stand-in for the maker's XML ticket bean com.telravel.gxml.ticket.RetrieveTicketListRequest
 * (the retrieve-ticket-list request): a plain bean with the members the gateway calls.
 * Its lists are live: the getter returns the list that callers fill, never null.
 */
package com.telravel.gxml.ticket;

import java.util.ArrayList;
import java.util.List;

public class RetrieveTicketListRequest {

	private String tickettype;
	private final List<String> ticketids = new ArrayList<String>();

	public String getTickettype() {
		return tickettype;
	}

	public void setTickettype(String value) {
		this.tickettype = value;
	}

	public List<String> getTicketids() {
		return ticketids;
	}
}
