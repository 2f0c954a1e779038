/*
 * Declares per-storm state keyed by storm ID: application name, action string, spool key, a
 * Calendar spool reminder and an int state, with setValue for a whole-record copy.
 */
package com.telravel.gss.peregrine.persistence;

import java.util.Calendar;

public interface IStormState
{
    public void setValue ( IStormState value );

    public void setStormID ( String value );
    public String getStormID ();

    public void setApplicationName ( String value );
    public String getApplicationName ();

    public void setStormAction ( String value );
    public String getStormAction ();

    public void setSpoolKey ( String value );
    public String getSpoolKey ();

    public void setSpoolReminder ( Calendar value );
    public Calendar getSpoolReminder ();

    /**
     * No constants for the state are declared here.
     */
    public void setStormState ( int value );
    public int getStormState ();
}
