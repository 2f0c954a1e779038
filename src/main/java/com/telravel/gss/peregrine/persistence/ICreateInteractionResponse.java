/*
 * Declares no methods, so implementing it costs only what IResponse requires.
 */
package com.telravel.gss.peregrine.persistence;

public interface ICreateInteractionResponse extends IResponse {
}
