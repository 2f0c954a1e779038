/*
 * Declares the accessors for a queued asynchronous request record: a row ID, a Calendar timestamp,
 * a request type string and a request ID. setValue and getValue move a whole record of the same
 * interface in one call. The TYPE_ constants give the type strings for close, create, retrieve and
 * update of incidents, interactions and tickets, plus two test types.
 */
package com.telravel.gss.peregrine.persistence;

import java.util.Calendar;

public interface IQueuedAsynchronousRequest
{
    /**
     * Values are compared as text, so renaming one breaks any match against type strings stored
     * with the old value.
     */
    public static final String TYPE_CLOSE_INCIDENT = "CloseIncidentRequest";
    public static final String TYPE_CLOSE_INTERACTION = "CloseInteractionRequest";
    public static final String TYPE_CLOSE_TICKET = "CloseTicketRequest";
    public static final String TYPE_CREATE_INCIDENT = "CreateIncidentRequest";
    public static final String TYPE_CREATE_INTERACTION = "CreateInteractionRequest";
    public static final String TYPE_CREATE_TICKET = "CreateTicketRequest";
    public static final String TYPE_RETRIEVE_INCIDENT = "RetrieveIncidentRequest";
    public static final String TYPE_RETRIEVE_INTERACTION = "RetrieveInteractionRequest";
    public static final String TYPE_RETRIEVE_TICKET = "RetrieveTicketRequest";
    public static final String TYPE_UPDATE_INCIDENT = "UpdateIncidentRequest";
    public static final String TYPE_UPDATE_INTERACTION = "UpdateInteractionRequest";
    public static final String TYPE_UPDATE_TICKET = "UpdateTicketRequest";
    /**
     * Both test types follow a different naming pattern from the request types above them.
     */
    public static final String TYPE_TEST_CREATE = "TestTicketCreate";
    public static final String TYPE_TEST_UPDATE = "TestTicketUpdate";


    public void setValue ( IQueuedAsynchronousRequest value );
    public IQueuedAsynchronousRequest getValue ();

    public void setRowID ( String value );
    public String getRowID ();

    public void setTimestamp ( Calendar value );
    public Calendar getTimestamp ();

    public void setRequestType ( String value );
    public String getRequestType ();

    public void setRequestID ( String value );
    public String getRequestID ();
}
