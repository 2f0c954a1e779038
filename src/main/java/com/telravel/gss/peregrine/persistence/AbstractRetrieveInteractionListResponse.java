/*
 * Base for interaction-list responses, holding the web-service list result beside the shared
 * response fields. setValue(IResponse) passes a response of the list type on to the typed
 * overload. It only logs an error for any other type, leaving this object as it was.
 */
package com.telravel.gss.peregrine.persistence;

import com.telravel.gss.peregrine.webservice.SCRetrieveInteractionListResponse;

import org.apache.log4j.Logger;

import weblogic.logging.log4j.Log4jLoggingHelper;

public abstract class AbstractRetrieveInteractionListResponse extends AbstractResponse {
	private static final long serialVersionUID = 3005981883773749967L;
	private static Logger _log = null;
	static {
		// Prefers the WebLogic server logger. When that class cannot be loaded or the call fails,
		// it falls back to this class's log4j logger and warns once.
		try {
			
			_log = Log4jLoggingHelper.getLog4jServerLogger();
		} catch(NoClassDefFoundError ncdfe) {
			_log = Logger.getLogger(AbstractRetrieveInteractionListResponse.class);
			_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", AbstractRetrieveInteractionListResponse.class, ncdfe.getMessage()));
		} catch(Exception e) {
			_log = Logger.getLogger(AbstractRetrieveInteractionListResponse.class);
			_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", AbstractRetrieveInteractionListResponse.class, e.getMessage()));
		}
	}
	private SCRetrieveInteractionListResponse scResponse = null;
	
	public void setValue(IRetrieveInteractionListResponse response) {
		
	}

	public void setValue(IResponse response) {
		if(response instanceof IRetrieveInteractionListResponse) {
			IRetrieveInteractionListResponse retrieveInteractionListResponse = (IRetrieveInteractionListResponse)response;
			setValue(retrieveInteractionListResponse);
		} else {
			// A wrong type is logged, not thrown, so the call returns normally. A null response
			// fails instanceof and then throws NullPointerException at toString().
			StringBuilder message = new StringBuilder();
			message.append(this.getClass().getName());
			message.append("::setValue() -- attempted to assign value from ");
			message.append(response.toString());
			_log.error(message.toString());
		}
	}
	
	public void setResponse(SCRetrieveInteractionListResponse response) {
		this.scResponse = response;
	}
	
	public SCRetrieveInteractionListResponse getResponse() {
		return this.scResponse;
	}
}
