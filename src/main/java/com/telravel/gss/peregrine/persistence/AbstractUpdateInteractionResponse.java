/*
 * Concrete response type for interaction updates that adds no fields or methods of its own. Its
 * state and behaviour come from AbstractResponse and IUpdateInteractionResponse, and the class
 * itself only sets up a private logger.
 */
package com.telravel.gss.peregrine.persistence;

import java.io.Serializable;

import org.apache.log4j.Logger;

import weblogic.logging.log4j.Log4jLoggingHelper;

public class AbstractUpdateInteractionResponse
    extends AbstractResponse
    implements Serializable,
               IUpdateInteractionResponse {

	private static final long serialVersionUID = 1210003482561L;
	
	private static Logger _log = null;
	
	/**
	 * Static constructor, sets up the logger (WebLogic, falling back to Apache Log4j).
	 */
	static {
		// Falls back to a Log4j logger named after this class, with a warning, when the WebLogic
		// helper is missing (NoClassDefFoundError) or throws.
		try {
			_log = Log4jLoggingHelper.getLog4jServerLogger();
		} catch ( NoClassDefFoundError e ) {
			_log = Logger.getLogger(AbstractUpdateInteractionResponse.class);
			_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", AbstractUpdateInteractionResponse.class, e.getMessage()));			
		} catch ( Exception e ) {
			_log = Logger.getLogger(AbstractUpdateInteractionResponse.class);
			_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", AbstractUpdateInteractionResponse.class, e.getMessage()));			
		}
	}
}
