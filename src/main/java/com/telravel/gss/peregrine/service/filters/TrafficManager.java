/*
 * Sets a class-wide logger at load time, preferring the WebLogic server's log4j logger and falling
 * back to a plain log4j logger with a warning.
 */
package com.telravel.gss.peregrine.service.filters;

import org.apache.log4j.Logger;

import weblogic.logging.log4j.Log4jLoggingHelper;

public class TrafficManager {
    private static Logger _log;

	 static {
		  _log = null;

		  // NoClassDefFoundError is an Error, not an Exception, so it needs its own catch for when
		  // the WebLogic classes are absent.
		  try {
				_log = Log4jLoggingHelper.getLog4jServerLogger();
		  } catch (NoClassDefFoundError e) {
				_log = Logger.getLogger(TrafficManager.class);

				_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", TrafficManager.class, e.getMessage()));
		  } catch (Exception e) {
				_log = Logger.getLogger(TrafficManager.class);

				_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", TrafficManager.class, e.getMessage()));
		  }
	 }
}
