/*
 * Holds the criteria of a ticket retrieval request as nullable strings, alongside the request and
 * connection times reached through inherited accessors. getValue builds a new instance of the
 * runtime subclass by reflection and fills it through setValue. equals compares the same values
 * that setValue copies, so the two lists must change together. setValue(IRequest) narrows its
 * argument to IRetrieveTicketRequest and delegates to the typed overload. The static block picks
 * the logger once, when the class loads.
 */
package com.telravel.gss.peregrine.persistence;

import org.apache.log4j.Logger;

import weblogic.logging.log4j.Log4jLoggingHelper;

public abstract class AbstractRetrieveTicketRequest extends AbstractRequest implements IRetrieveTicketRequest
{
	private static final long serialVersionUID = -7599910477969323937L;

	/**
	 * Setup for log4j - attempt server based log first and define secondary (un-managed) log afterwards
	 */
	private static Logger _log = null;
	
	static
	{
		try
		{
			// Prefers the WebLogic server logger; where the WebLogic logging classes are not on
			// the classpath this call fails and one of the catches below takes over.
			_log = Log4jLoggingHelper.getLog4jServerLogger();
		}
		catch ( NoClassDefFoundError e )
		{
			// NoClassDefFoundError is an Error, not an Exception, so the later catch would not see
			// it; without this branch a missing WebLogic library would make class initialisation
			// fail.
			_log = Logger.getLogger( AbstractRetrieveTicketRequest.class );
			_log.warn(  String.format( "Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", AbstractRetrieveTicketRequest.class, e.getMessage() ) );
		}
		catch ( Exception e )
		{
			// Any other exception from the helper takes the same fallback: a logger named after
			// this class plus a warning.
			_log = Logger.getLogger( AbstractRetrieveTicketRequest.class );
			_log.warn(  String.format( "Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", AbstractRetrieveTicketRequest.class, e.getMessage() ) );
		}
	}

	/**
	 * Criteria fields all start null, so a criterion that was never set reads back as null and is
	 * copied as null.
	 */
	protected String TicketIDList             = null;
	protected String Contact                  = null;
	protected String Category                 = null;
	protected String Recipient                = null;
	protected String ProblemType              = null;
	protected String ProductType              = null;
	protected String Subcategory              = null;
	protected String Impact                   = null;
	protected String Query                    = null;
	protected String TicketStatus             = null;
	protected String ExtAppKey				  = null;
	protected String AssignmentGroup		  = null;
	/**
	 * TicketType has its own accessors below but is neither copied by setValue nor compared by
	 * equals.
	 */
	protected String TicketType               = null;

	public String getTicketType() {
		return TicketType;
	}

	public void setTicketType(String ticketType) {
		TicketType = ticketType;
	}

	/**
	 * Returns a copy of the same runtime class: newInstance needs an accessible no-argument
	 * constructor on the concrete subclass, and setValue then fills the new object from this one.
	 * If IllegalAccessException or InstantiationException is thrown, the error is logged and null
	 * is returned.
	 */
	public AbstractRequest getValue()
	{
		AbstractRetrieveTicketRequest value = null;

		try
	    {
			Class<? extends AbstractRetrieveTicketRequest> clazz = this.getClass();

			value = clazz.newInstance();
			value.setValue( this );
	    }
	    catch ( IllegalAccessException e )
	    {
			AbstractRetrieveTicketRequest.this._log.error( e.getMessage(), e );
	    }
	    catch ( InstantiationException e )
	    {
			AbstractRetrieveTicketRequest.this._log.error( e.getMessage(), e );
	    }

		return value;
	}

	/**
	 * Null, and any request that is not an IRetrieveTicketRequest, is rejected with
	 * IllegalArgumentException before anything is copied, so a rejected call leaves this object
	 * unchanged.
	 */
	public void setValue( IRequest value )
	{
		if ( null == value )
			throw new IllegalArgumentException( String.format( "%s::setValue() - received null argument", this.getClass().getName() ) );

		if ( value instanceof IRetrieveTicketRequest )
		{
			IRetrieveTicketRequest tmp_value = (IRetrieveTicketRequest)value;

			// tmp_value has the static type IRetrieveTicketRequest, so overload resolution picks
			// the typed setValue below rather than calling this method again.
			this.setValue( tmp_value );
		}
		else
			throw new IllegalArgumentException( String.format( "%s::setValue() - received null argument", this.getClass().getName() ) );
	}

