/*
 * Base for retrieve-by-keys responses: it copies the shared response fields from another response
 * of the same kind and keeps the web-service result beside them. setValue(IResponse) checks the
 * runtime type and passes a match to the typed overload, while any other type is only logged. The
 * web-service object goes through setResponse/getResponse, and neither setValue overload touches
 * it.
 */
package com.telravel.gss.peregrine.persistence;

import com.telravel.gss.peregrine.webservice.SCRetrieveInteractionKeysListResponse;

import org.apache.log4j.Logger;

import weblogic.logging.log4j.Log4jLoggingHelper;

public abstract class AbstractRetrieveInteractionByKeysResponse extends AbstractResponse {
	private static final long serialVersionUID = -486409574680274649L;
	private static Logger _log = null;
	static {
		try {
			
			_log = Log4jLoggingHelper.getLog4jServerLogger();
		} catch(NoClassDefFoundError ncdfe) {
			_log = Logger.getLogger(AbstractRetrieveInteractionByKeysResponse.class);
			_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", AbstractRetrieveInteractionByKeysResponse.class, ncdfe.getMessage()));
		} catch(Exception e) {
			_log = Logger.getLogger(AbstractRetrieveInteractionByKeysResponse.class);
			_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", AbstractRetrieveInteractionByKeysResponse.class, e.getMessage()));
		}
	}
	private SCRetrieveInteractionKeysListResponse scResponse = null;
	
	public void setValue(IRetrieveInteractionByKeysResponse response) {
		this.setQuery(response.getQuery());
		this.setMessage(response.getMessage());
		this.setStatusType(response.getStatusType());
		this.setTimestamp(response.getTimestamp());
		this.setReturnCode(response.getReturnCode());
		
	}

	public void setValue(IResponse response) {
		if(response instanceof IRetrieveInteractionByKeysResponse) {
			IRetrieveInteractionByKeysResponse retrieveInteractionByKeysResponse = (IRetrieveInteractionByKeysResponse)response;
			// The cast picks the typed overload; passing response uncast would call this method
			// again.
			setValue(retrieveInteractionByKeysResponse);
		} else {
			StringBuilder message = new StringBuilder();
			message.append(this.getClass().getName());
			message.append("::setValue() -- attempted to assign value from ");
			message.append(response.toString());
			_log.error(message.toString());
		}
	}
	
	public void setResponse(SCRetrieveInteractionKeysListResponse response) {
		scResponse = response;
	}
	
	public SCRetrieveInteractionKeysListResponse getResponse() {
		return this.scResponse;
	}
}
