/*
 * Stand-in for ServiceCenter 6.2's Axis client interface com.peregrine.webservice.IncidentManagement_PortType:
 * the operations of the IncidentManagement web service.
 */
package com.peregrine.webservice;

import java.rmi.RemoteException;

public interface IncidentManagement_PortType extends java.rmi.Remote {

	CreateIncidentResponse createIncident(CreateIncidentRequest request) throws RemoteException;

	UpdateIncidentResponse updateIncident(UpdateIncidentRequest request) throws RemoteException;

	ReopenIncidentResponse reopenIncident(ReopenIncidentRequest request) throws RemoteException;

	CloseIncidentResponse closeIncident(CloseIncidentRequest request) throws RemoteException;

	RetrieveIncidentResponse retrieveIncident(RetrieveIncidentRequest request) throws RemoteException;

	RetrieveIncidentListResponse retrieveIncidentList(RetrieveIncidentListRequest request) throws RemoteException;

	RetrieveIncidentKeysListResponse retrieveIncidentKeysList(RetrieveIncidentKeysListRequest request) throws RemoteException;
}
