/*
 * Adds a row identifier to the create-ticket request. Everything else comes from
 * AbstractCreateTicketRequest, and the class loads its own logger with the same
 * WebLogic-then-Log4j fallback.
 */
package com.telravel.gss.peregrine.persistence;

import org.apache.log4j.Logger;

import weblogic.logging.log4j.Log4jLoggingHelper;

public abstract class AbstractCreateTicketRequestHistorical
	extends AbstractCreateTicketRequest 
{

	// logger
	private static Logger _log		= null;

	private static final long serialVersionUID = 8482731802122081730L;
	
	static {
		// Same fallback as in the parent, kept as a separate private logger for this class;
		// NoClassDefFoundError needs its own catch because it is an Error.
		try {
			_log = Log4jLoggingHelper.getLog4jServerLogger(); // weblogic logger
		} catch( NoClassDefFoundError ex ) {
			_log = Logger.getLogger(AbstractCreateTicketRequestHistorical.class);
			_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j"
					, AbstractCreateTicketRequestHistorical.class, ex.getMessage()));
		} catch (Exception e) {
			_log = Logger.getLogger(AbstractCreateTicketRequestHistorical.class);
			_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j"
					, AbstractCreateTicketRequestHistorical.class, e.getMessage()));
		}
	}
	
	public AbstractCreateTicketRequestHistorical() {
	}

	/**
	 * The inherited setValue, equals and toString do not touch RowID, so it is not copied by
	 * getValue, compared, or printed.
	 */
	protected String		RowID = null;

	public void setRowID( String row_id ) {
		RowID = row_id;
	}

	public String getRowID() {
		return RowID;
	}

}
