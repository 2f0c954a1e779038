/*
 * Declares a spool record, keyed by row ID, that links an application name and spool key to a
 * request ID and a Calendar timestamp, with setValue for a whole-record copy.
 */
package com.telravel.gss.peregrine.persistence;

import java.util.Calendar;

public interface ISpoolRecord
{
    public void setValue ( ISpoolRecord value );

    public void setRowID ( String value );
    public String getRowID ();

    public void setApplicationName ( String value );
    public String getApplicationName ();

    public void setSpoolKey ( String value );
    public String getSpoolKey ();

    public void setRequestID ( String value );
    public String getRequestID ();

    /**
     * JavaBeans introspection names this property timeStamp, not timestamp as in IResponse.
     */
    public void setTimeStamp ( Calendar value );
    public Calendar getTimeStamp ();
}
