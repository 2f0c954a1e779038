/*
 * Stand-in for ServiceCenter 6.2's Axis client class com.peregrine.webservice.IncidentKeysType:
 * the keys of an incident record (its id) and the query of a keys-list search.
 */
package com.peregrine.webservice;

import com.peregrine.webservice.common.StringType;

public class IncidentKeysType implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private StringType incidentID;
	private String query;

	public IncidentKeysType() {
	}

	public IncidentKeysType(StringType incidentID, String query) {
		this.incidentID = incidentID;
		this.query = query;
	}

	public StringType getIncidentID() {
		return incidentID;
	}

	public void setIncidentID(StringType incidentID) {
		this.incidentID = incidentID;
	}

	public String getQuery() {
		return query;
	}

	public void setQuery(String query) {
		this.query = query;
	}

}
