/*
 * Adds nothing to IResponse and exists only as a distinct type for interaction by-keys responses.
 */
package com.telravel.gss.peregrine.persistence;

public interface IRetrieveInteractionByKeysResponse extends IResponse
{
}
