/*
 * Stand-in for ServiceCenter 6.2's Axis client class com.peregrine.webservice.InteractionModelType:
 * keys and instance of one record.
 */
package com.peregrine.webservice;

/**
 * Lacks the Axis bean's equals and hashCode, so models compare by identity.
 */
public class InteractionModelType implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private InteractionKeysType keys;
	private InteractionInstanceType instance;

	public InteractionModelType() {
	}

	public InteractionModelType(InteractionKeysType keys, InteractionInstanceType instance) {
		this.keys = keys;
		this.instance = instance;
	}

	public InteractionKeysType getKeys() {
		return keys;
	}

	public void setKeys(InteractionKeysType keys) {
		this.keys = keys;
	}

	public InteractionInstanceType getInstance() {
		return instance;
	}

	public void setInstance(InteractionInstanceType instance) {
		this.instance = instance;
	}

}
