/*
 * Abstract base for historical close-ticket responses that adds only two things: a logger chosen
 * when the class loads, and a toString() that prints the row ID, return code, status type and
 * timestamp as one line.
 */
package com.telravel.gss.peregrine.persistence;

import org.apache.log4j.Logger;

import weblogic.logging.log4j.Log4jLoggingHelper;

/**
 * Abstract super class for close ticket historical responses.
 * 
 */
public abstract class AbstractCloseTicketResponseHistorical extends AbstractCloseTicketResponse implements ICloseTicketResponse {

	private static final long serialVersionUID = 666772891868035483L;

	private static Logger _log = null;
	
	static {
		try {
			// Tries the WebLogic server logger first. NoClassDefFoundError is an Error, not an
			// Exception, so it needs its own catch for when WebLogic is absent; both catches fall
			// back to a plain Log4j logger and log a warning.
			_log = Log4jLoggingHelper.getLog4jServerLogger();
		}
		catch(NoClassDefFoundError e) {
			_log = Logger.getLogger(AbstractCloseTicketResponseHistorical.class);
		    _log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", 
		    		AbstractCloseTicketResponseHistorical.class, e.getMessage()));
		}
		catch(Exception e) {
			_log = Logger.getLogger(AbstractCloseTicketResponseHistorical.class);
		    _log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", 
		    		AbstractCloseTicketResponseHistorical.class, e.getMessage()));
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
		message.append(" ( RowID=");
		message.append(this.getRowID());
		message.append(", ReturnCode=");
		// Calling toString() on a null return code would throw NullPointerException, so a null
		// code is written as "null".
		message.append(this.getReturnCode() != null ? this.getReturnCode().toString() : "null");
		message.append(", StatusType=");
		message.append(this.getStatusType());
		message.append(", Timestamp=");
		message.append(AbstractResponse.formatDate(this.getTimestamp()));
		message.append(" )");
		
		return message.toString();
		
	}

}
