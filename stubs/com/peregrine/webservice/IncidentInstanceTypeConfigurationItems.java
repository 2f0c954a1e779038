/*
 * Stand-in for ServiceCenter 6.2's Axis client class com.peregrine.webservice.IncidentInstanceTypeConfigurationItems:
 * the configuration items of an incident.
 */
package com.peregrine.webservice;

import com.peregrine.webservice.common.StringType;

public class IncidentInstanceTypeConfigurationItems implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private IncidentInstanceTypeConfigurationItemsConfigurationItems[] configurationItems;

	public IncidentInstanceTypeConfigurationItems() {
	}

	/** Never null: an empty array when nothing is set. */
	public IncidentInstanceTypeConfigurationItemsConfigurationItems[] getConfigurationItems() {
		return configurationItems == null ? new IncidentInstanceTypeConfigurationItemsConfigurationItems[0] : configurationItems;
	}

	/** Adds one configuration item with this device name (the mapped path of a CI key). */
	public void setCiDeviceName(StringType ciDeviceName) {
		IncidentInstanceTypeConfigurationItemsConfigurationItems[] items = getConfigurationItems();
		IncidentInstanceTypeConfigurationItemsConfigurationItems[] more = java.util.Arrays.copyOf(items, items.length + 1);
		more[items.length] = new IncidentInstanceTypeConfigurationItemsConfigurationItems(ciDeviceName);
		configurationItems = more;
	}

}
