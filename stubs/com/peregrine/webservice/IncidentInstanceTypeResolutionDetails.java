/*
 * Stand-in for ServiceCenter 6.2's Axis client class com.peregrine.webservice.IncidentInstanceTypeResolutionDetails:
 * the resolution lines of a closed incident.
 */
package com.peregrine.webservice;

import com.peregrine.webservice.common.StringType;

public class IncidentInstanceTypeResolutionDetails implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private StringType[] resolutionDetails;

	public IncidentInstanceTypeResolutionDetails(StringType[] resolutionDetails) {
		this.resolutionDetails = resolutionDetails;
	}

	/** Never null: an empty array when nothing is set. */
	public StringType[] getResolutionDetails() {
		return resolutionDetails == null ? new StringType[0] : resolutionDetails;
	}

}
