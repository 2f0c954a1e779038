/*
 * Holds the fields of a request to create an interaction as strings, on top of the request ID,
 * timestamps, processing state and return code inherited from AbstractRequest. Values arrive
 * through plain setters or are copied all at once by setValue from any ICreateInteractionRequest.
 * getValue builds a copy by reflectively creating an instance of the runtime class and filling it
 * through setValue. equals compares a subset of the fields with the inherited compareStrings and
 * compareCalendars helpers, and toString renders nearly every field for logging. A static logger
 * is picked once, when the class loads.
 */
package com.telravel.gss.peregrine.persistence;

import org.apache.log4j.Logger;

import weblogic.logging.log4j.Log4jLoggingHelper;

public abstract class AbstractCreateInteractionRequest extends AbstractRequest implements ICreateInteractionRequest
{
	/**
	 * Fixed serialization version ID; changing it makes previously serialized instances fail to
	 * deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 2703044362508902870L;

	/**
	 * Set once by the static block below; getValue writes reflection failures to it.
	 */
	@SuppressWarnings("unused")
	private static Logger _log = null;
	
	// Prefer the WebLogic server logger, fall back to plain Log4j outside WebLogic
	static
	{
		// NoClassDefFoundError is an Error, not an Exception, so it needs its own catch; it is
		// raised when the WebLogic helper class is absent at runtime. Either branch ends with a
		// Log4j logger named after this class, which then records the reason in a warning.
		try
		{
			_log = Log4jLoggingHelper.getLog4jServerLogger();
			
		} catch ( NoClassDefFoundError e ) {
			
			_log = Logger.getLogger ( AbstractCreateInteractionRequest.class );
			_log.warn ( String.format ( "Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", AbstractCreateInteractionRequest.class, e.getMessage() ) );
			
		} catch ( Exception e ) {
			
			_log = Logger.getLogger ( AbstractCreateInteractionRequest.class );
			_log.warn ( String.format ( "Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", AbstractCreateInteractionRequest.class, e.getMessage() ) );
		}
	}

	/**
	 * Protected fields that equals reads directly; all start as null, and the setters store
	 * whatever they are given, null or empty included, without checks.
	 */
	protected String	BriefDescription		= null;
	protected String	Category				= null;
	protected String	SubCategory				= null;
	protected String	ProductType				= null;
	protected String	ProblemType				= null;
	protected String	InteractionID			= null;
	protected String	InteractionDescription	= null;
	protected String	Severity				= null;
	protected String	Priority				= null;
	protected String	InitialImpact			= null;
	protected String	TicketOwner				= null;
	protected String	Company					= null;
	protected String	Contact					= null;
	protected String	PrimaryAssignmentGroup	= null;
	protected String	Source					= null;
	protected String	RecipientName			= null;
	protected String	RecipientPhone			= null;
	protected String	RecipientDeskNo			= null;
	protected String	ContactPhone			= null;
	protected String 	extAppKey				= null;


	/** Creates a new instance of AbstractCreateInteractionRequest */
	public AbstractCreateInteractionRequest () {}
	
