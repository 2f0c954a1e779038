/*
 * Holds the data of one ticket-update request as a Struts form bean that also implements
 * IUpdateTicketRequest, so the same object can be filled by Struts from request parameters or
 * copied from another request through setValue. The IRequest overload checks the runtime type and
 * either hands off to the typed overload or throws IllegalArgumentException. Validation accepts
 * every submission and reset only logs, so this class never clears field values between uses.
 * Hostname and TicketOwner change only through their own setters, because setValue leaves them as
 * they were.
 */
package com.telravel.gss.peregrine.service.struts.forms;

import com.telravel.gss.peregrine.persistence.IRequest;
import com.telravel.gss.peregrine.persistence.IUpdateTicketRequest;

import java.util.Calendar;

import javax.servlet.http.HttpServletRequest;

import org.apache.log4j.Logger;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;

import weblogic.logging.log4j.Log4jLoggingHelper;

/**
 * This class represents an incoming request to update a ticket.
 * It is mapped to a Java Bean via Struts.
 * 
 * NOTE** : This class acts as a ValueObject and only carries data.
 **/
public class UpdateTicketRequestForm extends ActionForm implements IUpdateTicketRequest {
	/**
	 * Fixed serial version; changing it makes earlier serialized instances of this form fail to
	 * deserialize.
	 */
	private static final long serialVersionUID = 2012100348100L;
	/**
	 * Set once when the class loads and shared by all instances; reset is its only user here.
	 */
	private static Logger _log = null;
	static {
		try {
			// Catching Throwable also covers the NoClassDefFoundError raised when the WebLogic
			// helper is not on the classpath, so class loading still succeeds with a plain log4j
			// logger.
			_log = Log4jLoggingHelper.getLog4jServerLogger();
		} catch (Throwable tt) {
			// Just in case the WebLogic libraries don't exist, make sure we get some sort of dribble...
			_log = Logger.getLogger(UpdateTicketRequestForm.class);
			// The throwable is passed as well, so its stack trace goes to the log along with the
			// message.
			_log.warn(String.format("Could not instantiate Weblogic log for %s: %s",
					UpdateTicketRequestForm.class, tt.getMessage()) , tt);
		}
	}

	protected String	RequestID			;
	protected Calendar  ConnectionTime      ;
	/**
	 * Starts at the moment the form is built, unlike ConnectionTime and the processing times,
	 * which start null; setValue overwrites it with whatever the source holds, null included.
	 */
	protected Calendar  RequestTime = Calendar.getInstance();
	/**
	 * Primitive flags default to false until set.
	 */
	protected boolean   Synchronous         ;
	protected boolean   IsProcessed         ;
	protected String	JournalUpdates		;
	protected Calendar  ProcessingStart		;
	protected Calendar  ProcessingFinish	;
	protected String 	ProcessingHost		;
	protected String	RecipientDeskNo		;
	protected String	RecipientPhone		;
	protected boolean	ReopenTicket		;
	protected String	TicketID			;
	protected String	TicketStatus		;
	protected String 	ContactPhone		;
	protected String 	Hostname			;
	protected String 	TicketOwner			;

	protected String        ProcessedResponse       ;
	/**
	 * Until a result is set, the form carries -1 and false.
	 */
	protected int           ReturnCode              = -1;
	protected boolean       WasSuccessful           = false;

	/**
	 * Sole constructor for this class
	 **/
	public UpdateTicketRequestForm() {
		super();
	}

	/**
	 * Returns the UID of this request
	 **/
	public String getRequestID() {return RequestID;}

	/**
	 * This allows a Requestor to set all the parameters of this object all-at-once
	 * (Hostname and TicketOwner are not copied)
	 * @param request the request to copy from
	 **/
	public void setValue(IUpdateTicketRequest request) {
		// A null argument throws NullPointerException here, before any field changes. The setters
		// store the source's values without copying, so Calendar objects end up shared with what
		// the source's getters returned.
		this.setRequestID		(request.getRequestID());
		this.setConnectionTime	(request.getConnectionTime());
		this.setRequestTime		(request.getRequestTime());
		this.setSynchronous		(request.getSynchronous());
		this.setIsProcessed		(request.getIsProcessed());
		this.setJournalUpdates	(request.getJournalUpdates());
		this.setProcessingStart	(request.getProcessingStart());
		this.setProcessingFinish(request.getProcessingFinish());
		this.setProcessingHost	(request.getProcessingHost());
		this.setRecipientDeskNo	(request.getRecipientDeskNo());
		this.setRecipientPhone	(request.getRecipientPhone());
		this.setReopenTicket	(request.getReopenTicket());
		this.setTicketID		(request.getTicketID());
		this.setTicketStatus	(request.getTicketStatus());
		this.setContactPhone	(request.getContactPhone());

		// The outcome fields are copied too, so the copy also carries the source's result.
		this.setProcessedResponse  (request.getProcessedResponse());
		this.setReturnCode         (request.getReturnCode());
		this.setWasSuccessful      (request.getWasSuccessful());
	}

