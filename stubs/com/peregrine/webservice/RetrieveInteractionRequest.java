/*
 * Stand-in for ServiceCenter 6.2's Axis client class com.peregrine.webservice.RetrieveInteractionRequest:
 * the request of the Retrieve operation of ServiceDesk.
 */
package com.peregrine.webservice;

public class RetrieveInteractionRequest implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private InteractionModelType model;
	private Boolean attachmentInfo;
	private Boolean attachmentData;

	public RetrieveInteractionRequest() {
	}

	public InteractionModelType getModel() {
		return model;
	}

	public void setModel(InteractionModelType model) {
		this.model = model;
	}

	public void setAttachmentInfo(Boolean attachmentInfo) {
		this.attachmentInfo = attachmentInfo;
	}

	public void setAttachmentData(Boolean attachmentData) {
		this.attachmentData = attachmentData;
	}

}
