/*
 * Adapts a close-interaction web-service reply into an InteractionResponse, copying reply parts
 * and then the instance, which also resolves recipient names. The no-arg constructor still loads
 * the interaction data mapping through the parent.
 */
package com.telravel.gss.peregrine.webservice;

import com.peregrine.webservice.CloseInteractionResponse;

import org.apache.log4j.Logger;

import weblogic.logging.log4j.Log4jLoggingHelper;

public class SCCloseInteractionResponse extends InteractionResponse 
{
	private static Logger _log = null; 
	
	static{		
		try{			
			_log = Log4jLoggingHelper.getLog4jServerLogger();
		}
		catch(NoClassDefFoundError err){
			_log = Logger.getLogger(SCCloseInteractionResponse.class);			
			_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", SCCloseInteractionResponse.class , err.getMessage()));
		}
		catch(Exception e){
			_log = Logger.getLogger(SCCloseInteractionResponse.class);
			_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j",SCCloseInteractionResponse.class, e.getMessage()));
		}
	}
	
	public SCCloseInteractionResponse()
	{
		
	}
	
	/**
	 * The implicit super() call loads the interaction data mapping before setValue copies the
	 * reply.
	 */
	public SCCloseInteractionResponse(CloseInteractionResponse incidentResponse){
		setValue(incidentResponse);
	}
	
	/**
	 * Overloads InteractionResponse.setValue, so the static type of the argument picks the
	 * version. Without a model the instance copy is skipped; otherwise the instance comes from the
	 * model just stored.
	 */
	public void setValue(CloseInteractionResponse interactionResponse)
	{
		setModel(interactionResponse.getModel());
		setMessages(interactionResponse.getMessages());
		setMessage(interactionResponse.getMessage());
		setStatus(interactionResponse.getStatus());
		setReturnCode(interactionResponse.getReturnCode());
		if (interactionResponse.getModel()!= null)
			setInteractionInstanceType(this.getModel().getInstance());
	}
}