	public void setValue(IRequest request) {
		// instanceof is false for null, so a null argument takes the else branch, where
		// request.toString() throws NullPointerException, not IllegalArgumentException.
		if (request instanceof IUpdateTicketRequest) {
			// The cast gives the argument the static type IUpdateTicketRequest, so the next call
			// picks the typed overload; without it the call would pick this method again and
			// recurse until the stack overflows.
			IUpdateTicketRequest converted_request = (IUpdateTicketRequest) request;
			this.setValue(converted_request);
		} else {
			// Builds a message such as "<class name>::setValue ( Request=<argument's toString> ) -
			// invalid argument type".
			StringBuilder message = new StringBuilder();
			message.append(this.getClass().getName());
			message.append("::setValue ( Request=");
			message.append(request.toString());
			message.append(" ) - invalid argument type");
			throw new IllegalArgumentException(message.toString());
		}
	}

	/**
	 * Accessors below assign and return fields directly, with no checks, so null and empty strings
	 * are stored as given.
	 */
	public void   setRequestID(String RequestID)                {this.RequestID = RequestID;}

	public Calendar getConnectionTime() {return ConnectionTime;}
	public void   setConnectionTime(Calendar ConnectionTime)    {this.ConnectionTime = ConnectionTime;}

	/**
	 * The stored Calendar itself is returned, so a caller that changes it changes this form's
	 * value.
	 */
	public Calendar getRequestTime() {return RequestTime;} 
	public void   setRequestTime(Calendar RequestTime)          {this.RequestTime = RequestTime;}

	public boolean getSynchronous() {return Synchronous;}
	public void   setSynchronous(boolean Synchronous)           {this.Synchronous = Synchronous;}

	public String getContactPhone()                                                           {return ContactPhone;}
	public void   setContactPhone(String ContactPhone)                      {this.ContactPhone = ContactPhone;}

	public boolean getIsProcessed()                                                           {return IsProcessed;}
	public void   setIsProcessed(boolean IsProcessed)                       {this.IsProcessed = IsProcessed;}

	public String getJournalUpdates()                                                             {return JournalUpdates;}
	public void   setJournalUpdates(String JournalUpdates)              {this.JournalUpdates = JournalUpdates;}

	public Calendar getProcessingStart()                                           {return ProcessingStart;}
	public void   setProcessingStart(Calendar ProcessingStart)       {this.ProcessingStart = ProcessingStart;}

	public Calendar getProcessingFinish()                                       {return ProcessingFinish;}
	public void   setProcessingFinish(Calendar ProcessingFinish)   {this.ProcessingFinish = ProcessingFinish;}

	/**
	 * Struts fills fields through these public setters, so a request parameter only reaches a
	 * field that has a setter here.
	 */
	public void setProcessingHost(String processing_host)                              {this.ProcessingHost = processing_host;}
	public String getProcessingHost()                                                            {return ProcessingHost;}

	public String getRecipientDeskNo()                                                      {return RecipientDeskNo;}
	public void   setRecipientDeskNo(String RecipientDeskNo)            {this.RecipientDeskNo = RecipientDeskNo;}

	public String getRecipientPhone()                                                        {return RecipientPhone;}
	public void   setRecipientPhone(String RecipientPhone)                {this.RecipientPhone = RecipientPhone;}

	public boolean getReopenTicket()                                                          {return ReopenTicket;}
	public void   setReopenTicket(boolean ReopenTicket)                     {this.ReopenTicket = ReopenTicket;}

	public String getTicketID()                                                                  {return TicketID;}
	public void   setTicketID(String TicketID)                                        {this.TicketID = TicketID;}

	public String getTicketStatus()                                                          {return TicketStatus;}
	public void   setTicketStatus(String TicketStatus)                            {this.TicketStatus = TicketStatus;}

	public void   setProcessedResponse(String processed_response)          {this.ProcessedResponse = processed_response;}
	public String getProcessedResponse()                                          {return this.ProcessedResponse;}
	/**
	 * The -1 default from the field stays until this setter or setValue runs.
	 */
	public void setReturnCode(int return_code)                                            {this.ReturnCode = return_code;}
	public int getReturnCode()                                                                 {return this.ReturnCode;}
	public void setWasSuccessful(boolean was_successful)                               {this.WasSuccessful = was_successful;}
	public boolean getWasSuccessful()                                                       {return this.WasSuccessful;}

	/**
	 * Hostname and TicketOwner are set only through these setters, because setValue does not copy
	 * them.
	 */
	public String getHostname()                                                                  {return Hostname;}
	public void   setHostname(String Hostname)                                        {this.Hostname = Hostname;}

	public String getTicketOwner()                                                            {return TicketOwner;}
	public void   setTicketOwner(String ticket_owner)                      {this.TicketOwner = ticket_owner;}

	/**
	 * Struts validation callback; never reports any errors
	 * @param mapping
	 * @param request
	 * @return ActionErrors (always empty)
	 **/
	public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
		// An empty ActionErrors lets Struts go on to the action, so no submission is rejected at
		// this stage.
		ActionErrors errors = new ActionErrors();
		return errors;
	}

	/**
	 * Struts reset callback; only logs that it was called
	 * @param mapping
	 * @param request
	 **/
	public void reset(ActionMapping mapping, HttpServletRequest request) {
		// Nothing is cleared, so a reused instance keeps earlier values for any property the next
		// request does not set; each call is logged at warn level.
		_log.warn(String.format("Called %s::reset()", getClass().getName()));
	}
}
