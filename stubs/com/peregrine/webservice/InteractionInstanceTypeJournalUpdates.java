/*
 * Stand-in for ServiceCenter 6.2's Axis client class com.peregrine.webservice.InteractionInstanceTypeJournalUpdates:
 * the journal lines of an interaction.
 */
package com.peregrine.webservice;

import com.peregrine.webservice.common.StringType;

public class InteractionInstanceTypeJournalUpdates implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private StringType[] journalUpdates;

	/** Never null: an empty array when nothing is set. */
	public StringType[] getJournalUpdates() {
		return journalUpdates == null ? new StringType[0] : journalUpdates;
	}

}
