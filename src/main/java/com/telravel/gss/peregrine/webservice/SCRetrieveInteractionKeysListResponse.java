/*
 * Copies the status fields and the interaction key array out of a Peregrine
 * RetrieveInteractionKeysListResponse into an InteractionResponse subtype. The constructor that
 * takes the Peregrine response delegates to setValue, which copies the keys whatever the return
 * code is. SCRetrieveTicketKeysListResponse reads them back through getInteractionKeys to extract
 * call IDs.
 */
package com.telravel.gss.peregrine.webservice;

import com.peregrine.webservice.InteractionKeysType;
import com.peregrine.webservice.RetrieveInteractionKeysListResponse;

import org.apache.log4j.Logger;

import weblogic.logging.log4j.Log4jLoggingHelper;

/**
 * A proper carbon copy of RetrieveInteractionKeysListResponse from the 
 * Peregrine Webservices API
 */
public class SCRetrieveInteractionKeysListResponse extends InteractionResponse{

	static private Logger _log = null;
	static{
		// Falls back to a plain Log4j logger when the WebLogic helper fails. NoClassDefFoundError
		// is caught on its own because catch(Exception) does not cover Errors.
		try{
			_log = Log4jLoggingHelper.getLog4jServerLogger();
		}
		catch(NoClassDefFoundError e){
			_log = Logger.getLogger(SCRetrieveInteractionKeysListResponse.class);
			_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", SCRetrieveInteractionKeysListResponse.class, e.getMessage()));
		}
		catch(Exception e){
			_log = Logger.getLogger(SCRetrieveInteractionKeysListResponse.class);
			_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", SCRetrieveInteractionKeysListResponse.class, e.getMessage()));
		}
	}
	
	public SCRetrieveInteractionKeysListResponse(){
		super();
	}

	public SCRetrieveInteractionKeysListResponse(RetrieveInteractionKeysListResponse incidentResponse){
		// A null argument throws NullPointerException in setValue; the no-arg super constructor
		// still runs first.
		this.setValue(incidentResponse);
	}
	
	public void setValue(RetrieveInteractionKeysListResponse interactionResponse){
		this.setMessages(interactionResponse.getMessages());
		this.setMessage(interactionResponse.getMessage());
		this.setStatus(interactionResponse.getStatus());
		this.setReturnCode(interactionResponse.getReturnCode());
		this.setInteractionKeys(interactionResponse.getKeys());
	}
	
	/**
	 * Defaults to a zero-length array so getInteractionKeys returns no keys rather than null until
	 * set; the setter keeps the caller's array reference.
	 */
	protected InteractionKeysType[] InteractionKeys = new InteractionKeysType[0];

	public void setInteractionKeys(InteractionKeysType[] IncidentKeys){
		this.InteractionKeys = IncidentKeys;
	}
	public InteractionKeysType[] getInteractionKeys(){
		return this.InteractionKeys;
	}
}
