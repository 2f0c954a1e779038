/*
 * Copies a single Peregrine RetrieveIncidentResponse into an IncidentResponse: the model,
 * messages, status and return code. When a model is present, it also takes the incident instance
 * from that model.
 */
package com.telravel.gss.peregrine.webservice;

import com.peregrine.webservice.RetrieveIncidentResponse;

import org.apache.log4j.Logger;

import weblogic.logging.log4j.Log4jLoggingHelper;

/**
 * A proper carbon copy of retrieveIncidentResponse from the 
 * Peregrine Webservices API
 */
public class SCRetrieveIncidentResponse extends IncidentResponse{

	static private Logger _log = null;
	static{
		// NoClassDefFoundError needs its own catch, since it is an Error that catch(Exception)
		// would miss.
		try{
			_log = Log4jLoggingHelper.getLog4jServerLogger();
		}
		catch(NoClassDefFoundError e){
			_log = Logger.getLogger(SCRetrieveIncidentResponse.class);
			_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", SCRetrieveIncidentResponse.class, e.getMessage()));
		}
		catch(Exception e){
			_log = Logger.getLogger(SCRetrieveIncidentResponse.class);
			_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", SCRetrieveIncidentResponse.class, e.getMessage()));
		}
	}
	
	public SCRetrieveIncidentResponse(){
		super();
	}

	public SCRetrieveIncidentResponse(RetrieveIncidentResponse incidentResponse){
		this.setValue(incidentResponse);
	}
	
	public void setValue(RetrieveIncidentResponse incidentResponse){
		// The model must be stored first, because the instance below is read back through
		// this.getModel().
		this.setModel(incidentResponse.getModel());
		this.setMessages(incidentResponse.getMessages());
		this.setMessage(incidentResponse.getMessage());
		this.setStatus(incidentResponse.getStatus());
		this.setReturnCode(incidentResponse.getReturnCode());
		// A null model leaves the incident instance at whatever IncidentResponse holds by default.
		if (incidentResponse.getModel() != null){
			this.setIncidentInstanceType(this.getModel().getInstance());
		}
		
	}
}
