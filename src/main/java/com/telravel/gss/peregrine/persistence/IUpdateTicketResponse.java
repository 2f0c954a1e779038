/*
 * Adds nothing to IResponse and exists only as a distinct type for ticket update responses.
 */
package com.telravel.gss.peregrine.persistence;

public interface IUpdateTicketResponse extends IResponse
{
}
