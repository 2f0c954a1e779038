/*
 * Checked exception raised by rule processing, carrying only a message. Its static block picks the
 * WebLogic server logger; on NoClassDefFoundError or any other exception it switches to a Log4j
 * logger for this class and logs a warning with the cause.
 */
package com.telravel.gss.peregrine.rule;

import org.apache.log4j.Logger;

import weblogic.logging.log4j.Log4jLoggingHelper;

/**
 * Exception thrown when something goes wrong in a Rule
 *
 */
public class RuleException extends Exception {

	/**
	 * Fixed serial version for serialized instances of this exception.
	 */
	private static final long serialVersionUID = 797647178570964800L;
	
	private static Logger _log = null;

	/*
	 * Static Init Block
	 */
	static {
		try {
			_log = Log4jLoggingHelper.getLog4jServerLogger();
		} catch (NoClassDefFoundError error) {
			_log = Logger.getLogger(RuleException.class);
			_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j",
					RuleException.class, error.getMessage()));
		} catch (Exception exception) {
			_log = Logger.getLogger(RuleException.class);
			_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j",
					RuleException.class, exception.getMessage()));
		}
	}
	
	/**
	 *
	 * @param errMsg
	 */
	public RuleException(String errMsg) {
		super(errMsg);
	}
	
}
