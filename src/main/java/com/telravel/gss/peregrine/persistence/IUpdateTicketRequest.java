/*
 * Extends IRequest with the data for a ticket update. Its inputs are the ticket ID, journal
 * updates, contact and recipient phone, recipient desk number, a reopen flag and a ticket status.
 * It also holds processing state (processed flag, start and finish times, processing host), the
 * result (response string, success flag, int return code), a ticket owner and a hostname.
 */
package com.telravel.gss.peregrine.persistence;

import java.util.Calendar;

public interface IUpdateTicketRequest extends IRequest
{
    /**
     * No typed setValue overload is declared, so only the inherited setValue(IRequest) copies a
     * whole request.
     */
    public void setTicketID ( String value );
    public String getTicketID ();
    
    public void setJournalUpdates ( String value );
    public String getJournalUpdates();
    
    public String getContactPhone();
    public void setContactPhone(String value);

    public String getRecipientDeskNo();
    public void setRecipientDeskNo(String value);

    public String getRecipientPhone();
    public void setRecipientPhone(String value);

    public boolean getReopenTicket();
    public void setReopenTicket(boolean value);

    public void setIsProcessed ( boolean value );
    public boolean getIsProcessed ();

    /**
     * Ticket status is set on the update itself; neither the incident nor the interaction update
     * request declares a status field.
     */
    public void setTicketStatus ( String value );
    public String getTicketStatus ();

    public void setProcessingStart ( Calendar value );
    public Calendar getProcessingStart ();

    public void setProcessingFinish ( Calendar value );
    public Calendar getProcessingFinish ();

    public void setProcessingHost ( String value );
    public String getProcessingHost ();

    public void setProcessedResponse ( String value );
    public String getProcessedResponse ();

    public boolean getWasSuccessful();
    public void setWasSuccessful(boolean value);
    
    public int getReturnCode();
    public void setReturnCode(int value);
    
    public void setTicketOwner(String id);
    public String getTicketOwner();

    public void setHostname(String id);
    public String getHostname();    
}
