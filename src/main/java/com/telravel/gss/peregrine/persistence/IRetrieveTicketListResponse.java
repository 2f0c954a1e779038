/*
 * Adds nothing to IResponse and exists only as a distinct type for ticket list responses.
 */
package com.telravel.gss.peregrine.persistence;

public interface IRetrieveTicketListResponse extends IResponse
{
}
