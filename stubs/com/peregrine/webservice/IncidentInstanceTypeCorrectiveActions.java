/*
 * Stand-in for ServiceCenter 6.2's Axis client class com.peregrine.webservice.IncidentInstanceTypeCorrectiveActions:
 * the corrective actions (ticket notes) of an incident.
 */
package com.peregrine.webservice;

import com.peregrine.webservice.common.StringType;

public class IncidentInstanceTypeCorrectiveActions implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private StringType[] correctiveActions;

	public IncidentInstanceTypeCorrectiveActions() {
	}

	/** Never null: an empty array when nothing is set. */
	public StringType[] getCorrectiveActions() {
		return correctiveActions == null ? new StringType[0] : correctiveActions;
	}

	public void setCorrectiveActions(StringType[] correctiveActions) {
		this.correctiveActions = correctiveActions;
	}

}
