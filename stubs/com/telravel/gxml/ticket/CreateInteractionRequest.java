/*
 * Stand-in for the maker's XML ticket bean com.telravel.gxml.ticket.CreateInteractionRequest
 * (the create-interaction request): a plain bean with the members the gateway calls.
 */
package com.telravel.gxml.ticket;

public class CreateInteractionRequest {

	private boolean synchronous;
	private String category;
	private String subcategory;
	private String producttype;
	private String problemtype;
	private String description;
	private String severity;
	private String initialimpact;
	private String contact;
	private String extappkey;
	private String recipientname;
	private String recipientdeskno;
	private String recipientphone;
	private String source;

	public boolean isSynchronous() {
		return synchronous;
	}

	public void setSynchronous(boolean value) {
		this.synchronous = value;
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

	public String getRecipientdeskno() {
		return recipientdeskno;
	}

	public void setRecipientdeskno(String value) {
		this.recipientdeskno = value;
	}

	public String getRecipientphone() {
		return recipientphone;
	}

	public void setRecipientphone(String value) {
		this.recipientphone = value;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String value) {
		this.source = value;
	}
}
