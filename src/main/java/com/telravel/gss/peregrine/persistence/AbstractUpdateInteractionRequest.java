/*
 * Holds the fields of a request that updates an interaction, on top of the request data kept by
 * AbstractRequest, and adds copy, compare and log-text behaviour. getValue creates a fresh
 * instance of the runtime subclass by reflection and fills it through setValue. setValue checks
 * the argument type and then copies field by field through getters and setters. equals compares a
 * subset of those fields, and toString writes them as one line of name=value pairs. Each concrete
 * subclass needs an accessible no-argument constructor for getValue to work.
 */
package com.telravel.gss.peregrine.persistence;

import java.io.Serializable;

import org.apache.log4j.Logger;

import weblogic.logging.log4j.Log4jLoggingHelper;

@SuppressWarnings("rawtypes")
public abstract class AbstractUpdateInteractionRequest
    extends AbstractRequest
    implements Serializable,
               IUpdateInteractionRequest {

	private static final long serialVersionUID = 5169226466504809965L;

	/**
	 * Assigned once by the static block below; getValue uses it to log reflection failures.
	 */
	private static Logger _log = null;

	/**
	 * Each starts as null, and its setter stores whatever it is given, null included.
	 */
	protected String InteractionID        = null;
	protected String RecipientPhone       = null;
	protected String RecipientDeskNo      = null;
	protected String ContactPhone         = null;
	protected String JournalUpdates       = null;
	
	/**
	 * Static constructor, sets up the logger (WebLogic, falling back to Apache Log4j).
	 */
	static {
		// NoClassDefFoundError is an Error, not an Exception, so catch (Exception) would not reach
		// it and it needs its own branch. Both branches fall back to a Log4j logger named after
		// this class and log a warning with the cause.
		try {
			_log = Log4jLoggingHelper.getLog4jServerLogger();
		} catch ( NoClassDefFoundError e ) {
			_log = Logger.getLogger(AbstractUpdateInteractionRequest.class);
			_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", AbstractUpdateInteractionRequest.class, e.getMessage()));			
		} catch ( Exception e ) {
			_log = Logger.getLogger(AbstractUpdateInteractionRequest.class);
			_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", AbstractUpdateInteractionRequest.class, e.getMessage()));			
		}
	}
	
	/**
	 * Builds one line that starts with the runtime class name, such as "Foo ( RequestID=...,
	 * RequestTime=..., ... ReturnCode=0 )". Dates go through formatDate and booleans through
	 * Boolean.toString, and strings are appended as they are, so an unset string prints as null.
	 */
	@SuppressWarnings("unchecked")
    @Override
	public String toString() {
		final StringBuilder message = new StringBuilder();		
	
		message.append( getClass().getName() );
		message.append( " ( RequestID="        ); message.append(         this.getRequestID()                        );
		message.append( ", RequestTime="       ); message.append( formatDate(this.getRequestTime())                 );
		message.append( ", ConnectionTime="    ); message.append( formatDate(this.getConnectionTime())              );
		message.append( ", Synchronous="       ); message.append( Boolean.toString(this.getSynchronous())           );
		
		message.append( ", InteractionID="     ); message.append( this.getInteractionID()                           );
		
		message.append( ", IsProcessed="       ); message.append( Boolean.toString(this.getIsProcessed())           );
		message.append( ", ProcessingStart="   ); message.append( formatDate(this.getProcessingStart())             );
		message.append( ", ProcessingFinish="  ); message.append( formatDate(this.getProcessingFinish())            );
		message.append( ", ProcessingHost="    ); message.append( this.getProcessingHost()                          );
		message.append( ", RecipientPhone="    ); message.append( this.getRecipientPhone()                          );
		message.append( ", RecipientDeskNo="   ); message.append( this.getRecipientDeskNo()                         );
		message.append( ", ContactPhone="      ); message.append( this.getContactPhone()                            );
		message.append( ", JournalUpdates="    ); message.append( this.getJournalUpdates()                          );
		message.append( ", ProcessedResponse=" ); message.append( this.getProcessedResponse()                       );
		message.append( ", WasSuccessful="     ); message.append( Boolean.toString(this.getWasSuccessful())         );
		message.append( ", ReturnCode="        ); message.append( this.getReturnCode()                              );

		message.append( " )" );

		return( message.toString() );
	}
	
    /**
     * Returns a new object of this object's concrete class, filled by
     * setValue(IUpdateInteractionRequest); RequestID and Synchronous are not among the copied
     * fields. If the constructor is inaccessible or the class cannot be instantiated, the
     * exception is logged and null is returned, so callers must check for null.
     */
    @SuppressWarnings("unchecked")
	public AbstractRequest getValue() {
    	AbstractUpdateInteractionRequest requestCopy = null;
    	
    	try {
    		final Class c = this.getClass();    		
    		requestCopy = (AbstractUpdateInteractionRequest) c.newInstance();
    		requestCopy.setValue(this);
    	} catch ( IllegalAccessException iae ) {
    		_log.error(iae.getMessage(), iae);
    		requestCopy = null;
    	} catch ( InstantiationException ie ) {
    		_log.error(ie.getMessage(), ie);
    		requestCopy = null;
    	}

    	return( requestCopy );
	}

	/**
	 * Entry point typed by the general request interface. The narrowed local has static type
	 * IUpdateInteractionRequest, so the call below binds at compile time to the typed overload
	 * instead of back to this method. A null argument, or any request that is not an
	 * IUpdateInteractionRequest, throws IllegalArgumentException.
	 */
	@SuppressWarnings("unchecked")
	public void setValue( final IRequest request ) {
		if ( null == request )
			throw new IllegalArgumentException(String.format("%s::setValue() - received null argument", this.getClass().getName()));
		
		if ( request instanceof IUpdateInteractionRequest  ) {
			final IUpdateInteractionRequest updateInteractionRequest = (IUpdateInteractionRequest) request;
			this.setValue( updateInteractionRequest );
		} else {
			throw new IllegalArgumentException(String.format("%s::setValue() - bad argument type", this.getClass().getName()));
		}	
	}
	
	/**
	 * Each target setter receives whatever the source getter returns, null included; no value is
	 * checked, merged or skipped.
	 */
	public void setValue( IUpdateInteractionRequest request ) {
		if ( null == request )
			throw new IllegalArgumentException(String.format("%s::setValue() - received null argument", this.getClass().getName()));

		this.setInteractionID( request.getInteractionID() );

		this.setRequestTime(           request.getRequestTime()           );
		this.setConnectionTime(        request.getConnectionTime()        );

        this.setIsProcessed(           request.getIsProcessed()           );
        this.setProcessingStart(       request.getProcessingStart()       );
        this.setProcessingFinish(      request.getProcessingFinish()      );
        this.setProcessingHost(        request.getProcessingHost()        );
        this.setRecipientPhone(        request.getRecipientPhone()        );
        this.setRecipientDeskNo(       request.getRecipientDeskNo()       );
        this.setContactPhone(          request.getContactPhone()          );
        this.setJournalUpdates(        request.getJournalUpdates()        );
        this.setProcessedResponse(     request.getProcessedResponse()     );
        this.setWasSuccessful(         request.getWasSuccessful()         );
        this.setReturnCode(            request.getReturnCode()            );
	}
	
	/**
	 * Two requests match when their return code, success flag, request and connection times,
	 * processing host, interaction ID, phone and desk fields, journal updates and processed
	 * response all match. IsProcessed, ProcessingStart, ProcessingFinish, RequestID and
	 * Synchronous are not compared. The &= operator on booleans does not short-circuit, so every
	 * comparison runs: with return codes 0 and 3, matchResult turns false at the first step and
	 * stays false. Null, or any object outside this hierarchy, gives false.
	 */
	@Override
	public boolean equals( Object o ) {
		if ( o instanceof AbstractUpdateInteractionRequest ) {
			final AbstractUpdateInteractionRequest request = (AbstractUpdateInteractionRequest) o;
            
			boolean matchResult = true;
    		matchResult &= ( this.getReturnCode() == request.getReturnCode() );
    		matchResult &= ( this.getWasSuccessful() == request.getWasSuccessful() );
    		matchResult &= compareCalendars( this.getRequestTime(), request.getRequestTime() );
    		matchResult &= compareCalendars( this.getConnectionTime(), request.getConnectionTime() );
    		matchResult &= compareStrings( this.getProcessingHost(), request.getProcessingHost() );
    		matchResult &= compareStrings( this.getInteractionID(), request.getInteractionID() );
    		matchResult &= compareStrings( this.getRecipientPhone(), request.getRecipientPhone() );   
    		matchResult &= compareStrings( this.getRecipientDeskNo(), request.getRecipientDeskNo() );   
    		matchResult &= compareStrings( this.getContactPhone(), request.getContactPhone() );   
    		matchResult &= compareStrings( this.getJournalUpdates(), request.getJournalUpdates() );    		
    		matchResult &= compareStrings( this.getProcessedResponse(), request.getProcessedResponse() );
    		
    		return( matchResult );
		} else {
			return( false );
		}
	}

	public void setInteractionID(String incidentID) {
		this.InteractionID = incidentID;
	}
	public String getInteractionID() {
		return InteractionID;
	}

	public String getContactPhone() {
		return ContactPhone;
	}

	public void setContactPhone(String contactPhone) {
		ContactPhone = contactPhone;
	}
	public String getRecipientDeskNo() {
		return RecipientDeskNo;
	}

	public void setRecipientDeskNo(String recipientDeskNo) {
		RecipientDeskNo = recipientDeskNo;
	}
	public String getRecipientPhone() {
		return RecipientPhone;
	}

	public void setRecipientPhone(String recipientPhone) {
		RecipientPhone = recipientPhone;
	}
	public String getJournalUpdates() {
		return JournalUpdates;
	}

	public void setJournalUpdates(String journalUpdates) {
		JournalUpdates = journalUpdates;
	}

	/**
	 * The reference ID for this request type is the interaction ID, so it is null until
	 * setInteractionID or setValue assigns one.
	 */
	@Override
	public String getSCReferenceID() {
		return( this.getInteractionID() );
	}
}
