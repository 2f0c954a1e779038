/*
 * Stand-in for ServiceCenter 6.2's Axis client class com.peregrine.webservice.ScrelationModelType:
 * keys and instance of one record.
 */
package com.peregrine.webservice;

/**
 * Lacks the equals and hashCode of the Axis-generated class, so models compare by identity.
 */
public class ScrelationModelType implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private ScrelationKeysType keys;
	private ScrelationInstanceType instance;

	public ScrelationModelType() {
	}

	public ScrelationModelType(ScrelationKeysType keys, ScrelationInstanceType instance) {
		this.keys = keys;
		this.instance = instance;
	}

	public ScrelationKeysType getKeys() {
		return keys;
	}

	public void setKeys(ScrelationKeysType keys) {
		this.keys = keys;
	}

	public ScrelationInstanceType getInstance() {
		return instance;
	}

	public void setInstance(ScrelationInstanceType instance) {
		this.instance = instance;
	}

}
