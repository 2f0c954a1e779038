/*
 * Defines historical create-interaction responses as a separate abstract type whose only members
 * are a serialization version ID and a logger chosen once at class load. Its behaviour, including
 * setValue's type check, comes from AbstractCreateInteractionResponse.
 */
package com.telravel.gss.peregrine.persistence;

import org.apache.log4j.Logger;

import weblogic.logging.log4j.Log4jLoggingHelper;

public abstract class AbstractCreateInteractionResponseHistorical extends	AbstractCreateInteractionResponse
{
	private static final long serialVersionUID = 6272517711796207655L;

	@SuppressWarnings("unused")
	private static Logger _log = null;
	
	// Prefer the WebLogic server logger, fall back to plain Log4j outside WebLogic
	static
	{
		// On NoClassDefFoundError or any Exception, falls back to a Log4j logger named after this
		// class and writes a warning with the reason.
		try
		{
			_log = Log4jLoggingHelper.getLog4jServerLogger();
			
		} catch ( NoClassDefFoundError e ) {
			
			_log = Logger.getLogger ( AbstractCreateInteractionResponseHistorical.class );
			_log.warn ( String.format ( "Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", AbstractCreateInteractionResponseHistorical.class, e.getMessage() ) );
			
		} catch ( Exception e ) {
			
			_log = Logger.getLogger ( AbstractCreateInteractionResponseHistorical.class );
			_log.warn ( String.format ( "Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", AbstractCreateInteractionResponseHistorical.class, e.getMessage() ) );
		}
	}

	public AbstractCreateInteractionResponseHistorical() {}
}
