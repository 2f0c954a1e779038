/*
 * Stand-in for ServiceCenter 6.2's Axis port of the RelatedRecords web service: relations are
 * made in the in-memory ServiceCenter (ServiceCenterStore) shared in the JVM.
 */
package com.peregrine.webservice;

import java.net.URL;
import java.rmi.RemoteException;

public class RelatedRecords_BindingStub extends org.apache.axis.client.Stub implements RelatedRecords_PortType {

	public RelatedRecords_BindingStub(URL endpoint) {
		cachedEndpoint = endpoint;
	}

	public CreateScrelationResponse createScrelation(CreateScrelationRequest request) throws RemoteException {
		return ServiceCenterStore.createScrelation(request);
	}
}