	/**
	 * Copies fourteen values from value: the two times and twelve criteria strings. A subclass
	 * with extra state can override this, and getValue copies will then include that state.
	 */
	public void setValue( IRetrieveTicketRequest value )
	{
		if ( null == value )
			throw new IllegalArgumentException( String.format( "%s::setValue() - received null argument", this.getClass().getName() ) );

		this.setTicketIDList( value.getTicketIDList() );
		this.setRequestTime( value.getRequestTime() );
		this.setConnectionTime( value.getConnectionTime() );
		this.setContact( value.getContact() );
		this.setTicketStatus( value.getTicketStatus() );
		this.setCategory( value.getCategory() );
		this.setRecipient( value.getRecipient() );
		this.setProblemType( value.getProblemType() );
		this.setProductType( value.getProductType() );
		this.setSubcategory( value.getSubcategory() );
		this.setImpact( value.getImpact() );
		this.setQuery( value.getQuery() );
		this.setExtAppKey( value.getExtAppKey() );
		this.setAssignmentGroup( value.getAssignmentGroup() );
	}

	/**
	 * Matches any AbstractRetrieveTicketRequest, even one of another subclass, when both times and
	 * all twelve strings agree under the inherited compare helpers. Any other type, including
	 * null, gives false, and the && chain skips the remaining comparisons after the first
	 * mismatch.
	 */
	@Override
	public boolean equals( Object candidate )
	{
		boolean match = false;

		if ( candidate instanceof AbstractRetrieveTicketRequest )
		{
			AbstractRetrieveTicketRequest request = (AbstractRetrieveTicketRequest)candidate;

			match = true;

			match = match && this.compareCalendars( this.getRequestTime(), request.getRequestTime() );
			match = match && this.compareCalendars( this.getConnectionTime(), request.getConnectionTime() );
			match = match && this.compareStrings( this.getTicketIDList(), request.getTicketIDList() );
			match = match && this.compareStrings( this.getContact(), request.getContact() );
			match = match && this.compareStrings( this.getRecipient(), request.getRecipient() );
			match = match && this.compareStrings( this.getTicketStatus(), request.getTicketStatus() );
			match = match && this.compareStrings( this.getCategory(), request.getCategory() );
			match = match && this.compareStrings( this.getProblemType(), request.getProblemType() );
			match = match && this.compareStrings( this.getProductType(), request.getProductType() );
			match = match && this.compareStrings( this.getSubcategory(), request.getSubcategory() );
			match = match && this.compareStrings( this.getImpact(), request.getImpact() );
			match = match && this.compareStrings( this.getQuery(), request.getQuery() );
			match = match && this.compareStrings( this.getExtAppKey(), request.getExtAppKey() );
			match = match && this.compareStrings( this.getAssignmentGroup(), request.getAssignmentGroup() );
		}

		return match;
	}

	public String getAssignmentGroup() {
		return AssignmentGroup;
	}

	public void setAssignmentGroup(String assignmentGroup) {
		AssignmentGroup = assignmentGroup;
	}

	public String getCategory() {
		return Category;
	}

	public void setCategory(String category) {
		Category = category;
	}

	public String getContact() {
		return Contact;
	}

	public void setContact(String contact) {
		Contact = contact;
	}

	public String getExtAppKey() {
		return ExtAppKey;
	}

	public void setExtAppKey(String extAppKey) {
		ExtAppKey = extAppKey;
	}

	public String getImpact() {
		return Impact;
	}

	public void setImpact(String impact) {
		Impact = impact;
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

	public String getQuery() {
		return Query;
	}

	public void setQuery(String query) {
		Query = query;
	}

	public String getSubcategory() {
		return Subcategory;
	}

	public void setSubcategory(String subcategory) {
		Subcategory = subcategory;
	}

	public String getTicketIDList() {
		return TicketIDList;
	}

	public void setTicketIDList(String ticketIDList) {
		TicketIDList = ticketIDList;
	}

	public String getTicketStatus() {
		return TicketStatus;
	}

	public void setTicketStatus(String ticketStatus) {
		TicketStatus = ticketStatus;
	}

	public String getRecipient() {
		return Recipient;
	}

	public void setRecipient(String recipient) {
		Recipient = recipient;
	}
	
	/**
	 * Returns null for every request built on this class unless a subclass overrides it.
	 */
	@Override
	public String getSCReferenceID()
	{
		return null;
	}

}
