/*
 * Base for single-interaction responses that also implement IRetrieveInteractionResponse, so any
 * subclass instance can be passed to setValue of another. The IResponse overload routes such
 * responses to the typed overload and logs all others. The web-service result is held separately
 * through setResponse and getResponse.
 */
package com.telravel.gss.peregrine.persistence;

import com.telravel.gss.peregrine.webservice.SCRetrieveInteractionResponse;

import org.apache.log4j.Logger;

import weblogic.logging.log4j.Log4jLoggingHelper;

public abstract class AbstractRetrieveInteractionResponse extends AbstractResponse implements IRetrieveInteractionResponse {
	private static final long serialVersionUID = -3694628806427128412L;
	private static Logger _log = null;
	static {
		// NoClassDefFoundError is caught separately because a missing WebLogic jar raises an
		// Error, which catch(Exception) would not reach.
		try {
			
			_log = Log4jLoggingHelper.getLog4jServerLogger();
		} catch(NoClassDefFoundError ncdfe) {
			_log = Logger.getLogger(AbstractRetrieveInteractionResponse.class);
			_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", AbstractRetrieveInteractionResponse.class, ncdfe.getMessage()));
		} catch(Exception e) {
			_log = Logger.getLogger(AbstractRetrieveInteractionResponse.class);
			_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", AbstractRetrieveInteractionResponse.class, e.getMessage()));
		}
	}
	/**
	 * Starts null and stays null until setResponse is called; it belongs to each instance, unlike
	 * the shared static logger.
	 */
	private SCRetrieveInteractionResponse scResponse = null;
	
	public void setValue(IRetrieveInteractionResponse response) {
		
	}

	public void setValue(IResponse response) {
		if(response instanceof IRetrieveInteractionResponse) {
			IRetrieveInteractionResponse retrieveInteractionResponse = (IRetrieveInteractionResponse)response;
			// The static type of the cast variable selects the typed overload rather than this
			// one, avoiding self-recursion.
			setValue(retrieveInteractionResponse);
		} else {
			StringBuilder message = new StringBuilder();
			message.append(this.getClass().getName());
			message.append("::setValue() -- attempted to assign value from ");
			message.append(response.toString());
			_log.error(message.toString());
		}
	}
	
	public void setResponse(SCRetrieveInteractionResponse response) {
		scResponse = response;
	}
	
	public SCRetrieveInteractionResponse getResponse() {
		return this.scResponse;
	}
}
