/*
 * Stand-in for ServiceCenter 6.2's Axis client class com.peregrine.webservice.RetrieveInteractionKeysListRequest:
 * the request of the RetrieveKeysList operation of ServiceDesk.
 */
package com.peregrine.webservice;

public class RetrieveInteractionKeysListRequest implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private InteractionModelType model;

	public RetrieveInteractionKeysListRequest() {
	}

	public InteractionModelType getModel() {
		return model;
	}

	public void setModel(InteractionModelType model) {
		this.model = model;
	}

}
