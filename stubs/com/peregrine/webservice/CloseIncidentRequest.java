/*
 * Stand-in for ServiceCenter 6.2's Axis client class com.peregrine.webservice.CloseIncidentRequest:
 * the request of the Close operation of IncidentManagement.
 */
package com.peregrine.webservice;

public class CloseIncidentRequest implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private IncidentModelType model;

	public CloseIncidentRequest() {
	}

	public IncidentModelType getModel() {
		return model;
	}

	public void setModel(IncidentModelType model) {
		this.model = model;
	}

}
