/*
 * Stand-in for ServiceCenter 6.2's Axis client class com.peregrine.webservice.IncidentInstanceTypeConfigurationItemsConfigurationItems:
 * one configuration item of an incident.
 */
package com.peregrine.webservice;

import com.peregrine.webservice.common.StringType;

public class IncidentInstanceTypeConfigurationItemsConfigurationItems implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private StringType ciDeviceName;

	public IncidentInstanceTypeConfigurationItemsConfigurationItems(StringType ciDeviceName) {
		this.ciDeviceName = ciDeviceName;
	}

	public StringType getCiDeviceName() {
		return ciDeviceName;
	}

}
