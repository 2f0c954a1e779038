/*
 * Base for ticket retrieve-by-keys responses, pairing the shared response fields with the
 * web-service key-list result. setValue(IResponse) accepts only IRetrieveTicketByKeysResponse
 * inputs and forwards them to the typed overload. Anything else is recorded as an error log line.
 */
package com.telravel.gss.peregrine.persistence;

import com.telravel.gss.peregrine.webservice.SCRetrieveTicketKeysListResponse;

import org.apache.log4j.Logger;

import weblogic.logging.log4j.Log4jLoggingHelper;

public abstract class AbstractRetrieveTicketByKeysResponse extends AbstractResponse {
	private static final long serialVersionUID = -6788410436196273844L;
	private static Logger _log = null;
	static {
		try {
			
			// The server logger is shared by every instance of this class; the fallback paths use
			// a logger named after this class.
			_log = Log4jLoggingHelper.getLog4jServerLogger();
		} catch(NoClassDefFoundError ncdfe) {
			_log = Logger.getLogger(AbstractRetrieveTicketByKeysResponse.class);
			_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", AbstractRetrieveTicketByKeysResponse.class, ncdfe.getMessage()));
		} catch(Exception e) {
			_log = Logger.getLogger(AbstractRetrieveTicketByKeysResponse.class);
			_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", AbstractRetrieveTicketByKeysResponse.class, e.getMessage()));
		}
	}
	private SCRetrieveTicketKeysListResponse scResponse = null;
	
	public void setValue(IRetrieveTicketByKeysResponse response) {
		
	}

	public void setValue(IResponse response) {
		if(response instanceof IRetrieveTicketByKeysResponse) {
			IRetrieveTicketByKeysResponse retrieveTicketByKeysResponse = (IRetrieveTicketByKeysResponse)response;
			setValue(retrieveTicketByKeysResponse);
		} else {
			// getClass() gives the runtime subclass name, not this abstract class. The line reads
			// as that name, then "::setValue() -- attempted to assign value from", then
			// response.toString().
			StringBuilder message = new StringBuilder();
			message.append(this.getClass().getName());
			message.append("::setValue() -- attempted to assign value from ");
			message.append(response.toString());
			_log.error(message.toString());
		}
	}
	
	public void setResponse(SCRetrieveTicketKeysListResponse response) {
		scResponse = response;
	}
	
	public SCRetrieveTicketKeysListResponse getResponse() {
		return this.scResponse;
	}
}
