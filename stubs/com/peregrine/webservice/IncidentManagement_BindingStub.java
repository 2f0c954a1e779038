/*
 * Stand-in for ServiceCenter 6.2's Axis port of the IncidentManagement web service: every
 * operation is answered by the in-memory ServiceCenter (ServiceCenterStore) shared in the JVM, as
 * the user set on this stub.
 */
package com.peregrine.webservice;

import java.net.URL;
import java.rmi.RemoteException;

public class IncidentManagement_BindingStub extends org.apache.axis.client.Stub implements IncidentManagement_PortType {

	public IncidentManagement_BindingStub(URL endpoint) {
		// The endpoint is only kept in cachedEndpoint, and no operation here reads it, whereas the
		// generated stub sends each SOAP call to it.
		cachedEndpoint = endpoint;
	}

	public CreateIncidentResponse createIncident(CreateIncidentRequest request) throws RemoteException {
		return ServiceCenterStore.createIncident(request, getUsername());
	}

	public UpdateIncidentResponse updateIncident(UpdateIncidentRequest request) throws RemoteException {
		return ServiceCenterStore.updateIncident(request, getUsername());
	}

	public ReopenIncidentResponse reopenIncident(ReopenIncidentRequest request) throws RemoteException {
		return ServiceCenterStore.reopenIncident(request, getUsername());
	}

	public CloseIncidentResponse closeIncident(CloseIncidentRequest request) throws RemoteException {
		return ServiceCenterStore.closeIncident(request, getUsername());
	}

	public RetrieveIncidentResponse retrieveIncident(RetrieveIncidentRequest request) throws RemoteException {
		return ServiceCenterStore.retrieveIncident(request);
	}

	public RetrieveIncidentListResponse retrieveIncidentList(RetrieveIncidentListRequest request) throws RemoteException {
		return ServiceCenterStore.retrieveIncidentList(request);
	}

	public RetrieveIncidentKeysListResponse retrieveIncidentKeysList(RetrieveIncidentKeysListRequest request) throws RemoteException {
		return ServiceCenterStore.retrieveIncidentKeysList(request);
	}
}
