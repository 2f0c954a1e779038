/*
 * Stand-in for the maker's XML ticket bean com.telravel.gxml.ticket.TicketInfo
 * (one ticket as the ticket responses carry it): a plain bean with the members the gateway calls.
 * Its lists are live: the getter returns the list that callers fill, never null.
 */
package com.telravel.gxml.ticket;

import java.util.ArrayList;
import java.util.List;

public class TicketInfo {

	private String id;
	private String severity;
	private String contact;
	private String contactname;
	private String owner;
	private String category;
	private String subcategory;
	private String producttype;
	private String problemtype;
	private String extappkey;
	private String impact;
	private String closecode;
	private String resolution;
	private String ticketstatus;
	private String openeddate;
	private String closeddate;
	private String openedby;
	private String updatedby;
	private String closedby;
	private String briefdescription;
	private String description;
	private String alertstatus;
	private String assignmentgroup;
	private String assignee;
	private String source;
	private String recipientphone;
	private String recipientdeskno;
	private String recipient;
	private String recipientname;
	private String contactphone;
	private String contactlocation;
	private String recipientlocation;
	private String tickettype;
	private String hostname;
	private final List<String> cikey = new ArrayList<String>();
	private final List<String> ticketnotes = new ArrayList<String>();
	private final List<String> journalupdates = new ArrayList<String>();

	public String getId() {
		return id;
	}

	public void setId(String value) {
		this.id = value;
	}

	public String getSeverity() {
		return severity;
	}

	public void setSeverity(String value) {
		this.severity = value;
	}

	public String getContact() {
		return contact;
	}

	public void setContact(String value) {
		this.contact = value;
	}

	public String getContactname() {
		return contactname;
	}

	public void setContactname(String value) {
		this.contactname = value;
	}

	public String getOwner() {
		return owner;
	}

	public void setOwner(String value) {
		this.owner = value;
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

	public String getExtappkey() {
		return extappkey;
	}

	public void setExtappkey(String value) {
		this.extappkey = value;
	}

	public String getImpact() {
		return impact;
	}

	public void setImpact(String value) {
		this.impact = value;
	}

	public String getClosecode() {
		return closecode;
	}

	public void setClosecode(String value) {
		this.closecode = value;
	}

	public String getResolution() {
		return resolution;
	}

	public void setResolution(String value) {
		this.resolution = value;
	}

	public String getTicketstatus() {
		return ticketstatus;
	}

	public void setTicketstatus(String value) {
		this.ticketstatus = value;
	}

	public String getOpeneddate() {
		return openeddate;
	}

	public void setOpeneddate(String value) {
		this.openeddate = value;
	}

	public String getCloseddate() {
		return closeddate;
	}

	public void setCloseddate(String value) {
		this.closeddate = value;
	}

	public String getOpenedby() {
		return openedby;
	}

	public void setOpenedby(String value) {
		this.openedby = value;
	}

	public String getUpdatedby() {
		return updatedby;
	}

	public void setUpdatedby(String value) {
		this.updatedby = value;
	}

	public String getClosedby() {
		return closedby;
	}

	public void setClosedby(String value) {
		this.closedby = value;
	}

	public String getBriefdescription() {
		return briefdescription;
	}

	public void setBriefdescription(String value) {
		this.briefdescription = value;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String value) {
		this.description = value;
	}

	public String getAlertstatus() {
		return alertstatus;
	}

	public void setAlertstatus(String value) {
		this.alertstatus = value;
	}

	public String getAssignmentgroup() {
		return assignmentgroup;
	}

	public void setAssignmentgroup(String value) {
		this.assignmentgroup = value;
	}

	public String getAssignee() {
		return assignee;
	}

	public void setAssignee(String value) {
		this.assignee = value;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String value) {
		this.source = value;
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

	public String getRecipient() {
		return recipient;
	}

	public void setRecipient(String value) {
		this.recipient = value;
	}

	public String getRecipientname() {
		return recipientname;
	}

	public void setRecipientname(String value) {
		this.recipientname = value;
	}

	public String getContactphone() {
		return contactphone;
	}

	public void setContactphone(String value) {
		this.contactphone = value;
	}

	public String getContactlocation() {
		return contactlocation;
	}

	public void setContactlocation(String value) {
		this.contactlocation = value;
	}

	public String getRecipientlocation() {
		return recipientlocation;
	}

	public void setRecipientlocation(String value) {
		this.recipientlocation = value;
	}

	public String getTickettype() {
		return tickettype;
	}

	public void setTickettype(String value) {
		this.tickettype = value;
	}

	public String getHostname() {
		return hostname;
	}

	public void setHostname(String value) {
		this.hostname = value;
	}

	public List<String> getCikey() {
		return cikey;
	}

	public List<String> getTicketnotes() {
		return ticketnotes;
	}

	public List<String> getJournalupdates() {
		return journalupdates;
	}
}
