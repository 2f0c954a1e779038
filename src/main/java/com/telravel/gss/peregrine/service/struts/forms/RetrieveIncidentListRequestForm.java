/*
 * Holds the credentials and search fields of an incident list request posted through Struts, and
 * turns them into a flat Service Center argument array of flag/value pairs. Struts fills the
 * fields through the bean setters. validate accepts every submission and reset only logs, so the
 * form itself never clears a field. getServiceCenterArguments reads the fields in a fixed order
 * and adds a pair for each one that is set. The static initializer picks the logger once, trying
 * the WebLogic server logger first.
 */
package com.telravel.gss.peregrine.service.struts.forms;

import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import org.apache.log4j.Logger;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;

import weblogic.logging.log4j.Log4jLoggingHelper;

public class RetrieveIncidentListRequestForm extends ActionForm {
	// -----------------------------------------------------------------
	// CONSTANTS, MEMBERS
	// -----------------------------------------------------------------
	private static final long serialVersionUID = 8748331025167973107L;
	/**
	 * Starts null and is assigned by the static block below, which runs when the class is
	 * initialised and so finishes before any instance method can log.
	 */
	private static Logger _log = null;

	static {
		// NoClassDefFoundError is an Error, not an Exception, so it needs its own catch; the JVM
		// raises it when the WebLogic logging classes cannot be loaded. Both catches fall back to
		// a Log4j logger for this class and record the reason in a warning.
		try {
			_log = Log4jLoggingHelper.getLog4jServerLogger();
		} catch (NoClassDefFoundError error) {
			_log = Logger.getLogger(RetrieveIncidentListRequestForm.class);
			_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j",
					RetrieveIncidentListRequestForm.class, error.getMessage()));
		} catch (Exception exception) {
			_log = Logger.getLogger(RetrieveIncidentListRequestForm.class);
			_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j",
					RetrieveIncidentListRequestForm.class, exception.getMessage()));
		}
	}

	// -----------------------------------------------------------------
	// CREDENTIAL MEMBERS
	// -----------------------------------------------------------------
	protected String TicketCreator = null;
	protected String TicketCreatorPassword = null;
	

	// -----------------------------------------------------------------
	// REQUEST MEMBERS
	// -----------------------------------------------------------------
	protected String PrimaryAssignmentGroup = null; // -primaryAssignmentGroup
	protected String Category = null; // -category
	protected String SubCategory = null; // -subCategory
	protected String IncidentID = null;
	protected String ProductType = null; // -productType
	protected String ProblemType = null; // -problemType
	protected String Severity = null; // -severity
	protected String InitialImpact = null; // -initialImpact
	protected String Priority = null; // -priority
	protected String Contact = null; // -contact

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

	public void setInitialImpact(String initial_impact) {this.InitialImpact = initial_impact;}
	public String getInitialImpact() {return this.InitialImpact;}

	public void setPriority(String priority) {this.Priority = priority;}
	public String getPriority() {return this.Priority;}

	public void setContact(String contact) {this.Contact = contact;}
	public String getContact() {return this.Contact;}

	// -----------------------------------------------------------------
	// ACTION FORM METHODS
	// -----------------------------------------------------------------
	public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
		// An empty ActionErrors means Struts treats every submission as valid.
		ActionErrors errors = new ActionErrors();
		return errors;
	}

	
	
	
	public void reset(ActionMapping mapping, HttpServletRequest request) {
		// Struts calls reset before populating the form. This one only logs the runtime class
		// name, so values left on the same instance by an earlier use stay unless the new request
		// sets them.
		_log.warn(String.format("Called %s::reset()", this.getClass().getName()));
	}

	
	
	
	
	// Helper method to format argument list
	public String[] getServiceCenterArguments() {
		Vector<String> arguments = new Vector<String>();

		// Add my own session name
		if (null != this.TicketCreator) {
			// The creator is added only when it has non-blank content, and then untrimmed; a null
			// or all-whitespace creator drops the -username pair entirely.
			if (this.TicketCreator.trim().length() > 0) {
				arguments.add("-username");
				arguments.add(this.TicketCreator);
			}
		}

		// The password is added whenever it is non-null, untrimmed, even when empty.
		if (null != this.TicketCreatorPassword) {
			arguments.add("-password");
			arguments.add(this.TicketCreatorPassword);
		}

		// From here each field is added when non-null, with its value trimmed; a whitespace-only
		// value still gives its flag followed by an empty string.
		if (null != this.Category) {
			arguments.add("-category");
			arguments.add(this.Category.trim());
		}

		if (null != this.SubCategory) {
			// The flag is sent as -subcategory, all lower case.
			arguments.add("-subcategory");
			arguments.add(this.SubCategory.trim());
		}

		if (null != this.ProductType) {
			arguments.add("-productType");
			arguments.add(this.ProductType.trim());
		}

		if (null != this.ProblemType) {
			arguments.add("-problemType");
			arguments.add(this.ProblemType.trim());
		}

		if (null != this.Contact) {
			// Flags need not match field names: Contact goes out as -contactName, and
			// InitialImpact below as -impact.
			arguments.add("-contactName");
			arguments.add(this.Contact.trim());
		}

		if (null != this.InitialImpact) {
			arguments.add("-impact");
			arguments.add(this.InitialImpact.trim());
		}

		if (null != this.PrimaryAssignmentGroup) {
			// Like the creator, the assignment group must be non-blank and is passed untrimmed. It
			// is always the last pair.
			if (this.PrimaryAssignmentGroup.trim().length() > 0) {
				arguments.add("-assignmentGroup");
				arguments.add(this.PrimaryAssignmentGroup);
			}
		}

		// Elements are copied in insertion order. For example, creator "u1", password "p",
		// category " A " and every other field null give {"-username", "u1", "-password", "p",
		// "-category", "A"}; with every field null the array is empty.
		String[] arrayArguments = new String[arguments.size()];
		for (int counter = 0; counter < arguments.size(); counter++) {
			arrayArguments[counter] = arguments.get(counter);
		}

		return arrayArguments;

	}

}
