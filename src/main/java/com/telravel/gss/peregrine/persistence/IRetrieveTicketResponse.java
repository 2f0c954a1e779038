/*
 * Adds nothing to IResponse and exists only as a distinct type for ticket retrieval responses.
 */
package com.telravel.gss.peregrine.persistence;

public interface IRetrieveTicketResponse extends IResponse
{
}
