/*
 * Holds the search criteria for retrieving incidents as plain string fields, plus the request and
 * connection times inherited from AbstractRequest, and supports copying and comparing those
 * criteria. getValue clones the object by reflectively creating a new instance of the runtime
 * subclass and passing this object to setValue. setValue routes any IRetrieveIncidentRequest into
 * one field-by-field copy. equals compares the two calendars and eleven string criteria in a fixed
 * order, stopping at the first mismatch. A static logger, chosen once when the class loads,
 * records failures of the reflective copy.
 */
package com.telravel.gss.peregrine.persistence;

import org.apache.log4j.Logger;

import weblogic.logging.log4j.Log4jLoggingHelper;

/**
 * Persistence object. Extends the abstract request 
 */
public abstract class AbstractRetrieveIncidentRequest extends AbstractRequest implements IRetrieveIncidentRequest {

	/**
	 * Serial number
	 */
	private static final long serialVersionUID = -3181524307308943187L;

	/**
	 * Class logger
	 */
	private static Logger _log = null;
	/**
	 * Runs once per class load. The WebLogic server logger is used when its classes are present;
	 * otherwise the fallback branches bind a plain Log4j logger to this class and log a warning,
	 * so _log is set before any method can use it.
	 */
	static
	{
		try
		{
			_log = Log4jLoggingHelper.getLog4jServerLogger();
		}
		catch ( final NoClassDefFoundError ex )
		{
			// NoClassDefFoundError is an Error, not an Exception, so it needs its own branch to be
			// caught when the WebLogic logging classes are absent from the classpath.
			_log = Logger.getLogger(AbstractRetrieveIncidentRequest.class);
			_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", 
					AbstractRetrieveIncidentRequest.class, ex.getMessage()));
		}
		catch ( final Exception ex )
		{
			_log = Logger.getLogger(AbstractRetrieveIncidentRequest.class);
			_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", 
					AbstractRetrieveIncidentRequest.class, ex.getMessage()));
		}
	}
	/**
	 * The list of incident IDs to retrieve
	 */
	protected String IncidentIDList = null;
	
	/**
	 * Search criteria are held as raw strings; setValue and equals each list these fields
	 * explicitly, so a new criterion must be added to both to be copied and compared.
	 */
	protected String Contact = null;
	protected String Category = null;
	protected String ProblemType = null;
	protected String ProductType = null;
	protected String Subcategory = null;
	protected String Impact = null;
	protected String Query = null;
	protected String IncidentStatus = null;
	protected String ExtAppKey = null;
	protected String AssignmentGroup = null;
	
	/**
	 * Neither of these two fields is checked by equals, and IncidentType is also not copied by
	 * setValue.
	 */
	protected String IncidentType = null;
	protected String ProcessedResponse = null;
	
	public String getIncidentType() {
		return IncidentType;
	}

	public void setIncidentType(final String ticketType) {
		IncidentType = ticketType;
	}

	/**
	 * Creates a new instance of the runtime class holding a copy of this request's values.
	 * @return the copy, or null if it could not be instantiated
	 */
	public AbstractRequest getValue() {
		try
		{
		// The runtime class is used, so the copy has the concrete subclass type. That subclass
		// needs an accessible no-argument constructor, or newInstance throws one of the exceptions
		// caught below and the method returns null.
		@SuppressWarnings("rawtypes")
		final Class c = this.getClass();
		final AbstractRetrieveIncidentRequest object =(AbstractRetrieveIncidentRequest) c.newInstance();
		// This object is an IRetrieveIncidentRequest, so whichever setValue overload is chosen,
		// the copy ends in the field-by-field transfer below.
		object.setValue(this);
		
		return object;
		}
		catch (IllegalAccessException ex)
		{
			_log.error(ex.getMessage(), ex);
		}
		catch (InstantiationException ex)
		{
			_log.error(ex.getMessage(), ex);
		}
		
		// Reached only when instantiation failed, so callers of getValue must handle a null copy.
		return null;
	}

	public void setValue(final IRequest request) {
		// A null request and a request that is not an IRetrieveIncidentRequest both end in an
		// IllegalArgumentException with the same message, so the message alone does not tell the
		// two cases apart.
		if (null != request)
		{
			if (request instanceof IRetrieveIncidentRequest)
			{
				final IRetrieveIncidentRequest retrieveIncidentRequest = (IRetrieveIncidentRequest)request;
				this.setValue(retrieveIncidentRequest);
			}
			else
			{
				throw new IllegalArgumentException(String.format("%s::setValue() - received null argument", this.getClass().getName()));
			}
		}
		else
		{
			throw new IllegalArgumentException(String.format("%s::setValue() - received null argument", this.getClass().getName()));
		}
	}

	public void setValue(final IRetrieveIncidentRequest request) {
		if (null != request)
		{
			// Copies fourteen values, including the inherited request and connection times;
			// IncidentType keeps whatever value this object already had.
			this.setIncidentIDList(request.getIncidentIDList());
			this.setRequestTime(request.getRequestTime());
			this.setConnectionTime(request.getConnectionTime());
			this.setContact(request.getContact());
			this.setIncidentStatus(request.getIncidentStatus());
			this.setCategory(request.getCategory());
			this.setProblemType(request.getProblemType());
			this.setProductType(request.getProductType());
			this.setSubcategory(request.getSubcategory());
			this.setImpact(request.getImpact());
			this.setQuery(request.getQuery());
			this.setExtAppKey(request.getExtAppKey());
			this.setAssignmentGroup(request.getAssignmentGroup());
			this.setProcessedResponse(request.getProcessedResponse());
		}
		else
		{
			throw new IllegalArgumentException(String.format("%s::setValue() - received null argument", this.getClass().getName()));
		}
	}

	@Override
	public boolean equals(final Object object) {
		if (object instanceof AbstractRetrieveIncidentRequest)
		{
			final AbstractRetrieveIncidentRequest request = (AbstractRetrieveIncidentRequest)object;
			// Each step uses &&, so once a comparison fails the remaining helpers are not called
			// and false is returned. Example: two requests that differ only in Category stop at
			// that check, while two that differ only in ProcessedResponse or IncidentType compare
			// equal.
			boolean match_result = true;
			match_result = match_result && compareCalendars(this.getRequestTime(), request.getRequestTime());
			match_result = match_result && compareCalendars(this.getConnectionTime(), request.getConnectionTime());
			match_result = match_result && compareStrings(this.getIncidentIDList(), request.getIncidentIDList());
			match_result = match_result && compareStrings(this.getContact(), request.getContact());
			match_result = match_result && compareStrings(this.getIncidentStatus(), request.getIncidentStatus());
			match_result = match_result && compareStrings(this.getCategory(), request.getCategory());
			match_result = match_result && compareStrings(this.getProblemType(), request.getProblemType());
			match_result = match_result && compareStrings(this.getProductType(), request.getProductType());
			match_result = match_result && compareStrings(this.getSubcategory(), request.getSubcategory());
			match_result = match_result && compareStrings(this.getImpact(), request.getImpact());
			match_result = match_result && compareStrings(this.getQuery(), request.getQuery());
			match_result = match_result && compareStrings(this.getExtAppKey(), request.getExtAppKey());
			match_result = match_result && compareStrings(this.getAssignmentGroup(), request.getAssignmentGroup());
			return match_result;
		}
		else
		{
			// Null and objects of other types, including the historical request class, are never
			// equal to this one.
			return false;
		}
	}
	
	/**
	 * @return the AssignmentGroup
	 */
	public String getAssignmentGroup() {
		return AssignmentGroup;
	}

	/**
	 * @param assignmentGroup the AssignmentGroup to set
	 */
	public void setAssignmentGroup(final String assignmentGroup) {
		AssignmentGroup = assignmentGroup;
	}

	/**
	 * @return the category
	 */
	public String getCategory() {
		return Category;
	}

	/**
	 * @param category the category to set
	 */
	public void setCategory(final String category) {
		Category = category;
	}

	/**
	 * @return the contact
	 */
	public String getContact() {
		return Contact;
	}

	/**
	 * @param contact the contact to set
	 */
	public void setContact(final String contact) {
		Contact = contact;
	}

	/**
	 * @return the extAppKey
	 */
	public String getExtAppKey() {
		return ExtAppKey;
	}

	/**
	 * @param extAppKey the extAppKey to set
	 */
	public void setExtAppKey(final String extAppKey) {
		ExtAppKey = extAppKey;
	}

	/**
	 * @return the impact
	 */
	public String getImpact() {
		return Impact;
	}

	/**
	 * @param impact the impact to set
	 */
	public void setImpact(final String impact) {
		Impact = impact;
	}

	/**
	 * @return the problemType
	 */
	public String getProblemType() {
		return ProblemType;
	}

	/**
	 * @param problemType the problemType to set
	 */
	public void setProblemType(final String problemType) {
		ProblemType = problemType;
	}

	/**
	 * @return the productType
	 */
	public String getProductType() {
		return ProductType;
	}

	/**
	 * @param productType the productType to set
	 */
	public void setProductType(final String productType) {
		ProductType = productType;
	}

	/**
	 * @return the query
	 */
	public String getQuery() {
		return Query;
	}

	/**
	 * @param query the query to set
	 */
	public void setQuery(final String query) {
		Query = query;
	}

	/**
	 * @return the subcategory
	 */
	public String getSubcategory() {
		return Subcategory;
	}

	/**
	 * @param subcategory the subcategory to set
	 */
	public void setSubcategory(final String subcategory) {
		Subcategory = subcategory;
	}

	/**
	 * @return the ticketIDList
	 */
	public String getIncidentIDList() {
		return IncidentIDList;
	}

	/**
	 * @param ticketIDList the ticketIDList to set
	 */
	public void setIncidentIDList(final String ticketIDList) {
		// The whole ID list is kept as one string; no splitting or checks happen on assignment.
		IncidentIDList = ticketIDList;
	}

	/**
	 * @return the ticketStatus
	 */
	public String getIncidentStatus() {
		return IncidentStatus;
	}

	/**
	 * @param ticketStatus the ticketStatus to set
	 */
	public void setIncidentStatus(final String ticketStatus) {
		IncidentStatus = ticketStatus;
	}

	/**
	 * Always null at this level; a subclass can override it to supply a reference ID.
	 */
	@Override
	public String getSCReferenceID() {
		return null;
	}
}
