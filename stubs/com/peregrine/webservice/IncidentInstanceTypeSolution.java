/*
 * Stand-in for ServiceCenter 6.2's Axis client class com.peregrine.webservice.IncidentInstanceTypeSolution:
 * the solution lines sent when an incident is closed.
 */
package com.peregrine.webservice;

import com.peregrine.webservice.common.StringType;

public class IncidentInstanceTypeSolution implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private StringType[] solution;

	public IncidentInstanceTypeSolution() {
	}

	/** Never null: an empty array when nothing is set. */
	public StringType[] getSolution() {
		return solution == null ? new StringType[0] : solution;
	}

	public void setSolution(StringType[] solution) {
		this.solution = solution;
	}

}
