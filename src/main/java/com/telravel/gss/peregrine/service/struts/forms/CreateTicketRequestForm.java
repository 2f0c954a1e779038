/*
 * Holds the fields of a ticket-creation request in a Struts form bean, along with processing and
 * result fields such as status, ticket list, return code and success flag. The two setValue
 * overloads copy another ICreateTicketRequest into this one. The IRequest overload checks the
 * type, casts, and passes the request to the typed overload, which copies each field through this
 * class's setters. validate reports no errors and reset only logs, so no field is cleared between
 * uses. A static initializer at the end of the class chooses one logger for all instances.
 */
package com.telravel.gss.peregrine.service.struts.forms;

import com.telravel.gss.peregrine.persistence.ICreateTicketRequest;
import com.telravel.gss.peregrine.persistence.IRequest;

import java.util.Calendar;

import javax.servlet.http.HttpServletRequest;

import org.apache.log4j.Logger;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;

import weblogic.logging.log4j.Log4jLoggingHelper;

@SuppressWarnings("unused")
public class CreateTicketRequestForm
	extends ActionForm
	implements ICreateTicketRequest
{
	private static final long serialVersionUID = 91210821482100L;
	/**
	 * Assigned by the static initializer at the end of the class. Static initializers run at class
	 * initialization, before reset can run, wherever they sit in the source.
	 */
	private static Logger _log = null;
	
	/**
	 * Returns an empty ActionErrors every time, so no field is checked here and submissions are
	 * never rejected at this step.
	 */
	public ActionErrors validate(ActionMapping mapping, HttpServletRequest request)
	{
		ActionErrors errors = new ActionErrors();
		return (errors);
	}
	
	/**
	 * Only logs. Every field keeps its value, including any copied in by setValue.
	 */
	public void reset(ActionMapping mapping, HttpServletRequest request)
	{
		_log.warn(String.format("Called %s::reset()", this.getClass().getName()));
	}
	
	/*
	 * Request fields
	 */
	protected String AssignmentGroup = null;
	protected String BriefDescription = null;
	protected String Category = null;
	protected String ConfigurationItem = null;
	protected String Contact = null;
	protected String ContactPhone = null;
	/**
	 * The long text of the ticket. setValue copies it from the source's getDescription.
	 */
	protected String Description = null;
	protected String ExtAppKey = null;
	protected String InitialImpact = null;
	protected String ManagementArea = null;
	protected String ProblemType = null;
	protected String ProductType = null;
	protected String RecipientDeskNo = null;
	protected String RecipientName = null;
	protected String RecipientPhone = null;
	protected String ServiceCategory = null;
	protected String ServiceGroup = null;
	protected String Severity = null;
	protected String Source = null;
	protected String SubCategory = null;
	protected String TicketNotes = null;
	protected String TicketType = null;
	
	/*
	 * Ticket ID
	 */
	protected String TicketID = null;
	
	/*
	 * Error control
	 */
	protected boolean IsProcessed = false;
	protected Calendar ProcessingStart = null;
	protected Calendar ProcessingFinish = null;
	protected String ProcessingHost = null;
	protected String ProcessedResponse = null;
	protected String TicketStatus = null;
	/**
	 * Held as a single String. The comma-delimited accessors store it and return it unparsed.
	 */
	protected String TicketList = null;
	
	/**
	 * Hostname and TicketOwner change only through their own setters, because setValue copies
	 * neither of them.
	 */
	protected String Hostname = null;
	protected String TicketOwner = null;
	
	protected Calendar ConnectionTime = null;
	/**
	 * Stamped with the time of construction, so it is not null by default. setValue overwrites it
	 * with the source's Calendar reference.
	 */
	protected Calendar RequestTime = Calendar.getInstance();
	protected String RequestID = null;
	/**
	 * A plain boolean with only a boolean setter. No String overload here parses text into it.
	 */
	protected boolean Synchronous = false;

	/**
	 * Copies every field except Hostname and TicketOwner, reading each through the source's
	 * getters and writing it through this class's setters. Calendars are shared by reference, not
	 * cloned. A null request throws NullPointerException at the first getter call, before any
	 * field has changed.
	 */
	public void setValue(ICreateTicketRequest request)
	{
		this.setAssignmentGroup(request.getAssignmentGroup());
		this.setBriefDescription(request.getBriefDescription());
		this.setCategory(request.getCategory());
		this.setConfigurationItem(request.getConfigurationItem());
		this.setContact(request.getContact());
		this.setContactPhone(request.getContactPhone());
		this.setDescription(request.getDescription());
		this.setExtAppKey(request.getExtAppKey());
		this.setInitialImpact(request.getInitialImpact());
		this.setManagementArea(request.getManagementArea());
		this.setProblemType(request.getProblemType());
		this.setProductType(request.getProductType());
		this.setRecipientDeskNo(request.getRecipientDeskNo());
		this.setRecipientName(request.getRecipientName());
		this.setRecipientPhone(request.getRecipientPhone());
		this.setServiceCategory(request.getServiceCategory());
		this.setServiceGroup(request.getServiceGroup());
		this.setSeverity(request.getSeverity());
		this.setSource(request.getSource());
		this.setSubCategory(request.getSubCategory());
		this.setTicketNotes(request.getTicketNotes());
		this.setTicketType(request.getTicketType());
		this.setTicketID(request.getTicketID());
		this.setIsProcessed(request.getIsProcessed());
		this.setProcessingStart(request.getProcessingStart());
		this.setProcessingFinish(request.getProcessingFinish());
		this.setProcessingHost(request.getProcessingHost());
		this.setTicketStatus(request.getTicketStatus());
		this.setConnectionTime(request.getConnectionTime());
		this.setRequestTime(request.getRequestTime());
		this.setRequestID(request.getRequestID());
		this.setSynchronous(request.getSynchronous());
		this.setProcessedResponse(request.getProcessedResponse());
		// The ticket list moves through the comma-delimited accessors, which read and write
		// TicketList.
		this.setCommaDelimitedTicketList(request.getCommaDelimitedTicketList());
		this.setReturnCode(request.getReturnCode());
		this.setWasSuccessful(request.getWasSuccessful());
	}
	
	/**
	 * Checks the runtime type, then casts so that the call below resolves at compile time to the
	 * ICreateTicketRequest overload. Any other type throws IllegalArgumentException, with the
	 * request's toString output in the message. A null argument fails the instanceof test and
	 * reaches request.toString(), so it throws NullPointerException instead.
	 */
	public void setValue(IRequest request)
	{
		if (request instanceof ICreateTicketRequest)
		{
			ICreateTicketRequest convertedRequest = (ICreateTicketRequest) request;
			this.setValue(convertedRequest);
		}
		else
		{
			StringBuilder message = new StringBuilder();
			message.append(this.getClass().getName());
			message.append("::setValue ( Request=");
			message.append(request.toString());
			message.append(" ) - invalid argument type");
			throw (new IllegalArgumentException(message.toString()));
		}
	}
	
	public String getAssignmentGroup()
	{
		return (this.AssignmentGroup);
	}

	public void setAssignmentGroup(String assignmentGroup)
	{
		this.AssignmentGroup = assignmentGroup;
	}

	public String getBriefDescription()
	{
		return (this.BriefDescription);
	}

	public void setBriefDescription(String briefDescription)
	{
		this.BriefDescription = briefDescription;
	}

	public String getCategory()
	{
		return (this.Category);
	}

	public void setCategory(String category)
	{
		this.Category = category;
	}

	public String getConfigurationItem()
	{
		return (this.ConfigurationItem);
	}

	public void setConfigurationItem(String configurationItem)
	{
		this.ConfigurationItem = configurationItem;
	}

	public String getContact()
	{
		return (this.Contact);
	}

	public void setContact(String contact)
	{
		this.Contact = contact;
	}

	public String getContactPhone()
	{
		return (this.ContactPhone);
	}

	public void setContactPhone(String contactPhone)
	{
		this.ContactPhone = contactPhone;
	}

	public String getDescription()
	{
		return (this.Description);
	}

	public void setDescription(String description)
	{
		this.Description = description;
	}

	public String getExtAppKey()
	{
		return (this.ExtAppKey);
	}

	public void setExtAppKey(String extAppKey)
	{
		this.ExtAppKey = extAppKey;
	}

	public String getInitialImpact()
	{
		return (this.InitialImpact);
	}

	public void setInitialImpact(String initialImpact)
	{
		this.InitialImpact = initialImpact;
	}

	public String getManagementArea()
	{
		return (this.ManagementArea);
	}

	public void setManagementArea(String managementArea)
	{
		this.ManagementArea = managementArea;
	}

	public String getProblemType()
	{
		return (this.ProblemType);
	}

	public void setProblemType(String problemType)
	{
		this.ProblemType = problemType;
	}

	public String getProductType()
	{
		return (this.ProductType);
	}

	public void setProductType(String productType)
	{
		this.ProductType = productType;
	}

	public String getRecipientDeskNo()
	{
		return (this.RecipientDeskNo);
	}

	public void setRecipientDeskNo(String recipientDeskNo)
	{
		this.RecipientDeskNo = recipientDeskNo;
	}

	public String getRecipientName()
	{
		return (this.RecipientName);
	}

	public void setRecipientName(String recipientName)
	{
		this.RecipientName = recipientName;
	}

	public String getRecipientPhone()
	{
		return (this.RecipientPhone);
	}

	public void setRecipientPhone(String recipientPhone)
	{
		this.RecipientPhone = recipientPhone;
	}

	public String getServiceCategory()
	{
		return (this.ServiceCategory);
	}

	public void setServiceCategory(String serviceCategory)
	{
		this.ServiceCategory = serviceCategory;
	}

	public String getServiceGroup()
	{
		return (this.ServiceGroup);
	}

	public void setServiceGroup(String serviceGroup)
	{
		this.ServiceGroup = serviceGroup;
	}

	public String getSeverity()
	{
		return (this.Severity);
	}

	public void setSeverity(String severity)
	{
		this.Severity = severity;
	}

	public String getSource()
	{
		return (this.Source);
	}

	public void setSource(String source)
	{
		this.Source = source;
	}

	public String getSubCategory()
	{
		return (this.SubCategory);
	}

	public void setSubCategory(String subCategory)
	{
		this.SubCategory = subCategory;
	}

	public String getTicketNotes()
	{
		return (this.TicketNotes);
	}

	public void setTicketNotes(String ticketNotes)
	{
		this.TicketNotes = ticketNotes;
	}

	public String getTicketType()
	{
		return (this.TicketType);
	}

	public void setTicketType(String ticketType)
	{
		this.TicketType = ticketType;
	}

	/**
	 * TicketID is separate from RequestID, and setValue copies the two independently.
	 */
	public String getTicketID()
	{
		return (this.TicketID);
	}

	public void setTicketID(String ticketID)
	{
		this.TicketID = ticketID;
	}

	public boolean getIsProcessed()
	{
		return (this.IsProcessed);
	}

	public void setIsProcessed(boolean isProcessed)
	{
		this.IsProcessed = isProcessed;
	}

	public Calendar getProcessingStart()
	{
		return (this.ProcessingStart);
	}

	public void setProcessingStart(Calendar processingStart)
	{
		this.ProcessingStart = processingStart;
	}

	public Calendar getProcessingFinish()
	{
		return (this.ProcessingFinish);
	}

	public void setProcessingFinish(Calendar processingFinish)
	{
		this.ProcessingFinish = processingFinish;
	}
	
	public void setProcessingHost(String processing_host)
	{
		this.ProcessingHost = processing_host;
	}
	
	public String getProcessingHost()
	{
		return (this.ProcessingHost);
	}
	
	public String getTicketStatus()
	{
		return (this.TicketStatus);
	}
	
	public void setTicketStatus(String ticketStatus)
	{
		this.TicketStatus = ticketStatus;
	}
	
	
	
	/*
	 * Timestamp values
	 */
	public Calendar getConnectionTime()
	{
		return (this.ConnectionTime);
	}
	
	public void setConnectionTime(Calendar connection_time)
	{
		this.ConnectionTime = connection_time;
	}
	
	public Calendar getRequestTime()
	{
		return (this.RequestTime);
	}
	
	public void setRequestTime(Calendar request_time)
	{
		this.RequestTime = request_time;
	}
	
	public boolean getSynchronous()
	{
		return (this.Synchronous);
	}
	
	public void setSynchronous(boolean synchronous)
	{
		this.Synchronous = synchronous;
	}
	
	public String getRequestID()
	{
		return (this.RequestID);
	}
	
	public void setRequestID(String request_id)
	{
		this.RequestID = request_id;
	}
	
	public void setProcessedResponse(String processed_response)
	{
		this.ProcessedResponse = processed_response;
	}
	
	public String getProcessedResponse()
	{
		return (this.ProcessedResponse);
	}
	
	/**
	 * Stores the string as given. Nothing in this class splits it on commas or checks its format.
	 */
	public void setCommaDelimitedTicketList(String ticket_list)
	{
		this.TicketList = ticket_list;
	}
	
	public String getCommaDelimitedTicketList()
	{
		return (this.TicketList);
	}
	
	/*
	 * Return code and success flag
	 */
	protected int ReturnCode = (-1);
	/**
	 * ReturnCode above starts at -1 and WasSuccessful at false, so a new form reports no success
	 * until both are set. These field initializers still run at construction, even though they sit
	 * after the methods.
	 */
	protected boolean WasSuccessful = false;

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
	
	
	
	/*
	 * Other fields
	 */
	
	public String getHostname()
	{
		return (this.Hostname);
	}
	
	public void setHostname(String hostname)
	{
		this.Hostname = hostname;
	}
	
	public String getTicketOwner()
	{
		return (this.TicketOwner);
	}
	
	public void setTicketOwner(String ticket_owner)
	{
		this.TicketOwner = ticket_owner;
	}
	
	
	
	/**
	 * Catches every Throwable, so any failure of the WebLogic helper, whether an Error or an
	 * Exception, falls back to a log4j logger for this class. The Throwable is passed to warn so
	 * that its stack trace is logged with the message.
	 */
	static
	{
		Class<CreateTicketRequestForm> type = CreateTicketRequestForm.class;
		try
		{
			_log = Log4jLoggingHelper.getLog4jServerLogger();
		}
		catch (Throwable throwable)
		{
			_log = Logger.getLogger(CreateTicketRequestForm.class);
			_log.warn(String.format("Could not instantiate Weblogic log for %s: %s", type, throwable.getMessage()), throwable);
		}
	}
}
