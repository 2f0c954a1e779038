package com.telravel.gss.peregrine.persistence;

import org.apache.log4j.Logger;

import weblogic.logging.log4j.Log4jLoggingHelper;

/**
 * Base for create-interaction responses; adds only the typed copy methods to AbstractResponse.
 */
public abstract class AbstractCreateInteractionResponse extends AbstractResponse
{
	private static final long serialVersionUID = 5210208211410515679L;

	@SuppressWarnings("unused")
	private static Logger _log = null;
	
	// Prefer the WebLogic server logger, fall back to plain Log4j outside WebLogic
	static
	{
		try
		{
			_log = Log4jLoggingHelper.getLog4jServerLogger();
			
		} catch ( NoClassDefFoundError e ) {
			
			_log = Logger.getLogger ( AbstractCreateInteractionResponse.class );
			_log.warn ( String.format ( "Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", AbstractCreateInteractionResponse.class, e.getMessage() ) );
			
		} catch ( Exception e ) {
			
			_log = Logger.getLogger ( AbstractCreateInteractionResponse.class );
			_log.warn ( String.format ( "Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", AbstractCreateInteractionResponse.class, e.getMessage() ) );
		}
	}

    /** Creates a new instance of AbstractCreateInteractionResponse */
	public AbstractCreateInteractionResponse() {
        
    }
    
	/**
	 * Copies query, message, status type, timestamp and return code. There is no null check, so a
	 * null response fails with NullPointerException on the first getter.
	 */
	public void setValue ( ICreateInteractionResponse response ) {
        setQuery        ( response.getQuery         () );
        setMessage      ( response.getMessage       () );
        setStatusType   ( response.getStatusType    () );
        setTimestamp    ( response.getTimestamp     () );
        setReturnCode   ( response.getReturnCode    () );
    }
	
    /**
     * Accepts only an ICreateInteractionResponse. Any other type raises IllegalArgumentException with
     * the response's toString in the message. A null argument reaches that branch too and throws
     * NullPointerException from toString instead.
     */
    public void setValue ( IResponse response ) {
        if ( response instanceof ICreateInteractionResponse ) {
        	ICreateInteractionResponse convertedResponse = (ICreateInteractionResponse) response;
            setValue ( convertedResponse );
        } else {
        	StringBuilder message = new StringBuilder();
        	message.append ( getClass().getName() );
        	message.append ( "::setValue ( response=" );
        	message.append ( response.toString() );
        	message.append ( " ) - invalid type encountered" );
            throw ( new IllegalArgumentException ( message.toString() ) );
        }
    }
    
}
