/*
 * Stand-in for ServiceCenter 6.2's Axis client class com.peregrine.webservice.IncidentManagement_ServiceLocator:
 * gives the IncidentManagement port for the endpoint set on it. The port answers from the in-memory
 * ServiceCenter (ServiceCenterStore), so no connection is made.
 */
package com.peregrine.webservice;

import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.rpc.ServiceException;

public class IncidentManagement_ServiceLocator {

	private String IncidentManagement_address;

	public void setIncidentManagementEndpointAddress(String address) {
		IncidentManagement_address = address;
	}

	/** A malformed endpoint address fails as Axis does, with a ServiceException. */
	public IncidentManagement_PortType getIncidentManagement() throws ServiceException {
		try {
			return new IncidentManagement_BindingStub(IncidentManagement_address == null ? null : new URL(IncidentManagement_address));
		} catch (MalformedURLException e) {
			throw new ServiceException(e);
		}
	}
}
