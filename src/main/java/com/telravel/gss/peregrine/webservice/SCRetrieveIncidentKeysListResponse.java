/*
 * Copies the status fields and the incident key array out of a Peregrine
 * RetrieveIncidentKeysListResponse into an IncidentResponse subtype. The constructor that takes
 * the Peregrine response hands it to setValue, which fills every field in one pass. The key array
 * is copied whatever the return code is. SCRetrieveTicketKeysListResponse later reads the keys
 * back through getIncidentKeys.
 */
package com.telravel.gss.peregrine.webservice;

import com.peregrine.webservice.IncidentKeysType;
import com.peregrine.webservice.RetrieveIncidentKeysListResponse;

import org.apache.log4j.Logger;

import weblogic.logging.log4j.Log4jLoggingHelper;

/**
 * A proper carbon copy of RetrieveIncidentKeysListResponse from the 
 * Peregrine Webservices API
 */
public class SCRetrieveIncidentKeysListResponse extends IncidentResponse{

	static private Logger _log = null;
	static{
		// The WebLogic server logger is tried first. NoClassDefFoundError is an Error, not an
		// Exception, so it needs its own catch to fall back to a plain Log4j logger when the
		// WebLogic classes are absent.
		try{
			_log = Log4jLoggingHelper.getLog4jServerLogger();
		}
		catch(NoClassDefFoundError e){
			_log = Logger.getLogger(SCRetrieveIncidentKeysListResponse.class);
			_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", SCRetrieveIncidentKeysListResponse.class, e.getMessage()));
		}
		catch(Exception e){
			_log = Logger.getLogger(SCRetrieveIncidentKeysListResponse.class);
			_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", SCRetrieveIncidentKeysListResponse.class, e.getMessage()));
		}
	}
	
	public SCRetrieveIncidentKeysListResponse(){
		super();
	}

	public SCRetrieveIncidentKeysListResponse(RetrieveIncidentKeysListResponse incidentResponse){
		// The implicit no-arg super constructor runs before this, and a null argument throws
		// NullPointerException inside setValue.
		this.setValue(incidentResponse);
	}
	
	public void setValue(RetrieveIncidentKeysListResponse incidentResponse){
		this.setMessages(incidentResponse.getMessages());
		this.setMessage(incidentResponse.getMessage());
		this.setStatus(incidentResponse.getStatus());
		this.setReturnCode(incidentResponse.getReturnCode());
		this.setIncidentKeys(incidentResponse.getKeys());
	}
	
	/**
	 * Starts as a zero-length array, so getIncidentKeys never returns null before a set;
	 * setIncidentKeys stores the caller's array reference as is.
	 */
	protected IncidentKeysType[] IncidentKeys = new IncidentKeysType[0];

	public void setIncidentKeys(IncidentKeysType[] IncidentKeys){
		this.IncidentKeys = IncidentKeys;
	}
	public IncidentKeysType[] getIncidentKeys(){
		return this.IncidentKeys;
	}
}
