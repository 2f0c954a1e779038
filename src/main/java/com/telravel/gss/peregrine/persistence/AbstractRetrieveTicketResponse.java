/*
 * Base for ticket retrieval responses, holding a single SCRetrieveTicketResponse that callers set
 * and read through setResponse and getResponse. Unlike the request classes, copying between
 * responses transfers nothing, and a response of the wrong type is logged rather than thrown. The
 * static block chooses the logger when the class loads.
 */
package com.telravel.gss.peregrine.persistence;

import com.telravel.gss.peregrine.webservice.SCRetrieveTicketResponse;

import org.apache.log4j.Logger;

import weblogic.logging.log4j.Log4jLoggingHelper;

public abstract class AbstractRetrieveTicketResponse extends AbstractResponse implements IRetrieveTicketResponse
{
	private static final long serialVersionUID = -6189856229548988626L;

	/**
	 * Setup for log4j - attempt server based log first and define secondary (un-managed) log afterwards
	 */
	private static Logger _log = null;

	static
	{
		try
		{
			_log = Log4jLoggingHelper.getLog4jServerLogger();
		}
		catch ( NoClassDefFoundError e )
		{
			_log = Logger.getLogger( AbstractRetrieveTicketResponse.class );
			_log.warn(  String.format( "Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", AbstractRetrieveTicketResponse.class, e.getMessage() ) );
		}
		catch ( Exception e )
		{
			_log = Logger.getLogger( AbstractRetrieveTicketResponse.class );
			_log.warn(  String.format( "Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", AbstractRetrieveTicketResponse.class, e.getMessage() ) );
		}
	}

	/**
	 * Starts null; within this class only setResponse assigns it.
	 */
	private SCRetrieveTicketResponse scResponse = null;

	public void setValue( IRetrieveTicketResponse value )
	{
		// no values are copied for this class
	}

	/**
	 * An IRetrieveTicketResponse is passed to the typed overload, which copies nothing. Any other
	 * response only produces an error log entry naming this class and the argument's toString.
	 */
	public void setValue( IResponse value )
	{
		if ( value instanceof IRetrieveTicketResponse )
		{
			IRetrieveTicketResponse tmp = (IRetrieveTicketResponse)value;

			this.setValue( tmp );
		}
		else
		{
			StringBuilder error_message = new StringBuilder();

			error_message.append( this.getClass().getName() );
			error_message.append( "::setValue() -- attempted to assign value from " );
			error_message.append( value.toString() );

			_log.error( error_message.toString() );
		}
	}

	public void setResponse( SCRetrieveTicketResponse value )
	{
		scResponse = value;
	}

	public SCRetrieveTicketResponse getResponse()
	{
		return scResponse;
	}

}
