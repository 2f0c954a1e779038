/*
 * Stand-in for ServiceCenter 6.2's Axis client class com.peregrine.webservice.CloseInteractionRequest:
 * the request of the Close operation of ServiceDesk.
 */
package com.peregrine.webservice;

public class CloseInteractionRequest implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private InteractionModelType model;

	public CloseInteractionRequest() {
	}

	public InteractionModelType getModel() {
		return model;
	}

	public void setModel(InteractionModelType model) {
		this.model = model;
	}

}
