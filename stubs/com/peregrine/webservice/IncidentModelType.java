/*
 * Stand-in for ServiceCenter 6.2's Axis client class com.peregrine.webservice.IncidentModelType:
 * keys and instance of one record.
 */
package com.peregrine.webservice;

/**
 * Lacks the Axis bean's equals and hashCode, so models compare by identity.
 */
public class IncidentModelType implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private IncidentKeysType keys;
	private IncidentInstanceType instance;

	public IncidentModelType() {
	}

	public IncidentModelType(IncidentKeysType keys, IncidentInstanceType instance) {
		this.keys = keys;
		this.instance = instance;
	}

	public IncidentKeysType getKeys() {
		return keys;
	}

	public void setKeys(IncidentKeysType keys) {
		this.keys = keys;
	}

	public IncidentInstanceType getInstance() {
		return instance;
	}

	public void setInstance(IncidentInstanceType instance) {
		this.instance = instance;
	}

}