	/**
	 * Appends the fields in a fixed order as "Name=value" pairs inside "ClassName ( ... )".
	 * StringBuilder.append writes a null String as the text "null", so unset fields still appear.
	 * Inherited dates pass through formatDate, and the two flags are rendered as "true" or
	 * "false".
	 */
	public String toString()
	{
		StringBuilder message = new StringBuilder();
		message.append ( getClass().getName() );
		message.append ( " ( RequestID="            );
		message.append ( this.getRequestID()        );
		message.append ( ", InteractionID="			);
		message.append ( this.getInteractionID()	);
		message.append ( ", BriefDescription="		);
		message.append ( this.getBriefDescription()	);
		message.append ( ", Category="				);
		message.append ( this.getCategory()			);
		message.append ( ", SubCategory="			);
		message.append ( this.getSubCategory()		);
		message.append ( ", ProductType="			);
		message.append ( this.getProductType()		);
		message.append ( ", ProblemType="			);
		message.append ( this.getProblemType()		);
		message.append ( ", InteractionDescription=");
		message.append ( this.getInteractionDescription() );
		message.append ( ", Severity="				);
		message.append ( this.getSeverity()			);
		message.append ( ", Priority="				);
		message.append ( this.getPriority()			);
		message.append ( ", InitialImpact="			);
		message.append ( this.getInitialImpact()	);
		message.append ( ", TicketOwner="			);
		message.append ( this.getTicketOwner()		);
		message.append ( ", Company="				);
		message.append ( this.getCompany()			);
		message.append ( ", Contact="				);
		message.append ( this.getContact()			);
		message.append ( ", PrimaryAssignmentGroup=");
		message.append ( this.getPrimaryAssignmentGroup() );
		message.append ( ", Source="				);
		message.append ( this.getSource()			);
		message.append ( ", IsProcessed="			);
		message.append ( Boolean.toString ( this.getIsProcessed() ) );
		message.append ( ", ProcessingStart="		);
		message.append ( formatDate ( this.getProcessingStart() ) );
		message.append ( ", ProcessingFinish="		);
		message.append ( formatDate ( this.getProcessingFinish() ) );
		message.append ( ", ProcessingHost="		);
		message.append ( this.getProcessingHost()	);
		message.append ( ", ProcessedResponse="		);
		message.append ( this.getProcessedResponse() );
		message.append ( ", RecipientName="			);
		message.append ( this.getRecipientName()	);
		message.append ( ", RecipientPhone="		);
		message.append ( this.getRecipientPhone()	);
		message.append ( ", RecipientDeskNo="		);
		message.append ( this.getRecipientDeskNo()	);		
		message.append ( ", ContactPhone="          );
		message.append ( this.getContactPhone()	    );
		message.append(", ExtAppKey="				);
		message.append ( this.getExtAppKey()		);		
		message.append ( ", WasSuccessful="			);
		message.append ( Boolean.toString ( this.getWasSuccessful() ) );
		message.append ( ", ReturnCode="			);
		message.append ( this.getReturnCode()		);
		message.append ( ", RequestTime="			);
		message.append ( formatDate ( this.getRequestTime() ) );
		message.append ( ", ConnectionTime="		);
		message.append ( formatDate ( this.getConnectionTime() ) );
	
		message.append ( " )" );
		
		return message.toString();
	}

	/**
	 * The accessors from here on only read or assign the field, with no trimming or validation, so
	 * callers see exactly what was last stored.
	 */
	public String getContactPhone()
	{
		return ContactPhone;
	}

	public void setContactPhone(String contactPhone)
	{
		ContactPhone = contactPhone;
	}

	public String getRecipientDeskNo()
	{
		return RecipientDeskNo;
	}

	public void setRecipientDeskNo(String recipientDeskNo)
	{
		RecipientDeskNo = recipientDeskNo;
	}

	public String getRecipientName()
	{
		return RecipientName;
	}

	public void setRecipientName(String recipientName)
	{
		RecipientName = recipientName;
	}

	public String getRecipientPhone()
	{
		return RecipientPhone;
	}

	public void setRecipientPhone(String recipientPhone)
	{
		RecipientPhone = recipientPhone;
	}

    /**
     * Class.newInstance runs the public no-arg constructor of the concrete runtime subclass, since
     * this class is abstract. If that constructor is inaccessible or the class cannot be
     * instantiated, the error is logged and null is returned, so callers must check for null.
     * Exceptions thrown inside the subclass constructor itself are not caught here.
     */
    public AbstractRequest getValue() {
        try {
            Class c = this.getClass();
            AbstractCreateInteractionRequest object = (AbstractCreateInteractionRequest) c.newInstance();
            // Only the values listed in the typed setValue are copied, so a subclass's own fields,
            // such as RowID in the historical subclass, keep their defaults unless that subclass
            // copies them itself.
            object.setValue ( this );
            return object;
        }
        catch ( IllegalAccessException e ) {
            _log.error ( e.getMessage(), e );
            return null;
        }
        catch ( InstantiationException e ) {
            _log.error ( e.getMessage(), e );
            return null;
        }
    }

