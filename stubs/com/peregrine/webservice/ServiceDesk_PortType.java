/*
 * Stand-in for ServiceCenter 6.2's Axis client interface com.peregrine.webservice.ServiceDesk_PortType:
 * the operations of the ServiceDesk (interaction) web service.
 */
package com.peregrine.webservice;

import java.rmi.RemoteException;

/**
 * Declares six interaction operations, create, update, close and three retrievals, each declaring
 * RemoteException.
 */
public interface ServiceDesk_PortType extends java.rmi.Remote {

	CreateInteractionResponse createInteraction(CreateInteractionRequest request) throws RemoteException;

	UpdateInteractionResponse updateInteraction(UpdateInteractionRequest request) throws RemoteException;

	CloseInteractionResponse closeInteraction(CloseInteractionRequest request) throws RemoteException;

	RetrieveInteractionResponse retrieveInteraction(RetrieveInteractionRequest request) throws RemoteException;

	RetrieveInteractionListResponse retrieveInteractionList(RetrieveInteractionListRequest request) throws RemoteException;

	RetrieveInteractionKeysListResponse retrieveInteractionKeysList(RetrieveInteractionKeysListRequest request) throws RemoteException;
}
