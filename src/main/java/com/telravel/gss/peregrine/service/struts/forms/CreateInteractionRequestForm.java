/*
 * Holds the fields of a request to create an interaction in a Struts form bean. The framework
 * fills it through the setters, or setValue copies the values from another instance of this class.
 * getServiceCenterArguments turns a subset of the fields into a flat array of flag/value strings
 * for a command-style call. Fields for processing state and result sit beside the input fields in
 * the same object. validate reports no errors and reset clears nothing. One static logger, chosen
 * at class load, serves every instance.
 */
package com.telravel.gss.peregrine.service.struts.forms;

import com.telravel.gss.peregrine.persistence.ICreateInteractionRequest;
import com.telravel.gss.peregrine.persistence.IRequest;

import java.util.Calendar;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import org.apache.log4j.Logger;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.upload.FormFile;

import weblogic.logging.log4j.Log4jLoggingHelper;

@SuppressWarnings("unused")
public class CreateInteractionRequestForm extends AbstractServiceCenterInteractionForm implements ICreateInteractionRequest
{
	private static final long serialVersionUID = -4585482382608488558L;
	/**
	 * Shared by all instances and assigned by the static initializer below. That initializer runs
	 * at class initialization, before any instance method can run, so reset can use the logger
	 * without a null check.
	 */
	private static Logger _log = null;

	/**
	 * Always returns an empty ActionErrors, so no field is checked here and Struts never rejects a
	 * submission at this step.
	 */
	public ActionErrors validate(ActionMapping mapping, HttpServletRequest request)
	{
		ActionErrors errors = new ActionErrors();
		return (errors);
	}
	
	/**
	 * Only logs at warn level. No field is cleared, so an instance that is reused keeps its
	 * earlier values unless the new submission overwrites them.
	 */
	public void reset(ActionMapping mapping, HttpServletRequest request)
	{
		_log.warn(String.format("Called %s::reset()", this.getClass().getName()));
	}
	
	/**
	 * Also reached through setInteractionID and getInteractionID, so both property names read and
	 * write this one field.
	 */
	protected String RequestID = null; // This is the ID of the interaction
	/**
	 * Stamped with the time the instance is constructed, so the request time is not null by
	 * default. setValue replaces it with the source form's Calendar object.
	 */
	protected Calendar RequestTime = Calendar.getInstance();
	protected Calendar ConnectionTime = null;
	protected String BriefDescription = null;
	protected String Category = null;
	protected String SubCategory = null;
	protected String ProductType = null;
	protected String ProblemType = null;
	protected String InteractionDescription = null;
	protected String Severity = null;
	protected String InitialImpact = null;
	/**
	 * Written by both setSynchronous overloads and both setIsSynchronous overloads. The String
	 * forms parse their text with Boolean.parseBoolean.
	 */
	protected boolean IsSynchronous = false;
	protected String Priority = null;
	protected String Contact = null;
	protected String Company = null;
	protected String TicketOwner = null;
	protected String TicketCreator = null;
	protected String TicketCreatorPassword = null;
	protected String AssignmentGroup = null;
	protected String CallOwner = null;
	protected String ConfigurationItem = null;
	protected String Source = null;
	protected boolean IsProcessed = false;
	protected Calendar ProcessingStart = null;
	protected Calendar ProcessingFinish = null;
	protected String ProcessingHost = null;
	protected String ProcessedResponse = null;
	/**
	 * The five attachments are filled only by their own setters, because setValue does not copy
	 * them.
	 */
	protected FormFile Attachment01 = null;
	protected FormFile Attachment02 = null;
	protected FormFile Attachment03 = null;
	protected FormFile Attachment04 = null;
	protected FormFile Attachment05 = null;
	protected String RecipientName = null;
	protected String RecipientPhone = null;
	protected String RecipientDeskNo = null;
	protected String ContactPhone = null;
	protected String extAppKey = null;
	/**
	 * Stays at -1, with WasSuccessful false, until the setters are called, so a new form reads as
	 * not yet successful.
	 */
	protected int ReturnCode = -1;
	protected boolean WasSuccessful = false;
	
	/**
	 * Chooses the logger once. It uses the WebLogic server logger when the helper class loads;
	 * otherwise it uses a plain log4j logger for this class and logs a warning about the fallback.
	 */
	static
	{
		@SuppressWarnings("rawtypes")
		Class type = CreateInteractionRequestForm.class;
		try
		{
			_log = Log4jLoggingHelper.getLog4jServerLogger();
		}
		catch (NoClassDefFoundError error)
		{
			// NoClassDefFoundError is an Error rather than an Exception, so it needs its own
			// catch. It is thrown when the WebLogic helper class is missing from the runtime
			// classpath.
			_log = Logger.getLogger(type);
			_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", type, error.getMessage()));
		}
		catch (Exception exception)
		{
			// Any other Exception takes the same fallback. Errors other than NoClassDefFoundError
			// are not caught, and they would make class initialization fail.
			_log = Logger.getLogger(type);
			_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", type, exception.getMessage()));
		}
	}
	