    /**
     * The null check runs before instanceof because instanceof is false for null, which would
     * otherwise give the less precise "bad argument type" message. Any IRequest that is not an
     * ICreateInteractionRequest is rejected, and the message names this object's runtime class.
     */
    public void setValue ( IRequest request ) {
        if ( null == request ) {
            throw ( new IllegalArgumentException ( String.format( "%s::setValue() - received null argument", this.getClass().getName() ) ) );
        }

        if ( request instanceof ICreateInteractionRequest ) {
        	ICreateInteractionRequest createInteractionRequest = (ICreateInteractionRequest) request;
            // With the argument's static type now ICreateInteractionRequest, overload resolution
            // picks the typed setValue below, not this method, so the call does not recurse.
            setValue ( createInteractionRequest );
        } else {
        	throw (  new IllegalArgumentException ( String.format( "%s::setValue() - bad argument type", this.getClass().getName() ) ) );
        }

    }

    /**
     * Overwrites this object's fields with what the source's getters return.
     */
    public void setValue ( ICreateInteractionRequest request ) {
        if ( null == request ) {
            throw ( new IllegalArgumentException ( String.format( "%s::setValue() - received null argument", this.getClass().getName() ) ) );
        }
        
        // Each value goes through the setter, so a subclass override of a setter also runs here.
        // No request ID is set, so the target keeps its own request ID. Everything else listed,
        // including the processing and result values, comes from the source.
        setRequestTime              ( request.getRequestTime            () );
        setConnectionTime           ( request.getConnectionTime         () );
        setBriefDescription         ( request.getBriefDescription       () );
        setCategory                 ( request.getCategory               () );
        setSubCategory              ( request.getSubCategory            () );
        setProductType              ( request.getProductType            () );
        setProblemType              ( request.getProblemType            () );
        setInteractionID            ( request.getInteractionID          () );
        setInteractionDescription   ( request.getInteractionDescription () );
        setSeverity                 ( request.getSeverity               () );
        setPriority                 ( request.getPriority               () );
        setInitialImpact            ( request.getInitialImpact          () );
        setTicketOwner              ( request.getTicketOwner            () );
        setCompany                  ( request.getCompany                () );
        setContact                  ( request.getContact                () );
        setPrimaryAssignmentGroup   ( request.getPrimaryAssignmentGroup () );
        setSource                   ( request.getSource                 () );
        setRecipientName            ( request.getRecipientName          () );
        setRecipientPhone           ( request.getRecipientPhone         () );
        setRecipientDeskNo          ( request.getRecipientDeskNo        () );
        setContactPhone             ( request.getContactPhone           () );
        setExtAppKey                ( request.getExtAppKey              () );
        setIsProcessed              ( request.getIsProcessed            () );
        setProcessingStart          ( request.getProcessingStart        () );
        setProcessingFinish         ( request.getProcessingFinish       () );
        setProcessingHost           ( request.getProcessingHost         () );
        setProcessedResponse        ( request.getProcessedResponse      () );
        setWasSuccessful            ( request.getWasSuccessful          () );
        setReturnCode               ( request.getReturnCode             () );
    }
    
