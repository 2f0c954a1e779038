/*
 * Adds nothing to IResponse; implementers must supply only the IResponse methods.
 */
package com.telravel.gss.peregrine.persistence;

public interface ICloseTicketResponse extends IResponse {
}
