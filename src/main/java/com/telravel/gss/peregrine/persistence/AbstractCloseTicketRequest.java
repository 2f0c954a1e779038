package com.telravel.gss.peregrine.persistence;

import org.apache.log4j.Logger;

import weblogic.logging.log4j.Log4jLoggingHelper;

/**
 * Abstract super class for close ticket requests.
 * 
 */
public abstract class AbstractCloseTicketRequest extends AbstractRequest implements ICloseTicketRequest {
	
	private static final long serialVersionUID = -7554961686235149111L;
	
	/**
	 * Each class keeps its own private logger, set once by this static block when the class loads.
	 */
	private static Logger _log = null;

	static {
		// The WebLogic server logger is tried first. Outside WebLogic its classes may be absent,
		// which raises NoClassDefFoundError. That is an Error, so the Exception catch would miss
		// it and it needs its own catch. Either failure falls back to a Log4j logger named for
		// this class.
		try {
			_log = Log4jLoggingHelper.getLog4jServerLogger();
		}
		catch(NoClassDefFoundError e) {
			_log = Logger.getLogger(AbstractCloseTicketRequest.class);
		    _log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", 
		    		AbstractCloseTicketRequest.class, e.getMessage()));
		}
		catch(Exception e) {
			_log = Logger.getLogger(AbstractCloseTicketRequest.class);
		    _log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", 
		    		AbstractCloseTicketRequest.class, e.getMessage()));
		}
	}	
	
	protected String ticketID         = null;
	protected String CloseCode        = null;
	protected String Resolution       = null;
	protected String TicketStatus     = null;
		
    
    /**
     * Create a copy of this request.
     * 
     * @return A copy of this request, or null if it could not be instantiated.
     */
	public AbstractCloseTicketRequest getValue() {
		
		try {
		
			// The new object is built reflectively from the runtime subclass, so every concrete
			// subclass needs an accessible no-argument constructor.
			Class<? extends AbstractRequest> c = this.getClass();
			AbstractCloseTicketRequest object = (AbstractCloseTicketRequest) c.newInstance();
			// The copy receives the same fields that equals compares, so a successful copy equals
			// this request.
			object.setValue(this);
		
			return object;
		}
		catch(IllegalAccessException ex) {
			// When instantiation fails, the error is logged and null is returned, so callers must
			// check the result for null.
			_log.error(ex.getMessage(), ex);
			return null;
		}
		catch(InstantiationException ex) {
			_log.error(ex.getMessage(), ex);
			return null;
		}
		
	}
	
    
    /**
     * Copy the contents of the specified request to this object.  The specified request must be
     * of a compatible type.
     * 
     * @param request The request whose content is to be copied to this object.
     */
	public void setValue(IRequest request) {
		
		if ( null == request ) {
			throw new IllegalArgumentException( String.format("%s::setValue() - received null argument", this.getClass().getName()) );
		}
		
		// Only ICloseTicketRequest values are passed on to the typed overload. Any other request
		// type is rejected before any field is written.
		if ( request instanceof ICloseTicketRequest ) {
			ICloseTicketRequest closeTicketRequest = (ICloseTicketRequest)request;
			setValue(closeTicketRequest);
		}
		else {
			throw new IllegalArgumentException( String.format("%s::setValue() - bad argument type", this.getClass().getName()) );
		}

	}
	

    /**
     * Create a String representation of this object.
     * 
     * @return A String representation of this object.
     */
	public String toString()  {

	    java.lang.StringBuilder message = new java.lang.StringBuilder();

	    message.append( this.getClass().getName() );
	    message.append(" ( RequestID=");
	    message.append(this.getRequestID());
	    message.append(", TicketID=");
        message.append(this.getTicketID());
	    message.append(", RequestTime=");
	    message.append(AbstractRequest.formatDate(this.getRequestTime()));
	    message.append(", ConnectionTime=");
	    message.append(AbstractRequest.formatDate(this.getConnectionTime()));
	    message.append(", CloseCode=");
	    message.append(this.getCloseCode());
	    message.append(", Resolution=");
	    message.append(this.getResolution());
	    message.append(", IsProcessed=");
	    message.append(Boolean.toString(this.getIsProcessed()));
	    message.append(", ProcessingStart=");
	    message.append(AbstractRequest.formatDate(this.getProcessingStart()));
	    message.append(", ProcessingFinish=");
	    message.append(AbstractRequest.formatDate(this.getProcessingFinish()));
	    message.append(", ProcessingHost=");
	    message.append(this.getProcessingHost());
	    message.append(", TicketStatus=");
	    message.append(this.getTicketStatus());
	    message.append(", ProcessedResponse=");
	    message.append(this.getProcessedResponse());
	    message.append(", WasSuccessful=");
	    message.append(Boolean.toString(this.getWasSuccessful()));
	    message.append(", ReturnCode=");
	    message.append(this.getReturnCode());
	    message.append(" )");
	    
		return message.toString();
		
	}
	

    /**
     * Copy the contents of the specified request to this object.
     * 
     * @param request The request whose content is to be copied to this object.
     */
	public void setValue(ICloseTicketRequest request) {

		// Only a null request is rejected. Null field values inside it are copied as they are.
		if ( null == request ) {
			throw new IllegalArgumentException( String.format("%s::setValue() - received null argument", this.getClass().getName()) );
		}
		
		
		// These thirteen fields are the same set that equals compares. Add or remove a field in
		// both places, or copies stop being equal to their source.
		this.setTicketID(request.getTicketID());
		this.setRequestTime(request.getRequestTime());
		this.setConnectionTime(request.getConnectionTime());
		this.setCloseCode(request.getCloseCode());		
		this.setResolution(request.getResolution());

		this.setIsProcessed(request.getIsProcessed());
	    this.setProcessingStart(request.getProcessingStart());
	    this.setProcessingFinish(request.getProcessingFinish());
	    this.setProcessingHost(request.getProcessingHost());
	    this.setTicketStatus(request.getTicketStatus());
	    this.setProcessedResponse(request.getProcessedResponse());
	    this.setReturnCode(request.getReturnCode());
	    this.setWasSuccessful(request.getWasSuccessful());

	}
	
	
    /**
     * Compare this request to a specified request for equality.
     * 
     * @param object The request to which this request is to be compared.
     * 
     * @return TRUE if the two requests are equal, otherwise FALSE.
     */
	public boolean equals(Object object) {
	
		// Any AbstractCloseTicketRequest subclass qualifies, so two different concrete types with
		// matching fields compare equal. A null argument fails instanceof and yields false.
		if ( object instanceof AbstractCloseTicketRequest ) {
			
			AbstractCloseTicketRequest request = (AbstractCloseTicketRequest)object;
			boolean match_result = true;
			
			// The && chain stops evaluating at the first mismatch.
			match_result = match_result && (this.getWasSuccessful() == request.getWasSuccessful());
			match_result = match_result && (this.getReturnCode() == request.getReturnCode());
			match_result = match_result && (this.getIsProcessed() == request.getIsProcessed());
			
			match_result = match_result && compareCalendars(this.getRequestTime(), request.getRequestTime());
			match_result = match_result && compareCalendars(this.getConnectionTime(), request.getConnectionTime());
			match_result = match_result && compareCalendars(this.getProcessingStart(), request.getProcessingStart());
			match_result = match_result && compareCalendars(this.getProcessingFinish(), request.getProcessingFinish());
			
			match_result = match_result && compareStrings( this.getProcessingHost(), request.getProcessingHost() );
			match_result = match_result && compareStrings(this.getTicketID(), request.getTicketID() );
			match_result = match_result && compareStrings(this.getCloseCode(), request.getCloseCode() );
			match_result = match_result && compareStrings(this.getResolution(), request.getResolution() );
			match_result = match_result && compareStrings(this.getTicketStatus(), request.getTicketStatus() );
			match_result = match_result && compareStrings(this.getProcessedResponse(), request.getProcessedResponse() );
			
			return match_result;
		
		}
		else {
			return false;
		}

		
	}


	/**
	 * Set the close code for this request.
	 * 
	 * @param close_code The close code for this request.
	 */
	public void setCloseCode(String close_code) {
		this.CloseCode = close_code;
	}

	/**
	 * Get the close code for this request.
	 * 
	 * @return The close code for this request.
	 */
	public String getCloseCode() {
		return this.CloseCode;
	}	
	
	
	/**
	 * Set the resolution for this request.
	 * 
	 * @param resolution The resolution for this request.
	 */
	public void setResolution(String resolution) {
		this.Resolution = resolution;
	}

	/**
	 * Get the resolution for this request.
	 * 
	 * @return The resolution for this request.
	 */
	public String getResolution() {
		return this.Resolution;
	}	
	
	
	
	public String getTicketID() {
		return this.ticketID;
	}
	
	
	public void setTicketID(String id) {
		this.ticketID = id;
	}

	
	/**
	 * Set the ticket status for this request.
	 * 
	 * @param ticket_status The ticket status for this request.
	 */
	public void setTicketStatus(String ticket_status) {
		this.TicketStatus = ticket_status;
	}

	
	/**
	 * Get the ticket status for this request.
	 * 
	 * @return The ticket status for this request.
	 */
	public String getTicketStatus() {
		return this.TicketStatus;
	}

	/**
	 * The SC reference is the ticket ID itself, so setTicketID changes both.
	 */
	public String getSCReferenceID() {
		return this.getTicketID();
	}
	
}
