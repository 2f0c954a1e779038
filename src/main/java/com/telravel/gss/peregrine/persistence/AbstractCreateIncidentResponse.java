/*
 * Copies the query, message, status type, timestamp and return code from one create-incident
 * response into this one. The IResponse overload checks the runtime type and hands matching
 * objects to the typed overload. Any other type is rejected with an IllegalArgumentException whose
 * message includes the rejected response's toString. A logger for the whole class is chosen at
 * class load, preferring WebLogic's.
 */
package com.telravel.gss.peregrine.persistence;

import org.apache.log4j.Logger;

import weblogic.logging.log4j.Log4jLoggingHelper;

public abstract class AbstractCreateIncidentResponse
	extends AbstractResponse
	implements ICreateIncidentResponse
{
	private static final long 	serialVersionUID 	= -5651669806738545186L;

	private static Logger 		_log 				= null;

	
	// Static Initialization
	static
	{
		try
		{
			_log = Log4jLoggingHelper.getLog4jServerLogger();
		}
		
		catch ( NoClassDefFoundError ex )
		{
			_log = Logger.getLogger( AbstractCreateIncidentResponse.class );
			_log.warn( String.format( "Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", AbstractCreateIncidentResponse.class, ex.getMessage() ) );
		}
		
		catch ( Exception ex )
		{
			_log = Logger.getLogger( AbstractCreateIncidentResponse.class );
			_log.warn( String.format( "Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", AbstractCreateIncidentResponse.class, ex.getMessage() ) );
		}
	}

	
	/**
	 * There is no null check here: a null response throws NullPointerException at the first getter
	 * call.
	 */
	public void setValue( ICreateIncidentResponse response )
	{
		this.setQuery( response.getQuery() );
		this.setMessage( response.getMessage() );
		this.setStatusType( response.getStatusType() );
		this.setTimestamp( response.getTimestamp() );
		this.setReturnCode( response.getReturnCode() );
	}


	public void setValue( IResponse response )
	{
		// A null response fails instanceof and reaches the else branch, where response.toString()
		// throws NullPointerException rather than the IllegalArgumentException.
		if ( response instanceof ICreateIncidentResponse )
		{
			final ICreateIncidentResponse convertedResponse = (ICreateIncidentResponse) response;
			
			this.setValue( convertedResponse );
		}

		else
		{
			final StringBuilder message = new StringBuilder();
			
			message.append( this.getClass().getName() );
			message.append( "::setValue ( response=" );
			message.append( response.toString() );
			message.append( " ) - invalid type encountered" );

			throw new IllegalArgumentException( message.toString() );
		}
	}
}
