/*
 * Holds the call ID of a single-interaction request posted through Struts, and turns it, with the
 * inherited ticket creator credentials, into the Service Center argument array. setCallID and
 * getCallID override declarations in AbstractServiceCenterInteractionForm and store the ID in this
 * class's callID field, which getServiceCenterArguments reads. validate accepts every submission
 * and reset only logs, so the form never clears its own fields.
 */
package com.telravel.gss.peregrine.service.struts.forms;

import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import org.apache.log4j.Logger;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;

import weblogic.logging.log4j.Log4jLoggingHelper;

public class RetrieveInteractionRequestForm  extends AbstractServiceCenterInteractionForm
{
	//-----------------------------------------------------------------
	// CONSTANTS, MEMBERS
	private static final long serialVersionUID = 9196164496617061549L;
	/**
	 * Set once by the static block below, before any instance method logs.
	 */
	private static Logger _log = null;
	
	static
	{
		// NoClassDefFoundError is an Error and would escape the Exception catch, so it has its
		// own; it covers missing WebLogic logging classes. Both fallbacks use a Log4j logger for
		// this class and warn with the cause.
		try{_log = Log4jLoggingHelper.getLog4jServerLogger();}
 		catch(NoClassDefFoundError error)
		{
 			_log = Logger.getLogger(RetrieveInteractionRequestForm.class);
 			_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", RetrieveInteractionRequestForm.class, error.getMessage()));
 		}
		catch(Exception exception)
		{
 			_log = Logger.getLogger(RetrieveInteractionRequestForm.class);
 			_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", RetrieveInteractionRequestForm.class, exception.getMessage()));			
		}
}

	//-----------------------------------------------------------------
	// REQUEST MEMBERS
	//-----------------------------------------------------------------
	protected String AssignmentGroup				= null;
	protected String callID                            = null; // -callID

	//-----------------------------------------------------------------
	// REQUEST METHODS
	//-----------------------------------------------------------------
	public void setAssignmentGroup(String assignment_group) {this.AssignmentGroup = assignment_group;}
	public String getAssignmentGroup() {return this.AssignmentGroup;}

	@Override
	public void setCallID(String call_id) {this.callID = call_id;}
	@Override
	public String getCallID() {return this.callID;}
	
	//-----------------------------------------------------------------
	// ACTION FORM METHODS
	//-----------------------------------------------------------------
	public ActionErrors validate(ActionMapping mapping, HttpServletRequest request)
	{
		// An empty ActionErrors lets every submission through.
		ActionErrors errors = new ActionErrors();
		return errors;
	}
	
	

	
	public void reset(ActionMapping mapping, HttpServletRequest request)
	{
		// Only logs the runtime class name; callID and the credentials keep any earlier values
		// unless the request sets them.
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
			// A null or whitespace-only creator leaves out -username; otherwise the creator is
			// passed untrimmed.
			if(this.TicketCreator.trim().length() > 0)
			{
				arguments.add("-username");
				arguments.add(this.TicketCreator);	
			}
		}
		
		// Added whenever non-null, even when empty, and not trimmed.
		if(null != this.TicketCreatorPassword)
		{
			arguments.add("-password");
			arguments.add(this.TicketCreatorPassword);
		}
		
		// The ID is passed untrimmed. When it is null, -ticketId is left out.
		if(null != this.callID)
		{
			arguments.add("-ticketId");
			arguments.add(this.callID);
		}
		
		
		// For example, creator "user1", password "p" and callID "C1" give {"-username", "user1",
		// "-password", "p", "-ticketId", "C1"}.
		String [] arrayArguments = new String[arguments.size()];
		// With creator, password and callID all null, the resulting array is empty.
		for(int counter = 0 ; counter < arguments.size() ; counter ++)  arrayArguments[counter] = arguments.get(counter); 

		return arrayArguments;
	
	}

}
