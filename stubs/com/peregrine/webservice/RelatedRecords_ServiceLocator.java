/*
 * Stand-in for ServiceCenter 6.2's Axis client class com.peregrine.webservice.RelatedRecords_ServiceLocator:
 * gives the RelatedRecords port for the endpoint set on it. The port answers from the in-memory
 * ServiceCenter (ServiceCenterStore), so no connection is made.
 */
package com.peregrine.webservice;

import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.rpc.ServiceException;

public class RelatedRecords_ServiceLocator {

	private String RelatedRecords_address;

	public void setRelatedRecordsEndpointAddress(String address) {
		RelatedRecords_address = address;
	}

	/** A malformed endpoint address fails as Axis does, with a ServiceException. */
	public RelatedRecords_PortType getRelatedRecords() throws ServiceException {
		try {
			return new RelatedRecords_BindingStub(RelatedRecords_address == null ? null : new URL(RelatedRecords_address));
		} catch (MalformedURLException e) {
			throw new ServiceException(e);
		}
	}
}
