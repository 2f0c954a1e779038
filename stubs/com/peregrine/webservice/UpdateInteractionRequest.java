/*
 * Stand-in for ServiceCenter 6.2's Axis client class com.peregrine.webservice.UpdateInteractionRequest:
 * the request of the Update operation of ServiceDesk.
 */
package com.peregrine.webservice;

public class UpdateInteractionRequest implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private InteractionModelType model;

	public UpdateInteractionRequest() {
	}

	public InteractionModelType getModel() {
		return model;
	}

	public void setModel(InteractionModelType model) {
		this.model = model;
	}

}
