/*
 * Holds the field values of a create-incident request and lets one request be copied into another
 * of the same runtime class. getValue makes a new instance by reflection and fills it through the
 * typed setValue overload. That overload copies each incident field, the processing state and the
 * outcome from the source, and sets ConnectionTime to the current time. The untyped setValue
 * checks the argument's type before handing off to that copy, and equals compares the same groups
 * of fields one by one. A logger for the whole class is chosen once at class load, preferring the
 * WebLogic server logger.
 */
package com.telravel.gss.peregrine.persistence;

import java.util.Calendar;

import org.apache.log4j.Logger;

import weblogic.logging.log4j.Log4jLoggingHelper;

public abstract class AbstractCreateIncidentRequest
	extends AbstractRequest
	implements ICreateIncidentRequest
{
	private static final long 	serialVersionUID 	= -9143204784895203630L;

	/**
	 * Set once by the static block below and shared by all instances; in this class only getValue
	 * logs through it.
	 */
	private static Logger 		_log 				= null;


	/**
	 * Every incident field starts null; toString appends an unset one as the text "null", and
	 * equals passes it to compareStrings as it is.
	 */
	protected String BriefDescription			= null;
	protected String Category					= null;
	protected String SubCategory				= null;
	protected String ProductType				= null;
	protected String ProblemType				= null;
	protected String IncidentID					= null;
	protected String IncidentDescription		= null;
	protected String ServiceGroup				= null;
	protected String ManagementArea				= null;
	protected String ServiceCategory			= null;
	protected String Severity					= null;
	protected String Priority					= null;
	protected String InitialImpact				= null;
	protected String TicketOwner				= null;
	protected String Company					= null;
	protected String Contact					= null;
	protected String PrimaryAssignmentGroup		= null;
	protected String ExtAppKey					= null;
	protected String ConfigurationItem			= null;
	protected String TicketNotes				= null;
	protected String Hostname					= null;

	
	// Static Initialization
	static
	{
		// WebLogic's helper is tried first so log lines go to the server log. NoClassDefFoundError
		// gets its own catch because outside WebLogic the helper class itself cannot be loaded,
		// and that Error would not be caught by the Exception branch.
		try
		{
			_log = Log4jLoggingHelper.getLog4jServerLogger();
		}
		
		catch ( NoClassDefFoundError ex )
		{
			// Falls back to a plain log4j logger named for this class and warns with the cause, so
			// the class still loads with _log set.
			_log = Logger.getLogger( AbstractCreateIncidentRequest.class );
			_log.warn( String.format( "Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", AbstractCreateIncidentRequest.class, ex.getMessage() ) );
		}
		
		catch ( Exception ex )
		{
			_log = Logger.getLogger( AbstractCreateIncidentRequest.class );
			_log.warn( String.format( "Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", AbstractCreateIncidentRequest.class, ex.getMessage() ) );
		}
	}
	
	
	@Override
	public String toString()
	{
		// Builds "ClassName ( RequestID=..., IncidentID=..., ... )"; null strings append as
		// "null", and the Calendar fields are rendered through formatDate.
		final StringBuilder buff = new StringBuilder();

		buff.append( this.getClass().getName() );
		buff.append( " ( " );


		buff.append( "RequestID=" ).append( this.getRequestID() );
		buff.append( ", IncidentID=" ).append( this.getIncidentID() );

		buff.append( ", BriefDescription=" ).append( this.getBriefDescription() );
		buff.append( ", Category=" ).append( this.getCategory() );
		buff.append( ", SubCategory=" ).append( this.getSubCategory() );
		buff.append( ", ProductType=" ).append( this.getProductType() );
		buff.append( ", ProblemType=" ).append( this.getProblemType() );
		buff.append( ", IncidentID=" ).append( this.getIncidentID() );
		buff.append( ", IncidentDescription=" ).append( this.getIncidentDescription() );
		buff.append( ", ServiceCategory=" ).append( this.getServiceCategory() );
		buff.append( ", Severity=" ).append( this.getSeverity() );
		buff.append( ", Priority=" ).append( this.getPriority() );
		buff.append( ", InitialImpact=" ).append( this.getInitialImpact() );
		buff.append( ", TicketOwner=" ).append( this.getTicketOwner() );
		buff.append( ", Hostname=" ).append( this.getHostname() );
		buff.append( ", Company=" ).append( this.getCompany() );
		buff.append( ", Contact=" ).append( this.getContact() );
		buff.append( ", PrimaryAssignmentGroup=" ).append( this.getPrimaryAssignmentGroup() );
		buff.append( ", ExtAppKey=" ).append( this.getExtAppKey() );


		buff.append( ", IsProcessed=" ).append( Boolean.toString( this.getIsProcessed() ) );
		buff.append( ", ProcessingStart=" ).append( formatDate( this.getProcessingStart() ) );
		buff.append( ", ProcessingFinish=" ).append( formatDate( this.getProcessingFinish() ) );
		buff.append( ", ProcessingHost=" ).append( this.getProcessingHost() );


		buff.append( ", ConfigurationItem=" ).append( this.getConfigurationItem() );
		buff.append( ", TicketNotes=" ).append( this.getTicketNotes() );
		buff.append( ", WasSuccessful=" ).append( Boolean.toString( this.getWasSuccessful() ) );
		buff.append( ", ReturnCode=" ).append( this.getReturnCode() );


		buff.append( ", RequestTime=" ).append( formatDate( this.getRequestTime() ) );
		buff.append( ", ConnectionTime=" ).append( formatDate( this.getConnectionTime() ) );


		buff.append( " )" );


		return buff.toString();
	}

	
	/**
	 * Returns a new object of the same concrete class filled from this one, or null if reflection
	 * cannot create it. Class.newInstance needs an accessible no-argument constructor on the
	 * runtime subclass; without one the call ends in the catch blocks below. Example: on an
	 * instance of a concrete subclass it yields a fresh instance of that subclass. Its incident
	 * fields, processing state and outcome are taken from this object, while its ConnectionTime is
	 * set to now.
	 */
	public AbstractRequest getValue()
	{
		try
		{
			final Class c = this.getClass();
			final AbstractCreateIncidentRequest t = (AbstractCreateIncidentRequest) c.newInstance();
			
			// Passing this resolves to the ICreateIncidentRequest overload, the one that does the
			// field copy.
			t.setValue( this );
			
			return t;
		}
		
		catch ( IllegalAccessException ex )
		{
			// Reflection failures are logged and turned into a null result, so callers must check
			// for null.
			_log.error( ex.getMessage(), ex );
			
			return null;
		}
		
		catch ( InstantiationException ex )
		{
			_log.error( ex.getMessage(), ex );

			return null;
		}
	}

	
	/**
	 * Entry point for callers holding only an IRequest. A null argument or any type other than
	 * ICreateIncidentRequest is rejected with an IllegalArgumentException naming the runtime
	 * class, and this object is then left unchanged.
	 */
	public void setValue( IRequest request )
	{
		if ( null == request )
			throw new IllegalArgumentException( String.format( "%s::setValue() - received null argument", this.getClass().getName() ) );

		else if ( request instanceof ICreateIncidentRequest )
		{
			final ICreateIncidentRequest r = (ICreateIncidentRequest) request;

			// r has static type ICreateIncidentRequest, so this call goes to the copying overload
			// rather than back into this method.
			this.setValue( r );
		}

		else
			throw new IllegalArgumentException( String.format( "%s::setValue() - bad argument type", this.getClass().getName() ) );
	}
	
	
	/**
	 * Overwrites this object's fields from request, reading through its getters and writing
	 * through this object's setters. Nothing is merged: for the incident fields, a null in the
	 * source replaces the value held here.
	 */
	public void setValue( ICreateIncidentRequest request )
	{
		if ( null == request )
			throw new IllegalArgumentException( String.format( "%s::setValue() - received null argument", this.getClass().getName() ) );

		this.setRequestTime( request.getRequestTime() );
		// ConnectionTime is not taken from the source; it records when this object was filled,
		// using Calendar.getInstance() in the default time zone and locale.
		this.setConnectionTime( Calendar.getInstance() );

		this.setBriefDescription( request.getBriefDescription() );
		this.setCategory( request.getCategory() );
		this.setSubCategory( request.getSubCategory() );
		this.setProductType( request.getProductType() );
		this.setProblemType( request.getProblemType() );
		this.setIncidentID( request.getIncidentID() );
		this.setIncidentDescription( request.getIncidentDescription() );
		this.setServiceGroup( request.getServiceGroup() );
		this.setManagementArea( request.getManagementArea() );
		this.setServiceCategory( request.getServiceCategory() );
		this.setSeverity( request.getSeverity() );
		this.setPriority( request.getPriority() );
		this.setInitialImpact( request.getInitialImpact() );
		this.setTicketOwner( request.getTicketOwner() );
		this.setHostname( request.getHostname() );
		this.setCompany( request.getCompany() );
		this.setContact( request.getContact() );
		this.setPrimaryAssignmentGroup( request.getPrimaryAssignmentGroup() );
		this.setExtAppKey( request.getExtAppKey() );

		// Processing state and outcome are carried over too, so a copy of a processed request
		// still reads as processed.
		this.setIsProcessed( request.getIsProcessed() );
		this.setProcessingStart( request.getProcessingStart() );
		this.setProcessingFinish( request.getProcessingFinish() );
		this.setProcessingHost( request.getProcessingHost() );
		
		this.setConfigurationItem( request.getConfigurationItem() );
		this.setTicketNotes( request.getTicketNotes() );
		this.setReturnCode( request.getReturnCode() );
		this.setWasSuccessful( request.getWasSuccessful() );
	}

	
	/**
	 * Equal only when o is also an AbstractCreateIncidentRequest (any subclass) and every listed
	 * field agrees; a null o fails instanceof and gives false. Because && short-circuits,
	 * comparison stops at the first mismatch and the remaining compareStrings and compareCalendars
	 * calls are skipped. ReturnCode, WasSuccessful and IsProcessed are compared with ==, not
	 * equals.
	 */
	@Override
	public boolean equals( Object o )
	{
		if ( o instanceof AbstractCreateIncidentRequest )
		{
			AbstractCreateIncidentRequest r = (AbstractCreateIncidentRequest) o;
			
			boolean match_result = true;
			
			match_result = match_result && this.getReturnCode() == r.getReturnCode();
			match_result = match_result && this.getWasSuccessful() == r.getWasSuccessful();
			match_result = match_result && this.getIsProcessed() == r.getIsProcessed();
			
			match_result = match_result && compareCalendars( this.getRequestTime(), r.getRequestTime() );
			match_result = match_result && compareCalendars( this.getConnectionTime(), r.getConnectionTime() );
			
			// Own fields are read directly while r's are read through getters, so a subclass
			// overriding a getter changes only the r side of each comparison.
			match_result = match_result && compareStrings( this.BriefDescription, r.getBriefDescription() );
			match_result = match_result && compareStrings( this.Category, r.getCategory() );
			match_result = match_result && compareStrings( this.SubCategory, r.getSubCategory() );
			match_result = match_result && compareStrings( this.ProductType, r.getProductType() );
			match_result = match_result && compareStrings( this.ProblemType, r.getProblemType() );
			match_result = match_result && compareStrings( this.IncidentID, r.getIncidentID() );
			match_result = match_result && compareStrings( this.IncidentDescription, r.getIncidentDescription() );
			match_result = match_result && compareStrings( this.ServiceGroup, r.getServiceGroup() );
			match_result = match_result && compareStrings( this.ManagementArea, r.getManagementArea() );
			match_result = match_result && compareStrings( this.ServiceCategory, r.getServiceCategory() );
			match_result = match_result && compareStrings( this.Severity, r.getSeverity() );
			match_result = match_result && compareStrings( this.Priority, r.getPriority() );
			match_result = match_result && compareStrings( this.InitialImpact, r.getInitialImpact() );
			match_result = match_result && compareStrings( this.TicketOwner, r.getTicketOwner() );
			match_result = match_result && compareStrings( this.Hostname, r.getHostname() );
			match_result = match_result && compareStrings( this.Company, r.getCompany() );
			match_result = match_result && compareStrings( this.Contact, r.getContact() );
			match_result = match_result && compareStrings( this.PrimaryAssignmentGroup, r.getPrimaryAssignmentGroup() );
			match_result = match_result && compareStrings( this.ExtAppKey, r.getExtAppKey() );

			match_result = match_result && compareCalendars( this.getProcessingStart(), r.getProcessingStart() );
			match_result = match_result && compareCalendars( this.getProcessingFinish(), r.getProcessingFinish() );
			match_result = match_result && compareStrings( this.getProcessingHost(), r.getProcessingHost() );
			
			match_result = match_result && compareStrings( this.ConfigurationItem, r.getConfigurationItem() );
			match_result = match_result && compareStrings( this.TicketNotes, r.getTicketNotes() );
			
			
			return match_result;
		}

		else
			return false;
	}

	
	//region: Getters and setters
	public String getExtAppKey()
	{
		return ExtAppKey;
	}


	public void setExtAppKey( String sExtAppKey )
	{
		this.ExtAppKey = sExtAppKey;
	}


	public void setBriefDescription( String brief_description )
	{
		this.BriefDescription = brief_description;
	}


	public String getBriefDescription()
	{
		return BriefDescription;
	}


	public void setCategory( String category )
	{
		this.Category = category;
	}


	public String getCategory()
	{
		return Category;
	}


	public void setSubCategory( String sub_category )
	{
		this.SubCategory = sub_category;
	}


	public String getSubCategory()
	{
		return SubCategory;
	}


	public void setProblemType( String problem_type )
	{
		this.ProblemType = problem_type;
	}


	public String getProblemType()
	{
		return ProblemType;
	}


	public void setProductType( String product_type )
	{
		this.ProductType = product_type;
	}


	public String getProductType()
	{
		return ProductType;
	}


	public void setIncidentID( String incident_id )
	{
		this.IncidentID = incident_id;
	}


	public String getIncidentID()
	{
		return IncidentID;
	}


	public void setIncidentDescription( String incident_description )
	{
		this.IncidentDescription = incident_description;
	}


	public String getIncidentDescription()
	{
		return IncidentDescription;
	}


	public void setSeverity( String severity )
	{
		this.Severity = severity;
	}


	public String getSeverity()
	{
		return Severity;
	}


	public void setPriority( String priority )
	{
		this.Priority = priority;
	}


	public String getPriority()
	{
		return Priority;
	}


	public void setInitialImpact( String initial_impact )
	{
		this.InitialImpact = initial_impact;
	}


	public String getInitialImpact()
	{
		return InitialImpact;
	}


	public void setCompany( String company )
	{
		this.Company = company;
	}


	public String getCompany()
	{
		return Company;
	}


	public void setContact( String contact )
	{
		this.Contact = contact;
	}


	public String getContact()
	{
		return Contact;
	}


	public void setTicketOwner( String ticket_owner )
	{
		this.TicketOwner = ticket_owner;
	}


	public String getTicketOwner()
	{
		return TicketOwner;
	}


	public void setPrimaryAssignmentGroup( String primary_assignment_group )
	{
		this.PrimaryAssignmentGroup = primary_assignment_group;
	}


	public String getPrimaryAssignmentGroup()
	{
		return PrimaryAssignmentGroup;
	}


	public String getManagementArea() {
		return ManagementArea;
	}


	public void setManagementArea(String managementArea) {
		ManagementArea = managementArea;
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


	public String getConfigurationItem() {
		return ConfigurationItem;
	}


	public void setConfigurationItem(String configurationItem) {
		ConfigurationItem = configurationItem;
	}


	public String getTicketNotes() {
		return TicketNotes;
	}


	public void setTicketNotes(String ticketNotes) {
		TicketNotes = ticketNotes;
	}


	/**
	 * The incident ID serves as the reference ID, so this value follows whatever setIncidentID
	 * last stored.
	 */
	@Override
	public String getSCReferenceID()
	{
		return this.getIncidentID();
	}


	public String getHostname() {
		return Hostname;
	}


	public void setHostname(String hostname) {
		Hostname = hostname;
	}
	//endregion
}
