/*
 * Adds nothing to IResponse and exists only as a distinct type for interaction list responses.
 */
package com.telravel.gss.peregrine.persistence;

public interface IRetrieveInteractionListResponse extends IResponse
{
}
