/*
 * Holds the credentials and incident ID of a single-incident request posted through Struts, and
 * turns them into the Service Center argument array. Struts fills the fields through the setters.
 * validate accepts every submission and reset only logs, so the form never clears its own fields.
 * getServiceCenterArguments emits at most three flag/value pairs, in this order: username,
 * password and ticket ID.
 */
package com.telravel.gss.peregrine.service.struts.forms;

import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import org.apache.log4j.Logger;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;

import weblogic.logging.log4j.Log4jLoggingHelper;

public class RetrieveIncidentRequestForm extends ActionForm {
	// -----------------------------------------------------------------
	// CONSTANTS, MEMBERS
	// -----------------------------------------------------------------
	private static final long serialVersionUID = 8947043757243056784L;
	/**
	 * Set once by the static block below: the WebLogic server logger when it can be obtained,
	 * otherwise a Log4j logger for this class.
	 */
	private static Logger _log = null;

	static {
		try {
			// The separate NoClassDefFoundError catch is needed because that Error is not an
			// Exception and would pass the second catch. It covers WebLogic classes that are
			// absent at run time. Either fallback logs a warning giving the cause.
			_log = Log4jLoggingHelper.getLog4jServerLogger();
		} catch (NoClassDefFoundError error) {
			_log = Logger.getLogger(RetrieveIncidentRequestForm.class);
			_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j",
					RetrieveIncidentRequestForm.class, error.getMessage()));
		} catch (Exception exception) {
			_log = Logger.getLogger(RetrieveIncidentRequestForm.class);
			_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j",
					RetrieveIncidentRequestForm.class, exception.getMessage()));
		}
	}

	// Credential members
	protected String TicketCreator = null;
	protected String TicketCreatorPassword = null;

	// Request members
	protected String PrimaryAssignmentGroup = null;
	protected String IncidentID = null; // -incidentId

	// -----------------------------------------------------------------
	// CREDENTIAL METHODS
	// -----------------------------------------------------------------
	public void setTicketCreator(String ticket_creator) {this.TicketCreator = ticket_creator;}
	public String getTicketCreator() {return this.TicketCreator;}

	public void setTicketCreatorPassword(String ticket_creator_password) {this.TicketCreatorPassword = ticket_creator_password;}
	public String getTicketCreatorPassword() {return this.TicketCreatorPassword;}

	// -----------------------------------------------------------------
	// REQUEST METHODS
	// -----------------------------------------------------------------
	public void setPrimaryAssignmentGroup(String primary_assignment_group) {this.PrimaryAssignmentGroup = primary_assignment_group;}
	public String getPrimaryAssignmentGroup() {return this.PrimaryAssignmentGroup;}

	public void setIncidentID(String incident_id) {this.IncidentID = incident_id;}
	public String getIncidentID() {return this.IncidentID;}
	
	// -----------------------------------------------------------------
	// ACTION FORM METHODS
	// -----------------------------------------------------------------
	public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
		// An empty ActionErrors lets every submission through to its action.
		ActionErrors errors = new ActionErrors();
		return errors;
	}
	
	

	public void reset(ActionMapping mapping, HttpServletRequest request) {
		// Only logs the runtime class name; no field is cleared, so earlier values on this
		// instance survive unless the request sets them again.
		_log.warn(String.format("Called %s::reset()", this.getClass().getName()));
	}
	
	
	
	// -----------------------------------------------------------------
	// SPECIALIZED METHODS
	// -----------------------------------------------------------------
	// Returns argument list for Service Center
	public String[] getServiceCenterArguments() {
		Vector<String> arguments = new Vector<String>();

		// Add my session name
		if (null != this.TicketCreator) {
			// A null or all-whitespace creator leaves out -username. A non-blank one is passed
			// untrimmed, so " user1" keeps its leading space.
			if (this.TicketCreator.trim().length() > 0) {
				arguments.add("-username");
				arguments.add(this.TicketCreator);
			}
		}

		// Added whenever non-null, even when empty, and never trimmed.
		if (null != this.TicketCreatorPassword) {
			arguments.add("-password");
			arguments.add(this.TicketCreatorPassword);
		}

		// The ID is passed as set, untrimmed. When it is null, the -ticketId flag is left out.
		if (null != this.IncidentID) {
			arguments.add("-ticketId");
			arguments.add(this.IncidentID);
		}

		// For example, creator "user1", password "p" and ID "42" give {"-username", "user1",
		// "-password", "p", "-ticketId", "42"}.
		String[] arrayArguments = new String[arguments.size()];
		for (int counter = 0; counter < arguments.size(); counter++) {
			arrayArguments[counter] = arguments.get(counter);
		}

		return arrayArguments;

	}

}
