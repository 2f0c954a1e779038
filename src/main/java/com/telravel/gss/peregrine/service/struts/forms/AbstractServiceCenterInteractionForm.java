/*
 * Serves as the shared base for Struts interaction forms: it holds the call id, ticket creator
 * credentials, synchronous flag and request and connection times that subclasses read when they
 * build their argument lists. A static block uses the WebLogic server logger when that class can
 * be loaded and otherwise falls back to a plain Log4j logger for this class, so the form also
 * loads outside the server. The synchronous flag can be set from a request parameter string or
 * from a boolean, through two setter names that both write the same field.
 */
package com.telravel.gss.peregrine.service.struts.forms;

import java.util.Calendar;

import org.apache.log4j.Logger;
import org.apache.struts.action.ActionForm;

import weblogic.logging.log4j.Log4jLoggingHelper;

public abstract class AbstractServiceCenterInteractionForm extends ActionForm implements IServiceCenterInteractionRequestForm {

	private static final long serialVersionUID = 1389483280488684560L;
	
	private static Logger _log = null;
	
	// Instantiate the logger class
	static {
		try {
			// If we are running this from inside the service, this will work...
			_log = Log4jLoggingHelper.getLog4jServerLogger();
		}
		catch ( NoClassDefFoundError error ) {
			// But if we are running this as a utility outside of the service..this will definitely work...
			_log = Logger.getLogger( AbstractServiceCenterInteractionForm.class );
			_log.warn( String.format( "Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", 
					AbstractServiceCenterInteractionForm.class, error.getMessage() ) );
		}
		catch ( Exception exception ) {
			// But if we are running this as a utility outside of the service..this will definitely work...
			_log = Logger.getLogger( AbstractServiceCenterInteractionForm.class );
			_log.warn( String.format( "Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", 
					AbstractServiceCenterInteractionForm.class, exception.getMessage() ) );
		}
	}
	
	/**
	 * True only for a non-null string with at least one non-whitespace character; for example "  "
	 * gives false and " a " gives true.
	 */
	protected boolean isValidString( String test_string ) {
		return ( null != test_string && test_string.trim().length() > 0 );
	}
	
	/*** 
	     * Attributes
	*/
	protected String CallID = null;
	protected String TicketCreator = null;
	protected String TicketCreatorPassword = null;
	protected boolean IsSynchronous = false;
	/**
	 * Set to the moment the form is constructed, so a form that never receives a request time
	 * still carries one.
	 */
	protected Calendar RequestTime = Calendar.getInstance();
	protected Calendar ConnectionTime = null;
	
	
	/*** 
	     * METHODS 
	*/
	       
	public void setCallID( String call_id ) {
		CallID = call_id;
	}

	public String getCallID() {
		return CallID;
	}
	    
	public void setTicketCreator( String ticket_creator ) {
		TicketCreator = ticket_creator;
	}
	
	public String getTicketCreator() {
		return TicketCreator;
	}
	
	public void setTicketCreatorPassword( String ticket_creator_password ) {
		TicketCreatorPassword = ticket_creator_password;
	}
	
	public String getTicketCreatorPassword() {
		return TicketCreatorPassword;
	}
	
	public void setSynchronous( String synchronous ) {
		this.setIsSynchronous( synchronous );
	}
	
	public void setSynchronous( boolean synchronous ) {
		this.setIsSynchronous( synchronous );
	}
	
	public boolean getSynchronous() {
		return IsSynchronous;
	}
	
	/**
	 * Boolean.valueOf accepts only "true" in any letter case; "yes", "1" or null all leave the
	 * flag false.
	 */
	public void setIsSynchronous( String is_synchronous ) {
		IsSynchronous = Boolean.valueOf( is_synchronous );
	}
	
	public void setIsSynchronous( boolean is_synchronous ) {
		IsSynchronous = is_synchronous;
	}

	public boolean getIsSynchronous() {
		return IsSynchronous;
	}
	
	public void setRequestTime( Calendar request_time ) {
		RequestTime = request_time;
	}
	
	public Calendar getRequestTime() {
		return RequestTime;
	}
	
	public void setConnectionTime( Calendar connection_time ) {
		ConnectionTime = connection_time;
	}
	
	public Calendar getConnectionTime() {
		return ConnectionTime;
	}
}
