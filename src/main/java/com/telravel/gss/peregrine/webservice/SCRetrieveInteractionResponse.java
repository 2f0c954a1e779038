/*
 * Copies a single Peregrine RetrieveInteractionResponse into an InteractionResponse: the model,
 * messages, status and return code. When the model is non-null, it also pulls the interaction
 * instance out of it. SCRetrieveInteractionListResponse builds these by hand, one per list entry.
 */
package com.telravel.gss.peregrine.webservice;

import com.peregrine.webservice.RetrieveInteractionResponse;

import org.apache.log4j.Logger;

import weblogic.logging.log4j.Log4jLoggingHelper;

/**
 * A proper carbon copy of retrieveInteractionResponse from the 
 * Peregrine Webservices API
 */
public class SCRetrieveInteractionResponse extends InteractionResponse{

	static private Logger _log = null;
	static{
		// A separate NoClassDefFoundError catch is needed because that Error escapes
		// catch(Exception). Either way the class falls back to a plain Log4j logger.
		try{
			_log = Log4jLoggingHelper.getLog4jServerLogger();
		}
		catch(NoClassDefFoundError e){
			_log = Logger.getLogger(SCRetrieveInteractionResponse.class);
			_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", SCRetrieveInteractionResponse.class, e.getMessage()));
		}
		catch(Exception e){
			_log = Logger.getLogger(SCRetrieveInteractionResponse.class);
			_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", SCRetrieveInteractionResponse.class, e.getMessage()));
		}
	}
	
	public SCRetrieveInteractionResponse(){
		super();
	}

	public SCRetrieveInteractionResponse(RetrieveInteractionResponse incidentResponse){
		this.setValue(incidentResponse);
	}
	
	public void setValue(RetrieveInteractionResponse interactionResponse){
		// The model is set before the instance because the instance is read back from
		// this.getModel().
		this.setModel(interactionResponse.getModel());
		this.setMessages(interactionResponse.getMessages());
		this.setMessage(interactionResponse.getMessage());
		this.setStatus(interactionResponse.getStatus());
		this.setReturnCode(interactionResponse.getReturnCode());
		// With no model, the interaction instance stays at InteractionResponse's default.
		if (interactionResponse.getModel() != null){
			this.setInteractionInstanceType(this.getModel().getInstance());
		}
		
	}
}