	public CreateInteractionRequestForm() { }
	
	/**
	 * Copies the source form's values into this instance, one setter call per field. Null is
	 * rejected with IllegalArgumentException, and so is any IRequest that is not a
	 * CreateInteractionRequestForm or a subclass of it. RequestID, IsSynchronous and the five
	 * attachments are not copied and keep this instance's values. With the setters shown, Calendar
	 * fields are assigned by reference, so both forms then share the same Calendar objects.
	 */
	public void setValue(IRequest abstract_request)
	{
		if (null == abstract_request)
		{
			throw (new IllegalArgumentException(String.format("%s::setValue() - received null argument", this.getClass().getName())));
		}
		if (abstract_request instanceof CreateInteractionRequestForm)
		{
			CreateInteractionRequestForm request = (CreateInteractionRequestForm) abstract_request;
			this.setRequestTime(request.getRequestTime());
			this.setConnectionTime(request.getConnectionTime());
			this.setTicketCreator(request.getTicketCreator());
			this.setTicketCreatorPassword(request.getTicketCreatorPassword());
			this.setBriefDescription(request.getBriefDescription());
			this.setCategory(request.getCategory());
			this.setSubCategory(request.getSubCategory());
			this.setProductType(request.getProductType());
			this.setProblemType(request.getProblemType());
			this.setInteractionDescription(request.getInteractionDescription());
			this.setSeverity(request.getSeverity());
			this.setPriority(request.getPriority());
			this.setContact(request.getContact());
			this.setCompany(request.getCompany());
			this.setInitialImpact(request.getInitialImpact());
			this.setTicketOwner(request.getTicketOwner());
			this.setAssignmentGroup(request.getAssignmentGroup());
			this.setCallOwner(request.getCallOwner());
			this.setConfigurationItem(request.getConfigurationItem());
			this.setSource(request.getSource());
			this.setIsProcessed(request.getIsProcessed());
			this.setProcessingStart(request.getProcessingStart());
			this.setProcessingFinish(request.getProcessingFinish());
			this.setProcessingHost(request.getProcessingHost());
			this.setProcessedResponse(request.getProcessedResponse());
			this.setRecipientName(request.getRecipientName());
			this.setRecipientPhone(request.getRecipientPhone());
			this.setRecipientDeskNo(request.getRecipientDeskNo());
			this.setContactPhone(request.getContactPhone());
			this.setExtAppKey(request.getExtAppKey());
			this.setReturnCode(request.getReturnCode());
			this.setWasSuccessful(request.getWasSuccessful());
		}
		else
		{
			throw (new IllegalArgumentException(String.format("%s::setValue() - received wrong object type: %s", this.getClass().getName(), abstract_request.getClass().getName())));
		}
	}
	
	
	
	/*
	 * Getters and setters
	 */
	public String getContactPhone() {
		return ContactPhone;
	}

	public void setContactPhone(String contactPhone) {
		this.ContactPhone = contactPhone;
	}

	public String getRecipientDeskNo() {
		return RecipientDeskNo;
	}

	public void setRecipientDeskNo(String recipientDeskNo) {
		this.RecipientDeskNo = recipientDeskNo;
	}

	public String getRecipientName() {
		return RecipientName;
	}

	public void setRecipientName(String recipientName) {
		this.RecipientName = recipientName;
	}

	public String getRecipientPhone() {
		return RecipientPhone;
	}

	public void setRecipientPhone(String recipientPhone) {
		this.RecipientPhone = recipientPhone;
	}

	public void setRequestID(String request_id)
	{
		this.RequestID = request_id;
	}
	
	public String getRequestID()
	{
		return (this.RequestID);
	}
	
	/**
	 * This pair is an alias for setRequestID and getRequestID, and all four methods use RequestID.
	 */
	public void setInteractionID(String request_id)
	{
		this.RequestID = request_id;
	}
	
	public String getInteractionID()
	{
		return (this.RequestID);
	}
	
	@Override
	public void setRequestTime(Calendar request_time)
	{
		this.RequestTime = request_time;
	}
	
	@Override
	public Calendar getRequestTime()
	{
		return (this.RequestTime);
	}
	
	@Override
	public void setConnectionTime(Calendar connection_time)
	{
		this.ConnectionTime = connection_time;
	}
	
	@Override
	public Calendar getConnectionTime()
	{
		return (this.ConnectionTime);
	}
	
