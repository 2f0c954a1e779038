/*
 * Declares no members and does not extend IResponse, so it exposes no accessors.
 */
package com.telravel.gss.peregrine.persistence;

public interface IUpdateInteractionResponse
{
}
