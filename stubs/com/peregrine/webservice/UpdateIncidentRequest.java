/*
 * Stand-in for ServiceCenter 6.2's Axis client class com.peregrine.webservice.UpdateIncidentRequest:
 * the request of the Update operation of IncidentManagement.
 */
package com.peregrine.webservice;

public class UpdateIncidentRequest implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private IncidentModelType model;

	public UpdateIncidentRequest() {
	}

	public IncidentModelType getModel() {
		return model;
	}

	public void setModel(IncidentModelType model) {
		this.model = model;
	}

}
