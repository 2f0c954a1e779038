/*
 * Holds the same ticket retrieval criteria as the non-historical request class, plus a RowID
 * string that neither copying nor equality touches. getValue makes a new instance of the runtime
 * subclass by reflection and fills it through setValue. setValue(IRequest) narrows to
 * IRetrieveTicketRequest before copying, and equals compares the copied values pairwise. Because
 * setValue accepts any IRetrieveTicketRequest, values can be copied across from a non-historical
 * request too. The static block picks the logger when the class loads.
 */
package com.telravel.gss.peregrine.persistence;

import org.apache.log4j.Logger;

import weblogic.logging.log4j.Log4jLoggingHelper;

public abstract class AbstractRetrieveTicketRequestHistorical extends AbstractRequest implements IRetrieveTicketRequest
{
	/**
	 * Fixed serialization id; changing it makes instances serialized under the old id fail to
	 * deserialize.
	 */
	private static final long serialVersionUID = 3125022822584050369L;

	/**
	 * Setup for log4j - attempt server based log first and define secondary (un-managed) log afterwards
	 */
	private static Logger _log = null;
	
	static
	{
		try
		{
			// Tries the WebLogic server logger first; on a JVM without the WebLogic logging
			// classes this call fails and a catch below installs the fallback.
			_log = Log4jLoggingHelper.getLog4jServerLogger();
		}
		catch ( NoClassDefFoundError e )
		{
			// Needed in addition to the Exception catch because NoClassDefFoundError is an Error;
			// without it a missing WebLogic library would abort loading this class.
			_log = Logger.getLogger( AbstractRetrieveTicketRequestHistorical.class );
			_log.warn(  String.format( "Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", AbstractRetrieveTicketRequestHistorical.class, e.getMessage() ) );
		}
		catch ( Exception e )
		{
			_log = Logger.getLogger( AbstractRetrieveTicketRequestHistorical.class );
			_log.warn(  String.format( "Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", AbstractRetrieveTicketRequestHistorical.class, e.getMessage() ) );
		}
	}

	/**
	 * All criteria start null; setValue overwrites twelve of them from another request.
	 */
	protected String TicketIDList             = null;
	protected String Contact                  = null;
	protected String Recipient                = null;
	protected String Category                 = null;
	protected String ProblemType              = null;
	protected String ProductType              = null;
	protected String Subcategory              = null;
	protected String Impact                   = null;
	protected String Query                    = null;
	protected String TicketStatus             = null;
	protected String ExtAppKey				  = null;
	protected String AssignmentGroup		  = null;
	protected String TicketType               = null;
	/**
	 * RowID, like TicketType, is read and written here only through its own accessors, so two
	 * requests with different RowIDs can still be equal and a getValue copy starts with RowID
	 * null.
	 */
	protected String RowID                    = null;
	
	public void setRowID( String value )
	{
		RowID = value;
	}

	public String getRowID()
	{
		return RowID;
	}

	public String getTicketType() {
		return TicketType;
	}

	public void setTicketType(String ticketType) {
		TicketType = ticketType;
	}

	/**
	 * Reflective copy: creates another object of the runtime subclass, which must have an
	 * accessible no-argument constructor, and copies into it with setValue. On
	 * IllegalAccessException or InstantiationException the error is logged and null comes back
	 * instead of a copy.
	 */
	public AbstractRequest getValue()
	{
		AbstractRetrieveTicketRequestHistorical value = null;

		try
	    {
			Class<? extends AbstractRetrieveTicketRequestHistorical> clazz = this.getClass();

			value = clazz.newInstance();
			value.setValue( this );
	    }
	    catch ( IllegalAccessException e )
	    {
			AbstractRetrieveTicketRequestHistorical.this._log.error( e.getMessage(), e );
	    }
	    catch ( InstantiationException e )
	    {
			AbstractRetrieveTicketRequestHistorical.this._log.error( e.getMessage(), e );
	    }

		return value;
	}

	/**
	 * Rejects null and non-IRetrieveTicketRequest arguments with IllegalArgumentException; because
	 * the checks come before any setter runs, a rejected call changes nothing.
	 */
	public void setValue( IRequest value )
	{
		if ( null == value )
			throw new IllegalArgumentException( String.format( "%s::setValue() - received null argument", this.getClass().getName() ) );

		if ( value instanceof IRetrieveTicketRequest )
		{
			IRetrieveTicketRequest tmp_value = (IRetrieveTicketRequest)value;

			// The static type of tmp_value selects the IRetrieveTicketRequest overload, so this is
			// a delegation, not recursion.
			this.setValue( tmp_value );
		}
		else
			throw new IllegalArgumentException( String.format( "%s::setValue() - received null argument", this.getClass().getName() ) );
	}

	/**
	 * Copies the two times and twelve strings from value. A historical request can be filled from
	 * a non-historical one here, and subclasses that override this method change what getValue
	 * copies.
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
	 * True only for another AbstractRetrieveTicketRequestHistorical, of any subclass, whose times
	 * and twelve strings all match. Null and other types give false, and the chain stops at the
	 * first mismatch.
	 */
	@Override
	public boolean equals( Object candidate )
	{
		boolean match = false;

		if ( candidate instanceof AbstractRetrieveTicketRequestHistorical )
		{
			AbstractRetrieveTicketRequestHistorical request = (AbstractRetrieveTicketRequestHistorical)candidate;

			match = true;

			match = match && this.compareCalendars( this.getRequestTime(), request.getRequestTime() );
			match = match && this.compareCalendars( this.getConnectionTime(), request.getConnectionTime() );
			// This side reads the fields directly while the other side goes through getters, so a
			// subclass that overrides a getter affects only the candidate's half of each
			// comparison.
			match = match && this.compareStrings( this.TicketIDList, request.getTicketIDList() );
			match = match && this.compareStrings( this.Contact, request.getContact() );
			match = match && this.compareStrings( this.Recipient, request.getRecipient() );
			match = match && this.compareStrings( this.TicketStatus, request.getTicketStatus() );
			match = match && this.compareStrings( this.Category, request.getCategory() );
			match = match && this.compareStrings( this.ProblemType, request.getProblemType() );
			match = match && this.compareStrings( this.ProductType, request.getProductType() );
			match = match && this.compareStrings( this.Subcategory, request.getSubcategory() );
			match = match && this.compareStrings( this.Impact, request.getImpact() );
			match = match && this.compareStrings( this.Query, request.getQuery() );
			match = match && this.compareStrings( this.ExtAppKey, request.getExtAppKey() );
			match = match && this.compareStrings( this.AssignmentGroup, request.getAssignmentGroup() );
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
	 * Returns null here; only an overriding subclass can supply a reference.
	 */
	@Override
	public String getSCReferenceID()
	{
		return null;
	}
}
