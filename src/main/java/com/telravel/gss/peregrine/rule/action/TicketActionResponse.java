package com.telravel.gss.peregrine.rule.action;

import com.telravel.gss.peregrine.webservice.IResponse;

import org.apache.log4j.Logger;

import weblogic.logging.log4j.Log4jLoggingHelper;

/**
 * This decorates the ActionResponseDecorator class to return Response from the Ticketing system 
 */
public class TicketActionResponse extends ActionResponseDecorator {
	/**
	 * Stays null until setResponse is called.
	 */
	private IResponse ticketResponse;
	
	/**
	 * Set once, when the class loads. It falls back to a Log4j logger for this class when the
	 * WebLogic server logger cannot be obtained.
	 */
	private static Logger _log = null;
	
	// Uses the Weblogic server logger when it is available
	// Defaults to Apache Log
	static {
		try {
			_log = Log4jLoggingHelper.getLog4jServerLogger();
		}
		catch (java.lang.NoClassDefFoundError e) {
			_log = Logger.getLogger(TicketActionResponse.class);
			_log.warn(String
					.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j",
							TicketActionResponse.class, e.getMessage()));
		} catch (Exception e) {
			_log = Logger.getLogger(TicketActionResponse.class); 
			_log.warn(String
					.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j",
							TicketActionResponse.class, e.getMessage()));
		}
	}
	
	public TicketActionResponse( String actionType ) {
		setActionType(actionType);
	}

	
	/**
	 * Narrows the Object return type of IActionResponse to IResponse, so callers need no cast.
	 */
	public IResponse getResponse()
	{
		return ticketResponse;
	}
	
	public void setResponse(IResponse response)
	{
		ticketResponse = response;
	}
	
}
