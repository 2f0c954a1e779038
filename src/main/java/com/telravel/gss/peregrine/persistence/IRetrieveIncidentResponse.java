/*
 * Adds nothing to IResponse and exists only as a distinct type for incident retrieval responses.
 */
package com.telravel.gss.peregrine.persistence;

public interface IRetrieveIncidentResponse extends IResponse
{
}
