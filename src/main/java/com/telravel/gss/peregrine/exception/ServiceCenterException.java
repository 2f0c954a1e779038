/*
 * Defines a checked exception whose constructors hand message and cause straight to Exception,
 * with a shared logger set once when the class loads.
 */
package com.telravel.gss.peregrine.exception;

import org.apache.log4j.Logger;

import weblogic.logging.log4j.Log4jLoggingHelper;

public class ServiceCenterException extends Exception {
	
	/**
	 * A fixed serialization id keeps serialized instances readable after compatible changes to the
	 * class.
	 */
	static final long serialVersionUID = -3387516993124229999L;
	
	private static Logger _log = null;
	static {
		try {
			// WebLogic's server logger is tried first; without WebLogic on the classpath this
			// raises NoClassDefFoundError, an Error that the Exception catch would not see, hence
			// two catches.
			_log = Log4jLoggingHelper.getLog4jServerLogger();
		} catch (NoClassDefFoundError error) {
			/* Defaults to Apache log4j */
			_log = Logger.getLogger(ServiceCenterException.class);
			// The warning goes through the fallback logger just assigned, so that assignment must
			// come first.
			_log.warn(String.format(
					"Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j",
					ServiceCenterException.class, error.getMessage()));
		} catch (Exception exception) {
			/* Defaults to Apache log4j */
			_log = Logger.getLogger(ServiceCenterException.class);
			_log.warn(String.format(
					"Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j",
					ServiceCenterException.class, exception.getMessage()));
		}
	}
	
	public ServiceCenterException() {
		super();	
	}

	public ServiceCenterException(String message)
	{
		super(message);
	}
	
	public ServiceCenterException(String message, Throwable throwable)
	{
		super(message, throwable);
	}
	
	public ServiceCenterException(Throwable throwable)
	{
		super(throwable);
	}
}
