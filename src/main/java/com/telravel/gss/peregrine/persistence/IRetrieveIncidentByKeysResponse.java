/*
 * Adds nothing to IResponse and exists only as a distinct type for incident by-keys responses.
 */
package com.telravel.gss.peregrine.persistence;

public interface IRetrieveIncidentByKeysResponse extends IResponse
{
}
