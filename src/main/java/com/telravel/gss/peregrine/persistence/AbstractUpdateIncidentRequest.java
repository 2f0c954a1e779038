/*
 * Carries a request to update one incident: the incident identifier, journal text, ticket owner,
 * hostname and a reopen flag, on top of the request and processing fields inherited from
 * AbstractRequest. setValue(IRequest) checks the type and hands off to
 * setValue(IUpdateIncidentRequest), which copies the request-side and outcome fields through
 * getters and setters. getValue builds a new instance of the runtime class by reflection and fills
 * it that way. equals compares a chosen subset of these fields, and toString lists them for
 * logging.
 */
package com.telravel.gss.peregrine.persistence;

import java.io.Serializable;

import org.apache.log4j.Logger;

import weblogic.logging.log4j.Log4jLoggingHelper;

public abstract class AbstractUpdateIncidentRequest extends AbstractRequest implements Serializable, IUpdateIncidentRequest
{

	private static final long serialVersionUID = -7532737532775363294L;
	
    /**
     * Set up in the same WebLogic-first, Log4j-fallback way as the other classes in this package;
     * in this class getValue uses it to log reflection failures.
     */
    private static Logger _log = null;    
    static  
    {
        try { _log = Log4jLoggingHelper.getLog4jServerLogger(); }
        catch (NoClassDefFoundError e)
        { _log = Logger.getLogger( AbstractUpdateIncidentRequest.class );
          _log.warn (String.format ("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", AbstractUpdateIncidentRequest.class, e.getMessage()));}
        catch (Exception e)
        { _log = Logger.getLogger( AbstractUpdateIncidentRequest.class );
          _log.warn (String.format ("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", AbstractUpdateIncidentRequest.class, e.getMessage()));}
    }
    
	// Keyed Fields
	protected String IncidentID		= null;
	
	// Update Fields
	protected String JournalUpdates 	= null;
	protected String TicketOwner	= null;
	protected String Hostname		= null;
	/**
	 * Read and written through getReopenIncident and setReopenIncident; it defaults to false.
	 */
	protected boolean reopenIncident	= false;
	
	/**
	 * Returns a copy typed as AbstractRequest, and reflection failures are logged and give null. A
	 * runtime class that is abstract or lacks an accessible no-argument constructor ends up on
	 * that null path.
	 */
	public AbstractRequest getValue ()
	{
		AbstractUpdateIncidentRequest object = null;
		
		try
		{
			Class c = this.getClass ();
			object = (AbstractUpdateIncidentRequest)c.newInstance ();
			// Since the object is an AbstractUpdateIncidentRequest, and so an
			// IUpdateIncidentRequest, this call resolves at compile time to the typed setValue
			// overload.
			object.setValue (this);
			return object;
		}
		catch (IllegalAccessException ia_e)
		{
			_log.error (ia_e.getMessage (), ia_e);
			return null;
		}
		catch (InstantiationException in_ins_e)
		{
			_log.error (in_ins_e.getMessage (), in_ins_e);
			return null;
		}
	}

	/**
	 * Entry point for callers holding only an IRequest. A null argument, or any object that is not
	 * an IUpdateIncidentRequest, throws IllegalArgumentException; otherwise the work passes to the
	 * typed overload.
	 */
	public void setValue (IRequest request)
	{
		if (null == request)
			throw new IllegalArgumentException (String.format ("%s::setValue() - received null argument", this.getClass ().getName ()));
		if (request instanceof IUpdateIncidentRequest)
		{
			IUpdateIncidentRequest updateIncidentRequest = (IUpdateIncidentRequest)request;
			// The cast gives the argument the static type IUpdateIncidentRequest, so this call
			// binds to the typed overload and does not recurse into this method.
			setValue (updateIncidentRequest);
		}
		else
			throw new IllegalArgumentException (String.format ("%s::setValue() - received null argument", this.getClass ().getName ()));
	  return;		
	}

	@Override
	public String toString ()
	{
		// Reads every value through getters, including those inherited from AbstractRequest, and
		// passes each time through formatDate.
		StringBuilder message = new StringBuilder ();
		
		message.append (this.getClass().getName());
		message.append (" ( ");
		message.append ("RequestID="); message.append (getRequestID());
		message.append (", IncidentID="); message.append (getIncidentID());
		message.append (", RequestTime="); message.append (formatDate (getRequestTime()));
		message.append (", ConnectionTime="); message.append (formatDate (getConnectionTime()));
		message.append (", JournalUpdates="); message.append (getJournalUpdates());
		message.append (", Hostname="); message.append (getHostname());
		message.append (", TicketOwner="); message.append (getTicketOwner());
		message.append (", ReopenIncident="); message.append(getReopenIncident());
		message.append (", IsProcessed="); message.append (Boolean.toString (getIsProcessed ()));
		message.append (", ProcessingStart="); message.append (formatDate (getProcessingStart()));
		message.append (", ProcessingFinish="); message.append (formatDate (getProcessingFinish()));
		message.append (", ProcessingHost="); message.append (getProcessingHost());
		message.append (", ProcessedResponse="); message.append (getProcessedResponse());
		message.append (", WasSuccessful="); message.append (Boolean.toString (getWasSuccessful()));
		message.append (", ReturnCode="); message.append (getReturnCode());
		message.append (" )");
		return message.toString ();

	}	
	
