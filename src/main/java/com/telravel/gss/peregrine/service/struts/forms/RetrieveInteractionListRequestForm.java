/*
 * Holds the search fields of an interaction list request posted through Struts, and turns them,
 * with the ticket creator's credentials, into the Service Center argument array. TicketCreator and
 * TicketCreatorPassword are inherited from AbstractServiceCenterInteractionForm; this class
 * overrides their accessors to write and read those inherited fields directly. validate accepts
 * every submission and reset only logs. getServiceCenterArguments reads the fields in a fixed
 * order and adds a flag/value pair for each one that is set.
 */
package com.telravel.gss.peregrine.service.struts.forms;

import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import org.apache.log4j.Logger;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;

import weblogic.logging.log4j.Log4jLoggingHelper;

public class RetrieveInteractionListRequestForm  extends AbstractServiceCenterInteractionForm
{
	//-----------------------------------------------------------------
	// CONSTANTS, MEMBERS
	//-----------------------------------------------------------------
	private static final long serialVersionUID = -5826150727977358649L;
	/**
	 * Assigned once by the static block below, before any instance method can use it.
	 */
	private static Logger _log = null;
	
	static
	{
		// NoClassDefFoundError is an Error, so it needs its own catch apart from Exception; it
		// covers WebLogic logging classes missing at run time. Both paths fall back to a Log4j
		// logger for this class and warn with the cause.
		try{_log = Log4jLoggingHelper.getLog4jServerLogger();}
 		catch(NoClassDefFoundError error)
		{
 			_log = Logger.getLogger(RetrieveInteractionListRequestForm.class);
 			_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", RetrieveInteractionListRequestForm.class, error.getMessage()));
 		}
		catch(Exception exception)
		{
 			_log = Logger.getLogger(RetrieveInteractionListRequestForm.class);
 			_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", RetrieveInteractionListRequestForm.class, exception.getMessage()));			
		}
	}

	//-----------------------------------------------------------------
	// REQUEST MEMBERS
	//-----------------------------------------------------------------
	protected String AssignmentGroup				= null;	//-assignmentGroup
	protected String Category						= null; //-category
	protected String SubCategory					= null; //-subCategory
	protected String ProductType					= null; //-productType
	protected String ProblemType					= null; //-problemType
	protected String Priority						= null; //-priority
	protected String Severity						= null; //-severity
	protected String Status							= null; //-status
	protected String ContactName					= null; //-contactName
	
	//-----------------------------------------------------------------
	// SUPER CLASS METHODS
	//-----------------------------------------------------------------
	@Override
	public void setTicketCreator(String ticket_creator) {this.TicketCreator = ticket_creator;}
	/**
	 * These overrides assign the inherited fields themselves, so whatever Struts sets through them
	 * is what getServiceCenterArguments reads.
	 */
	@Override
	public String getTicketCreator() {return this.TicketCreator;}

	@Override
	public void setTicketCreatorPassword(String ticket_creator_password) {this.TicketCreatorPassword = ticket_creator_password;}
	@Override
	public String getTicketCreatorPassword() {return this.TicketCreatorPassword;}

	//-----------------------------------------------------------------
	// REQUEST METHODS
	//-----------------------------------------------------------------
	public void setAssignmentGroup(String assignment_group) {this.AssignmentGroup = assignment_group;}
	public String getAssignmentGroup() {return this.AssignmentGroup;}

	public void setCategory(String category) {this.Category = category;}
	public String getCategory() {return this.Category;}

	public void setSubCategory(String sub_category) {this.SubCategory = sub_category;}
	public String getSubCategory() {return this.SubCategory;}

	public void setProblemType(String problem_type) {this.ProblemType = problem_type;}
	public String getProblemType() {return this.ProblemType;}

	public void setProductType(String product_type) {this.ProductType = product_type;}
	public String getProductType() {return this.ProductType;}

	public void setSeverity(String severity) {this.Severity = severity;}
	public String getSeverity() {return this.Severity;}

	public void setStatus(String status) {this.Status = status;}
	public String getStatus() {return this.Status;}

	public void setContactName(String contactName) { ContactName = contactName; }
	public String getContactName() { return ContactName; }

	public void setPriority(String priority) {this.Priority = priority;}
	public String getPriority() {return this.Priority;}

	//-----------------------------------------------------------------
	// ACTION FORM METHODS
	//-----------------------------------------------------------------
	public ActionErrors validate(ActionMapping mapping, HttpServletRequest request)
	{
		// An empty ActionErrors makes Struts treat every submission as valid.
		ActionErrors errors = new ActionErrors();
		return errors;
	}
	
	
	public void reset(ActionMapping mapping, HttpServletRequest request)
	{
		// Only logs the runtime class name; fields are not cleared, so values from an earlier use
		// of this instance remain unless the request sets them.
		_log.warn(String.format("Called %s::reset()", this.getClass().getName()));
	}
	
	
	
	//-----------------------------------------------------------------
	// SPECIALIZED METHODS
	//-----------------------------------------------------------------
	// Returns argument list for Service Center
	public String[] getServiceCenterArguments()
	{
		Vector <String> arguments = new Vector <String>();

		// Add my own session name
		if(null != this.TicketCreator)
		{
			// The creator must have non-blank content to be sent and is then passed untrimmed;
			// null or whitespace-only drops the -username pair.
			if(this.TicketCreator.trim().length() > 0)
			{
				arguments.add("-username");
				arguments.add(this.TicketCreator);	
			}
		}
		
		// Added whenever non-null, even when empty, without trimming.
		if(null != this.TicketCreatorPassword)
		{
			arguments.add("-password");
			arguments.add(this.TicketCreatorPassword);
		}
		
		// From here each non-null field is added trimmed; a whitespace-only value still yields its
		// flag followed by an empty string.
		if(null != this.Category)
		{
			arguments.add("-category");
			arguments.add(this.Category.trim());
		}

		
		if(null != this.SubCategory)
		{
			// The flag is sent as -subcategory, all lower case.
			arguments.add("-subcategory");
			arguments.add(this.SubCategory.trim());
		}
		
		if(null != this.ProductType)
		{
			arguments.add("-productType");	
			arguments.add(this.ProductType.trim());
		}
		
		if(null != this.ProblemType)
		{
			arguments.add("-problemType");
			arguments.add(this.ProblemType.trim());
		}
		
		if(null != this.Status)
		{
			// Status goes out under -ticketStatus, not a flag named after the field.
			arguments.add("-ticketStatus");
			arguments.add(this.Status.trim());
		}
		
		if(null != this.ContactName)
		{
			arguments.add("-contactName");
			arguments.add(this.ContactName.trim());
		}
		
		// Order follows the checks above. For example, status " open " and contact name "u1" give
		// {"-ticketStatus", "open", "-contactName", "u1"}.
		String [] arrayArguments = new String[arguments.size()];
		// Copies in insertion order; when every field is null the result is an empty array.
		for(int counter = 0 ; counter < arguments.size() ; counter ++)  arrayArguments[counter] = arguments.get(counter); 

		return arrayArguments;
	
	}

}
