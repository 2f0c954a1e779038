package com.telravel.gss.peregrine.persistence;

/**
 * With no members, any IResponse implementation can take on this type by declaring it.
 */
public interface ICreateTicketResponse extends IResponse {
}
