/*
 * Adds nothing to IResponse and exists only as a distinct type for incident list responses.
 */
package com.telravel.gss.peregrine.persistence;

public interface IRetrieveIncidentListResponse extends IResponse
{
}
