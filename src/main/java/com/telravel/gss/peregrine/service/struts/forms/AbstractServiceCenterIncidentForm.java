package com.telravel.gss.peregrine.service.struts.forms;

import org.apache.log4j.Logger;
import org.apache.struts.action.ActionForm;

import weblogic.logging.log4j.Log4jLoggingHelper;

/**
 * Base for incident forms; it adds only a per-class logger and a non-blank string check.
 */
public abstract class AbstractServiceCenterIncidentForm extends ActionForm {
	
	private static final long serialVersionUID = 2961920537177938187L;

	private static Logger _log = null;
	
	// Instantiate the logger class
	static {
		// NoClassDefFoundError is an Error, not an Exception, so it needs its own catch when the
		// WebLogic classes are absent. Any other Error still fails class initialization.
		try {
			// If we are running this from inside the service, this will work...
			_log = Log4jLoggingHelper.getLog4jServerLogger();
		}
		catch ( NoClassDefFoundError error ) {
			// But if we are running this as a utility outside of the service..this will definitely work...
			_log = Logger.getLogger( AbstractServiceCenterIncidentForm.class );
			_log.warn( String.format( "Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", 
					AbstractServiceCenterIncidentForm.class, error.getMessage() ) );
		}
		catch ( Exception exception ) {
			// But if we are running this as a utility outside of the service..this will definitely work...
			_log = Logger.getLogger( AbstractServiceCenterIncidentForm.class );
			_log.warn( String.format( "Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", 
					AbstractServiceCenterIncidentForm.class, exception.getMessage() ) );
		}
	}
	
	/**
	 * Returns false for null, empty or whitespace-only text; "  a " passes.
	 */
	protected boolean isValidString( String test_string ) {
		return ( null != test_string && test_string.trim().length() > 0 );
	}
}
