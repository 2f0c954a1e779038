/*
 * Stand-in for ServiceCenter 6.2's Axis client class com.peregrine.webservice.IncidentInstanceTypeJournalUpdates:
 * the journal lines of an incident.
 */
package com.peregrine.webservice;

import com.peregrine.webservice.common.StringType;

public class IncidentInstanceTypeJournalUpdates implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private StringType[] journalUpdates;

	public IncidentInstanceTypeJournalUpdates() {
	}

	/** Never null: an empty array when nothing is set. */
	public StringType[] getJournalUpdates() {
		return journalUpdates == null ? new StringType[0] : journalUpdates;
	}

	public void setJournalUpdates(StringType[] journalUpdates) {
		this.journalUpdates = journalUpdates;
	}

}
