/*
 * Adds nothing to IResponse and exists only as a distinct type for ticket by-keys responses.
 */
package com.telravel.gss.peregrine.persistence;

public interface IRetrieveTicketByKeysResponse extends IResponse
{
}
