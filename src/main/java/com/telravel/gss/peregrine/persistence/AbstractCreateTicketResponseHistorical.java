/*
 * Adds no fields or behaviour to AbstractCreateTicketResponse beyond a public no-arg constructor
 * and its own private logger. That logger is picked when the class loads: the WebLogic server
 * logger if it can be got, or a Log4j logger named after this class if not.
 */
package com.telravel.gss.peregrine.persistence;

import org.apache.log4j.Logger;

import weblogic.logging.log4j.Log4jLoggingHelper;

public abstract class AbstractCreateTicketResponseHistorical
	extends AbstractCreateTicketResponse {
	
	private static final long serialVersionUID = 3984631338720614337L;

	// logger
	private static Logger _log		= null;
	
	static {
		// NoClassDefFoundError is an Error and needs its own catch; the Exception catch handles
		// other failures, so both paths leave _log set.
		try {
			_log = Log4jLoggingHelper.getLog4jServerLogger(); // weblogic logger
		} catch( NoClassDefFoundError ex ) {
			_log = Logger.getLogger(AbstractCreateTicketResponseHistorical.class);
			_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j"
					, AbstractCreateTicketResponseHistorical.class, ex.getMessage()));
		} catch (Exception e) {
			_log = Logger.getLogger(AbstractCreateTicketResponseHistorical.class);
			_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j"
					, AbstractCreateTicketResponseHistorical.class, e.getMessage()));
		}
	}

	/**
	 * A public no-arg constructor, so subclasses and code that builds instances by reflection can
	 * create one without arguments.
	 */
	public AbstractCreateTicketResponseHistorical() {
	}

}
