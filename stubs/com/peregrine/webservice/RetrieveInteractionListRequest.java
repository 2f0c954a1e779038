/*
 * Stand-in for ServiceCenter 6.2's Axis client class com.peregrine.webservice.RetrieveInteractionListRequest:
 * the request of the RetrieveList operation of ServiceDesk.
 */
package com.peregrine.webservice;

public class RetrieveInteractionListRequest implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private InteractionKeysType[] keys;

	public RetrieveInteractionListRequest() {
	}

	/** Never null: an empty array when nothing is set. */
	public InteractionKeysType[] getKeys() {
		return keys == null ? new InteractionKeysType[0] : keys;
	}

	public void setKeys(InteractionKeysType[] keys) {
		this.keys = keys;
	}

}