	public void setBriefDescription(String brief_description)
	{
		this.BriefDescription = brief_description;
	}
	
	public String getBriefDescription()
	{
		return (this.BriefDescription);
	}
	
	public void setCategory(String category)
	{
		this.Category = category;
	}
	
	public String getCategory()
	{
		return (this.Category);
	}
	
	public void setSubCategory(String sub_category)
	{
		this.SubCategory = sub_category;
	}
	
	public String getSubCategory()
	{
		return (this.SubCategory);
	}
	
	public void setProblemType(String problem_type)
	{
		this.ProblemType = problem_type;
	}
	
	public String getProblemType()
	{
		return (this.ProblemType);
	}
	
	public void setProductType(String product_type)
	{
		this.ProductType = product_type;
	}
	
	public String getProductType()
	{
		return (this.ProductType);
	}
	
	public void setInteractionDescription(String incident_description)
	{
		this.InteractionDescription = incident_description;
	}
	
	public String getInteractionDescription()
	{
		return (this.InteractionDescription);
	}
	
	public void setSeverity(String severity)
	{
		this.Severity = severity;
	}
	
	public String getSeverity()
	{
		return (this.Severity);
	}
	
	public void setInitialImpact(String initial_impact)
	{
		this.InitialImpact = initial_impact;
	}
	
	public String getInitialImpact()
	{
		return (this.InitialImpact);
	}
	
	public void setPriority(String priority)
	{
		this.Priority = priority;
	}
	
	public String getPriority()
	{
		return (this.Priority);
	}
	
	public void setContact(String contact)
	{
		this.Contact = contact;
	}
	
	public String getContact()
	{
		return (this.Contact);
	}
	
	public void setCompany(String company)
	{
		this.Company = company;
	}
	
	public String getCompany()
	{
		return (this.Company);
	}
	
	/**
	 * Both setSynchronous overloads delegate to setIsSynchronous, so the two property names share
	 * the one IsSynchronous flag.
	 */
	@Override
	public void setSynchronous(String synchronous)
	{
		this.setIsSynchronous(synchronous);
	}
	
	@Override
	public void setSynchronous(boolean synchronous)
	{
		this.setIsSynchronous(synchronous);
	}
	
	@Override
	public boolean getSynchronous()
	{
		return (this.IsSynchronous);
	}
	
	@Override
	public void setIsSynchronous(boolean is_synchronous)
	{
		this.IsSynchronous = is_synchronous;
	}
	
	/**
	 * Boolean.parseBoolean returns true only for "true" in any letter case. For example, "TRUE"
	 * sets the flag, while "yes", "1" or null all clear it.
	 */
	@Override
	public void setIsSynchronous(String is_synchronous)
	{
		this.IsSynchronous = Boolean.parseBoolean(is_synchronous);
	}
	
	@Override
	public boolean getIsSynchronous()
	{
		return (this.IsSynchronous);
	}
	
	@Override
	public void setTicketCreator(String ticket_creator)
	{
		this.TicketCreator = ticket_creator;
	}
	
	@Override
	public String getTicketCreator()
	{
		return (this.TicketCreator);
	}
	
	public void setTicketOwner(String ticket_owner)
	{
		this.TicketOwner = ticket_owner;
	}
	
	public String getTicketOwner()
	{
		return (this.TicketOwner);
	}
	
	@Override
	public void setTicketCreatorPassword(String ticket_creator_password)
	{
		this.TicketCreatorPassword = ticket_creator_password;
	}
	
	@Override
	public String getTicketCreatorPassword()
	{
		return (this.TicketCreatorPassword);
	}
	
	/**
	 * An alias of setAssignmentGroup. Both write AssignmentGroup, so whichever is called last
	 * wins.
	 */
	public void setPrimaryAssignmentGroup(String primary_assignment_group)
	{
		this.AssignmentGroup = primary_assignment_group;
	}
	
	public String getPrimaryAssignmentGroup()
	{
		return (this.AssignmentGroup);
	}
	
	public void setAssignmentGroup(String assignment_group)
	{
		this.AssignmentGroup = assignment_group;
	}
	
	public String getAssignmentGroup()
	{
		return (this.AssignmentGroup);
	}
	
	public void setCallOwner(String call_owner)
	{
		this.CallOwner = call_owner;
	}
	
	public String getCallOwner()
	{
		return (this.CallOwner);
	}
	
	public void setConfigurationItem(String configuration_item)
	{
		this.ConfigurationItem = configuration_item;
	}
	
	public String getConfigurationItem()
	{
		return (this.ConfigurationItem);
	}
	
	public void setIsProcessed(boolean is_processed)
	{
		this.IsProcessed = is_processed;
	}
	
