package com.telravel.gss.peregrine.persistence;

import org.apache.log4j.Logger;

import weblogic.logging.log4j.Log4jLoggingHelper;

/**
 * Abstract super class for historical close ticket requests.
 * 
 */
public abstract class AbstractCloseTicketRequestHistorical extends AbstractCloseTicketRequest implements ICloseTicketRequest {
	
	private static final long serialVersionUID = -6031450220558726216L;
	
	/**
	 * This is the same WebLogic-first logger setup as AbstractCloseTicketRequest, with a logger
	 * named for this class on fallback.
	 */
	private static Logger _log = null;
	
	static {
		try {
			_log = Log4jLoggingHelper.getLog4jServerLogger();
		}
		catch(NoClassDefFoundError e) {
			_log = Logger.getLogger(AbstractCloseTicketRequestHistorical.class);
		    _log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", 
		    		AbstractCloseTicketRequestHistorical.class, e.getMessage()));
		}
		catch(Exception e) {
			_log = Logger.getLogger(AbstractCloseTicketRequestHistorical.class);
		    _log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", 
		    		AbstractCloseTicketRequestHistorical.class, e.getMessage()));
		}
	}
	
		
	/**
	 * RowID is neither copied by the inherited setValue nor compared by equals. A copy made by
	 * getValue keeps whatever RowID its constructor leaves, null by this initializer.
	 */
	protected String RowID = null;
		
	
	/**
	 * Set the row ID for this historical request.
	 * 
	 * @param row_id The row ID for this historical request.
	 */
	public void setRowID(String row_id) {
		this.RowID = row_id;
	}

		
	/**
	 * Get the row ID for this historical request.
	 * 
	 * @return The row ID for this historical request.
	 */
	public String getRowID() {
		return this.RowID;
	}
	
    /**
     * Create a String representation of this object.
     * 
     * @return A String representation of this object.
     */
	public String toString()  {

	    java.lang.StringBuilder message = new java.lang.StringBuilder();

	    message.append( this.getClass().getName() );

	    // RowID leads the text. Unlike the parent's form, ProcessingHost, ProcessedResponse,
	    // WasSuccessful and ReturnCode are left out.
	    message.append(" ( RowID=");
	    message.append(this.getRowID());
	    message.append(", RequestID=");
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
	    
	    message.append(", TicketStatus=");
	    message.append(this.getTicketStatus());
	    
	    message.append(" )");
	    
		return message.toString();
		
	}
	
}
