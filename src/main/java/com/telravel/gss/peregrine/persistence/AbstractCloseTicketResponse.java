package com.telravel.gss.peregrine.persistence;

import com.telravel.gss.peregrine.webservice.SCCloseTicketResponse;

import org.apache.log4j.Logger;

import weblogic.logging.log4j.Log4jLoggingHelper;

/**
 * Abstract super class for close ticket responses.
 * 
 */
public abstract class AbstractCloseTicketResponse extends AbstractResponse implements ICloseTicketResponse {

	private static final long serialVersionUID = 1462006402227952191L;

	/**
	 * This is the same WebLogic-first logger setup, falling back to a Log4j logger named for this
	 * class.
	 */
	private static Logger _log = null;
	
	static {
		try {
			_log = Log4jLoggingHelper.getLog4jServerLogger();
		}
		catch(NoClassDefFoundError e) {
			_log = Logger.getLogger(AbstractCloseTicketResponse.class);
		    _log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", 
		    		AbstractCloseTicketResponse.class, e.getMessage()));
		}
		catch(Exception e) {
			_log = Logger.getLogger(AbstractCloseTicketResponse.class);
		    _log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", 
		    		AbstractCloseTicketResponse.class, e.getMessage()));
		}
	}	
		
	
	/**
	 * The response to a close ticket request from SC
	 */
	private SCCloseTicketResponse scResponse = null;

	
    /**
     * Create a String representation of this object.
     * 
     * @return A String representation of this object.
     */
	public String toString()  {

	    java.lang.StringBuilder message = new java.lang.StringBuilder();

	    message.append( this.getClass().getName() );
	    message.append(" ( RowID=");
	    message.append(this.getRowID());
	    message.append(", ReturnCode=");
	    // ReturnCode is an object and may be null, so it is printed as "null" instead of calling
	    // toString on it.
	    message.append(this.getReturnCode() != null ? this.getReturnCode().toString() : "null");
        message.append(", StatusType=");
        message.append(this.getStatusType());
        message.append(", Timestamp=");
        message.append(AbstractResponse.formatDate(this.getTimestamp()));
        message.append(" )");
	    
		return message.toString();
		
	}

	
    /**
     * Copy the contents of the specified response to this object.
     * 
     * @param response The response whose content is to be copied to this object.
     */
	public void setValue(ICloseTicketResponse response) {

		// There is no null check, so a null response throws NullPointerException at the first
		// getter. Only these five fields are copied. The held SC response and the RowID keep their
		// current values.
		this.setReturnCode(response.getReturnCode());
		this.setQuery(response.getQuery());
		this.setMessage(response.getMessage());
		this.setStatusType(response.getStatusType());
		this.setTimestamp(response.getTimestamp());
		
	}

	
    /**
     * Copy the contents of the specified response to this object.
     * 
     * @param response The response whose content is to be copied to this object.
     */
	public void setValue(IResponse response) {

		// A null response fails instanceof and reaches the else branch. There, response.toString()
		// throws NullPointerException, not IllegalArgumentException.
		if ( response instanceof ICloseTicketResponse ) {
			
			ICloseTicketResponse convertedResponse = (ICloseTicketResponse)response;
			this.setValue(convertedResponse);
		
		}
		else {
			
	       java.lang.StringBuilder message = new java.lang.StringBuilder();
	       message.append(this.getClass().getName());
	       message.append("::setValue ( Response=");
	       message.append(response.toString());
	       message.append(" ) - invalid value");
           throw new IllegalArgumentException( message.toString() );
			
		}
		
	}


	/**
	 * Set the response to a close ticket request from SC
	 * 
	 * @param response The response to a close ticket request from SC
	 */
	public void setResponse(SCCloseTicketResponse response) {
		// The reference itself is stored, so later changes to that SC response object show through
		// getResponse.
		this.scResponse = response;
	}

	
	/**
	 * Get the response to a close ticket request from SC
	 * 
	 * @return  The response to a close ticket request from SC
	 */
	public SCCloseTicketResponse getResponse() {
		return this.scResponse;
	}
	
	
	
}
