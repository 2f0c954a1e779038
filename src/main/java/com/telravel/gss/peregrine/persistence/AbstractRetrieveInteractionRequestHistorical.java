package com.telravel.gss.peregrine.persistence;

import org.apache.log4j.Logger;

import weblogic.logging.log4j.Log4jLoggingHelper;

/**
 * Historical variant of the retrieve-interaction request. It adds RowID but otherwise keeps the
 * same criteria and the same copy and equality rules.
 */
public abstract class AbstractRetrieveInteractionRequestHistorical extends
		AbstractRequest implements IRetrieveInteractionRequest {
	/**
	 * Kept fixed so that instances serialized earlier still deserialize after the class changes.
	 */
	private static final long serialVersionUID = 231841294207054692L;

	private static Logger _log = null;
	static {
		// NoClassDefFoundError is an Error, not an Exception, so it needs its own catch for the
		// fallback to plain Log4j outside WebLogic.
		try {
			
			_log = Log4jLoggingHelper.getLog4jServerLogger();
		} catch(NoClassDefFoundError ncdfe) {
			_log = Logger.getLogger(AbstractRetrieveInteractionRequestHistorical.class);
			_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", AbstractRetrieveInteractionRequestHistorical.class, ncdfe.getMessage()));
		} catch(Exception e) {
			_log = Logger.getLogger(AbstractRetrieveInteractionRequestHistorical.class);
			_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", AbstractRetrieveInteractionRequestHistorical.class, e.getMessage()));
		}
	}
	
	protected String InteractionIDList = null;
	protected String Contact = null;
	protected String Category = null;
	protected String ProblemType = null;
	protected String ProductType = null;
	protected String Subcategory = null;
	protected String Impact = null;
	protected String Query = null;
	protected String InteractionStatus = null;
	protected String ExtAppKey = null;
	protected String AssignmentGroup = null;
	protected String InteractionType = null;
	
	protected String RowID = null;	
	/**
	 * RowID is neither copied by setValue nor compared by equals, so copies start with it null.
	 */
	public void setRowID(String row_id) { RowID = row_id; }
	public String getRowID() { return RowID; }

	/**
	 * InteractionType is likewise left out of both copying and equality.
	 */
	public String getInteractionType() { return InteractionType; }
	public void setInteractionType(String ticketType) { InteractionType = ticketType; }
	

	/**
	 * Returns a copy of the same concrete class. The subclass needs an accessible no-argument
	 * constructor; otherwise the failure is logged and null is returned. Exceptions thrown inside
	 * that constructor propagate.
	 */
	public AbstractRequest getValue() {
		AbstractRetrieveInteractionRequestHistorical copy = null;
		try {
			// Copy into a new instance of the same concrete class
			Class cls = this.getClass();
			copy = (AbstractRetrieveInteractionRequestHistorical)cls.newInstance();
			// Resolves to setValue(IRetrieveInteractionRequest) because this class implements that
			// interface.
			copy.setValue(this);
		} catch (IllegalAccessException e) {
			_log.error(e.getMessage(), e);
			return null;
		} catch (InstantiationException e) {
			_log.error(e.getMessage(), e);
			return null;
		}

		return copy;
	}
	
	/**
	 * Throws IllegalArgumentException for null and also for any request that is not an
	 * IRetrieveInteractionRequest.
	 */
	public void setValue(IRequest request) {
		if(null == request) {
			throw new IllegalArgumentException(String.format("%s::setValue() - received null argument", this.getClass().getName()));
		}

		if(request instanceof IRetrieveInteractionRequest) {
			IRetrieveInteractionRequest retrieveInteractionRequestHistorical = (IRetrieveInteractionRequest)request;
			this.setValue(retrieveInteractionRequestHistorical);
		} else {
			throw new IllegalArgumentException(String.format("%s::setValue() - received null argument", this.getClass().getName()));
		}
	}
	
	/**
	 * The source may be any IRetrieveInteractionRequest, including a non-historical one. Both
	 * times and all criteria except InteractionType and RowID are assigned as returned.
	 */
	public void setValue(IRetrieveInteractionRequest request) {
		if(null == request) {
			throw new IllegalArgumentException(String.format("%s::setValue() - received null argument", this.getClass().getName()));
		}

		this.setInteractionIDList(request.getInteractionIDList());
		this.setRequestTime(request.getRequestTime());
		this.setConnectionTime(request.getConnectionTime());
		this.setContact(request.getContact());
		this.setInteractionStatus(request.getInteractionStatus());
		this.setCategory(request.getCategory());
		this.setProblemType(request.getProblemType());
		this.setProductType(request.getProductType());
		this.setSubcategory(request.getSubcategory());
		this.setImpact(request.getImpact());
		this.setQuery(request.getQuery());
		this.setExtAppKey(request.getExtAppKey());
		this.setAssignmentGroup(request.getAssignmentGroup());		
	}

	@Override
	public boolean equals(Object object) {
		// Accepts any subclass of this class, regardless of concrete type. Evaluation stops at the
		// first field that differs.
		if(object instanceof AbstractRetrieveInteractionRequestHistorical) {
			AbstractRetrieveInteractionRequestHistorical request = (AbstractRetrieveInteractionRequestHistorical)object;
			boolean match_result = true;

			// Fields inherited from AbstractRequest
			match_result = match_result && this.compareCalendars(this.getRequestTime(), request.getRequestTime());
			match_result = match_result && this.compareCalendars(this.getConnectionTime(), request.getConnectionTime());

			// Fields from IRetrieveInteractionRequest
			match_result = match_result && this.compareStrings(this.getInteractionIDList(), request.getInteractionIDList());
			match_result = match_result && this.compareStrings(this.getContact(), request.getContact());
			match_result = match_result && this.compareStrings(this.getInteractionStatus(), request.getInteractionStatus());
			match_result = match_result && this.compareStrings(this.getCategory(), request.getCategory());
			match_result = match_result && this.compareStrings(this.getProblemType(), request.getProblemType());
			match_result = match_result && this.compareStrings(this.getProductType(), request.getProductType());
			match_result = match_result && this.compareStrings(this.getSubcategory(), request.getSubcategory());
			match_result = match_result && this.compareStrings(this.getImpact(), request.getImpact());
			match_result = match_result && this.compareStrings(this.getQuery(), request.getQuery());
			match_result = match_result && this.compareStrings(this.getExtAppKey(), request.getExtAppKey());
			match_result = match_result && this.compareStrings(this.getAssignmentGroup(), request.getAssignmentGroup());
			
			return match_result;
		} else {
			return false;
		}
	}

	/**
	 * @return An String -- The AssignmentGroup.
	 * @see  #setAssignmentGroup(String)
	 * 
	 */
	public String getAssignmentGroup() {
		return this.AssignmentGroup;
	}
	/**
	 * Sets the AssignmentGroup.
	 * @param assignmentGroup An String.
	 * @see #getAssignmentGroup()
	 * 
	 */
	public void setAssignmentGroup(String assignmentGroup) {
		this.AssignmentGroup = assignmentGroup;
	}
	

	/**
	 * @return An String -- The Category.
	 * @see  #setCategory(String)
	 * 
	 */
	public String getCategory() {
		return this.Category;
	}
	/**
	 * Sets the Category.
	 * @param category An String.
	 * @see #getCategory()
	 * 
	 */
	public void setCategory(String category) {
		this.Category = category;
	}
	

	/**
	 * @return An String -- The Contact.
	 * @see  #setContact(String)
	 * 
	 */
	public String getContact() {
		return this.Contact;
	}
	/**
	 * Sets the Contact.
	 * @param contact An String.
	 * @see #getContact()
	 * 
	 */
	public void setContact(String contact) {
		this.Contact = contact;
	}
	

	/**
	 * @return An String -- The ExtAppKey.
	 * @see  #setExtAppKey(String)
	 * 
	 */
	public String getExtAppKey() {
		return this.ExtAppKey;
	}
	/**
	 * Sets the ExtAppKey.
	 * @param extAppKey An String.
	 * @see #getExtAppKey()
	 * 
	 */
	public void setExtAppKey(String extAppKey) {
		this.ExtAppKey = extAppKey;
	}
	

	/**
	 * @return An String -- The Impact.
	 * @see  #setImpact(String)
	 * 
	 */
	public String getImpact() {
		return this.Impact;
	}
	/**
	 * Sets the Impact.
	 * @param impact An String.
	 * @see #getImpact()
	 * 
	 */
	public void setImpact(String impact) {
		this.Impact = impact;
	}
	

	/**
	 * @return An String -- The ProblemType.
	 * @see  #setProblemType(String)
	 * 
	 */
	public String getProblemType() {
		return this.ProblemType;
	}
	/**
	 * Sets the ProblemType.
	 * @param problemType An String.
	 * @see #getProblemType()
	 * 
	 */
	public void setProblemType(String problemType) {
		this.ProblemType = problemType;
	}
	

	/**
	 * @return An String -- The ProductType.
	 * @see  #setProductType(String)
	 * 
	 */
	public String getProductType() {
		return this.ProductType;
	}
	/**
	 * Sets the ProductType.
	 * @param productType An String.
	 * @see #getProductType()
	 * 
	 */
	public void setProductType(String productType) {
		this.ProductType = productType;
	}
	

	/**
	 * @return An String -- The Query.
	 * @see  #setQuery(String)
	 * 
	 */
	public String getQuery() {
		return this.Query;
	}
	/**
	 * Sets the Query.
	 * @param query An String.
	 * @see #getQuery()
	 * 
	 */
	public void setQuery(String query) {
		this.Query = query;
	}
	

	/**
	 * @return An String -- The Subcategory.
	 * @see  #setSubcategory(String)
	 * 
	 */
	public String getSubcategory() {
		return this.Subcategory;
	}
	/**
	 * Sets the Subcategory.
	 * @param subcategory An String.
	 * @see #getSubcategory()
	 * 
	 */
	public void setSubcategory(String subcategory) {
		this.Subcategory = subcategory;
	}
	

	/**
	 * @return An String -- The InteractionIDList.
	 * @see  #setInteractionIDList(String)
	 * 
	 */
	public String getInteractionIDList() {
		return this.InteractionIDList;
	}
	/**
	 * Sets the InteractionIDList.
	 * @param ticketIDList An String.
	 * @see #getInteractionIDList()
	 * 
	 */
	public void setInteractionIDList(String ticketIDList) {
		this.InteractionIDList = ticketIDList;
	}
	

	/**
	 * @return An String -- The InteractionStatus.
	 * @see  #setInteractionStatus(String)
	 * 
	 */
	public String getInteractionStatus() {
		return this.InteractionStatus;
	}
	/**
	 * Sets the InteractionStatus.
	 * @param ticketStatus An String.
	 * @see #getInteractionStatus()
	 * 
	 */
	public void setInteractionStatus(String ticketStatus) {
		this.InteractionStatus = ticketStatus;
	}

	/**
	 * Interaction requests carry no reference ID, so this always returns null.
	 */
	@Override
	public String getSCReferenceID() { return null; }
}
