/*
 * Stand-in for ServiceCenter 6.2's Axis client class com.peregrine.webservice.RetrieveIncidentKeysListRequest:
 * the request of the RetrieveKeysList operation of IncidentManagement.
 */
package com.peregrine.webservice;

public class RetrieveIncidentKeysListRequest implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private IncidentModelType model;

	public RetrieveIncidentKeysListRequest() {
	}

	public IncidentModelType getModel() {
		return model;
	}

	public void setModel(IncidentModelType model) {
		this.model = model;
	}

}
