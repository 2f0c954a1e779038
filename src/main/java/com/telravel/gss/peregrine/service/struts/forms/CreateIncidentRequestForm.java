/*
 * Holds the fields of a request to create an incident as a Struts form bean that also serves as an
 * ICreateIncidentRequest. Values arrive either through Struts calling the setters with request
 * parameters and uploaded files, or through setValue copying them from another request object.
 * getServiceCenterArguments then turns the populated fields into flag and value pairs for a
 * command line. Processing state (processed flag, host, start and finish times) and the result
 * fields travel alongside the request data. A single static logger is chosen once at class load,
 * and reset() depends on it.
 */
package com.telravel.gss.peregrine.service.struts.forms;

import com.telravel.gss.peregrine.persistence.ICreateIncidentRequest;
import com.telravel.gss.peregrine.persistence.IRequest;

import java.util.Calendar;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import org.apache.log4j.Logger;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.upload.FormFile;

import weblogic.logging.log4j.Log4jLoggingHelper;

public class CreateIncidentRequestForm extends ActionForm implements
		ICreateIncidentRequest {
	/**
	 * ActionForm is Serializable, so a fixed UID keeps instances serialized by one build readable
	 * by another build whose members differ.
	 */
	private static final long serialVersionUID = 4202857100057858242L;

	/**
	 * Its null initializer runs before the static block further down, because static initializers
	 * run in textual order. Moving this declaration below that block would overwrite the chosen
	 * logger with null.
	 */
	private static Logger _log = null;

	/**
	 * Always returns an empty ActionErrors, so Struts treats every submission as valid and any
	 * checking must happen later.
	 */
	public ActionErrors validate(ActionMapping mapping,
		      HttpServletRequest request) {
		ActionErrors errors = new ActionErrors();
		return errors;
	}

	/**
	 * Only logs at warn level and clears nothing, so fields keep whatever values they held before
	 * the next set of request parameters is applied.
	 */
	public void reset(ActionMapping mapping, HttpServletRequest request) {
		_log.warn(String.format("Called %s::reset()", this.getClass().getName()));
	}

	// Prefer the WebLogic server logger, fall back to plain Log4j
	static {
		try {
			_log = Log4jLoggingHelper.getLog4jServerLogger();
		} catch (NoClassDefFoundError error) {
			_log = Logger.getLogger(CreateIncidentRequestForm.class);
			_log.warn(String
					.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j",
							CreateIncidentRequestForm.class, error.getMessage()));
		} catch (Exception exception) {
			_log = Logger.getLogger(CreateIncidentRequestForm.class);
			_log.warn(String
					.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j",
							CreateIncidentRequestForm.class, exception.getMessage()));
		}
	}

	/**
	 * The request and incident accessors both read and write this one field.
	 */
	protected String RequestID = null;

	public String getConfigurationItem() {
		return ConfigurationItem;
	}

	public void setConfigurationItem(String configurationItem) {
		ConfigurationItem = configurationItem;
	}

	public String getTicketNotes() {
		return TicketNotes;
	}

	public void setTicketNotes(String ticketNotes) {
		TicketNotes = ticketNotes;
	}

	/**
	 * Rejects null and any IRequest that is not an ICreateIncidentRequest with an
	 * IllegalArgumentException, naming the offending class in the second case.
	 */
	public void setValue(IRequest abstract_request) {
		if (null == abstract_request) {
			throw new IllegalArgumentException(
					String.format(
							"%s::setValue() - received null argument",
							this.getClass().getName()));
		}
		// Dispatch to the typed overload
		if (abstract_request instanceof ICreateIncidentRequest) {
			ICreateIncidentRequest request = (ICreateIncidentRequest) abstract_request;
			// The argument's static type is now ICreateIncidentRequest, so overload resolution
			// picks the typed setValue below rather than calling this method again.
			this.setValue(request);
		} else {
			throw new IllegalArgumentException(
					String.format(
							"%s::setValue() - received wrong object type: %s",
							this.getClass().getName(),
							abstract_request.getClass().getName()));
		}
	}

	/**
	 * Copies the writable values of the given request into this form. The
	 * identifier and the processing state are left untouched.
	 *
	 * @param request
	 */
	public void setValue(ICreateIncidentRequest request) {
		// do not set the ID
		this.setRequestTime(request.getRequestTime());
		// Calendars are stored by reference, not cloned, so the source and this form share the
		// same instances afterwards.
		this.setConnectionTime(request.getConnectionTime());
		this.setBriefDescription(request.getBriefDescription());
		this.setCategory(request.getCategory());
		this.setSubCategory(request.getSubCategory());
		this.setProductType(request.getProductType());
		this.setProblemType(request.getProblemType());
		this.setIncidentDescription(request.getIncidentDescription());

		this.setSeverity(request.getSeverity());

		this.setPriority(request.getPriority());

		this.setContact(request.getContact());
		this.setCompany(request.getCompany());
		this.setInitialImpact(request.getInitialImpact());
		this.setTicketOwner(request.getTicketOwner());
		this.setPrimaryAssignmentGroup(request.getPrimaryAssignmentGroup());
		this.setExtAppKey(request.getExtAppKey());
		this.setTicketNotes(request.getTicketNotes());
		// TicketCreator, TicketCreatorPassword, IsSynchronous, the attachments, ServiceGroup,
		// ManagementArea, ServiceCategory and Hostname are never copied and keep their current
		// values.
		this.setConfigurationItem(request.getConfigurationItem());

		// do not set Processed
		// do not set ProcessingHost
		// do not set ProcessingStart, ProcessingFinish
		this.setProcessedResponse(request.getProcessedResponse());
		// The result fields are copied even though the processing flags and times are not, so a
		// copied form can carry a return code without being marked processed.
		this.setReturnCode(request.getReturnCode());
		this.setWasSuccessful(request.getWasSuccessful());

	}

	/**
	 * Sets the request identifier
	 *
	 * @param request_id
	 */
	public void setRequestID(String request_id) {
		this.RequestID = request_id;
	}

	/**
	 * Returns the request identifier
	 */
	public String getRequestID() {
		return this.RequestID;
	}

	/*
	 *
	 * (non-Javadoc)
	 *
	 * @see
	 * com.telravel.gss.peregrine.persistence.ICreateIncidentRequest#setIncidentID
	 * (java.lang.String)
	 */
	public void setIncidentID(String incident_id) {
		// Writes the same field as setRequestID, so the last call wins: setRequestID("A") then
		// setIncidentID("B") makes both getters return "B".
		this.RequestID = incident_id;
	}

	/*
	 *
	 * (non-Javadoc)
	 *
	 * @see
	 * com.telravel.gss.peregrine.persistence.ICreateIncidentRequest#getIncidentID
	 * ()
	 */
	public String getIncidentID() {
		return this.RequestID;
	}

	/**
	 * Defaults to the time the form was constructed. setValue replaces it with the source's value,
	 * which may be null.
	 */
	protected Calendar RequestTime = Calendar.getInstance();

	public void setRequestTime(Calendar request_time) {
		this.RequestTime = request_time;
	}

	public Calendar getRequestTime() {
		return this.RequestTime;
	}

	/**
	 * Stays null until a caller or setValue supplies it.
	 */
	protected Calendar ConnectionTime = null;

	public void setConnectionTime(Calendar connection_time) {
		this.ConnectionTime = connection_time;
	}

	public Calendar getConnectionTime() {
		return ConnectionTime;
	}

	// Brief description
	protected String BriefDescription = null;

	public void setBriefDescription(String brief_description) {
		this.BriefDescription = brief_description;
	}

	public String getBriefDescription() {
		return BriefDescription;
	}

	// Incident category
	protected String Category = null;

	public void setCategory(String category) {
		this.Category = category;
	}

	public String getCategory() {
		return this.Category;
	}

	// Incident subcategory
	protected String SubCategory = null;

	public void setSubCategory(String sub_category) {
		this.SubCategory = sub_category;
	}

	public String getSubCategory() {
		return this.SubCategory;
	}

	// Problem type
	protected String ProblemType = null;

	public void setProblemType(String problem_type) {
		this.ProblemType = problem_type;
	}

	public String getProblemType() {
		return this.ProblemType;
	}

	// Product type
	protected String ProductType = null;

	public void setProductType(String product_type) {
		this.ProductType = product_type;
	}

	public String getProductType() {
		return this.ProductType;
	}

	// Incident description
	protected String IncidentDescription = null;

	public void setIncidentDescription(String incident_description) {
		this.IncidentDescription = incident_description;
	}

	public String getIncidentDescription() {
		return this.IncidentDescription;
	}

	// Severity
	protected String Severity = null;

	public void setSeverity(String severity) {
		this.Severity = severity;
	}

	public String getSeverity() {
		return this.Severity;
	}

	// Initial impact
	protected String InitialImpact = null;

	public void setInitialImpact(String initial_impact) {
		this.InitialImpact = initial_impact;
	}

	public String getInitialImpact() {
		return this.InitialImpact;
	}

	// Priority
	protected String Priority = null;

	public void setPriority(String priority) {
		this.Priority = priority;
	}

	public String getPriority() {
		return this.Priority;
	}

	protected String Contact = null;

	public void setContact(String contact) {
		this.Contact = contact;
	}

	public String getContact() {
		return this.Contact;
	}

	// Company
	protected String Company = null;

	public void setCompany(String company) {
		this.Company = company;
	}

	public String getCompany() {
		return this.Company;
	}

	// Synchronicity accepts both its string and boolean representation
	public void setSynchronous(String synchronous) {
		// Both overloads delegate to setIsSynchronous, and getSynchronous reads the same field, so
		// the two property names stay in step.
		this.setIsSynchronous(synchronous);
	}

	public void setSynchronous(boolean synchronous) {
		this.setIsSynchronous(synchronous);
	}

	public boolean getSynchronous() {
		return this.IsSynchronous;
	}

	// Synchronicity
	protected boolean IsSynchronous = false;

	public void setIsSynchronous(String is_synchronous) {
		// Boolean.valueOf yields true only for "true" in any letter case. null, "yes" or "1" all
		// give false, and the result is auto-unboxed into the primitive field.
		this.IsSynchronous = Boolean.valueOf(is_synchronous);
	}

	public void setIsSynchronous(boolean is_synchronous) {
		this.IsSynchronous = is_synchronous;
	}

	public boolean getIsSynchronous() {
		return this.IsSynchronous;
	}

	protected String TicketCreator = null;

	public void setTicketCreator(String ticket_creator) {
		this.TicketCreator = ticket_creator;
	}

	public String getTicketCreator() {
		return this.TicketCreator;
	}

	protected String TicketOwner = null;

	public void setTicketOwner(String ticket_owner) {
		this.TicketOwner = ticket_owner;
	}

	public String getTicketOwner() {
		return this.TicketOwner;
	}

	/**
	 * Emitted after the -password flag by getServiceCenterArguments and never copied by setValue.
	 */
	protected String TicketCreatorPassword = null;

	public void setTicketCreatorPassword(String ticket_creator_password) {
		this.TicketCreatorPassword = ticket_creator_password;
	}

	public String getTicketCreatorPassword() {
		return this.TicketCreatorPassword;
	}

	protected String PrimaryAssignmentGroup = null;

	public void setPrimaryAssignmentGroup(String primary_assignment_group) {
		this.PrimaryAssignmentGroup = primary_assignment_group;
	}

	public String getPrimaryAssignmentGroup() {
		return this.PrimaryAssignmentGroup;
	}

	/**
	 * ExtAppKey is copied by setValue. The three fields after it are reachable only through their
	 * own setters and are not emitted as arguments.
	 */
	protected String ExtAppKey = null;
	protected String ServiceGroup = null;
	protected String ManagementArea = null;
	protected String ServiceCategory = null;

	// Processing members
	protected boolean IsProcessed = false;

	/**
	 * setValue never changes this or the other processing fields below, so they describe this
	 * form's own processing state.
	 */
	public void setIsProcessed(boolean is_processed) {
		this.IsProcessed = is_processed;
	}

	public boolean getIsProcessed() {
		return this.IsProcessed;
	}

	protected Calendar ProcessingStart = null;

	public void setProcessingStart(Calendar processing_start) {
		this.ProcessingStart = processing_start;
	}

	public Calendar getProcessingStart() {
		return this.ProcessingStart;
	}

	protected Calendar ProcessingFinish = null;

	public void setProcessingFinish(Calendar processing_finish) {
		this.ProcessingFinish = processing_finish;
	}

	public Calendar getProcessingFinish() {
		return this.ProcessingFinish;
	}

	protected String ProcessingHost = null;

	public void setProcessingHost(String processing_host) {
		this.ProcessingHost = processing_host;
	}

	public String getProcessingHost() {
		return this.ProcessingHost;
	}

	// Upload object for client request
	protected FormFile Attachment01 = null;

	public FormFile getAttachment01() {
		return this.Attachment01;
	}

	public void setAttachment01(FormFile attachment) {
		this.Attachment01 = attachment;
	}

	/**
	 * Only Attachment01 is turned into arguments. Attachments 02 to 05 are held here and read only
	 * through their getters.
	 */
	protected FormFile Attachment02 = null;

	public FormFile getAttachment02() {
		return this.Attachment02;
	}

	public void setAttachment02(FormFile attachment) {
		this.Attachment02 = attachment;
	}

	protected FormFile Attachment03 = null;

	public FormFile getAttachment03() {
		return this.Attachment03;
	}

	public void setAttachment03(FormFile attachment) {
		this.Attachment03 = attachment;
	}

	protected FormFile Attachment04 = null;

	public FormFile getAttachment04() {
		return this.Attachment04;
	}

	public void setAttachment04(FormFile attachment) {
		this.Attachment04 = attachment;
	}

	protected FormFile Attachment05 = null;

	public FormFile getAttachment05() {
		return this.Attachment05;
	}

	public void setAttachment05(FormFile attachment) {
		this.Attachment05 = attachment;
	}

	/**
	 * Builds the arguments in a fixed order, each flag immediately followed by its value. The
	 * result therefore always has even length, and an empty form gives a zero-length array.
	 * Priority, Company, ExtAppKey, TicketNotes and ConfigurationItem are not emitted.
	 */
	public String[] getServiceCenterArguments() {
		// Builds the command line options from the populated fields
		Vector<String> arguments = new Vector<String>();
		// Only null is skipped, and the value is trimmed. An empty or blank creator still produces
		// "-username" followed by "".
		if (null != this.TicketCreator) {
			arguments.add("-username");
			arguments.add(TicketCreator.trim());
		}
		if (null != this.TicketCreatorPassword) {
			arguments.add("-password");
			arguments.add(TicketCreatorPassword.trim());
		}
		// Blank values are skipped here, but the emitted value is not trimmed. For example, " grp
		// " yields "-ticketowner", " grp ", while "  " yields nothing.
		if (null != this.TicketOwner && TicketOwner.trim().length() > 0) {
			arguments.add("-ticketowner");
			arguments.add(TicketOwner);
		}
		if (null != this.BriefDescription) {
			arguments.add("-briefDescription");
			arguments.add(BriefDescription.trim());
		}
		if (null != this.Category) {
			arguments.add("-category");
			arguments.add(Category.trim());
		}
		if (null != this.SubCategory) {
			arguments.add("-subcategory");
			arguments.add(SubCategory.trim());
		}
		if (null != this.ProductType) {
			arguments.add("-productType");
			arguments.add(ProductType.trim());
		}
		if (null != this.ProblemType) {
			arguments.add("-problemType");
			arguments.add(ProblemType.trim());
		}
		if (null != this.Contact) {
			arguments.add("-contactName");
			arguments.add(Contact.trim());
		}
		if (null != this.IncidentDescription) {
			arguments.add("-description");
			arguments.add(IncidentDescription.trim());
		}
		// The form's Severity is sent under -urgency, and InitialImpact under -impact.
		if (null != this.Severity) {
			arguments.add("-urgency");
			arguments.add(Severity.trim());
		}
		if (null != this.InitialImpact) {
			arguments.add("-impact");
			arguments.add(InitialImpact.trim());
		}
		// Uses the same blank check as TicketOwner: skipped when blank, emitted untrimmed
		// otherwise.
		if (null != this.PrimaryAssignmentGroup && PrimaryAssignmentGroup.trim().length() > 0) {
			arguments.add("-assignmentGroup");
			arguments.add(PrimaryAssignmentGroup);
		}
		// Adds four elements instead of two: the uploaded file's name and its content type, both
		// taken as the FormFile reports them, without trimming.
		if (null != this.Attachment01) {
			arguments.add("-attachmentFile");
			arguments.add(this.Attachment01.getFileName());
			arguments.add("-attachmentType");
			arguments.add(this.Attachment01.getContentType());
		}
		// Copies the Vector into an array of the same size. With only Category set to "Net " and
		// Severity set to "2", the result is ["-category", "Net", "-urgency", "2"].
		String[] arrayArguments = new String[arguments.size()];
		for (int counter = 0; counter < arguments.size(); counter++) {
			arrayArguments[counter] = arguments.get(counter);
		}
		return arrayArguments;
	}

	public String getExtAppKey() {
		return this.ExtAppKey;
	}

	public void setExtAppKey(String extAppKey) {
		this.ExtAppKey = extAppKey;
	}

	public String getManagementArea() {
		return ManagementArea;
	}

	public void setManagementArea(String managementArea) {
		ManagementArea = managementArea;
	}

	public String getServiceCategory() {
		return ServiceCategory;
	}

	public void setServiceCategory(String serviceCategory) {
		ServiceCategory = serviceCategory;
	}

	public String getServiceGroup() {
		return ServiceGroup;
	}

	public void setServiceGroup(String serviceGroup) {
		ServiceGroup = serviceGroup;
	}

	public void setProcessedResponse(String processed_response) {
		this.ProcessedResponse = processed_response;
	}

	public String getProcessedResponse() {
		return this.ProcessedResponse;
	}

	/**
	 * ReturnCode starts at -1 until a caller or setValue stores a real code.
	 */
	public void setReturnCode(int return_code) {
		this.ReturnCode = return_code;
	}

	public int getReturnCode() {
		return this.ReturnCode;
	}

	/**
	 * Starts false, so an unprocessed form reads as unsuccessful.
	 */
	public void setWasSuccessful(boolean was_successful) {
		this.WasSuccessful = was_successful;
	}

	public boolean getWasSuccessful() {
		return this.WasSuccessful;
	}

	/**
	 * Client configuration item
	 */
	protected String ConfigurationItem = null;

	/**
	 * Client notes
	 */
	protected String TicketNotes = null;
	/**
	 * Service center response, if processed
	 */
	protected String ProcessedResponse = null;
	/**
	 * Return code from service center process
	 */
	protected int ReturnCode = -1;
	/**
	 * True if the service call succeeded, if processed
	 */
	protected boolean WasSuccessful = false;

	/**
	 * Kept apart from ProcessingHost. It is neither copied by setValue nor emitted as an argument.
	 */
	protected String Hostname = null;

	public String getHostname() {
		return Hostname;
	}

	public void setHostname(String hostname) {
		Hostname = hostname;
	}
}
