/*
 * Describes a buffered request record that tracks processing: row and request IDs, a type string,
 * the request time, an isProcessed flag and processing start and finish times.
 */
package com.telravel.gss.peregrine.persistence;

import java.util.Calendar;

public interface IRequestBufferRecord
{
    /**
     * These values are lowercase and hyphenated and cover only close, create and update of
     * incidents and interactions, so they cannot stand in for the TYPE_ constants of
     * IQueuedAsynchronousRequest.
     */
    public static final String CLOSE_INCIDENT = "close-incident";
    public static final String CLOSE_INTERACTION  = "close-interaction";
    public static final String CREATE_INCIDENT  = "create-incident";
    public static final String CREATE_INTERACTION = "create-interaction";
    public static final String UPDATE_INCIDENT = "update-incident";
    public static final String UPDATE_INTERACTION = "update-interaction";


    public void setValue ( IRequestBufferRecord value );

    public void setRowID ( String value );
    public String getRowID ();

    public void setRequestType ( String value );
    public String getRequestType ();

    public void setRequestID ( String value );
    public String getRequestID ();

    public void setRequestTime ( Calendar value );
    public Calendar getRequestTime ();

    /**
     * The flag and the two processing times are separate accessors, and nothing in this contract
     * ties a finish time to the flag being true.
     */
    public void setIsProcessed ( boolean value );
    public boolean getIsProcessed ();

    public void setProcessingStart ( Calendar value );
    public Calendar getProcessingStart ();

    public void setProcessingFinish ( Calendar value );
    public Calendar getProcessingFinish ();
}
