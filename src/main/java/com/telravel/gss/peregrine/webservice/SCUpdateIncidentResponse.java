/*
 * Copies a Peregrine UpdateIncidentResponse into an IncidentResponse: the model, messages, status
 * and return code. When the model is non-null, it also takes the incident instance from that
 * model. The Peregrine-taking constructor runs setValue right after the implicit super
 * constructor.
 */
package com.telravel.gss.peregrine.webservice;

import com.peregrine.webservice.UpdateIncidentResponse;

import org.apache.log4j.Logger;

import weblogic.logging.log4j.Log4jLoggingHelper;

/**
 * A proper carbon copy of UpdateIncidentResponse from the 
 * Peregrine Webservices API
 */
public class SCUpdateIncidentResponse extends IncidentResponse{

	static private Logger _log = null;
	static{
		// WebLogic logger first; NoClassDefFoundError is caught apart from Exception because it is
		// an Error.
		try{
			_log = Log4jLoggingHelper.getLog4jServerLogger();
		}
		catch(NoClassDefFoundError e){
			_log = Logger.getLogger(SCUpdateIncidentResponse.class);
			_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", SCUpdateIncidentResponse.class, e.getMessage()));
		}
		catch(Exception e){
			_log = Logger.getLogger(SCUpdateIncidentResponse.class);
			_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", SCUpdateIncidentResponse.class, e.getMessage()));
		}
	}
	public SCUpdateIncidentResponse(){
		super();
	}

	public SCUpdateIncidentResponse(UpdateIncidentResponse incidentResponse){
		this.setValue(incidentResponse);
	}
	
	public void setValue(UpdateIncidentResponse incidentResponse){
		// Storing the model first matters because the instance below is read back through
		// this.getModel().
		this.setModel(incidentResponse.getModel());
		this.setMessages(incidentResponse.getMessages());
		this.setMessage(incidentResponse.getMessage());
		this.setStatus(incidentResponse.getStatus());
		this.setReturnCode(incidentResponse.getReturnCode());
		// A null model leaves the incident instance at IncidentResponse's default.
		if (incidentResponse.getModel() != null){
			this.setIncidentInstanceType(this.getModel().getInstance());
		}
	}	
}
