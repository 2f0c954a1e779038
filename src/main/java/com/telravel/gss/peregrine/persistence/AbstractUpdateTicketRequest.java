/*
 * Holds the fields of a request that updates a ticket, on top of the request data kept by
 * AbstractRequest, and adds copy, compare and log-text behaviour. getValue reflectively creates a
 * new instance of the runtime subclass and fills it through setValue. setValue narrows the
 * argument type and then copies eighteen fields through getters and setters. equals compares
 * exactly those eighteen fields, and toString lists them on one line. Subclasses need an
 * accessible no-argument constructor for getValue to work.
 */
package com.telravel.gss.peregrine.persistence;

import java.util.Calendar;

import org.apache.log4j.Logger;

import weblogic.logging.log4j.Log4jLoggingHelper;

@SuppressWarnings("rawtypes")
public abstract class AbstractUpdateTicketRequest
    extends AbstractRequest
    implements IUpdateTicketRequest {
    
	private static final long serialVersionUID = -262418716617776406L;
	
	/**
	 * Assigned once by the static block below; getValue uses it to log reflection failures.
	 */
	private static Logger _log = null;
	
	protected Calendar ProcessingStart      = null;
	protected Calendar ProcessingFinish     = null;
	
	protected String   ProcessedResponse    = null;
	
	protected String   TicketID             = null;
	protected String   JournalUpdates       = null;
	/**
	 * ReopenTicket starts false; equals reads it directly as a field.
	 */
	protected boolean  ReopenTicket         = false;
	protected String   RecipientPhone       = null;
	protected String   RecipientDeskNo      = null;
	protected String   ContactPhone         = null;
	protected String   TicketStatus         = null;
	protected String   TicketOwner          = null;
	protected String   Hostname             = null;
	

	/**
	 * Status fields start as not processed, return code -1 and not successful.
	 */
	protected boolean  IsProcessed          = false;
	protected int      ReturnCode           = -1;
	protected boolean  WasSuccessful        = false;

	
	/**
	 * Static constructor, sets up the logger (WebLogic, falling back to Apache Log4j).
	 */
	static {
		// NoClassDefFoundError needs its own catch because it is an Error, which catch (Exception)
		// would not reach. Both paths fall back to a Log4j logger for this class and log the cause
		// as a warning.
		try {
			_log = Log4jLoggingHelper.getLog4jServerLogger();
		} catch ( NoClassDefFoundError e ) {
			_log = Logger.getLogger(AbstractUpdateTicketRequest.class);
			_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", AbstractUpdateTicketRequest.class, e.getMessage()));			
		} catch ( Exception e ) {
			_log = Logger.getLogger(AbstractUpdateTicketRequest.class);
			_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", AbstractUpdateTicketRequest.class, e.getMessage()));			
		}
	}
	
	
    /**
     * Builds a one-line dump that starts with the runtime class name, such as "Foo (
     * RequestID=..., TicketID=..., ... ReturnCode=0 )". Dates go through formatDate, booleans
     * through Boolean.toString, and unset strings print as null. The processed response appears
     * under the label Processed= here.
     */
    @SuppressWarnings("unchecked")
    @Override
	public String toString() {
		final StringBuilder message = new StringBuilder();
		
		message.append( getClass().getName()                                            );
		message.append( " ( RequestID="        ); message.append(         this.getRequestID()                        );
		message.append( ", RequestTime="       ); message.append( formatDate(this.getRequestTime())                 );
		message.append( ", ConnectionTime="    ); message.append( formatDate(this.getConnectionTime())              );
		message.append( ", Synchronous="       ); message.append( Boolean.toString(this.getSynchronous())           );

		message.append( ", TicketID="          ); message.append( this.getTicketID()                                );
		message.append( ", ProcessingStart="   ); message.append( formatDate(this.getProcessingStart())             );
		message.append( ", ProcessingFinish="  ); message.append( formatDate(this.getProcessingFinish())            );
		message.append( ", ProcessingHost="    ); message.append( this.getProcessingHost()                          );
		message.append( ", JournalUpdates="    ); message.append( this.getJournalUpdates()                          );
		message.append( ", ReopenTicket="      ); message.append( Boolean.toString(this.getReopenTicket())          );
		message.append( ", RecipientPhone="    ); message.append( this.getRecipientPhone()                          );
		message.append( ", RecipientDeskNo="   ); message.append( this.getRecipientDeskNo()                         );
		message.append( ", ContactPhone="      ); message.append( this.getContactPhone()                            );
		message.append( ", TicketStatus="      ); message.append( this.getTicketStatus()                            );
		message.append( ", TicketOwner="       ); message.append( this.getTicketOwner()                   			    );
		message.append( ", Hostname="          ); message.append( this.getHostname()                                );
		message.append( ", IsProcessed="       ); message.append( Boolean.toString(this.getIsProcessed())           );
		message.append( ", Processed="         ); message.append( this.getProcessedResponse()                       );
		message.append( ", WasSuccessful="     ); message.append( Boolean.toString(this.getWasSuccessful())         );
		message.append( ", ReturnCode="        ); message.append( this.getReturnCode()                              );

		message.append( " )" );

		return( message.toString() );
	}
	
    /**
     * Returns a new instance of this object's concrete class carrying the fields setValue copies;
     * RequestID and Synchronous are not among them. The class needs an accessible no-argument
     * constructor. An IllegalAccessException or InstantiationException is logged and turns into a
     * null result, which callers must handle.
     */
    @SuppressWarnings("unchecked")
	public AbstractRequest getValue() {
    	AbstractUpdateTicketRequest requestCopy = null;
    	
    	try {
    		final Class c = this.getClass();    		
    		// Because this class is abstract, getClass() always names a concrete subclass, so the
    		// cast cannot fail.
    		requestCopy = (AbstractUpdateTicketRequest)c.newInstance();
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
	 * IUpdateTicketRequest, so the call below resolves to the typed overload instead of recursing
	 * here. A null argument, or any other request type, throws IllegalArgumentException.
	 */
	@SuppressWarnings("unchecked")
	public void setValue(final IRequest request) {
		if ( null == request )
			throw new IllegalArgumentException(String.format("%s::setValue() - received null argument", this.getClass().getName()));
		
		if ( request instanceof IUpdateTicketRequest  ) {
			final IUpdateTicketRequest updateTicketRequest = (IUpdateTicketRequest)request;
			this.setValue( updateTicketRequest );
		} else {
			throw new IllegalArgumentException(String.format("%s::setValue() - bad argument type", this.getClass().getName()));
		}
	}
	
	/**
	 * Overwrites eighteen fields of this object from the source's getters. A null in the source is
	 * passed on to the setter, not skipped, so it clears the matching value here.
	 */
	public void setValue( IUpdateTicketRequest request ) {
		if ( null == request )
			throw new IllegalArgumentException(String.format("%s::setValue() - received null argument", this.getClass().getName()));
		
		this.setTicketID(          request.getTicketID()          );

		this.setRequestTime(       request.getRequestTime()       );
		this.setConnectionTime(    request.getConnectionTime()    );

		this.setJournalUpdates(    request.getJournalUpdates()    );
		this.setReopenTicket(      request.getReopenTicket()      );
		this.setRecipientPhone(    request.getRecipientPhone()    );
		this.setRecipientDeskNo(   request.getRecipientDeskNo()   );
		this.setContactPhone(      request.getContactPhone()      );
		this.setIsProcessed(       request.getIsProcessed()       );
		this.setTicketStatus(      request.getTicketStatus()      );
		this.setHostname(          request.getHostname()          );
		this.setTicketOwner(       request.getTicketOwner()       );
		this.setProcessedResponse( request.getProcessedResponse() );
		this.setProcessingStart(   request.getProcessingStart()   );
		this.setProcessingFinish(  request.getProcessingFinish()  );
		this.setProcessingHost(    request.getProcessingHost()    );
		this.setWasSuccessful(     request.getWasSuccessful()     );
		this.setReturnCode(        request.getReturnCode()        );
	}
	
	/**
	 * The other object may be any AbstractUpdateTicketRequest, so two different concrete
	 * subclasses with the same values are equal; null or an interaction request gives false. The
	 * &= operator on booleans does not short-circuit, so every comparison runs even after a
	 * mismatch. With ReturnCode 0 against -1, matchResult turns false at the first step and stays
	 * false. RequestID and Synchronous are not compared.
	 */
	@Override
	public boolean equals( Object o ) {
		if ( o instanceof AbstractUpdateTicketRequest ) {
			final AbstractUpdateTicketRequest request = (AbstractUpdateTicketRequest) o;
            
			boolean matchResult = true;
    		matchResult &= ( this.getReturnCode() == request.getReturnCode() );
    		matchResult &= ( this.getWasSuccessful() == request.getWasSuccessful() );
    		// ReopenTicket and IsProcessed are read straight from this object's fields but from
    		// the other object through its getters.
    		matchResult &= ( this.ReopenTicket == request.getReopenTicket() );
    		matchResult &= ( this.IsProcessed == request.getIsProcessed() );
    		matchResult &= compareCalendars( this.getRequestTime(), request.getRequestTime() );
    		matchResult &= compareCalendars( this.getConnectionTime(), request.getConnectionTime() );
    		matchResult &= compareCalendars( this.getProcessingStart(), request.getProcessingStart() );
    		matchResult &= compareCalendars( this.getProcessingFinish(), request.getProcessingFinish() );
    		matchResult &= compareStrings( this.getProcessingHost(), request.getProcessingHost() );
    		matchResult &= compareStrings( this.getTicketID(), request.getTicketID() );
    		matchResult &= compareStrings( this.getJournalUpdates(), request.getJournalUpdates() );
    		matchResult &= compareStrings( this.getRecipientPhone(), request.getRecipientPhone() );   
    		matchResult &= compareStrings( this.getRecipientDeskNo(), request.getRecipientDeskNo() );   
    		matchResult &= compareStrings( this.getContactPhone(), request.getContactPhone() );   
    		matchResult &= compareStrings( this.getTicketStatus(), request.getTicketStatus() );
    		matchResult &= compareStrings( this.getHostname(), request.getHostname() );
    		matchResult &= compareStrings( this.getTicketOwner(), request.getTicketOwner() );
    		matchResult &= compareStrings( this.getProcessedResponse(), request.getProcessedResponse() );
    		return( matchResult );
		} else {
			return( false );
		}
	}

	public void setTicketID(String ticket_id) {
		this.TicketID = ticket_id;
	}
	
	public String getTicketID() {
		return( this.TicketID );
	}
	
	public void setJournalUpdates( final String journalUpdates ) {
		this.JournalUpdates = journalUpdates;
	}
	
	public String getJournalUpdates() {
		return( this.JournalUpdates );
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
	
	public boolean getReopenTicket() {
		return ReopenTicket;
	}

	public void setReopenTicket(boolean reopenTicket) {
		ReopenTicket = reopenTicket;
	}
	
	public void setTicketStatus( final String ticket_status ) {
		this.TicketStatus = ticket_status;
	}
	
	public String getTicketStatus() {
		return( this.TicketStatus );
	}

	/**
	 * The reference ID for a ticket request is its ticket ID, null until setTicketID or setValue
	 * assigns one.
	 */
	@Override
	public String getSCReferenceID() {
		return( this.getTicketID() );
	}

	public String getHostname() {
		return Hostname;
	}

	public void setHostname(String hostname) {
		Hostname = hostname;
	}

    public String getTicketOwner() {
        return TicketOwner;
    }

    public void setTicketOwner(String ticketOwner) {
        TicketOwner = ticketOwner;
    }	

}
