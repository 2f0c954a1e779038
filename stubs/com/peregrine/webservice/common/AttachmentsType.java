/*
 * Stand-in for ServiceCenter 6.2's Axis client class com.peregrine.webservice.common.AttachmentsType:
 * the attachments of a record.
 */
package com.peregrine.webservice.common;

public class AttachmentsType implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private AttachmentType[] attachment;

	public AttachmentsType() {
	}

	/** Never null: an empty array when nothing is set. */
	public AttachmentType[] getAttachment() {
		return attachment == null ? new AttachmentType[0] : attachment;
	}

	public void setAttachment(AttachmentType[] attachment) {
		this.attachment = attachment;
	}

	public AttachmentType getAttachment(int index) {
		return getAttachment()[index];
	}

}