	/**
	 * Copies the incident, time and update fields, then the processing outcome fields; RequestID
	 * is not copied here. A null request throws before any field changes.
	 */
	public void setValue (IUpdateIncidentRequest request)
	{
		if (null == request)
			throw new IllegalArgumentException (String.format ("%s::setValue() - received null argument", this.getClass ().getName ()));
		
		setIncidentID (request.getIncidentID());
		setRequestTime (request.getRequestTime());
		setConnectionTime (request.getConnectionTime());
		setJournalUpdates (request.getJournalUpdates());
		setHostname (request.getHostname ());
		setTicketOwner (request.getTicketOwner());
		setReopenIncident (request.getReopenIncident());
		
		// Set Response Fields                               
		setIsProcessed (request.getIsProcessed());
		setProcessingStart (request.getProcessingStart());
		setProcessingFinish (request.getProcessingFinish());
		setProcessingHost (request.getProcessingHost());
		setProcessedResponse (request.getProcessedResponse());
		setWasSuccessful (request.getWasSuccessful());
		setReturnCode (request.getReturnCode());
		
		return;					
	}

	@Override
	public boolean equals (Object object)
	{
		// Compares the return code, the success and reopen flags, both times, the processing host
		// and five strings. RequestID, IsProcessed, ProcessingStart and ProcessingFinish are left
		// out, so requests that differ only in these compare equal. A null argument gives false
		// through instanceof.
		if (object instanceof AbstractUpdateIncidentRequest)
		{
			AbstractUpdateIncidentRequest request = (AbstractUpdateIncidentRequest)object;
			// The comparisons short-circuit: if the return codes differ, no Calendar or String
			// comparison runs.
			boolean match_result = true;
		
			match_result = match_result && getReturnCode() == request.getReturnCode();
			match_result = match_result && getWasSuccessful() == request.getWasSuccessful();
			match_result = match_result && reopenIncident == request.getReopenIncident();
		
			match_result = match_result && compareCalendars (getRequestTime(), request.getRequestTime());
			match_result = match_result && compareCalendars (getConnectionTime(), request.getConnectionTime());
		
			match_result = match_result && compareStrings (getProcessingHost(), request.getProcessingHost());
		
			match_result = match_result && compareStrings (getIncidentID(), request.getIncidentID());
			match_result = match_result && compareStrings (getJournalUpdates(), request.getJournalUpdates());
			match_result = match_result && compareStrings (getHostname(), request.getHostname());
			match_result = match_result && compareStrings (getTicketOwner(), request.getTicketOwner());
			match_result = match_result && compareStrings (getProcessedResponse(), request.getProcessedResponse());

			return match_result;
		}
		else
			return false;
	}

    public void setIncidentID (String value)
    {
    	IncidentID = value;
    	return;
    }

    public String getIncidentID ()
    {
    	return IncidentID;
    }

 	public void setJournalUpdates (String value)
 	{
 		JournalUpdates = value;
 		return;
 	}

 	public String getJournalUpdates ()
 	{
 		return JournalUpdates;
 	}
 	
 	public boolean getReopenIncident ()
 	{
 		return reopenIncident;
 	}	
	
 	public void setReopenIncident (boolean reopen)
 	{
 		reopenIncident = reopen;
 		return;
 	}
 	
 	/**
 	 * For this request type the reference identifier is the incident identifier itself, so setting
 	 * IncidentID changes what this returns.
 	 */
 	@Override
 	public String getSCReferenceID ()
 	{
 		return getIncidentID();
 	}

	/**
	 * These plain accessors store and return values unchecked, null included.
	 */
	public String getHostname ()
	{
		return Hostname;
	}
	public void setHostname (String hostname)
	{
		Hostname = hostname;
		return;
	}
	
	public String getTicketOwner ()
	{
		return TicketOwner;
	}
	public void setTicketOwner (String ticketOwner)
	{
		TicketOwner = ticketOwner;
		return;
	}
}
