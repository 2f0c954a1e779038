/*
 * Base for ticket-list responses: it holds the web-service ticket-list result and sorts incoming
 * responses in setValue(IResponse) by runtime type. IRetrieveTicketListResponse instances go to
 * the typed overload, and any other type is logged as an error.
 */
package com.telravel.gss.peregrine.persistence;

import com.telravel.gss.peregrine.webservice.SCRetrieveTicketListResponse;

import org.apache.log4j.Logger;

import weblogic.logging.log4j.Log4jLoggingHelper;

public abstract class AbstractRetrieveTicketListResponse extends AbstractResponse {
	private static final long serialVersionUID = 1094976515426316740L;
	private static Logger _log = null;
	static {
		// Class-load fallback: without WebLogic on the classpath the helper call raises
		// NoClassDefFoundError, so plain log4j is used and a warning records the reason.
		try {
			
			_log = Log4jLoggingHelper.getLog4jServerLogger();
		} catch(NoClassDefFoundError ncdfe) {
			_log = Logger.getLogger(AbstractRetrieveTicketListResponse.class);
			_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", AbstractRetrieveTicketListResponse.class, ncdfe.getMessage()));
		} catch(Exception e) {
			_log = Logger.getLogger(AbstractRetrieveTicketListResponse.class);
			_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", AbstractRetrieveTicketListResponse.class, e.getMessage()));
		}
	}
	private SCRetrieveTicketListResponse scResponse = null;
	
	public void setValue(IRetrieveTicketListResponse response) {
		
	}

	public void setValue(IResponse response) {
		// A null response skips this branch and then throws NullPointerException at toString() in
		// the else branch.
		if(response instanceof IRetrieveTicketListResponse) {
			IRetrieveTicketListResponse retrieveTicketListResponse = (IRetrieveTicketListResponse)response;
			setValue(retrieveTicketListResponse);
		} else {
			StringBuilder message = new StringBuilder();
			message.append(this.getClass().getName());
			message.append("::setValue() -- attempted to assign value from ");
			message.append(response.toString());
			_log.error(message.toString());
		}
	}
	
	/**
	 * Stores the reference as given, null included; a later getResponse returns that same object.
	 */
	public void setResponse(SCRetrieveTicketListResponse response) {
		scResponse = response;
	}
	
	public SCRetrieveTicketListResponse getResponse() {
		return this.scResponse;
	}
}