    /**
     * Accepts an instance of any AbstractCreateInteractionRequest subclass, so objects of two
     * different subclasses can be equal. InteractionID, PrimaryAssignmentGroup, the recipient
     * fields, ContactPhone, extAppKey, the request ID, IsProcessed and the processing start and
     * finish are not compared, so two requests that differ only in those are still equal.
     */
    public boolean equals ( Object object ) {
        if ( object instanceof AbstractCreateInteractionRequest ) {
        	AbstractCreateInteractionRequest request = (AbstractCreateInteractionRequest) object;
            boolean match_result = true;
            // Each step uses &&, so once a comparison fails, the helpers for the remaining fields
            // are never called.
            match_result = match_result && ( this.getReturnCode() == request.getReturnCode() );
            match_result = match_result && ( this.getWasSuccessful() == request.getWasSuccessful() );
            match_result = match_result && compareCalendars ( this.getRequestTime       (), request.getRequestTime       () );
            match_result = match_result && compareCalendars ( this.getConnectionTime    (), request.getConnectionTime    () );
            // This side reads the fields directly while the argument side goes through getters, so
            // a subclass that overrides a getter changes only the argument's side of the
            // comparison.
            match_result = match_result && compareStrings   ( this.BriefDescription        , request.getBriefDescription        () );
            match_result = match_result && compareStrings   ( this.Category                , request.getCategory                () );
            match_result = match_result && compareStrings   ( this.SubCategory             , request.getSubCategory             () );
            match_result = match_result && compareStrings   ( this.ProductType             , request.getProductType             () );
            match_result = match_result && compareStrings   ( this.ProblemType             , request.getProblemType             () );
            match_result = match_result && compareStrings   ( this.InteractionDescription  , request.getInteractionDescription  () );
            match_result = match_result && compareStrings   ( this.Severity                , request.getSeverity                () );
            match_result = match_result && compareStrings   ( this.Priority                , request.getPriority                () );
            match_result = match_result && compareStrings   ( this.InitialImpact           , request.getInitialImpact           () );
            match_result = match_result && compareStrings   ( this.Company                 , request.getCompany                 () );
            match_result = match_result && compareStrings   ( this.Contact                 , request.getContact                 () );
            match_result = match_result && compareStrings   ( this.TicketOwner             , request.getTicketOwner             () );
            match_result = match_result && compareStrings   ( this.Source                  , request.getSource                  () );
            match_result = match_result && compareStrings   ( this.getProcessingHost        (), request.getProcessingHost        () );
            match_result = match_result && compareStrings   ( this.getProcessedResponse     (), request.getProcessedResponse     () );

            return match_result;
        } else {
            return false;
        }
    }

	public void setBriefDescription(String brief_description)
	{
		BriefDescription = brief_description;
	}

	public String getBriefDescription()
	{
		return BriefDescription;
	}

	public void setCategory(String category)
	{
		Category = category;
	}

	public String getCategory()
	{
		return Category;
	}

	public void setSubCategory(String sub_category)
	{
		SubCategory = sub_category;
	}

	public String getSubCategory()
	{
		return SubCategory;
	}

	public void setProblemType(String problem_type)
	{
		ProblemType = problem_type;
	}

	public String getProblemType()
	{
		return ProblemType;
	}

	public void setProductType(String product_type)
	{
		ProductType = product_type;
	}

	public String getProductType()
	{
		return ProductType;
	}

	public void setInteractionID(String incident_id)
	{
		InteractionID = incident_id;
	}

	public String getInteractionID()
	{
		return InteractionID;
	}

	public void setInteractionDescription(String incident_description)
	{
		InteractionDescription = incident_description;
	}

	public String getInteractionDescription()
	{
		return InteractionDescription;
	}

	public void setSeverity(String severity)
	{
		Severity = severity;
	}

	public String getSeverity()
	{
		return Severity;
	}

	public void setPriority(String priority)
	{
		Priority = priority;
	}

	public String getPriority()
	{
		return Priority;
	}

	public void setInitialImpact(String initial_impact)
	{
		InitialImpact = initial_impact;
	}

	public String getInitialImpact()
	{
		return InitialImpact;
	}

	public void setCompany(String company)
	{
		Company = company;
	}

	public String getCompany()
	{
		return Company;
	}

	public void setContact(String contact)
	{
		Contact = contact;
	}

	public String getContact()
	{
		return Contact;
	}

	public void setTicketOwner(String ticket_owner)
	{
		TicketOwner = ticket_owner;
	}

	public String getTicketOwner()
	{
		return TicketOwner;
	}

	public void setPrimaryAssignmentGroup(String primary_assignment_group)
	{
		PrimaryAssignmentGroup = primary_assignment_group;
	}

	public String getPrimaryAssignmentGroup()
	{
		return PrimaryAssignmentGroup;
	}

	public String getSource()
	{
		return Source;
	}

	public void setSource(String source)
	{
		this.Source = source;
	}

	public String getExtAppKey() {
		return extAppKey;
	}

	public void setExtAppKey(String extAppKey) {
		this.extAppKey = extAppKey;
	}
	
	/**
	 * Has no field of its own and returns the interaction ID, so it always follows the latest
	 * setInteractionID call.
	 */
	public String getSCReferenceID () {
		return getInteractionID();
	}
	
}
