/*
 * Stand-in for ServiceCenter 6.2's Axis client class com.peregrine.webservice.CreateInteractionRequest:
 * the request of the Create operation of ServiceDesk.
 */
package com.peregrine.webservice;

public class CreateInteractionRequest implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private InteractionModelType model;
	private Boolean attachmentData;

	public CreateInteractionRequest() {
	}

	public InteractionModelType getModel() {
		return model;
	}

	public void setModel(InteractionModelType model) {
		this.model = model;
	}

	public Boolean getAttachmentData() {
		return attachmentData;
	}

	public void setAttachmentData(Boolean attachmentData) {
		this.attachmentData = attachmentData;
	}

}
