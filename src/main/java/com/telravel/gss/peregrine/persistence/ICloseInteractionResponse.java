/*
 * Declares no members of its own, so it is simply a distinct subtype of IResponse.
 */
package com.telravel.gss.peregrine.persistence;

public interface ICloseInteractionResponse extends IResponse {
}
