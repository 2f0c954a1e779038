/*
 * Adds nothing to the create-incident response but its own logger for the whole class, picked once
 * at class load. That is the WebLogic server logger when its helper class loads, otherwise a log4j
 * logger named for this class, with a warning.
 */
package com.telravel.gss.peregrine.persistence;

import org.apache.log4j.Logger;

import weblogic.logging.log4j.Log4jLoggingHelper;

public abstract class AbstractCreateIncidentResponseHistorical
	extends AbstractCreateIncidentResponse
{
	private static final long 	serialVersionUID 	= 610700446851789851L;

	private static Logger 		_log 				= null;

	
	// Static Initialization
	static
	{
		// NoClassDefFoundError is caught on its own because it is an Error, which the Exception
		// branch would not catch.
		try
		{
			_log = Log4jLoggingHelper.getLog4jServerLogger();
		}
		
		catch ( NoClassDefFoundError ex )
		{
			_log = Logger.getLogger( AbstractCreateIncidentResponseHistorical.class );
			_log.warn( String.format( "Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", AbstractCreateIncidentResponseHistorical.class, ex.getMessage() ) );
		}
		
		catch ( Exception ex )
		{
			_log = Logger.getLogger( AbstractCreateIncidentResponseHistorical.class );
			_log.warn( String.format( "Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", AbstractCreateIncidentResponseHistorical.class, ex.getMessage() ) );
		}
	}
}
