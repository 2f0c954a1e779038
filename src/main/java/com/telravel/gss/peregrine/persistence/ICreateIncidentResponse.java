/*
 * An empty subtype of IResponse, letting callers require this specific response type.
 */
package com.telravel.gss.peregrine.persistence;

public interface ICreateIncidentResponse extends IResponse {
}
