/*
 * Stand-in for the maker's XML ticket bean com.telravel.gxml.ticket.CloseTicketResponse
 * (the close-ticket response): a plain bean with the members the gateway calls.
 */
package com.telravel.gxml.ticket;

public class CloseTicketResponse extends TicketResponse {

	private TicketInfo closeticketinfo;

	public TicketInfo getCloseticketinfo() {
		return closeticketinfo;
	}

	public void setCloseticketinfo(TicketInfo value) {
		this.closeticketinfo = value;
	}
}
