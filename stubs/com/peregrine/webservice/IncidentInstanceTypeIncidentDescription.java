/*
 * Stand-in for ServiceCenter 6.2's Axis client class com.peregrine.webservice.IncidentInstanceTypeIncidentDescription:
 * the lines of an incident's description.
 */
package com.peregrine.webservice;

import com.peregrine.webservice.common.StringType;

public class IncidentInstanceTypeIncidentDescription implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private StringType[] incidentDescription;

	public IncidentInstanceTypeIncidentDescription() {
	}

	/** Never null: an empty array when nothing is set. */
	public StringType[] getIncidentDescription() {
		return incidentDescription == null ? new StringType[0] : incidentDescription;
	}

	public void setIncidentDescription(StringType[] incidentDescription) {
		this.incidentDescription = incidentDescription;
	}

}
