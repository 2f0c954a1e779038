/*
 * Extends IRequest with what an incident update needs. Its inputs are the incident ID, journal
 * update text and a reopen flag. It records processing through a processed flag, start and finish
 * times and the processing host. The result is kept as a response string, a success flag and an
 * int return code. A ticket owner and a hostname are held apart from the processing host.
 */
package com.telravel.gss.peregrine.persistence;

import java.util.Calendar;

public interface IUpdateIncidentRequest extends IRequest 
{
	/**
	 * This typed overload sits alongside the inherited setValue(IRequest).
	 */
	public void setValue ( IUpdateIncidentRequest value );

    public void setIncidentID ( String value );
    public String getIncidentID ();

    public void setJournalUpdates ( String value );
    public String getJournalUpdates();
    
    public void setIsProcessed ( boolean value );
    public boolean getIsProcessed ();

    public void setProcessingStart ( Calendar value );
    public Calendar getProcessingStart ();

    public void setProcessingFinish ( Calendar value );
    public Calendar getProcessingFinish ();

    public void setProcessingHost(String hostname);    
    public String getProcessingHost();
    
    public boolean getReopenIncident();
    public void setReopenIncident(boolean reopen);

    public String getProcessedResponse ();
    public void setProcessedResponse ( String value );
    
    public boolean getWasSuccessful();
    public void setWasSuccessful(boolean value);
    
    public int getReturnCode();
    public void setReturnCode(int value);
    
    public void setTicketOwner(String id);
    public String getTicketOwner();

    public void setHostname(String id);
    public String getHostname();
}
