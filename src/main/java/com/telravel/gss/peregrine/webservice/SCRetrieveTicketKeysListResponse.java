/*
 * Reduces an incident or interaction key-list wrapper to a plain String array of IDs, and carries
 * the messages, status and return code across unchanged. Interaction keys contribute their call
 * IDs and incident keys their incident IDs, each turned into a string with toString. getIds
 * returns the internal array itself.
 */
package com.telravel.gss.peregrine.webservice;

import com.peregrine.webservice.IncidentKeysType;
import com.peregrine.webservice.InteractionKeysType;

import org.apache.log4j.Logger;

import weblogic.logging.log4j.Log4jLoggingHelper;

/**
 * Ultimately wraps a tuple with a proper plain string instead of a typed enumeration
 * 
 */
public class SCRetrieveTicketKeysListResponse extends TicketResponse{

	static private Logger _log = null;
	static{
		// NoClassDefFoundError is caught separately since it is an Error. Without that catch,
		// missing WebLogic classes would escape the Exception fallback.
		try{
			_log = Log4jLoggingHelper.getLog4jServerLogger();
		}
		catch(NoClassDefFoundError e){
			_log = Logger.getLogger(SCRetrieveTicketKeysListResponse.class);
			_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", SCRetrieveTicketKeysListResponse.class, e.getMessage()));
		}
		catch(Exception e){
			_log = Logger.getLogger(SCRetrieveTicketKeysListResponse.class);
			_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", SCRetrieveTicketKeysListResponse.class, e.getMessage()));
		}
	}
	
	/**
	 * Stays a zero-length array when the no-arg constructor is used.
	 */
	private String[] ids = new String[0];
	
	public SCRetrieveTicketKeysListResponse(){
		super();
	}
	
	public SCRetrieveTicketKeysListResponse(SCRetrieveInteractionKeysListResponse interactionResponse){
		this.setMessages(interactionResponse.getSCMessages());
		this.setMessage(interactionResponse.getMessage());
		this.setStatus(interactionResponse.getSCStatus());
		this.setReturnCode(interactionResponse.getSCReturnCode());
		InteractionKeysType[] InteractionKeys = interactionResponse.getInteractionKeys();
		// The array is sized before the return-code check. With three keys and return code 5, ids
		// ends up holding three nulls.
		ids = new String[InteractionKeys.length];
		// This reads the code just set above, so the setReturnCode call must come first.
		if (this.getReturnCode()== 0){
			for(int i = 0; i < InteractionKeys.length; i++){
				// A null call ID throws NullPointerException on toString.
				ids[i] = InteractionKeys[i].getCallID().toString();
			}
		}
	}
	
	public SCRetrieveTicketKeysListResponse(SCRetrieveIncidentKeysListResponse incidentResponse){
		this.setMessages(incidentResponse.getSCMessages());
		this.setMessage(incidentResponse.getMessage());
		this.setStatus(incidentResponse.getSCStatus());
		this.setReturnCode(incidentResponse.getSCReturnCode());
		IncidentKeysType[] IncidentKeys = incidentResponse.getIncidentKeys();
		// Sized from the key count before checking the code, so a non-zero return code leaves a
		// full-length array of nulls.
		ids = new String[IncidentKeys.length];
		if (this.getReturnCode()== 0){
			for(int i = 0; i < IncidentKeys.length; i++){
				// A null incident ID throws NullPointerException here.
				ids[i] = IncidentKeys[i].getIncidentID().toString();
			}
		}
	}

	public String[] getIds(){
		return ids;
	}

}
