/*
 * Stand-in for ServiceCenter 6.2's Axis client interface com.peregrine.webservice.RelatedRecords_PortType:
 * the RelatedRecords web service, which relates two records.
 */
package com.peregrine.webservice;

import java.rmi.RemoteException;

public interface RelatedRecords_PortType extends java.rmi.Remote {

	CreateScrelationResponse createScrelation(CreateScrelationRequest request) throws RemoteException;
}
