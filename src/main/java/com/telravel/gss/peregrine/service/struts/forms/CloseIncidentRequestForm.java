/*
 * Carries the fields of a close-incident request as a Struts form bean and turns them into
 * command-line style arguments for Service Center. A form is filled either by Struts through its
 * setters or by setValue, which copies a stored ICloseIncidentRequest into the bean;
 * getServiceCenterArguments then reads the credentials, incident id, close code and resolution.
 * Processing fields such as start, finish, host, response, return code and success travel with the
 * bean so it can also report an outcome. validate never reports errors, and reset only logs a
 * warning and clears nothing.
 */
package com.telravel.gss.peregrine.service.struts.forms;

import com.telravel.gss.peregrine.persistence.ICloseIncidentRequest;
import com.telravel.gss.peregrine.persistence.IRequest;

import java.util.Calendar;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import org.apache.log4j.Logger;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;

import weblogic.logging.log4j.Log4jLoggingHelper;

/***
 * This class is a simple read / write bean.
 */
public class CloseIncidentRequestForm extends ActionForm implements ICloseIncidentRequest, IServiceCenterIncidentRequestForm {
	
	private static final long serialVersionUID = 1L;
	/**
	 * Each form class keeps its own static logger, chosen once when the class loads.
	 */
	private static Logger _log = null;
	
	// Instantiate the logger class
	static {
		// NoClassDefFoundError is caught separately because it is an Error, not an Exception, and
		// it is what arises when the WebLogic helper is absent from the classpath.
		try {
			// If we are running this from inside the service, this will work...
			_log = Log4jLoggingHelper.getLog4jServerLogger();
		}
		catch ( NoClassDefFoundError error ) {
			// But if we are running this as a utility outside of the service..this will definitely work...
			_log = Logger.getLogger( CloseIncidentRequestForm.class );
			_log.warn( String.format( "Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", 
					CloseIncidentRequestForm.class, error.getMessage() ) );
		}
		catch ( Exception exception ) {
			// But if we are running this as a utility outside of the service..this will definitely work...
			_log = Logger.getLogger( CloseIncidentRequestForm.class );
			_log.warn( String.format( "Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", 
					CloseIncidentRequestForm.class, exception.getMessage() ) );
		}
	}
	
   /* (non-Javadoc)
    * @see org.apache.struts.action.ActionForm#validate(org.apache.struts.action.ActionMapping, javax.servlet.http.HttpServletRequest)
    */
   public ActionErrors validate( ActionMapping mapping, HttpServletRequest request ) {
      // An empty ActionErrors tells Struts the submitted input has no validation errors.
      ActionErrors errors = new ActionErrors();
      
      return errors;
   }
   
   /* (non-Javadoc)
    * @see org.apache.struts.action.ActionForm#reset(org.apache.struts.action.ActionMapping, javax.servlet.http.HttpServletRequest)
    */
   public void reset( ActionMapping mapping, HttpServletRequest request ) {
   	// Struts calls reset before populating the form; this version only logs and leaves every field
   	// as it was.
   	_log.warn( String.format( "Called %s::reset()", this.getClass().getName() ) );
   }


	/*    
	     * Attributes 
	*/ 
	protected String RequestID = null;
	protected String IncidentID = null;
	protected String CloseCode = null;
	protected String Resolution = null;
	/**
	 * Defaults to the construction time; setValue overwrites it with the stored request's time,
	 * which may be null.
	 */
	protected Calendar RequestTime = Calendar.getInstance();
	protected Calendar ConnectionTime = null;
	protected boolean IsSynchronous = false;
	protected String TicketCreator = null;
	protected String TicketCreatorPassword = null;
	protected String PrimaryAssignmentGroup = null;
	/**
	 * IsProcessed through ReturnCode record the outcome of handling the request, and setValue
	 * copies them from the stored request.
	 */
	protected boolean IsProcessed = false;
	protected Calendar ProcessingStart = null;
	protected Calendar ProcessingFinish = null;
	protected String ProcessingHost = null;
	protected String ProcessedResponse = null;
	protected boolean WasSuccessful = false;
	/**
	 * Starts at -1 until setValue or setReturnCode supplies a value.
	 */
	protected int ReturnCode = -1;
	
	/*** 
	     * METHODS 
	*/
	  
	public void setValue( IRequest abstract_request ) {
		// Null is rejected up front, so the caller gets an IllegalArgumentException naming this
		// class rather than a NullPointerException later.
		if ( null == abstract_request ) {
			throw new IllegalArgumentException(
					String.format( "%s::setValue() - received null argument",
							this.getClass().getName() ) );
		}
		
		// Any IRequest that is not a close-incident request is rejected. The cast below gives the
		// static type ICloseIncidentRequest, so the next call binds to the typed overload rather
		// than recursing into this one.
		if ( abstract_request instanceof ICloseIncidentRequest ) {
			ICloseIncidentRequest request = ( ICloseIncidentRequest ) abstract_request;
			this.setValue( request );
		}
		else {
			throw new IllegalArgumentException(
					String.format( "%s::setValue() - received wrong object type: %s",
							this.getClass().getName(), abstract_request.getClass().getName() ) );
		}
	}

