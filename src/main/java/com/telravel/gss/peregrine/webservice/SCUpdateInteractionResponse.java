/*
 * Copies a Peregrine UpdateInteractionResponse into an InteractionResponse: the model, messages,
 * status and return code. When a model is present, it also takes the interaction instance from
 * that model. The constructor that takes the Peregrine response delegates to setValue, so a null
 * argument throws NullPointerException there.
 */
package com.telravel.gss.peregrine.webservice;

import com.peregrine.webservice.UpdateInteractionResponse;

import org.apache.log4j.Logger;

import weblogic.logging.log4j.Log4jLoggingHelper;

/**
 * A proper carbon copy of updateInteractionResponse from the 
 * Peregrine Webservices API
 */
public class SCUpdateInteractionResponse extends InteractionResponse{

	static private Logger _log = null;
	static{
		// NoClassDefFoundError needs its own catch, being an Error that the Exception fallback
		// would not catch.
		try{
			_log = Log4jLoggingHelper.getLog4jServerLogger();
		}
		catch(NoClassDefFoundError e){
			_log = Logger.getLogger(SCUpdateInteractionResponse.class);
			_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", SCUpdateInteractionResponse.class, e.getMessage()));
		}
		catch(Exception e){
			_log = Logger.getLogger(SCUpdateInteractionResponse.class);
			_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", SCUpdateInteractionResponse.class, e.getMessage()));
		}
	}
	public SCUpdateInteractionResponse(){
		super();
	}

	public SCUpdateInteractionResponse(UpdateInteractionResponse incidentResponse){
		this.setValue(incidentResponse);
	}
	
	public void setValue(UpdateInteractionResponse interactionResponse){
		// The model must be stored before the instance, which is read back through
		// this.getModel().
		this.setModel(interactionResponse.getModel());
		this.setMessages(interactionResponse.getMessages());
		this.setMessage(interactionResponse.getMessage());
		this.setStatus(interactionResponse.getStatus());
		this.setReturnCode(interactionResponse.getReturnCode());
		// Without a model, the interaction instance stays at InteractionResponse's default.
		if (interactionResponse.getModel() != null){
			this.setInteractionInstanceType(this.getModel().getInstance());
		}
		
	}
}
