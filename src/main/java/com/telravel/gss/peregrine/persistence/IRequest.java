/*
 * Shared base for the retrieve and update request interfaces: a request ID, request and connection
 * times as Calendar values, a synchronous flag, and setValue to copy from another IRequest.
 */
package com.telravel.gss.peregrine.persistence;

import java.util.Calendar;

public interface IRequest
{
    public void setValue ( IRequest value );

    public void setRequestID ( String value );
    public String getRequestID ();

    public void setRequestTime ( Calendar value );
    public Calendar getRequestTime ();

    public void setConnectionTime ( Calendar value );
    public Calendar getConnectionTime ();

    public void setSynchronous ( boolean value );
    public boolean getSynchronous ();
}
