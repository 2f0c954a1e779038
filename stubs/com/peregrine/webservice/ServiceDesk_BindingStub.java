/*
 * Stand-in for ServiceCenter 6.2's Axis port of the ServiceDesk web service: every operation is
 * answered by the in-memory ServiceCenter (ServiceCenterStore) shared in the JVM, as the user set
 * on this stub.
 */
package com.peregrine.webservice;

import java.net.URL;
import java.rmi.RemoteException;

public class ServiceDesk_BindingStub extends org.apache.axis.client.Stub implements ServiceDesk_PortType {

	public ServiceDesk_BindingStub(URL endpoint) {
		cachedEndpoint = endpoint;
	}

	public CreateInteractionResponse createInteraction(CreateInteractionRequest request) throws RemoteException {
		return ServiceCenterStore.createInteraction(request, getUsername());
	}

	public UpdateInteractionResponse updateInteraction(UpdateInteractionRequest request) throws RemoteException {
		return ServiceCenterStore.updateInteraction(request, getUsername());
	}

	public CloseInteractionResponse closeInteraction(CloseInteractionRequest request) throws RemoteException {
		return ServiceCenterStore.closeInteraction(request, getUsername());
	}

	public RetrieveInteractionResponse retrieveInteraction(RetrieveInteractionRequest request) throws RemoteException {
		return ServiceCenterStore.retrieveInteraction(request);
	}

	public RetrieveInteractionListResponse retrieveInteractionList(RetrieveInteractionListRequest request) throws RemoteException {
		return ServiceCenterStore.retrieveInteractionList(request);
	}

	public RetrieveInteractionKeysListResponse retrieveInteractionKeysList(RetrieveInteractionKeysListRequest request) throws RemoteException {
		return ServiceCenterStore.retrieveInteractionKeysList(request);
	}
}
