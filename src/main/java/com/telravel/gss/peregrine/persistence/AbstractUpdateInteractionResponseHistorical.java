/*
 * Concrete subclass of the interaction update response that adds nothing but its own private
 * logger, so it behaves exactly like its parent. Declaring Serializable again has no effect,
 * because the parent already implements it.
 */
package com.telravel.gss.peregrine.persistence;

import java.io.Serializable;

import org.apache.log4j.Logger;

import weblogic.logging.log4j.Log4jLoggingHelper;

public class AbstractUpdateInteractionResponseHistorical
    extends AbstractUpdateInteractionResponse
    implements Serializable {

	private static final long serialVersionUID = 1000050010L;
	
	private static Logger _log = null;
	
	/**
	 * Static constructor, sets up the logger (WebLogic, falling back to Apache Log4j).
	 */
	static {
		// Same logger setup as the parent; a failure of the WebLogic helper is recorded as a
		// warning, not thrown.
		try {
			_log = Log4jLoggingHelper.getLog4jServerLogger();
		} catch ( NoClassDefFoundError e ) {
			_log = Logger.getLogger(AbstractUpdateInteractionResponseHistorical.class);
			_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", AbstractUpdateInteractionResponseHistorical.class, e.getMessage()));			
		} catch ( Exception e ) {
			_log = Logger.getLogger(AbstractUpdateInteractionResponseHistorical.class);
			_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", AbstractUpdateInteractionResponseHistorical.class, e.getMessage()));			
		}
	}
}
