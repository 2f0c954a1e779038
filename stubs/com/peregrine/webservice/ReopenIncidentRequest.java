/*
 * Stand-in for ServiceCenter 6.2's Axis client class com.peregrine.webservice.ReopenIncidentRequest:
 * the request of the Reopen operation of IncidentManagement.
 */
package com.peregrine.webservice;

public class ReopenIncidentRequest implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private IncidentModelType model;

	public ReopenIncidentRequest() {
	}

	public IncidentModelType getModel() {
		return model;
	}

	public void setModel(IncidentModelType model) {
		this.model = model;
	}

}