	public boolean getIsProcessed()
	{
		return (this.IsProcessed);
	}
	
	public void setProcessingStart(Calendar processing_start)
	{
		this.ProcessingStart = processing_start;
	}
	
	public Calendar getProcessingStart()
	{
		return (this.ProcessingStart);
	}
	
	public void setProcessingFinish(Calendar processing_finish)
	{
		this.ProcessingFinish = processing_finish;
	}
	
	public Calendar getProcessingFinish()
	{
		return (this.ProcessingFinish);
	}
	
	public void setProcessingHost(String processing_host)
	{
		this.ProcessingHost = processing_host;
	}
	
	public String getProcessingHost()
	{
		return (this.ProcessingHost);
	}
	
	public FormFile getAttachment01()
	{
		return (this.Attachment01);
	}
	
	public void setAttachment01(FormFile attachment)
	{
		this.Attachment01 = attachment;
	}
	
	public FormFile getAttachment02()
	{
		return (this.Attachment02);
	}
	
	public void setAttachment02(FormFile attachment)
	{
		this.Attachment02 = attachment;
	}
	
	public FormFile getAttachment03()
	{
		return (this.Attachment03);
	}
	
	public void setAttachment03(FormFile attachment)
	{
		this.Attachment03 = attachment;
	}
	
	public FormFile getAttachment04()
	{
		return (this.Attachment04);
	}
	
	public void setAttachment04(FormFile attachment)
	{
		this.Attachment04 = attachment;
	}
	
	public FormFile getAttachment05()
	{
		return (this.Attachment05);
	}
	
	public void setAttachment05(FormFile attachment)
	{
		this.Attachment05 = attachment;
	}
	
	/**
	 * Builds flag/value pairs in a fixed order: username, password, problemType, category,
	 * contactName, description, urgency. A pair is added only when its field passes the check, so
	 * the array length is always even. The array is empty when nothing qualifies.
	 */
	public String[] getServiceCenterArguments()
	{
		// The Vector collects pairs in the order the checks below run, so the relative order of
		// flags never depends on which fields are set.
		Vector<String> arguments = new Vector< String >();
		// Each value is trimmed only after isValidString accepts it. For example, if TicketCreator
		// " agent7 " and Severity "3" pass and every other field fails, the result is
		// {"-username", "agent7", "-urgency", "3"}.
		if (isValidString(this.TicketCreator))
		{
			arguments.add("-username");
			arguments.add(this.TicketCreator.trim());
		}
		if (isValidString(this.TicketCreatorPassword))
		{
			arguments.add("-password");
			arguments.add(this.TicketCreatorPassword.trim());
		}
		if (isValidString(this.Category))
		{
			arguments.add("-problemType"); // Category is passed as the problem type
			arguments.add(this.Category.trim());
		}
		if (isValidString(this.SubCategory))
		{
			// SubCategory, not Category, supplies the -category value, which continues the shift
			// made by the line above.
			arguments.add("-category");
			arguments.add(this.SubCategory.trim());
		}
		if (isValidString(this.Contact))
		{
			arguments.add("-contactName");
			arguments.add(this.Contact.trim());
		}
		if (isValidString(this.InteractionDescription))
		{
			arguments.add("-description");
			arguments.add(this.InteractionDescription.trim());
		}
		if (isValidString(this.Severity))
		{
			// Severity supplies -urgency. Priority, InitialImpact, Company, the recipient fields
			// and the attachments are never emitted by this method.
			arguments.add("-urgency");
			arguments.add(this.Severity.trim());
		}
		
		// Copies into an array sized to the collected count. When nothing qualifies, the result is
		// a zero-length array, never null.
		String[] arrayArguments = new String[arguments.size()];
		for (int counter = 0; counter < arguments.size(); counter++)
		{
			arrayArguments[counter] = arguments.get(counter);
		}
		return (arrayArguments);
	}
	
	public String getSource()
	{
		return (this.Source);
	}
	
	public void setSource(String src)
	{
		this.Source = src;
	}
	
	public String getExtAppKey() {
		return extAppKey;
	}

	public void setExtAppKey(String extAppKey) {
		this.extAppKey = extAppKey;
	}
	
	public void setProcessedResponse(String processed_response)
	{
		this.ProcessedResponse = processed_response;
	}
	
	public String getProcessedResponse()
	{
		return (this.ProcessedResponse);
	}
	
	public void setReturnCode(int return_code)
	{
		this.ReturnCode = return_code;
	}
	
	public int getReturnCode()
	{
		return (this.ReturnCode);
	}
	
	public void setWasSuccessful(boolean was_successful)
	{
		this.WasSuccessful = was_successful;
	}
	
	public boolean getWasSuccessful()
	{
		return (this.WasSuccessful);
	}
}
