/*
 * Stand-in for ServiceCenter 6.2's Axis client class com.peregrine.webservice.RetrieveIncidentListRequest:
 * the request of the RetrieveList operation of IncidentManagement.
 */
package com.peregrine.webservice;

public class RetrieveIncidentListRequest implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private IncidentKeysType[] keys;

	public RetrieveIncidentListRequest() {
	}

	/** Never null: an empty array when nothing is set. */
	public IncidentKeysType[] getKeys() {
		return keys == null ? new IncidentKeysType[0] : keys;
	}

	public void setKeys(IncidentKeysType[] keys) {
		this.keys = keys;
	}

}
