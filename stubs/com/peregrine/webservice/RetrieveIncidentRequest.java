/*
 * Stand-in for ServiceCenter 6.2's Axis client class com.peregrine.webservice.RetrieveIncidentRequest:
 * the request of the Retrieve operation of IncidentManagement.
 */
package com.peregrine.webservice;

public class RetrieveIncidentRequest implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private IncidentModelType model;

	public RetrieveIncidentRequest() {
	}

	public IncidentModelType getModel() {
		return model;
	}

	public void setModel(IncidentModelType model) {
		this.model = model;
	}

}
