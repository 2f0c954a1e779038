/*
 * Holds the fields of a request to create a ticket and gives the shared behaviour for concrete
 * request classes. getValue makes a copy by building a new instance of the runtime class through
 * reflection and then calling setValue, which pulls every field from the source through its
 * getters. setValue(IRequest) checks the argument's type and hands off to the typed overload.
 * toString and equals walk the same fields to give a labelled dump and a field-by-field
 * comparison. A logger is picked once, when the class loads, and is shared by all instances.
 */
package com.telravel.gss.peregrine.persistence;

import org.apache.log4j.Logger;

import weblogic.logging.log4j.Log4jLoggingHelper;

public abstract class AbstractCreateTicketRequest 
	extends AbstractRequest implements ICreateTicketRequest 
{
	/**
	 * Fixed so that serialized instances stay readable while the class changes; changing the
	 * number makes earlier serialized forms fail to deserialize.
	 */
	private static final long	serialVersionUID	= 2058383511713674393L;
	/**
	 * Set only by the static initializer below, so every method may use it without a null check
	 * once the class has loaded.
	 */
	private static Logger _log = null;

	public String getHostname() {
		return Hostname;
	}

	public void setHostname(String hostname) {
		Hostname = hostname;
	}

	// bookkeeping
	protected String 		BriefDescription = null;
	protected String 		Category = null;
	protected String 		SubCategory = null;
	protected String 		ProductType = null;
	protected String 		ProblemType = null;
	protected String 		Description = null;
	protected String 		Severity = null;
	protected String 		InitialImpact = null;
	protected String 		ServiceGroup = null;
	protected String 		ManagementArea = null;
	protected String 		ServiceCategory = null;
	protected String 		AssignmentGroup = null;
	protected String 		ConfigurationItem = null;
	protected String 		ExtAppKey = null;
	protected String 		Contact = null;
	protected String 		TicketNotes = null;
	/**
	 * Also returned by getSCReferenceID, so setting the ticket ID changes that reference too.
	 */
	protected String 		TicketID = null;
	protected String 		TicketStatus = null;
	
	// Service Center force outputs
	protected String 		RecipientName = null;
	protected String 		RecipientPhone = null;
	protected String 		RecipientDeskNo = null;
	protected String 		ContactPhone = null;
	
	protected String 		Source = null;
	protected String		TicketType = null;
	/**
	 * Kept, copied and compared as one whole string; nothing in this class splits it on commas.
	 */
	protected String 		CommaDelimitedTicketList = null;
	protected String 		TicketOwner = null;
	protected String		Hostname = null;
	
	// logger
	static {
		// The WebLogic helper is tried first; if it cannot be used, a plain Log4j logger named
		// after this class takes its place.
		try {
			_log = Log4jLoggingHelper.getLog4jServerLogger(); // weblogic logger
		} catch( NoClassDefFoundError ex ) {
			_log = Logger.getLogger(AbstractCreateTicketRequest.class);
			_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j"
					, AbstractCreateTicketRequest.class, ex.getMessage()));
		} catch (Exception e) {
			_log = Logger.getLogger(AbstractCreateTicketRequest.class);
			_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j"
					, AbstractCreateTicketRequest.class, e.getMessage()));
		}
	}
	
	public String getTicketOwner() {
		return TicketOwner;
	}

	public void setTicketOwner(String ticketOwner) {
		TicketOwner = ticketOwner;
	}

	@Override
	public AbstractRequest getValue() {
		try {
			@SuppressWarnings("unchecked")
			Class<AbstractCreateTicketRequest> c = (Class<AbstractCreateTicketRequest>) getClass();
			// newInstance uses the concrete subclass, so that subclass needs a no-arg constructor
			// that reflection can reach. Otherwise the call lands in one of the catches below and
			// the method returns null.
			AbstractCreateTicketRequest object = c.newInstance();
			// The copy gets exactly the fields that setValue(ICreateTicketRequest) copies; a field
			// declared only in a subclass keeps its default unless that subclass also copies it.
			object.setValue( this );
			return object;
		} catch( IllegalAccessException iae ) {
			_log.error(iae.getMessage(), iae);
		} catch( InstantiationException ie ) {
			_log.error(ie.getMessage(), ie);
		};
		return null;
	}

	@Override
	public void setValue(IRequest request) {
		if( null == request ) throw new IllegalArgumentException(String.format( "%s::setValue() - received null argument", getClass().getName() ));
		if( request instanceof ICreateTicketRequest ) {
			// The cast matters: with _r typed as ICreateTicketRequest, the next call binds to the
			// more specific overload below instead of calling this method again forever.
			ICreateTicketRequest _r = (ICreateTicketRequest) request;
			setValue( _r );
		} else {
			throw new IllegalArgumentException(String.format( "%s::setValue() - bad argument type", getClass().getName() ));
		}
	}

	/**
	 * Overwrites every listed field with the source's value, nulls included, so nothing from the
	 * earlier state of this object is merged in. Passing the object itself as the argument leaves
	 * it unchanged.
	 */
	public void setValue(ICreateTicketRequest request) {
		
		if( null == request ) throw new IllegalArgumentException(String.format( "%s::setValue() - received null argument", getClass().getName() ));
		
		// Request and connection times are set through the inherited setters, so they come along
		// even though they are not fields of this class.
		setRequestTime( request.getRequestTime() );
		setConnectionTime( request.getConnectionTime() );
		
		setBriefDescription( request.getBriefDescription() );
		setCategory( request.getCategory() );
		setSubCategory( request.getSubCategory() );
		setProductType( request.getProductType() );
		setProblemType( request.getProblemType() );
		setDescription( request.getDescription() );
		setSeverity( request.getSeverity() );
		setInitialImpact( request.getInitialImpact() );
		setContact( request.getContact() );
		setAssignmentGroup( request.getAssignmentGroup() );
		setServiceGroup( request.getServiceGroup() );
		setManagementArea( request.getManagementArea() );
		setServiceCategory( request.getServiceCategory() );
		setConfigurationItem( request.getConfigurationItem() );
		setExtAppKey( request.getExtAppKey() );
		setTicketNotes( request.getTicketNotes() );
		
		setRecipientName( request.getRecipientName() );
		setRecipientPhone( request.getRecipientPhone() );
		setRecipientDeskNo( request.getRecipientDeskNo() );
		setContactPhone( request.getContactPhone() );

		setTicketOwner( request.getTicketOwner() );
		setHostname( request.getHostname() );
		setSource( request.getSource() );
		setTicketType( request.getTicketType() );
		setTicketID( request.getTicketID() );

		// Processing state and outcome are copied too, so a copy taken after processing says it
		// was processed and keeps the stored response, success flag and return code.
		setIsProcessed( request.getIsProcessed() );
		setProcessingStart(request.getProcessingStart());
		setProcessingFinish( request.getProcessingFinish() );
		setProcessingHost( request.getProcessingHost() );
		setTicketStatus( request.getTicketStatus() );
		setProcessedResponse( request.getProcessedResponse() );
		setCommaDelimitedTicketList( request.getCommaDelimitedTicketList() );
		setWasSuccessful( request.getWasSuccessful() );
		setReturnCode( request.getReturnCode() );
	}
	
	/**
	 * Builds a single line: the class name, then label and value pairs separated by ", ", inside "
	 * ( " and " )". A null string field appears as the text null, because StringBuilder writes
	 * null that way. Dates pass through the inherited formatDate.
	 */
	public String toString() {
		final StringBuilder message = new StringBuilder();
		message.append( getClass().getName() );
		message.append( " ( " );
		
		message.append( "TicketID=" ); message.append( getTicketID() ); message.append( ", " );
		message.append( "RequestTime" ); message.append( formatDate( getRequestTime() ) ); message.append( ", " );
		message.append( "ConnectionTime" ); message.append( formatDate( getConnectionTime() ) ); message.append( ", " );
		
		
		message.append( "BriefDescription" );  message.append( getBriefDescription() ); message.append( ", " );
		message.append( "Category" );     message.append( getCategory() ); message.append( ", " );
		message.append( "SubCategory" );  message.append( getSubCategory() ); message.append( ", " );
		message.append( "ProductType" );     message.append( getProductType() ); message.append( ", " );
		message.append( "ProblemType" ); message.append( getProblemType() ); message.append( ", " );
		message.append( "Description" );  message.append( getDescription() ); message.append( ", " );
		message.append( "Severity" );  message.append( getSeverity() ); message.append( ", " );
		message.append( "InitialImpact" ); message.append(getInitialImpact()); message.append(", ");
		message.append( "Contact" );  message.append( getContact() ); message.append( ", " );
		message.append( "AssignmentGroup" );  message.append( getAssignmentGroup() ); message.append( ", " );
		message.append( "ServiceGroup" );  message.append( getServiceGroup() ); message.append( ", " );
		message.append( "ManagementArea" );  message.append( getManagementArea() ); message.append( ", " );
		message.append( "ServiceCategory" ); message.append( getServiceCategory() ); message.append( ", " );
		message.append( "ConfigurationItem" );   message.append( getConfigurationItem() ); message.append( ", " );
		message.append( "ExpAppKey" );         message.append( getExtAppKey() ); message.append( ", " );
		message.append( "TicketNotes" );        message.append( getTicketNotes() ); message.append( ", " );
		message.append( "RecipientName" );      message.append( getRecipientName() ); message.append( ", " );
		message.append( "RecipientPhone" );     message.append( getRecipientPhone() ); message.append( ", " );
		message.append( "RecipientDeskNo" );     message.append( getRecipientDeskNo() ); message.append( ", " );
		message.append( "ContactPhone" );     message.append( getContactPhone() ); message.append( ", " );		  

		message.append( "TicketOwner" );   message.append( getTicketOwner() ); message.append( ", " );
		message.append( "Hostname" );   message.append( getHostname() ); message.append( ", " );

		message.append( "Source" ); message.append( getSource() ); message.append( ", " );
		message.append( "TicketType" ); message.append( getTicketType() ); message.append( ", " );

		// Boolean values are turned into the text true or false before being appended.
		message.append( "IsProcessed" ); message.append( Boolean.toString( getIsProcessed() ) ); message.append( ", " );
		message.append( "ProcessingStart" ); message.append(  formatDate( getProcessingStart() ) ); message.append( ", " );
		message.append( "ProcessingFinish" ); message.append(  formatDate( getProcessingFinish() ) ); message.append( ", " );
		message.append( "ProcessingHost=" ); message.append( getProcessingHost() ); message.append( ", " );
		message.append( "TicketStatus" ); message.append( getTicketStatus() ); message.append( ", " );
		message.append( "ProcessedResponse" ); message.append( getProcessedResponse() ); message.append( ", " );
		message.append( "CommaDelimitedTicketList=" ); message.append(getCommaDelimitedTicketList()); message.append( ", " );
		message.append( "WasSuccessful=" ); message.append(Boolean.toString(getWasSuccessful())); message.append( ", " );
		message.append( "ReturnCode=" ); message.append( getReturnCode() ); message.append( ", " );
		message.append( "RequestTime=" ); message.append( formatDate( getRequestTime() ) ); message.append( ", " );
		message.append( "ConnectionTime=" ); message.append( formatDate( getConnectionTime() ) ); 
	
		message.append( " )" );
		return message.toString();
	}
	
	/**
	 * Any object that is not an AbstractCreateTicketRequest, null included, gives false. Two
	 * instances of different subclasses can still be equal, because only the fields checked here
	 * count.
	 */
	public boolean equals( Object object ) {
		if( object instanceof AbstractCreateTicketRequest ) {
			AbstractCreateTicketRequest other = (AbstractCreateTicketRequest) object;
			// Each step is joined with &&, so after the first mismatch the later comparisons are
			// skipped and the result stays false.
			boolean match_result = true;
			// Return code and success flag are compared with ==, while dates and strings go
			// through the inherited compareCalendars and compareStrings helpers.
			match_result = match_result && ( getReturnCode() == other.getReturnCode() );
			match_result = match_result && ( getWasSuccessful() == other.getWasSuccessful() );
			match_result = match_result && compareCalendars( getRequestTime(), other.getRequestTime() );
			match_result = match_result && compareCalendars( getConnectionTime(), other.getConnectionTime() );
			match_result = match_result && compareCalendars( getProcessingStart(), other.getProcessingStart() );
			match_result = match_result && compareCalendars( getProcessingFinish(), other.getProcessingFinish() );
			match_result = match_result && compareStrings( getProcessingHost(), other.getProcessingHost() );
			// This side reads fields directly and the other side goes through getters; for a
			// subclass that overrides a getter, the two sides may read different values.
			match_result = match_result && compareStrings( BriefDescription, other.getBriefDescription() );
			match_result = match_result && compareStrings( Category, other.getCategory() );
			match_result = match_result && compareStrings( SubCategory, other.getSubCategory() );
			match_result = match_result && compareStrings( ProductType, other.getProductType() );
			match_result = match_result && compareStrings( ProblemType, other.getProblemType() );
			match_result = match_result && compareStrings( Description, other.getDescription() );
			match_result = match_result && compareStrings( Severity, other.getSeverity() );
			match_result = match_result && compareStrings( InitialImpact, other.getInitialImpact() );
			match_result = match_result && compareStrings( Contact, other.getContact() );
			match_result = match_result && compareStrings( AssignmentGroup, other.getAssignmentGroup() );
			match_result = match_result && compareStrings( ServiceGroup, other.getServiceGroup() );
			match_result = match_result && compareStrings( ManagementArea, other.getManagementArea() );
			match_result = match_result && compareStrings( ServiceCategory, other.getServiceCategory() );
			match_result = match_result && compareStrings( ConfigurationItem, other.getConfigurationItem() );
			match_result = match_result && compareStrings( ExtAppKey, other.getExtAppKey() );
			match_result = match_result && compareStrings( TicketNotes, other.getTicketNotes() );
			match_result = match_result && compareStrings( TicketStatus, other.getTicketStatus() );
			match_result = match_result && compareStrings( RecipientName, other.getRecipientName() );
			match_result = match_result && compareStrings( RecipientPhone, other.getRecipientPhone() );
			match_result = match_result && compareStrings( RecipientDeskNo, other.getRecipientDeskNo() );
			match_result = match_result && compareStrings( ContactPhone, other.getContactPhone() );
			match_result = match_result && compareStrings( TicketOwner, other.getTicketOwner() );
			match_result = match_result && compareStrings( Hostname, other.getHostname() );
			match_result = match_result && compareStrings( Source, other.getSource() );
			match_result = match_result && compareStrings( TicketType, other.getTicketType() );
			match_result = match_result && compareStrings( TicketID, other.getTicketID() );
			// The processed flag, the stored response and the ticket list are compared last; all
			// three must match as well for a true result.
			match_result = match_result && ( getIsProcessed() == other.getIsProcessed() );
			match_result = match_result && compareStrings( getProcessedResponse(), other.getProcessedResponse() );
			match_result = match_result && compareStrings( CommaDelimitedTicketList, other.getCommaDelimitedTicketList() );
			
			return match_result;
		} else {
			return false;
		}
	}

	public String getAssignmentGroup() {
		return AssignmentGroup;
	}

	public void setAssignmentGroup(String assignmentGroup) {
		AssignmentGroup = assignmentGroup;
	}

	public String getBriefDescription() {
		return BriefDescription;
	}

	public void setBriefDescription(String briefDescription) {
		BriefDescription = briefDescription;
	}

	public String getCategory() {
		return Category;
	}

	public void setCategory(String category) {
		Category = category;
	}

	public String getConfigurationItem() {
		return ConfigurationItem;
	}

	public void setConfigurationItem(String configurationItem) {
		ConfigurationItem = configurationItem;
	}

	public String getContact() {
		return Contact;
	}

	public void setContact(String contact) {
		Contact = contact;
	}

	public String getContactPhone() {
		return ContactPhone;
	}

	public void setContactPhone(String contactPhone) {
		ContactPhone = contactPhone;
	}

	public String getDescription() {
		return Description;
	}

	public void setDescription(String description) {
		Description = description;
	}

	public String getExtAppKey() {
		return ExtAppKey;
	}

	public void setExtAppKey(String extAppKey) {
		ExtAppKey = extAppKey;
	}

	public String getInitialImpact() {
		return InitialImpact;
	}

	public void setInitialImpact(String initialImpact) {
		InitialImpact = initialImpact;
	}

	public String getManagementArea() {
		return ManagementArea;
	}

	public void setManagementArea(String managementArea) {
		ManagementArea = managementArea;
	}

	public String getProblemType() {
		return ProblemType;
	}

	public void setProblemType(String problemType) {
		ProblemType = problemType;
	}

	public String getProductType() {
		return ProductType;
	}

	public void setProductType(String productType) {
		ProductType = productType;
	}

	public String getRecipientDeskNo() {
		return RecipientDeskNo;
	}

	public void setRecipientDeskNo(String recipientDeskNo) {
		RecipientDeskNo = recipientDeskNo;
	}

	public String getRecipientName() {
		return RecipientName;
	}

	public void setRecipientName(String recipientName) {
		RecipientName = recipientName;
	}

	public String getRecipientPhone() {
		return RecipientPhone;
	}

	public void setRecipientPhone(String recipientPhone) {
		RecipientPhone = recipientPhone;
	}

	public String getServiceCategory() {
		return ServiceCategory;
	}

	public void setServiceCategory(String serviceCategory) {
		ServiceCategory = serviceCategory;
	}

	public String getServiceGroup() {
		return ServiceGroup;
	}

	public void setServiceGroup(String serviceGroup) {
		ServiceGroup = serviceGroup;
	}

	public String getSeverity() {
		return Severity;
	}

	public void setSeverity(String severity) {
		Severity = severity;
	}

	public String getSource() {
		return Source;
	}

	public void setSource(String source) {
		Source = source;
	}

	public String getSubCategory() {
		return SubCategory;
	}

	public void setSubCategory(String subCategory) {
		SubCategory = subCategory;
	}

	public String getTicketNotes() {
		return TicketNotes;
	}

	public void setTicketNotes(String ticketNotes) {
		TicketNotes = ticketNotes;
	}

	public String getTicketType() {
		return TicketType;
	}

	public void setTicketType(String ticketType) {
		TicketType = ticketType;
	}

	public String getTicketID() {
		return TicketID;
	}

	public void setTicketID(String ticket_id) {
		TicketID = ticket_id;
	}

	public void setTicketStatus(String ticket_status) {
		TicketStatus = ticket_status;
	}

	public String getTicketStatus() {
		return TicketStatus;
	}
	
	public void setCommaDelimitedTicketList(String ticket_list) {
		CommaDelimitedTicketList = ticket_list;
	}

	public String getCommaDelimitedTicketList() {
		return CommaDelimitedTicketList;
	}
	
	@Override
	public String getSCReferenceID() {
		return getTicketID();
	}

}
