/*
 * Stand-in for the maker's XML ticket bean com.telravel.gxml.ticket.RetrieveTicketByKeysResponse
 * (the retrieve-ticket-by-keys response): a plain bean with the members the gateway calls.
 * Its lists are live: the getter returns the list that callers fill, never null.
 */
package com.telravel.gxml.ticket;

import java.util.ArrayList;
import java.util.List;

public class RetrieveTicketByKeysResponse extends TicketResponse {

	private final List<TicketInfo> ticketinfo = new ArrayList<TicketInfo>();

	public List<TicketInfo> getTicketinfo() {
		return ticketinfo;
	}
}
