/*
 * Wraps the tickets from an incident or interaction list wrapper, copying across its messages,
 * status and return code. Only when the return code is 0 does it store the array from
 * convertToTicketResponses. Otherwise the results stay the zero-length array they start as.
 */
package com.telravel.gss.peregrine.webservice;

import org.apache.log4j.Logger;

import weblogic.logging.log4j.Log4jLoggingHelper;

/**
 * Wraps the ticket responses converted from an interaction or incident list response
 * 
 */
public class SCRetrieveTicketListResponse extends TicketResponse{

	static private Logger _log = null;
	static{
		// NoClassDefFoundError is an Error, so it needs its own catch to fall back to a plain
		// Log4j logger.
		try{
			_log = Log4jLoggingHelper.getLog4jServerLogger();
		}
		catch(NoClassDefFoundError e){
			_log = Logger.getLogger(SCRetrieveTicketListResponse.class);
			_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", SCRetrieveTicketListResponse.class, e.getMessage()));
		}
		catch(Exception e){
			_log = Logger.getLogger(SCRetrieveTicketListResponse.class);
			_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", SCRetrieveTicketListResponse.class, e.getMessage()));
		}
	}
	
	private TicketResponse[] results = new TicketResponse[0];
	
	public SCRetrieveTicketListResponse(){
		super();
	}
	
	public SCRetrieveTicketListResponse(SCRetrieveInteractionListResponse interactionResponse){
		this.setMessages(interactionResponse.getSCMessages());
		this.setMessage(interactionResponse.getMessage());
		this.setStatus(interactionResponse.getSCStatus());
		this.setReturnCode(interactionResponse.getSCReturnCode());
		// Unboxing a null return code throws NullPointerException. Any non-zero code skips
		// conversion, so getResults stays empty.
		if (interactionResponse.getSCReturnCode().intValue() == 0){
			this.setResults(interactionResponse.convertToTicketResponses());
		}
	}
	
	public SCRetrieveTicketListResponse(SCRetrieveIncidentListResponse incidentResponse){
		this.setMessages(incidentResponse.getSCMessages());
		this.setMessage(incidentResponse.getMessage());
		this.setStatus(incidentResponse.getSCStatus());
		this.setReturnCode(incidentResponse.getSCReturnCode());
		// The list wrapper applies its own zero check too, so both gates must pass before tickets
		// appear.
		if (incidentResponse.getSCReturnCode().intValue() == 0){
			this.setResults(incidentResponse.convertToTicketResponses());
		}
	}

	public TicketResponse[] getResults(){
		return results;
	}

	/**
	 * Stores the given array reference, which may replace the empty default with null if a caller
	 * passes null.
	 */
	public void setResults(TicketResponse[] results){
		this.results = results;
	}

}
