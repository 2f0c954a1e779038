/*
 * Base for ticket update responses that keeps the reply of the SC web service as an
 * SCUpdateTicketResponse, next to the state inherited from AbstractResponse. The reply is stored
 * through setResponse and read back through getResponse.
 */
package com.telravel.gss.peregrine.persistence;

import com.telravel.gss.peregrine.webservice.SCUpdateTicketResponse;

import org.apache.log4j.Logger;

import weblogic.logging.log4j.Log4jLoggingHelper;

public abstract class AbstractUpdateTicketResponse
    extends AbstractResponse
    implements IUpdateTicketResponse {

	private static final long serialVersionUID = -3187641902001932575L;
		
	private static Logger _log = null;
	
	/** scResponse - response back from the SC web service. */
	private SCUpdateTicketResponse scResponse = null;
	
	/**
	 * Static constructor, sets up the logger (WebLogic, falling back to Apache Log4j).
	 */
	static {
		// Same WebLogic-first logger setup as the other persistence classes, with a warned
		// fallback to a Log4j logger named after this class.
		try {
			_log = Log4jLoggingHelper.getLog4jServerLogger();
		} catch ( NoClassDefFoundError e ) {
			_log = Logger.getLogger(AbstractUpdateTicketResponse.class);
			_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", AbstractUpdateTicketResponse.class, e.getMessage()));			
		} catch ( Exception e ) {
			_log = Logger.getLogger(AbstractUpdateTicketResponse.class);
			_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", AbstractUpdateTicketResponse.class, e.getMessage()));			
		}
	}

	public void setValue( IUpdateTicketResponse response ) {
	}

	public void setValue( IResponse response ) {
	}

	/**
	 * Stores the given reference as it is, null included. getResponse hands back that same
	 * reference, or null if setResponse was never called.
	 */
	public void setResponse( SCUpdateTicketResponse response ) {
		this.scResponse = response;
	}

	public SCUpdateTicketResponse getResponse() {
		return( this.scResponse );
	}
	
}
