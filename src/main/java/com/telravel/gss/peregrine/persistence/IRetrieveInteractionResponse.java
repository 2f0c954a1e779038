/*
 * Adds nothing to IResponse and exists only as a distinct type for interaction retrieval
 * responses.
 */
package com.telravel.gss.peregrine.persistence;

public interface IRetrieveInteractionResponse extends IResponse
{
}
