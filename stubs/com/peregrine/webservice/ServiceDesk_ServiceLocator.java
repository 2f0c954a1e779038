/*
 * Stand-in for ServiceCenter 6.2's Axis client class com.peregrine.webservice.ServiceDesk_ServiceLocator:
 * gives the ServiceDesk port for the endpoint set on it. The port answers from the in-memory
 * ServiceCenter (ServiceCenterStore), so no connection is made.
 */
package com.peregrine.webservice;

import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.rpc.ServiceException;

public class ServiceDesk_ServiceLocator {

	private String ServiceDesk_address;

	public void setServiceDeskEndpointAddress(String address) {
		ServiceDesk_address = address;
	}

	/** A malformed endpoint address fails as Axis does, with a ServiceException. */
	public ServiceDesk_PortType getServiceDesk() throws ServiceException {
		try {
			return new ServiceDesk_BindingStub(ServiceDesk_address == null ? null : new URL(ServiceDesk_address));
		} catch (MalformedURLException e) {
			throw new ServiceException(e);
		}
	}
}
