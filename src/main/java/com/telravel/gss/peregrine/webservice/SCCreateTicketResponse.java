/*
 * Create-ticket reply built from either a create-interaction or a create-incident response, each
 * passed unchanged to the matching TicketResponse constructor.
 */
package com.telravel.gss.peregrine.webservice;

import org.apache.log4j.Logger;

import weblogic.logging.log4j.Log4jLoggingHelper;

public class SCCreateTicketResponse extends TicketResponse 
{
	private static Logger _log = null; 
	
	static{		
		try{			
			_log = Log4jLoggingHelper.getLog4jServerLogger();
		}
		catch(NoClassDefFoundError err){
			_log = Logger.getLogger(SCCreateTicketResponse.class);			
			_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", SCCreateTicketResponse.class , err.getMessage()));
		}
		catch(Exception e){
			_log = Logger.getLogger(SCCreateTicketResponse.class);
			_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j",SCCreateTicketResponse.class, e.getMessage()));
		}
	}
	
	public SCCreateTicketResponse()
	{
	}
	
	/**
	 * The overload chosen depends on the static type of the argument, so callers pass whichever
	 * kind the create operation returned.
	 */
	public SCCreateTicketResponse(SCCreateInteractionResponse interactionResponse)
	{
		super(interactionResponse);
	}
	
	public SCCreateTicketResponse(SCCreateIncidentResponse incidentResponse)
	{
		super(incidentResponse);
	}
	
	/**
	 * Delegates unchanged to the TicketResponse implementation.
	 */
	@Override
	public String getId()
	{
		return super.getId();
	}
}
