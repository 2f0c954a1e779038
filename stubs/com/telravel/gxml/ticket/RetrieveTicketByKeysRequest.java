/*
 * Stand-in for the maker's XML ticket bean com.telravel.gxml.ticket.RetrieveTicketByKeysRequest
 * (the retrieve-ticket-by-keys request): a plain bean with the members the gateway calls.
 */
package com.telravel.gxml.ticket;

public class RetrieveTicketByKeysRequest {

	private String category;
	private String recipient;
	private String subcategory;
	private String producttype;
	private String problemtype;
	private String impact;
	private String contact;
	private String assignmentgroup;
	private String extappkey;
	private String query;
	private String ticketstatus;
	private String tickettype;

	public String getCategory() {
		return category;
	}

	public void setCategory(String value) {
		this.category = value;
	}

	public String getRecipient() {
		return recipient;
	}

	public void setRecipient(String value) {
		this.recipient = value;
	}

	public String getSubcategory() {
		return subcategory;
	}

	public void setSubcategory(String value) {
		this.subcategory = value;
	}

	public String getProducttype() {
		return producttype;
	}

	public void setProducttype(String value) {
		this.producttype = value;
	}

	public String getProblemtype() {
		return problemtype;
	}

	public void setProblemtype(String value) {
		this.problemtype = value;
	}

	public String getImpact() {
		return impact;
	}

	public void setImpact(String value) {
		this.impact = value;
	}

	public String getContact() {
		return contact;
	}

	public void setContact(String value) {
		this.contact = value;
	}

	public String getAssignmentgroup() {
		return assignmentgroup;
	}

	public void setAssignmentgroup(String value) {
		this.assignmentgroup = value;
	}

	public String getExtappkey() {
		return extappkey;
	}

	public void setExtappkey(String value) {
		this.extappkey = value;
	}

	public String getQuery() {
		return query;
	}

	public void setQuery(String value) {
		this.query = value;
	}

	public String getTicketstatus() {
		return ticketstatus;
	}

	public void setTicketstatus(String value) {
		this.ticketstatus = value;
	}

	public String getTickettype() {
		return tickettype;
	}

	public void setTickettype(String value) {
		this.tickettype = value;
	}
}
