/*
 * Stand-in for ServiceCenter 6.2's Axis client class com.peregrine.webservice.CreateIncidentRequest:
 * the request of the Create operation of IncidentManagement.
 */
package com.peregrine.webservice;

public class CreateIncidentRequest implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private IncidentModelType model;
	private Boolean attachmentData;

	public CreateIncidentRequest() {
	}

	public IncidentModelType getModel() {
		return model;
	}

	public void setModel(IncidentModelType model) {
		this.model = model;
	}

	public Boolean getAttachmentData() {
		return attachmentData;
	}

	public void setAttachmentData(Boolean attachmentData) {
		this.attachmentData = attachmentData;
	}

}
