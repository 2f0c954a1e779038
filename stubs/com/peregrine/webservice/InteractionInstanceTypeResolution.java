/*
 * Stand-in for ServiceCenter 6.2's Axis client class com.peregrine.webservice.InteractionInstanceTypeResolution:
 * the resolution lines of an interaction.
 */
package com.peregrine.webservice;

import com.peregrine.webservice.common.StringType;

public class InteractionInstanceTypeResolution implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private StringType[] resolution;

	public InteractionInstanceTypeResolution() {
	}

	/** Never null: an empty array when nothing is set. */
	public StringType[] getResolution() {
		return resolution == null ? new StringType[0] : resolution;
	}

	public void setResolution(StringType[] resolution) {
		this.resolution = resolution;
	}

}