	/**
	 * Copies the incident id, times, close code, resolution and processing outcome from the
	 * request; the request id, synchronous flag, creator credentials and assignment group keep
	 * their current values. A null request throws NullPointerException at the first getter.
	 */
	public void setValue( ICloseIncidentRequest request ) {
		this.setIncidentID( request.getIncidentID() );
		this.setRequestTime( request.getRequestTime() );
		this.setConnectionTime( request.getConnectionTime() );
		this.setCloseCode( request.getCloseCode() );
		this.setResolution( request.getResolution() );
		this.setIsProcessed( request.getIsProcessed() );
		this.setProcessingStart( request.getProcessingStart() );
		this.setProcessingFinish( request.getProcessingFinish() );
		this.setProcessingHost( request.getProcessingHost() );
		this.setProcessedResponse( request.getProcessedResponse() );
		this.setReturnCode( request.getReturnCode() );
		this.setWasSuccessful( request.getWasSuccessful() );
	}
	
	public void setRequestID( String request_id ) {
		RequestID = request_id;
	}
	
	public String getRequestID() { 
		return RequestID; 
	}
	
	public void setIncidentID( String incident_id ) {
		IncidentID = incident_id;
	}
	
	public String getIncidentID() {
		return IncidentID;
	}
	
	public void setRequestTime( Calendar request_time ) {
		RequestTime = request_time;
	}
	
	public Calendar getRequestTime() {
		return RequestTime;
	}
	
	public void setConnectionTime( Calendar connection ) {
		ConnectionTime = connection;
	}
	
	public Calendar getConnectionTime() {
		return ConnectionTime;
	}

	public void setCloseCode( String close_code ) {
		CloseCode = close_code;
	}
	
	public String getCloseCode() {
		return CloseCode;
	}
	
	public void setResolution( String resolution ) {
		Resolution = resolution;
	}
	
	public String getResolution() {
		return Resolution;
	}

	public void setSynchronous( String synchronous ) {
		this.setIsSynchronous( synchronous );
	}
	
	/**
	 * Both setSynchronous overloads delegate to setIsSynchronous, so a request parameter under
	 * either property name writes IsSynchronous.
	 */
	public void setSynchronous( boolean synchronous ) {
		this.setIsSynchronous( synchronous );
	}
	
	public boolean getSynchronous() {
		return IsSynchronous;
	}

	/**
	 * Boolean.valueOf is true only for "true" in any letter case, so a missing or different
	 * parameter value sets false.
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

	public void setPrimaryAssignmentGroup( String primary_assignment_group ) {
		PrimaryAssignmentGroup = primary_assignment_group;
	}
	
	public String getPrimaryAssignmentGroup() {
		return PrimaryAssignmentGroup;
	}
	
	public void setIsProcessed( boolean is_processed ) {
		IsProcessed = is_processed;
	}
	public boolean getIsProcessed() {
		return this.IsProcessed;
	}

	public void setProcessingStart( Calendar processing_start ) {
		ProcessingStart = processing_start;
	}
	
	public Calendar getProcessingStart() {
		return ProcessingStart;
	}

	public void setProcessingFinish( Calendar processing_finish ) {
		ProcessingFinish = processing_finish;
	}
	
	public Calendar getProcessingFinish() {
		return ProcessingFinish;
	}

	public void setProcessingHost( String processing_host ) {
		ProcessingHost = processing_host;
	}
	
	public String getProcessingHost() {
		return ProcessingHost;
	}

	public void setProcessedResponse( String processed_response ) {
		ProcessedResponse = processed_response;
	}
	
	public String getProcessedResponse() {
		return ProcessedResponse;
	}

	public void setReturnCode( int return_code ) {
		ReturnCode = return_code;
	}

	public int getReturnCode() {
		return this.ReturnCode;
	}
	
	public void setWasSuccessful( boolean was_successful ) {
		this.WasSuccessful = was_successful;
	}

	public boolean getWasSuccessful() {
		return this.WasSuccessful;
	}
	
	/**
	 * Builds flag/value pairs in a fixed order: username, password, ticketId, resolutionCode,
	 * resolution. Each present field adds two entries, so the length is
	 * always even. For example, TicketCreator " user1 " and IncidentID "IM1" with the rest null
	 * gives ["-username", "user1", "-ticketId", "IM1"].
	 */
	public String[] getServiceCenterArguments() {
		Vector<String> arguments = new Vector<String>();
		
		// username [Optional]
		if ( null != this.TicketCreator && this.TicketCreator.trim().length() > 0 ) {
			arguments.add( "-username" );
			arguments.add( this.TicketCreator.trim() );
		}

		// password [Optional]
		if ( null != this.TicketCreatorPassword ) {
			arguments.add( "-password" );
			// Trimming means spaces around the password are never passed on in the argument list.
			arguments.add( this.TicketCreatorPassword.trim() );
		}
		
		// incidentId [Optional]
		if ( null != this.IncidentID ) {
			arguments.add( "-ticketId" );
			arguments.add( this.IncidentID.trim() );
		}
		
		// closeCode [Optional]
		if ( null != this.CloseCode ) {
			arguments.add( "-resolutionCode" );
			arguments.add( this.CloseCode.trim() );
		}
		
		// resolution [Optional]
		if ( null != this.Resolution ) {
			arguments.add( "-resolution" );
			arguments.add( this.Resolution.trim() );
		}
		
		// Copies the Vector into an array of exact size; a form with every field null, or only a
		// blank username, yields an empty array.
		String[] arrayArguments = new String[arguments.size()];
		for ( int counter=0; counter < arguments.size(); counter++ ) {
			arrayArguments[counter] = arguments.get( counter );
		}
		
		return arrayArguments;
	}
}
