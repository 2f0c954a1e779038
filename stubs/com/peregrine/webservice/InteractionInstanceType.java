/*
 * Stand-in for ServiceCenter 6.2's Axis client class com.peregrine.webservice.InteractionInstanceType:
 * the fields of an interaction (service desk call) record.
 */
package com.peregrine.webservice;

import com.peregrine.webservice.common.AttachmentsType;
import com.peregrine.webservice.common.DateTimeType;
import com.peregrine.webservice.common.StringType;

/**
 * The Axis-generated bean pairs each field with a getter and a setter, but this stub has no setter
 * for callID, contactFullName, contactLocation, recipientFirstName, recipientLastName,
 * recipientFullName, recipientLocation, owner, openedBy, updatedBy, closedBy, openTime, closeTime
 * or journalUpdates, and no getter for recordId.
 */
public class InteractionInstanceType implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private StringType callID;
	private StringType status;
	private StringType category;
	private StringType subcategory;
	private StringType problemType;
	private StringType productType;
	private StringType impact;
	private StringType urgency;
	private StringType contactName;
	private StringType contactFullName;
	private StringType contactPhone;
	private StringType contactLocation;
	private StringType recipientName;
	private StringType recipientFirstName;
	private StringType recipientLastName;
	private StringType recipientFullName;
	private StringType recipientPhone;
	private StringType recipientDeskNo;
	private StringType recipientLocation;
	private StringType source;
	private StringType extAppKey;
	private StringType recordId;
	private StringType owner;
	private StringType closeCode;
	private StringType openedBy;
	private StringType updatedBy;
	private StringType closedBy;
	private DateTimeType openTime;
	private DateTimeType closeTime;
	private InteractionInstanceTypeDescription description;
	private InteractionInstanceTypeResolution resolution;
	private InteractionInstanceTypeJournalUpdates journalUpdates;
	private AttachmentsType attachments;

	public InteractionInstanceType() {
	}

	public StringType getCallID() {
		return callID;
	}

	public StringType getStatus() {
		return status;
	}

	public void setStatus(StringType status) {
		this.status = status;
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

	public StringType getContactFullName() {
		return contactFullName;
	}

	public StringType getContactPhone() {
		return contactPhone;
	}

	public void setContactPhone(StringType contactPhone) {
		this.contactPhone = contactPhone;
	}

	public StringType getContactLocation() {
		return contactLocation;
	}

	public StringType getRecipientName() {
		return recipientName;
	}

	public void setRecipientName(StringType recipientName) {
		this.recipientName = recipientName;
	}

	public StringType getRecipientFirstName() {
		return recipientFirstName;
	}

	public StringType getRecipientLastName() {
		return recipientLastName;
	}

	public StringType getRecipientFullName() {
		return recipientFullName;
	}

	public StringType getRecipientPhone() {
		return recipientPhone;
	}

	public void setRecipientPhone(StringType recipientPhone) {
		this.recipientPhone = recipientPhone;
	}

	public StringType getRecipientDeskNo() {
		return recipientDeskNo;
	}

	public void setRecipientDeskNo(StringType recipientDeskNo) {
		this.recipientDeskNo = recipientDeskNo;
	}

	public StringType getRecipientLocation() {
		return recipientLocation;
	}

	public StringType getSource() {
		return source;
	}

	public void setSource(StringType source) {
		this.source = source;
	}

	public StringType getExtAppKey() {
		return extAppKey;
	}

	public void setExtAppKey(StringType extAppKey) {
		this.extAppKey = extAppKey;
	}

	public void setRecordId(StringType recordId) {
		this.recordId = recordId;
	}

	public StringType getOwner() {
		return owner;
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

	public InteractionInstanceTypeDescription getDescription() {
		return description;
	}

	public void setDescription(InteractionInstanceTypeDescription description) {
		this.description = description;
	}

	public InteractionInstanceTypeResolution getResolution() {
		return resolution;
	}

	public void setResolution(InteractionInstanceTypeResolution resolution) {
		this.resolution = resolution;
	}

	public InteractionInstanceTypeJournalUpdates getJournalUpdates() {
		return journalUpdates;
	}

	public AttachmentsType getAttachments() {
		return attachments;
	}

	public void setAttachments(AttachmentsType attachments) {
		this.attachments = attachments;
	}

}
