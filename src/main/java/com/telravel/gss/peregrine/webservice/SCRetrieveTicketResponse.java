/*
 * Builds a ticket response from a single incident or interaction wrapper by handing it straight to
 * the TicketResponse constructor for that type. getId adds nothing to the inherited behaviour.
 */
package com.telravel.gss.peregrine.webservice;

import org.apache.log4j.Logger;

import weblogic.logging.log4j.Log4jLoggingHelper;

/**
 * Ultimately wraps a tuple with a more proper plain string type
 * 
 */
public class SCRetrieveTicketResponse extends TicketResponse{

	static private Logger _log = null;
	static{
		// NoClassDefFoundError gets its own catch because catch(Exception) would not stop that
		// Error.
		try{
			_log = Log4jLoggingHelper.getLog4jServerLogger();
		}
		catch(NoClassDefFoundError e){
			_log = Logger.getLogger(SCRetrieveTicketResponse.class);
			_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", SCRetrieveTicketResponse.class, e.getMessage()));
		}
		catch(Exception e){
			_log = Logger.getLogger(SCRetrieveTicketResponse.class);
			_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", SCRetrieveTicketResponse.class, e.getMessage()));
		}
	}
	
	public SCRetrieveTicketResponse(){
		super();
	}
	
	public SCRetrieveTicketResponse(SCRetrieveInteractionResponse interactionResponse){
		super(interactionResponse);
	}
	
	public SCRetrieveTicketResponse(SCRetrieveIncidentResponse incidentResponse){
		super(incidentResponse);
	}

	/**
	 * Delegates unchanged, so the result is whatever TicketResponse.getId computes.
	 */
	@Override
	public String getId(){
		return super.getId();
	}

}
