/*
 * Stand-in for the maker's XML ticket bean com.telravel.gxml.ticket.CreateTicketRequest
 * (the create-ticket request): a plain bean with the members the gateway calls.
 */
package com.telravel.gxml.ticket;

public class CreateTicketRequest {

	private boolean synchronous;
	private String briefdescription;
	private String category;
	private String subcategory;
	private String producttype;
	private String problemtype;
	private String description;
	private String severity;
	private String initialimpact;
	private String contact;
	private String assignmentgroup;
	private String extappkey;
	private String recipientname;
	private String recipientphone;
	private String recipientdeskno;
	private String contactphone;
	private String source;
	private String tickettype;
	private String assignee;
	private String hostname;

	public boolean isSynchronous() {
		return synchronous;
	}

	public void setSynchronous(boolean value) {
		this.synchronous = value;
	}

	public String getBriefdescription() {
		return briefdescription;
	}

	public void setBriefdescription(String value) {
		this.briefdescription = value;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String value) {
		this.category = value;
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

	public String getDescription() {
		return description;
	}

	public void setDescription(String value) {
		this.description = value;
	}

	public String getSeverity() {
		return severity;
	}

	public void setSeverity(String value) {
		this.severity = value;
	}

	public String getInitialimpact() {
		return initialimpact;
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

	public String getRecipientname() {
		return recipientname;
	}

	public void setRecipientname(String value) {
		this.recipientname = value;
	}

	public String getRecipientphone() {
		return recipientphone;
	}

	public void setRecipientphone(String value) {
		this.recipientphone = value;
	}

	public String getRecipientdeskno() {
		return recipientdeskno;
	}

	public void setRecipientdeskno(String value) {
		this.recipientdeskno = value;
	}

	public String getContactphone() {
		return contactphone;
	}

	public void setContactphone(String value) {
		this.contactphone = value;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String value) {
		this.source = value;
	}

	public String getTickettype() {
		return tickettype;
	}

	public void setTickettype(String value) {
		this.tickettype = value;
	}

	public String getAssignee() {
		return assignee;
	}

	public void setAssignee(String value) {
		this.assignee = value;
	}

	public String getHostname() {
		return hostname;
	}

	public void setHostname(String value) {
		this.hostname = value;
	}
}
