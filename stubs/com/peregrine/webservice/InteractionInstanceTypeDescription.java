/*
 * Stand-in for ServiceCenter 6.2's Axis client class com.peregrine.webservice.InteractionInstanceTypeDescription:
 * the lines of an interaction's description.
 */
package com.peregrine.webservice;

import com.peregrine.webservice.common.StringType;

public class InteractionInstanceTypeDescription implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private StringType[] description;

	public InteractionInstanceTypeDescription() {
	}

	/** Never null: an empty array when nothing is set. */
	public StringType[] getDescription() {
		return description == null ? new StringType[0] : description;
	}

	public void setDescription(StringType[] description) {
		this.description = description;
	}

}
