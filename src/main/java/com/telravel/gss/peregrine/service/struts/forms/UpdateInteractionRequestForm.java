/*
 * Carries the data for updating one ServiceCenter interaction and builds the command line
 * arguments for it. The credentials, the request and connection times and isValidString come from
 * the superclass; this class adds the interaction ID, message, status, phone and desk fields,
 * journal text and processing results. setValue copies a stored IUpdateInteractionRequest onto the
 * form, and the IRequest overload checks the type first. getServiceCenterArguments sends only the
 * credentials, the ID and the three contact fields, each trimmed. validate accepts everything and
 * reset only logs.
 */
package com.telravel.gss.peregrine.service.struts.forms;

import com.telravel.gss.peregrine.persistence.IRequest;
import com.telravel.gss.peregrine.persistence.IUpdateInteractionRequest;

import java.util.Calendar;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import org.apache.log4j.Logger;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;

import weblogic.logging.log4j.Log4jLoggingHelper;

/**
 * A UpdateInteractionRequestForm object wraps the struts ActionForm HTTP parameters
 * for updating ServiceCenter interactions
 * 
 */
public class UpdateInteractionRequestForm extends AbstractServiceCenterInteractionForm
	implements IUpdateInteractionRequest {
	

	private static final long serialVersionUID = 1210003482011L;
	
    /**
     * Set once, in the static block below.
     */
    private static Logger _log = null;       
	static {
		// Catching Throwable covers both a WebLogic helper class that cannot be loaded and any
		// exception the helper throws; the warning records the cause along with its stack trace.
		try{_log = Log4jLoggingHelper.getLog4jServerLogger();}
		catch(Throwable e){
			_log = Logger.getLogger(UpdateInteractionRequestForm.class);
			_log.warn(String.format(
				"Could not instantiate Weblogic log for %s: %s",
				UpdateInteractionRequestForm.class,
				e.getMessage()
			), e);			
		}
	} 	

	// HTTP parameter values
    protected String Message = null;    
    /**
     * Message and Status are not copied by setValue and are never sent as arguments.
     */
    protected String Status = null;   
    /**
     * Holds both the interaction ID and the request ID, since setRequestID and setInteractionID
     * both write this field.
     */
    protected String InteractionID = null;
    protected String RecipientPhone = null;
    protected String RecipientDeskNo = null;
    protected String ContactPhone = null;
    /**
     * Copied by setValue but not included in the arguments.
     */
    protected String JournalUpdates = null;
    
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
		// The cast selects the IUpdateInteractionRequest overload rather than calling this method
		// again; any other IRequest type is rejected with its class name in the message.
		if(abstract_request instanceof IUpdateInteractionRequest){
			IUpdateInteractionRequest request = (IUpdateInteractionRequest)abstract_request;
			setValue(request);
		}else
			throw new IllegalArgumentException(String.format(
				"%s::setValue() - received wrong object type: %s",
				this.getClass().getName(),
				abstract_request.getClass().getName()
			));					
	}	

    /** Copies the values of the given request into this form */
    public void setValue
    (
        IUpdateInteractionRequest request
    ){
        // Copies the times, interaction ID, contact fields, journal text and processing results;
        // Message, Status and the credentials keep their values. A null request throws
        // NullPointerException here.
        setRequestTime(request.getRequestTime());
        setConnectionTime(request.getConnectionTime());
        setInteractionID(request.getInteractionID());
        setRequestTime(request.getRequestTime());
        setIsProcessed(request.getIsProcessed());
        setProcessingStart(request.getProcessingStart());
        setProcessingFinish(request.getProcessingFinish());
        setProcessingHost(request.getProcessingHost());
		setRecipientPhone(request.getRecipientPhone());
		setRecipientDeskNo(request.getRecipientDeskNo());
		setContactPhone(request.getContactPhone());      
		setJournalUpdates(request.getJournalUpdates());
        setProcessedResponse(request.getProcessedResponse());
        setReturnCode(request.getReturnCode());
        setWasSuccessful(request.getWasSuccessful());
    }	    
    
	/**
	 * Returns an empty ActionErrors, which Struts treats as a pass, for every submission.
	 */
	public ActionErrors validate(ActionMapping mapping, HttpServletRequest request){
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
		// Clears nothing, so fields keep their values when Struts populates a form instance it is
		// reusing.
		_log.warn(String.format("Called %s::reset()", this.getClass().getName()));
	}
    
    // Implement IUpdateInteractionRequest

    public void setInteractionID(String request_id){
        InteractionID = request_id;
    }
    
    /**
     * Writes InteractionID, so after setRequestID("X") getInteractionID() also returns "X".
     */
    public void setRequestID(String request_id){
        InteractionID = request_id;
    }
        
    public String getRequestID(){
        return InteractionID;
    }     

    public String getInteractionID(){
        return InteractionID;
    }    
    
    public void setMessage
    (
        String message
    ){
        Message = message;
    }
    
    public String getMessage(){
        return Message;
    }      

    public void setStatus
    (
        String status
    ){
        Status = status;
    }
    
    public String getStatus(){
        return Status;
    }      
    
	/** @see IUpdateInteractionRequest#setIsProcessed(boolean) */
	public void setIsProcessed
	(
		boolean is_processed
	){
		IsProcessed = is_processed;
	}
	
	/** @see IUpdateInteractionRequest#getIsProcessed() */
	public boolean getIsProcessed(){
		return IsProcessed;
	}	
	
	/** @see IUpdateInteractionRequest#setProcessingStart(java.util.Calendar) */
	public void setProcessingStart
	(
		Calendar processing_start
	){
    	ProcessingStart = processing_start;
    }
    
    /** @see IUpdateInteractionRequest#getProcessingStart() */
    public Calendar getProcessingStart(){
        return ProcessingStart;
    }
    
    /** @see IUpdateInteractionRequest#setProcessingFinish(java.util.Calendar) */
    public void setProcessingFinish
    (
        Calendar processing_finish
    ){
    	ProcessingFinish = processing_finish;
    }
    
    /** @see IUpdateInteractionRequest#getProcessingFinish() */
    public Calendar getProcessingFinish(){
        return ProcessingFinish;
    } 

	/** @see IUpdateInteractionRequest#setProcessingHost(java.lang.String) */
	public void setProcessingHost
	(
		String processing_host
	){
		ProcessingHost = processing_host;
	}

	/** @see IUpdateInteractionRequest#getProcessingHost() */
	public String getProcessingHost(){
		return ProcessingHost;
	}
	
	/** Builds the ServiceCenter command line arguments from the credentials, the ID and the phones */
	public String[] getServiceCenterArguments(){
		// Each pair is added only when isValidString accepts the
		// value, and the value is trimmed first. Example: TicketCreator " op " gives {"-username",
		// "op"}.
		Vector<String> arguments = new Vector<String>();
	
		if(isValidString(TicketCreator)){
			arguments.add("-username");
			// Only the argument is trimmed; the field itself keeps any surrounding spaces.
			arguments.add(TicketCreator.trim());
		}
		
		if(isValidString(TicketCreatorPassword)){
			arguments.add("-password");
			arguments.add(TicketCreatorPassword.trim());
		}		

		if(isValidString(InteractionID)){
			arguments.add("-ticketId");
			arguments.add(InteractionID.trim());
		}

		// Phone and desk values follow the same rule: for example, RecipientPhone " 555 " adds
		// "-recipientPhone" followed by "555".
		if(isValidString(RecipientPhone)){
			arguments.add("-recipientPhone");
			arguments.add(RecipientPhone.trim());
		}

		if(isValidString(RecipientDeskNo)){
			arguments.add("-recipientDeskNo");
			arguments.add(RecipientDeskNo.trim());
		}

		if(isValidString(ContactPhone)){
			arguments.add("-contactPhone");
			arguments.add(ContactPhone.trim());
		}

		// Convert to String array
		String[] array_arguments = new String[arguments.size()];
		
		// Copies the pairs in the order they were appended, so each flag stays just before its
		// value; if no value passes, the result is an empty array.
		for(int counter=0; counter<arguments.size(); counter++)
			array_arguments[counter] = arguments.get(counter);
		
		// Return results
		return(array_arguments);
	}       
	
	/** @see IUpdateInteractionRequest#getContactPhone() */
	public String getContactPhone(){
		return ContactPhone;
	}

	/** @see IUpdateInteractionRequest#setContactPhone(java.lang.String) */
	public void setContactPhone
	(
		String contactPhone
	){
		// Stored untrimmed; trimming happens only when the arguments are built.
		this.ContactPhone = contactPhone;
	}

	/** @see IUpdateInteractionRequest#getRecipientDeskNo() */
	public String getRecipientDeskNo(){
		return RecipientDeskNo;
	}

	/** @see IUpdateInteractionRequest#setRecipientDeskNo(java.lang.String) */
	public void setRecipientDeskNo
	(
		String recipientDeskNo
	){
		this.RecipientDeskNo = recipientDeskNo;
	}

	/** @see IUpdateInteractionRequest#getRecipientPhone() */
	public String getRecipientPhone(){
		return RecipientPhone;
	}

	/** @see IUpdateInteractionRequest#setRecipientPhone(java.lang.String) */
	public void setRecipientPhone
	(
		String recipientPhone
	){
		this.RecipientPhone = recipientPhone;
	}
	
	/** @see IUpdateInteractionRequest#setJournalUpdates(java.lang.String) */
	public void setJournalUpdates
	(
		String journal_updates
	){
		JournalUpdates = journal_updates;
	}

	/** @see IUpdateInteractionRequest#getJournalUpdates() */
	public String getJournalUpdates(){
		return JournalUpdates;
	}
	
	/**
	 * @see IUpdateInteractionRequest#setProcessedResponse(java.lang.String)
	 */
	public void setProcessedResponse
	(
		String processed_response
	){
		ProcessedResponse = processed_response;
	}

	/**
	 * @see IUpdateInteractionRequest#getProcessedResponse()
	 */
	public String getProcessedResponse(){
		return ProcessedResponse;
	}

	/** @see IUpdateInteractionRequest#setReturnCode(int) */
	public void setReturnCode
	(
		int return_code
	){
		// Any int is stored, including the -1 starting value.
		ReturnCode = return_code;
	}
	
	/** @see IUpdateInteractionRequest#getReturnCode() */
	public int getReturnCode(){
		return ReturnCode;
	}
	
	/** @see IUpdateInteractionRequest#setWasSuccessful(boolean) */
	public void setWasSuccessful
	(
		boolean was_successful
	){
		WasSuccessful = was_successful;
	}
	
	/** @see IUpdateInteractionRequest#getWasSuccessful() */
	public boolean getWasSuccessful(){
		return WasSuccessful;
	}		
}
