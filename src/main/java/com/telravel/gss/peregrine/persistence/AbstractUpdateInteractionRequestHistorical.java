/*
 * Adds a RowID string with a plain getter and setter to the interaction update request, plus a
 * private logger set up the same way as the parent's.
 */
package com.telravel.gss.peregrine.persistence;

import org.apache.log4j.Logger;

import weblogic.logging.log4j.Log4jLoggingHelper;

public abstract class AbstractUpdateInteractionRequestHistorical
    extends AbstractUpdateInteractionRequest {

	private static final long serialVersionUID = -4188379168726478761L;

	private static Logger _log = null;

	/** Identifies the sequence # for this update (over time) in the persistent store. */
    protected String RowID = null;
	
	/**
	 * RowID is outside the inherited setValue and equals. A copy made by getValue therefore leaves
	 * it null, and two requests that differ only in RowID compare equal.
	 */
	public void setRowID( String rowID ) {
		this.RowID = rowID;
	}
	
	public String getRowID() {
		return( this.RowID );
	}

	/**
	 * Static constructor, sets up the logger (WebLogic, falling back to Apache Log4j).
	 */
	static {
		// Same WebLogic-first setup as the parent, with a warned fallback to Log4j; this logger is
		// private to this class.
		try {
			_log = Log4jLoggingHelper.getLog4jServerLogger();
		} catch ( NoClassDefFoundError e ) {
			_log = Logger.getLogger(AbstractUpdateInteractionRequestHistorical.class);
			_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", AbstractUpdateInteractionRequestHistorical.class, e.getMessage()));			
		} catch ( Exception e ) {
			_log = Logger.getLogger(AbstractUpdateInteractionRequestHistorical.class);
			_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", AbstractUpdateInteractionRequestHistorical.class, e.getMessage()));			
		}
	}
}
