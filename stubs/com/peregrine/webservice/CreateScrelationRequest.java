/*
 * Stand-in for ServiceCenter 6.2's Axis client class com.peregrine.webservice.CreateScrelationRequest:
 * the request of the Create operation of RelatedRecords.
 */
package com.peregrine.webservice;

public class CreateScrelationRequest implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private ScrelationModelType model;

	public CreateScrelationRequest() {
	}

	public ScrelationModelType getModel() {
		return model;
	}

	public void setModel(ScrelationModelType model) {
		this.model = model;
	}

}
