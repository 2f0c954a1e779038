/*
 * Stand-in for the maker's XML ticket bean com.telravel.gxml.ticket.UpdateTicketResponse
 * (the update-ticket response): a plain bean with the members the gateway calls.
 */
package com.telravel.gxml.ticket;

public class UpdateTicketResponse extends TicketResponse {

	private TicketInfo updateticketinfo;

	public TicketInfo getUpdateticketinfo() {
		return updateticketinfo;
	}

	public void setUpdateticketinfo(TicketInfo value) {
		this.updateticketinfo = value;
	}
}
