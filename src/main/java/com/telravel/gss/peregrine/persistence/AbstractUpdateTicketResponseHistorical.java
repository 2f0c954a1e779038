/*
 * Abstract subclass of the ticket update response that adds only a private logger. The SC response
 * it holds and its accessors behave exactly as in the parent.
 */
package com.telravel.gss.peregrine.persistence;

import org.apache.log4j.Logger;

import weblogic.logging.log4j.Log4jLoggingHelper;

public abstract class AbstractUpdateTicketResponseHistorical
    extends AbstractUpdateTicketResponse {

	private static final long serialVersionUID = 362089642204836041L;
	
	private static Logger _log = null;
	
	/**
	 * Static constructor, sets up the logger (WebLogic, falling back to Apache Log4j).
	 */
	static {
		// A missing WebLogic helper is logged as a warning and replaced by a Log4j logger named
		// after this class.
		try {
			_log = Log4jLoggingHelper.getLog4jServerLogger();
		} catch ( NoClassDefFoundError e ) {
			_log = Logger.getLogger(AbstractUpdateTicketResponseHistorical.class);
			_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", AbstractUpdateTicketResponseHistorical.class, e.getMessage()));			
		} catch ( Exception e ) {
			_log = Logger.getLogger(AbstractUpdateTicketResponseHistorical.class);
			_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", AbstractUpdateTicketResponseHistorical.class, e.getMessage()));			
		}
	}
	
}
