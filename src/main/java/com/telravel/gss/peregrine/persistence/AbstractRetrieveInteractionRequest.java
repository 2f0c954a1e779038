package com.telravel.gss.peregrine.persistence;

import org.apache.log4j.Logger;

import weblogic.logging.log4j.Log4jLoggingHelper;

/**
 * Base for retrieve-interaction requests: plain string criteria plus the request and connection
 * times inherited from AbstractRequest.
 */
public abstract class AbstractRetrieveInteractionRequest extends
		AbstractRequest implements IRetrieveInteractionRequest {
	/**
	 * Kept fixed so that instances serialized earlier still deserialize after the class changes.
	 */
	private static final long serialVersionUID = -3378234233524742372L;

	private static Logger _log = null;
	static {
		// NoClassDefFoundError is an Error, not an Exception, so it needs its own catch for the
		// fallback to plain Log4j outside WebLogic.
		try {
			
			_log = Log4jLoggingHelper.getLog4jServerLogger();
		} catch(NoClassDefFoundError ncdfe) {
			_log = Logger.getLogger(AbstractRetrieveInteractionRequest.class);
			_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", AbstractRetrieveInteractionRequest.class, ncdfe.getMessage()));
		} catch(Exception e) {
			_log = Logger.getLogger(AbstractRetrieveInteractionRequest.class);
			_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", AbstractRetrieveInteractionRequest.class, e.getMessage()));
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

	/**
	 * InteractionType is neither copied by setValue nor compared by equals.
	 */
	public String getInteractionType() { return InteractionType; }
	public void setInteractionType(String ticketType) { InteractionType = ticketType; }
	

	/**
	 * Returns a field-by-field copy of the same concrete class. The subclass must have an
	 * accessible no-argument constructor; if it does not, the failure is logged and null is
	 * returned. Exceptions thrown by that constructor itself are not caught here.
	 */
	public AbstractRequest getValue() {
		AbstractRetrieveInteractionRequest copy = null;
		try {
			// Copy into a new instance of the same concrete class
			Class cls = this.getClass();
			copy = (AbstractRetrieveInteractionRequest)cls.newInstance();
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
	 * Throws IllegalArgumentException both for null and for requests that are not
	 * IRetrieveInteractionRequest.
	 */
	public void setValue(IRequest request) {
		if(null == request) {
			throw new IllegalArgumentException(String.format("%s::setValue() - received null argument", this.getClass().getName()));
		}

		if(request instanceof IRetrieveInteractionRequest) {
			IRetrieveInteractionRequest retrieveInteractionRequest = (IRetrieveInteractionRequest)request;
			this.setValue(retrieveInteractionRequest);
		} else {
			throw new IllegalArgumentException(String.format("%s::setValue() - received null argument", this.getClass().getName()));
		}
	}
	
	/**
	 * Copies both times and every criterion except InteractionType, assigning each value exactly
	 * as the source getter returns it.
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
		// Accepts any subclass, so two different concrete classes with matching fields compare
		// equal. Each && stops at the first mismatch.
		if(object instanceof AbstractRetrieveInteractionRequest) {
			AbstractRetrieveInteractionRequest request = (AbstractRetrieveInteractionRequest)object;
			boolean match_result = true;

			// Fields inherited from AbstractRequest
			match_result = match_result && this.compareCalendars(this.getRequestTime(), request.getRequestTime());
			match_result = match_result && this.compareCalendars(this.getConnectionTime(), request.getConnectionTime());

			// Fields from IRetrieveInteractionRequest
			match_result = match_result && this.compareStrings(this.InteractionIDList, request.getInteractionIDList());
			match_result = match_result && this.compareStrings(this.Contact, request.getContact());
			match_result = match_result && this.compareStrings(this.InteractionStatus, request.getInteractionStatus());
			match_result = match_result && this.compareStrings(this.Category, request.getCategory());
			match_result = match_result && this.compareStrings(this.ProblemType, request.getProblemType());
			match_result = match_result && this.compareStrings(this.ProductType, request.getProductType());
			match_result = match_result && this.compareStrings(this.Subcategory, request.getSubcategory());
			match_result = match_result && this.compareStrings(this.Impact, request.getImpact());
			match_result = match_result && this.compareStrings(this.Query, request.getQuery());
			match_result = match_result && this.compareStrings(this.ExtAppKey, request.getExtAppKey());
			match_result = match_result && this.compareStrings(this.AssignmentGroup, request.getAssignmentGroup());
			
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
