/*
 * Extends IRequest with the data for an interaction update: the interaction ID, contact phone,
 * recipient desk number and phone, and journal update text. It also holds processing state
 * (processed flag, start and finish times, processing host) and the result (response string,
 * success flag, int return code). Unlike the incident and ticket update requests, it declares no
 * ticket owner or hostname.
 */
package com.telravel.gss.peregrine.persistence;

import java.util.Calendar;

public interface IUpdateInteractionRequest extends IRequest
{
    /**
     * With both overloads declared, an argument typed as IUpdateInteractionRequest binds to this
     * more specific one at compile time.
     */
    public void setValue ( IUpdateInteractionRequest value );

    public void setValue ( IRequest value );

    public void setInteractionID ( String value );
    public String getInteractionID ();
    
    public String getContactPhone();
    public void setContactPhone(String value);

    public String getRecipientDeskNo();
    public void setRecipientDeskNo(String value);

    public String getRecipientPhone();
    public void setRecipientPhone(String value);

    public void setIsProcessed ( boolean value );
    public boolean getIsProcessed ();

    public void setProcessingStart ( Calendar value );
    public Calendar getProcessingStart ();

    public void setProcessingFinish ( Calendar value );
    public Calendar getProcessingFinish ();

    public void setProcessingHost(String hostname);    
    public String getProcessingHost();
    
    public void setJournalUpdates ( String value );
    public String getJournalUpdates();

    public String getProcessedResponse ();
    public void setProcessedResponse ( String value );
    
    public boolean getWasSuccessful();
    public void setWasSuccessful(boolean value);
    
    public int getReturnCode();
    public void setReturnCode(int value);
}
