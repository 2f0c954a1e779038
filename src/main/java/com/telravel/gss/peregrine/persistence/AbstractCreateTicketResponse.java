/*
 * Base class for create-ticket responses. It holds a reference to the service's
 * SCCreateTicketResponse and prints a short summary of the row, return code, status type and
 * timestamp. Its logger is picked when the class loads, using WebLogic if it can and Log4j if not.
 */
package com.telravel.gss.peregrine.persistence;

import com.telravel.gss.peregrine.webservice.SCCreateTicketResponse;

import org.apache.log4j.Logger;

import weblogic.logging.log4j.Log4jLoggingHelper;

public abstract class AbstractCreateTicketResponse 
	extends AbstractResponse implements ICreateTicketResponse
{
	private static final long serialVersionUID = -4687231810489509648L;

	// logger
	private static Logger _log		= null;
	
	static {
		// NoClassDefFoundError needs its own catch because it is an Error; the second catch covers
		// any other exception from the helper, so _log is always set.
		try {
			_log = Log4jLoggingHelper.getLog4jServerLogger(); // weblogic logger
		} catch( NoClassDefFoundError ex ) {
			_log = Logger.getLogger(AbstractCreateTicketResponse.class);
			_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j"
					, AbstractCreateTicketResponse.class, ex.getMessage()));
		} catch (Exception e) {
			_log = Logger.getLogger(AbstractCreateTicketResponse.class);
			_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j"
					, AbstractCreateTicketResponse.class, e.getMessage()));
		}
	}

	public AbstractCreateTicketResponse() {}
	
	/**
	 * The summary prints only the inherited fields; the held SCCreateTicketResponse is not
	 * included.
	 */
	public String toString() {
		final StringBuilder message = new StringBuilder();
		message.append( getClass().getName() );
		message.append( " ( " );
		message.append( "RowID=" ); message.append(getRowID()); message.append( ", " );
		// Checked before calling toString() because calling it on a null return code would throw
		// NullPointerException; the text null is written instead.
		message.append( "ReturnCode=" ); message.append( getReturnCode() != null ? getReturnCode().toString() : "null"  ); message.append( ", " );
		message.append( "StatusType=" ); message.append( getStatusType() ); message.append( ", " );
		message.append( "Timestamp=" ); message.append( formatDate( getTimestamp() ) );
		message.append( " )" );
		return message.toString();
	}
	
	/**
	 * Null until setResponse is called. It stores the reference passed in, so changes made later
	 * to that object show through getResponse.
	 */
	private SCCreateTicketResponse scResponse = null;

	public void setValue(IResponse response) {
	}

	public void setValue(ICreateTicketResponse response) {	
	}

	public void setResponse( SCCreateTicketResponse response ) {
		scResponse = response;
	}

	public SCCreateTicketResponse getResponse() {
		return scResponse;
	}
}
