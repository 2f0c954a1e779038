/*
 * Stand-in for ServiceCenter 6.2's Axis client class com.peregrine.webservice.InteractionKeysType:
 * the keys of an interaction record (its call id) and the query of a keys-list search.
 */
package com.peregrine.webservice;

import com.peregrine.webservice.common.StringType;

public class InteractionKeysType implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private StringType callID;
	private String query;

	public InteractionKeysType() {
	}

	public InteractionKeysType(StringType callID, String query) {
		this.callID = callID;
		this.query = query;
	}

	public StringType getCallID() {
		return callID;
	}

	public void setCallID(StringType callID) {
		this.callID = callID;
	}

	public String getQuery() {
		return query;
	}

	public void setQuery(String query) {
		this.query = query;
	}

}
