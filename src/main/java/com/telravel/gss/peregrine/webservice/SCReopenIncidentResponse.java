/*
 * Adapts a reopen-incident web-service reply into an IncidentResponse by copying its model,
 * messages, message text, status and return code, then the incident instance. The no-arg
 * constructor leaves everything unset for a later setValue call.
 */
package com.telravel.gss.peregrine.webservice;

import com.peregrine.webservice.ReopenIncidentResponse;

import org.apache.log4j.Logger;

import weblogic.logging.log4j.Log4jLoggingHelper;

public class SCReopenIncidentResponse extends IncidentResponse 
{
	private static Logger _log = null; 
	
	static{		
		try{			
			_log = Log4jLoggingHelper.getLog4jServerLogger();
		}
		catch(NoClassDefFoundError err){
			_log = Logger.getLogger(SCReopenIncidentResponse.class);			
			_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", SCReopenIncidentResponse.class , err.getMessage()));
		}
		catch(Exception e){
			_log = Logger.getLogger(SCReopenIncidentResponse.class);
			_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j",SCReopenIncidentResponse.class, e.getMessage()));
		}
	}
	
	public SCReopenIncidentResponse()
	{
		
	}
	
	public SCReopenIncidentResponse(ReopenIncidentResponse incidentResponse){
		setValue(incidentResponse);
	}
	
	/**
	 * Overloads the inherited setter by parameter type. The instance copy is skipped when the
	 * source carries no model; otherwise it is read back via this object's getModel, so setModel
	 * must run first.
	 */
	public void setValue(ReopenIncidentResponse incidentResponse)
	{
		setModel(incidentResponse.getModel());
		setMessages(incidentResponse.getMessages());
		setMessage(incidentResponse.getMessage());
		setStatus(incidentResponse.getStatus());
		setReturnCode(incidentResponse.getReturnCode());
		if (incidentResponse.getModel() != null)
			setIncidentInstanceType(this.getModel().getInstance());
	}
}
