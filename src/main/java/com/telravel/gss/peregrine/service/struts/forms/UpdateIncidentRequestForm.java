/*
 * Carries the data for updating one ServiceCenter incident: the incident ID, journal text, reopen
 * flag, credentials and processing results. setValue copies a stored IUpdateIncidentRequest onto
 * the form, either directly or through the IRequest overload, which checks the type first.
 * getServiceCenterArguments turns the credentials, incident ID, journal text and reopen flag into
 * flag/value pairs for a command line. validate accepts everything and reset only logs, so values
 * put on the form stay until they are overwritten. Logging goes to the WebLogic server logger when
 * it can be obtained and to a plain log4j logger otherwise.
 */
package com.telravel.gss.peregrine.service.struts.forms;

import com.telravel.gss.peregrine.persistence.IRequest;
import com.telravel.gss.peregrine.persistence.IUpdateIncidentRequest;

import java.util.Calendar;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import org.apache.log4j.Logger;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;

import weblogic.logging.log4j.Log4jLoggingHelper;

/**
 * An UpdateIncidentRequestForm object contains data to be used to request
 * an update for a ServiceCenter incident
 * 
 */
public class UpdateIncidentRequestForm extends ActionForm implements IUpdateIncidentRequest,
	IServiceCenterIncidentRequestForm {
	

	private static final long serialVersionUID = 3472770236333013759L;
	
	// Use Weblogic logging facility
	private static Logger _log = null;	
	static {
		// Runs once, when the class is loaded. A NoClassDefFoundError, raised when the WebLogic
		// helper class cannot be loaded, is an Error and would get past the Exception handler, so
		// it has its own catch.
		try{_log = Log4jLoggingHelper.getLog4jServerLogger();}
		catch(NoClassDefFoundError e){
			// Falls back to a class logger and records why.
			_log = Logger.getLogger(UpdateIncidentRequestForm.class);
			_log.warn(String.format(
				"Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j",
				UpdateIncidentRequestForm.class,
				e.getMessage()
			));			
		} 
		catch(Exception e){
			// Any exception thrown by the helper gets the same fallback, so _log is set whether
			// the helper returns, throws an exception or cannot be loaded.
			_log = Logger.getLogger(UpdateIncidentRequestForm.class);
			_log.warn(String.format(
				"Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j",
				UpdateIncidentRequestForm.class,
				e.getMessage()
			));			
		}
	}      

	/**
	 * Kept apart from IncidentID; setValue does not copy it.
	 */
	protected String RequestID = null;    
	/**
	 * Defaults to the moment the form is built; setValue replaces it with the source's time, even
	 * when that is null.
	 */
	protected Calendar RequestTime = Calendar.getInstance();   
	protected Calendar ConnectionTime = null;     
	protected String IncidentID = null;		

	protected String JournalUpdates = null; 
	/**
	 * Only a true value adds the reopen pair in getServiceCenterArguments.
	 */
	protected boolean reopenIncident = false;
	
	/**
	 * Neither setValue nor getServiceCenterArguments reads or writes this field.
	 */
	protected String IncidentStatus = null;
	
	/**
	 * Hostname and TicketOwner are not copied by setValue and are not sent as arguments.
	 */
	protected String Hostname = null;		
	protected String TicketOwner = null;		
	
	/**
	 * Written by both setSynchronous and setIsSynchronous and read by both getters, so the two
	 * names always agree.
	 */
	protected boolean IsSynchronous = false;
	/**
	 * Creator and password are sent as -username and -password when they are not null; setValue
	 * does not copy them, so they must be set separately.
	 */
	protected String TicketCreator = null;	
	protected String TicketCreatorPassword = null;

	/**
	 * Not copied by setValue and not sent as an argument.
	 */
	protected String PrimaryAssignmentGroup = null;
	
	// Read-only
	protected boolean IsProcessed = false;		
	protected Calendar ProcessingStart = null; 
	protected Calendar ProcessingFinish = null; 
	protected String ProcessingHost = null;	

	// Processed data
	protected String ProcessedResponse = null;
	/**
	 * Holds -1 until a result is copied in or set.
	 */
	protected int ReturnCode = -1;		
	protected boolean WasSuccessful = false;	
	
	

	/**
	 * Performs no validation; always returns an empty error list
	 * 
	 * @param mapping
	 * @param request
	 */
	public ActionErrors validate
	(
		ActionMapping mapping,
		HttpServletRequest request
	){
		ActionErrors errors = new ActionErrors();
		return errors;
	}
	
	/**
	 * @param mapping
	 * @param request
	 */
	public void reset
	(
		ActionMapping mapping,
		HttpServletRequest request
	){
		// Clears nothing, so every field keeps its value when Struts populates a form instance it
		// is reusing.
		_log.warn(String.format("Called %s::reset()", this.getClass().getName()));
	}
	
	/** @see IServiceCenterIncidentRequestForm#setValue(IUpdateIncidentRequest) */
	public void setValue
	(
		IUpdateIncidentRequest request
	){
		// Copies the incident ID, times, journal text, reopen flag and processing results.
		// RequestID, IncidentStatus, Hostname, TicketOwner, the credentials, the synchronous flag
		// and PrimaryAssignmentGroup keep their current values. A null request throws
		// NullPointerException at this first getter.
		setIncidentID(request.getIncidentID());
		setRequestTime(request.getRequestTime());
		setConnectionTime(request.getConnectionTime());
		setJournalUpdates(request.getJournalUpdates());
		setReopenIncident(request.getReopenIncident());		
		setIsProcessed(request.getIsProcessed());
		setProcessingStart(request.getProcessingStart());
		setProcessingFinish(request.getProcessingFinish());
		setProcessingHost(request.getProcessingHost());
		setProcessedResponse(request.getProcessedResponse());
		setReturnCode(request.getReturnCode());
		setWasSuccessful(request.getWasSuccessful());
	}	

	/**
	 * @param abstract_request
	 */
	public void setValue
	(
		IRequest abstract_request
	){
		// Rejects null with IllegalArgumentException before any field is touched.
		if(null == abstract_request)
			throw new IllegalArgumentException(String.format(
				"%s::setValue() - received null argument",
				this.getClass().getName()
			));
		
		// The cast gives the argument the static type IUpdateIncidentRequest, so the next call
		// selects the more specific overload instead of calling this method again; any other
		// IRequest type is rejected with its class name in the message.
		if(abstract_request instanceof IUpdateIncidentRequest){
			IUpdateIncidentRequest request = (IUpdateIncidentRequest)abstract_request;
			setValue(request);
		}else
			throw new IllegalArgumentException(String.format(
				"%s::setValue() - received wrong object type: %s",
				this.getClass().getName(),
				abstract_request.getClass().getName()
			));					
	}
	
	
	// Implement IUpdateIncidentRequest
	
	/** @see IRequest#getRequestID() */
	public String getRequestID(){
		return RequestID;
	}
	
	/** @see IRequest#setRequestID(String) */
	public void setRequestID
	(
		String request_id
	){
		RequestID = request_id;
	}

	/** @see IUpdateIncidentRequest#getIncidentID() */
	public String getIncidentID(){
		return IncidentID;
	}

	/** @see IUpdateIncidentRequest#setIncidentID(String) */
	public void setIncidentID
	(
		String incident_id
	){
		IncidentID = incident_id;
	}

    /** @see IUpdateIncidentRequest#getRequestTime() */
    public Calendar getRequestTime(){
        return RequestTime;
    }
    
    /** @see IUpdateIncidentRequest#setRequestTime(java.util.Calendar) */
    public void setRequestTime
    (
        Calendar request_time
    ){
        RequestTime = request_time;
    }

    /** @see IUpdateIncidentRequest#getConnectionTime() */
    public Calendar getConnectionTime(){
        return ConnectionTime;
    }
    
    /** @see IUpdateIncidentRequest#setConnectionTime(java.util.Calendar) */
    public void setConnectionTime
    (
        Calendar connection_time
    ){
        ConnectionTime = connection_time;
    }

	/** @see IUpdateIncidentRequest#getJournalUpdates() */
	public String getJournalUpdates(){
		return JournalUpdates;
	}
	
	/** @see IUpdateIncidentRequest#setJournalUpdates(java.lang.String) */
	public void setJournalUpdates
	(
		String journal_updates
	){
		JournalUpdates = journal_updates;
	}
	
	/** @see IUpdateIncidentRequest#getIncidentStatus() */
	public String getIncidentStatus(){
		return IncidentStatus;
	}
	
	/** @see IUpdateIncidentRequest#setIncidentStatus(java.lang.String) */
	public void setIncidentStatus
	(
		String incident_status
	){
		IncidentStatus = incident_status;
	}

	/** @see IUpdateIncidentRequest#setSynchronous(String) */
	public void setSynchronous
	(
		String synchronous
	){
		// Both setter names write the same flag.
		setIsSynchronous(synchronous);
	}
	
	/** @see IUpdateIncidentRequest#setSynchronous(boolean) */
	public void setSynchronous
	(
		boolean synchronous
	){
		setIsSynchronous(synchronous);
	}
	
	/** @see IUpdateIncidentRequest#getSynchronous() */
	public boolean getSynchronous(){
		return IsSynchronous;
	}

	/** @see IUpdateIncidentRequest#setIsSynchronous(String) */
	public void setIsSynchronous
	(
		String is_synchronous
	){
		// Boolean.valueOf is true only for "true" in any letter case: "TRUE" gives true, while
		// "yes", "1" or null give false.
		IsSynchronous = Boolean.valueOf(is_synchronous);
	}
	
	/** @see IUpdateIncidentRequest#setIsSynchronous(boolean) */
	public void setIsSynchronous
	(
		boolean is_synchronous
	){
		IsSynchronous = is_synchronous;
	}
	
	/** @see IUpdateIncidentRequest#getIsSynchronous() */
	public boolean getIsSynchronous(){
		return IsSynchronous;
	}	

	/**
	 * @see IUpdateIncidentRequest#setTicketCreator(java.lang.String)
	 */
	public void setTicketCreator
	(
		String ticket_creator
	){
		TicketCreator = ticket_creator;
	}

	/**
	 * @see IUpdateIncidentRequest#getTicketCreator()
	 */
	public String getTicketCreator(){
		return TicketCreator;
	}
	
	/**
	 * @see IUpdateIncidentRequest#setTicketCreatorPassword(java.lang.String)
	 */
	public void setTicketCreatorPassword
	(
		String ticket_creator_password
	){
		TicketCreatorPassword = ticket_creator_password;
	}

	/**
	 * @see IUpdateIncidentRequest#getTicketCreatorPassword()
	 */
	public String getTicketCreatorPassword(){
		return TicketCreatorPassword;
	}	
	
	/**
	 * @see IUpdateIncidentRequest#setPrimaryAssignmentGroup(java.lang.String)
	 */
	public void setPrimaryAssignmentGroup
	(
		String primary_assignment_group
	){
		PrimaryAssignmentGroup = primary_assignment_group;
	}

	/**
	 * @see IUpdateIncidentRequest#getPrimaryAssignmentGroup()
	 */
	public String getPrimaryAssignmentGroup(){
		return PrimaryAssignmentGroup;
	}
	
	/**
	 * @see IUpdateIncidentRequest#setIsProcessed(boolean)
	 */
	public void setIsProcessed
	(
		boolean is_processed
	){
		IsProcessed = is_processed;
	}
	
	/**
	 * @see IUpdateIncidentRequest#getIsProcessed()
	 */
	public boolean getIsProcessed(){
		return IsProcessed;
	}	
	
	/** @see IUpdateIncidentRequest#setProcessingStart(java.util.Calendar) */
	public void setProcessingStart
	(
		Calendar processing_start
	){
    	ProcessingStart = processing_start;
    }
    
    /** @see IUpdateIncidentRequest#getProcessingStart() */
    public Calendar getProcessingStart(){
        return ProcessingStart;
    }
    
    /** @see IUpdateIncidentRequest#setProcessingFinish(java.util.Calendar) */
    public void setProcessingFinish
    (
        Calendar processing_finish
    ){
    	ProcessingFinish = processing_finish;
    }
    
    /** @see IUpdateIncidentRequest#getProcessingFinish() */
    public Calendar getProcessingFinish(){
        return ProcessingFinish;
    } 

	/** @see IUpdateIncidentRequest#setProcessingHost(java.lang.String) */
	public void setProcessingHost
	(
		String processing_host
	){
		ProcessingHost = processing_host;
	}

	/** @see IUpdateIncidentRequest#getProcessingHost() */
	public String getProcessingHost(){
		return ProcessingHost;
	}
	
	
	/** @see IServiceCenterIncidentRequestForm#getServiceCenterArguments() */
	public String[] getServiceCenterArguments(){
		// Appends flag/value pairs in a fixed order: username, password, incident ID, journal
		// updates, then the reopen flag. Example: TicketCreator "op" and IncidentID
		// "IM1", with everything else null, give {"-username", "op", "-ticketId", "IM1"}.
		Vector<String> arguments = new Vector<String>();
	
		// These pairs are skipped only on null. Non-null values, including empty strings,
		// are passed as they are.
		if(null != TicketCreator){
			arguments.add("-username");
			arguments.add(TicketCreator);
		}
		
		if(null != TicketCreatorPassword){
			arguments.add("-password");
			arguments.add(TicketCreatorPassword);
		}		

		if(null != IncidentID){
			arguments.add("-ticketId");
			arguments.add(IncidentID);
		}
		
		if(null != JournalUpdates){
			arguments.add("-journalUpdates");				
			arguments.add(JournalUpdates);
		}			

		// A false flag adds nothing; a true one appends "-reopenTicket" followed by the literal
		// "true".
		if(reopenIncident){
			arguments.add("-reopenTicket");
			arguments.add("true");
		}

				
		// Convert to String array
		String[] array_arguments = new String[arguments.size()];
		// Copies the pairs in the order they were appended, so each flag sits just before its
		// value; with no pairs the result is an empty array, not null.
		for(int counter=0; counter<arguments.size(); counter++)
			array_arguments[counter] = arguments.get(counter);
		
		// Return results
		return(array_arguments);
	}

	/** @see IUpdateIncidentRequest#getReopenIncident() */
	public boolean getReopenIncident(){
		return reopenIncident;
	}

	/** @see IUpdateIncidentRequest#setReopenIncident(boolean) */
	public void setReopenIncident(boolean reopenIncident){
		this.reopenIncident = reopenIncident;
	}			
	
	/**
	 * @see IUpdateIncidentRequest#setProcessedResponse(java.lang.String)
	 */
	public void setProcessedResponse
	(
		String processed_response
	){
		ProcessedResponse = processed_response;
	}

	/**
	 * @see IUpdateIncidentRequest#getProcessedResponse()
	 */
	public String getProcessedResponse(){
		return ProcessedResponse;
	}

	/** @see IUpdateIncidentRequest#setReturnCode(int) */
	public void setReturnCode
	(
		int return_code
	){
		// Any int is stored, including the -1 starting value.
		ReturnCode = return_code;
	}
	
	/** @see IUpdateIncidentRequest#getReturnCode() */
	public int getReturnCode(){
		return ReturnCode;
	}
	
	/** @see IUpdateIncidentRequest#setWasSuccessful(boolean) */
	public void setWasSuccessful
	(
		boolean was_successful
	){
		WasSuccessful = was_successful;
	}
	
	/** @see IUpdateIncidentRequest#getWasSuccessful() */
	public boolean getWasSuccessful(){
		return WasSuccessful;
	}			

	/**
	 * @return hostname
	 */
	public String getHostname() {
		return Hostname;
	}

	/**
	 * @param hostname
	 */
	public void setHostname(String hostname) {
		// Stored as given; the hostname has no effect on the arguments that are built.
		this.Hostname = hostname;
	}
	
	/**
	 * @return ticketOwner
	 */
	public String getTicketOwner() {
		return TicketOwner;
	}

	/**
	 * @param ticketOwner
	 */
	public void setTicketOwner(String ticketOwner) {
		this.TicketOwner = ticketOwner;
	}		

}
