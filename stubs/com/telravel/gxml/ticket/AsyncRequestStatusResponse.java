/*
 * Stand-in for the maker's XML ticket bean com.telravel.gxml.ticket.AsyncRequestStatusResponse
 * (the status of a queued (asynchronous) request): a plain bean with the members the gateway calls.
 */
package com.telravel.gxml.ticket;

public class AsyncRequestStatusResponse extends TicketResponse {

	private String processingstart;
	private String processingfinish;
	private String response;
	private String ticketids;

	public String getProcessingstart() {
		return processingstart;
	}

	public void setProcessingstart(String value) {
		this.processingstart = value;
	}

	public String getProcessingfinish() {
		return processingfinish;
	}

	public void setProcessingfinish(String value) {
		this.processingfinish = value;
	}

	public String getResponse() {
		return response;
	}

	public void setResponse(String value) {
		this.response = value;
	}

	public String getTicketids() {
		return ticketids;
	}

	public void setTicketids(String value) {
		this.ticketids = value;
	}
}
