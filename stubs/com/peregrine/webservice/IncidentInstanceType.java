/*
 * Stand-in for ServiceCenter 6.2's Axis client class com.peregrine.webservice.IncidentInstanceType:
 * the fields of an incident record.
 */
package com.peregrine.webservice;

import com.peregrine.webservice.common.AttachmentsType;
import com.peregrine.webservice.common.DateTimeType;
import com.peregrine.webservice.common.StringType;

/**
 * The Axis-generated bean pairs each field with a getter and a setter, but this stub has no setter
 * for incidentID, contactFirstName, contactLastName, assignee, alertStatus, openedBy, updatedBy,
 * closedBy, openTime or closeTime, and no getter for managementArea, serviceCategory,
 * serviceGroup, service or opCatTier1 to opCatTier3.
 */
public class IncidentInstanceType implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private StringType incidentID;
	private StringType IMTicketStatus;
	private StringType briefDescription;
	private StringType category;
	private StringType subcategory;
	private StringType problemType;
	private StringType productType;
	private StringType impact;
	private StringType urgency;
	private StringType contactName;
	private StringType contactFirstName;
	private StringType contactLastName;
	private StringType assignmentGroup;
	private StringType assignee;
	private StringType owner;
	private StringType hostname;
	private StringType extAppKey;
	private StringType source;
	private StringType managementArea;
	private StringType serviceCategory;
	private StringType serviceGroup;
	private StringType service;
	private StringType opCatTier1;
	private StringType opCatTier2;
	private StringType opCatTier3;
	private StringType alertStatus;
	private StringType closeCode;
	private StringType openedBy;
	private StringType updatedBy;
	private StringType closedBy;
	private DateTimeType openTime;
	private DateTimeType closeTime;
	private IncidentInstanceTypeIncidentDescription incidentDescription;
	private IncidentInstanceTypeJournalUpdates journalUpdates;
	private IncidentInstanceTypeSolution solution;
	private IncidentInstanceTypeResolutionDetails resolutionDetails;
	private IncidentInstanceTypeCorrectiveActions correctiveActions;
	private IncidentInstanceTypeConfigurationItems configurationItems;
	private AttachmentsType attachments;

	public IncidentInstanceType() {
	}

	public StringType getIncidentID() {
		return incidentID;
	}

	public StringType getIMTicketStatus() {
		return IMTicketStatus;
	}

	public void setIMTicketStatus(StringType IMTicketStatus) {
		this.IMTicketStatus = IMTicketStatus;
	}

	public StringType getBriefDescription() {
		return briefDescription;
	}

	public void setBriefDescription(StringType briefDescription) {
		this.briefDescription = briefDescription;
	}

	public StringType getCategory() {
		return category;
	}

	public void setCategory(StringType category) {
		this.category = category;
	}

	public StringType getSubcategory() {
		return subcategory;
	}

	public void setSubcategory(StringType subcategory) {
		this.subcategory = subcategory;
	}

	public StringType getProblemType() {
		return problemType;
	}

	public void setProblemType(StringType problemType) {
		this.problemType = problemType;
	}

	public StringType getProductType() {
		return productType;
	}

	public void setProductType(StringType productType) {
		this.productType = productType;
	}

	public StringType getImpact() {
		return impact;
	}

	public void setImpact(StringType impact) {
		this.impact = impact;
	}

	public StringType getUrgency() {
		return urgency;
	}

	public void setUrgency(StringType urgency) {
		this.urgency = urgency;
	}

	public StringType getContactName() {
		return contactName;
	}

	public void setContactName(StringType contactName) {
		this.contactName = contactName;
	}

	public StringType getContactFirstName() {
		return contactFirstName;
	}

	public StringType getContactLastName() {
		return contactLastName;
	}

	public StringType getAssignmentGroup() {
		return assignmentGroup;
	}

	public void setAssignmentGroup(StringType assignmentGroup) {
		this.assignmentGroup = assignmentGroup;
	}

	public StringType getAssignee() {
		return assignee;
	}

	public StringType getOwner() {
		return owner;
	}

	public void setOwner(StringType owner) {
		this.owner = owner;
	}

	public StringType getHostname() {
		return hostname;
	}

	public void setHostname(StringType hostname) {
		this.hostname = hostname;
	}

	public StringType getExtAppKey() {
		return extAppKey;
	}

	public void setExtAppKey(StringType extAppKey) {
		this.extAppKey = extAppKey;
	}

	public StringType getSource() {
		return source;
	}

	public void setSource(StringType source) {
		this.source = source;
	}

	public void setManagementArea(StringType managementArea) {
		this.managementArea = managementArea;
	}

	public void setServiceCategory(StringType serviceCategory) {
		this.serviceCategory = serviceCategory;
	}

	public void setServiceGroup(StringType serviceGroup) {
		this.serviceGroup = serviceGroup;
	}

	public void setService(StringType service) {
		this.service = service;
	}

	public void setOpCatTier1(StringType opCatTier1) {
		this.opCatTier1 = opCatTier1;
	}

	public void setOpCatTier2(StringType opCatTier2) {
		this.opCatTier2 = opCatTier2;
	}

	public void setOpCatTier3(StringType opCatTier3) {
		this.opCatTier3 = opCatTier3;
	}

	public StringType getAlertStatus() {
		return alertStatus;
	}

	public StringType getCloseCode() {
		return closeCode;
	}

	public void setCloseCode(StringType closeCode) {
		this.closeCode = closeCode;
	}

	public StringType getOpenedBy() {
		return openedBy;
	}

	public StringType getUpdatedBy() {
		return updatedBy;
	}

	public StringType getClosedBy() {
		return closedBy;
	}

	public DateTimeType getOpenTime() {
		return openTime;
	}

	public DateTimeType getCloseTime() {
		return closeTime;
	}

	public IncidentInstanceTypeIncidentDescription getIncidentDescription() {
		return incidentDescription;
	}

	public void setIncidentDescription(IncidentInstanceTypeIncidentDescription incidentDescription) {
		this.incidentDescription = incidentDescription;
	}

	public IncidentInstanceTypeJournalUpdates getJournalUpdates() {
		return journalUpdates;
	}

	public void setJournalUpdates(IncidentInstanceTypeJournalUpdates journalUpdates) {
		this.journalUpdates = journalUpdates;
	}

	public IncidentInstanceTypeSolution getSolution() {
		return solution;
	}

	public void setSolution(IncidentInstanceTypeSolution solution) {
		this.solution = solution;
	}

	public IncidentInstanceTypeResolutionDetails getResolutionDetails() {
		return resolutionDetails;
	}

	public void setResolutionDetails(IncidentInstanceTypeResolutionDetails resolutionDetails) {
		this.resolutionDetails = resolutionDetails;
	}

	/** Created on first read, so that a mapped path can reach it. */
	public IncidentInstanceTypeCorrectiveActions getCorrectiveActions() {
		// The generated getter returns the field as it stands, which is null when unset, but this
		// one stores and returns a new empty holder on first read.
		if (correctiveActions == null) {
			correctiveActions = new IncidentInstanceTypeCorrectiveActions();
		}
		return correctiveActions;
	}

	/** Created on first read, so that a mapped path can reach it. */
	public IncidentInstanceTypeConfigurationItems getConfigurationItems() {
		// As with corrective actions, this getter never gives null here, where the generated
		// getter would give null for an unset field.
		if (configurationItems == null) {
			configurationItems = new IncidentInstanceTypeConfigurationItems();
		}
		return configurationItems;
	}

	public AttachmentsType getAttachments() {
		return attachments;
	}

	public void setAttachments(AttachmentsType attachments) {
		this.attachments = attachments;
	}

}
