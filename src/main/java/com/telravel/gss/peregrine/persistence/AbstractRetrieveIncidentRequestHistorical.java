/*
 * Holds incident search criteria as string fields together with a string RowID, and copies or
 * compares them the same way as AbstractRetrieveIncidentRequest. getValue reflectively
 * instantiates the runtime subclass and hands this object to setValue, where an
 * IRetrieveIncidentRequest's values are copied field by field. equals checks the two inherited
 * calendars and twelve string criteria, ProcessedResponse included, and ends at the first
 * mismatch. The logger is picked once at class load, and getValue uses it to report a failed
 * reflective copy.
 */
package com.telravel.gss.peregrine.persistence;

import org.apache.log4j.Logger;

import weblogic.logging.log4j.Log4jLoggingHelper;

public abstract class AbstractRetrieveIncidentRequestHistorical extends AbstractRequest implements IRetrieveIncidentRequest {
	/**
	 * Serial number
	 */
	private static final long serialVersionUID = 2123053656714082893L;
	/**
	 * Class logger
	 */
	private static Logger _log = null;
	/**
	 * Tries the WebLogic server logger first. If its classes are missing (NoClassDefFoundError) or
	 * the call throws any Exception, the class falls back to a Log4j logger named after itself and
	 * logs a warning.
	 */
	static
	{
		try
		{
			_log = Log4jLoggingHelper.getLog4jServerLogger();
		}
		catch ( final NoClassDefFoundError ex )
		{
			_log = Logger.getLogger(AbstractRetrieveIncidentRequestHistorical.class);
			_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", 
					AbstractRetrieveIncidentRequestHistorical.class, ex.getMessage()));
		}
		catch ( final Exception ex )
		{
			_log = Logger.getLogger(AbstractRetrieveIncidentRequestHistorical.class);
			_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", 
					AbstractRetrieveIncidentRequestHistorical.class, ex.getMessage()));
		}
	}
	/**
	 * The list of incident IDs to retrieve
	 */
	protected String IncidentIDList = null;
	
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
	 * IncidentType is neither copied nor compared, whereas ProcessedResponse is both copied and
	 * compared in this class.
	 */
	protected String IncidentType = null;
	protected String ProcessedResponse = null;
	/**
	 * RowID is a String here and sits outside the copy and equality logic: setValue does not
	 * transfer it and equals ignores it, so getValue's copy keeps whatever RowID the new instance
	 * was constructed with.
	 */
	protected String RowID = null;
	
	/**
	 * @param RowID the RowID to set
	 */
	public void setRowID(final String RowID) {
		this.RowID = RowID;
	}

	/**
	 * @return the RowID
	 */
	public String getRowID() {
		return RowID;
	}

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
		// newInstance on the runtime class yields the concrete subclass. Without an accessible
		// no-argument constructor it throws one of the two exceptions caught below, and the method
		// returns null.
		@SuppressWarnings("rawtypes")
		final Class c = this.getClass();
		final AbstractRetrieveIncidentRequestHistorical object =(AbstractRetrieveIncidentRequestHistorical) c.newInstance();
		// Copying through setValue means the clone carries exactly the fourteen values that
		// setValue transfers and nothing more.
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
		
		return null;
	}

	public void setValue(final IRequest request) {
		if (null != request)
		{
			// Any IRetrieveIncidentRequest is accepted, including an
			// AbstractRetrieveIncidentRequest, so values can be moved from the non-historical
			// request into this class.
			if (request instanceof IRetrieveIncidentRequest)
			{
				final IRetrieveIncidentRequest retrieveIncidentRequestHistorical = (IRetrieveIncidentRequest)request;
				this.setValue(retrieveIncidentRequestHistorical);
			}
			else
			{
				// A request of the wrong type raises the same IllegalArgumentException text as a
				// null one.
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
			// Each value passes through this object's setters, so a subclass that overrides a
			// setter also intercepts copied values.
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
		if (object instanceof AbstractRetrieveIncidentRequestHistorical)
		{
			final AbstractRetrieveIncidentRequestHistorical request = (AbstractRetrieveIncidentRequestHistorical)object;
			// Example: two requests with equal times and criteria but different ProcessedResponse
			// values are unequal here, whereas AbstractRetrieveIncidentRequest would call them
			// equal. A difference in RowID or IncidentType alone still leaves them equal.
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
			match_result = match_result && compareStrings(this.getProcessedResponse(), request.getProcessedResponse());
			return match_result;
		}
		else
		{
			// AbstractRetrieveIncidentRequest is not a subtype of this class, so it never equals a
			// historical request even with identical fields; null also gives false.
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
		// The ID list stays a single string as given; no splitting or checks happen on assignment.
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
	 * No reference ID exists at this level, so null is returned unless a subclass overrides this
	 * method.
	 */
	@Override
	public String getSCReferenceID() {
		return null;
	}
}
