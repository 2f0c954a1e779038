/*
 * Stand-in for the maker's XML ticket bean com.telravel.gxml.ticket.AsyncRequestStatusRequest
 * (the request for the status of a queued (asynchronous) request): a plain bean with the members the gateway calls.
 */
package com.telravel.gxml.ticket;

public class AsyncRequestStatusRequest {

	private String requestid;
	private String requesttype;

	public String getRequestid() {
		return requestid;
	}

	public String getRequesttype() {
		return requesttype;
	}

}
