package com.telravel.gss.peregrine.webservice;

import com.telravel.gss.peregrine.service.mapper.DataMappingConfiguration;
import com.telravel.gss.peregrine.service.utility.ServiceUtility;
import com.peregrine.webservice.IncidentInstanceType;
import com.peregrine.webservice.IncidentInstanceTypeConfigurationItemsConfigurationItems;
import com.peregrine.webservice.IncidentModelType;
import com.peregrine.webservice.common.AttachmentsType;
import com.peregrine.webservice.common.DateTimeType;
import com.peregrine.webservice.common.MessageType;
import com.peregrine.webservice.common.MessagesType;
import com.peregrine.webservice.common.StatusType;
import com.peregrine.webservice.common.StringType;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

import org.apache.log4j.Logger;

import weblogic.logging.log4j.Log4jLoggingHelper;

/**
 * IncidentResponse handles the response for an incident request
 * 
 * 
 */
public abstract class IncidentResponse extends BaseResponse {
	/**
	 * Same logger fallback as in AddRelatedRecordsResponse: WebLogic's logger if it can be
	 * created, otherwise plain Log4j.
	 */
	private static Logger _log = null;
	/**
	 * The actual object that contains the incident data that a response will
	 * return.
	 */
	protected IncidentInstanceType incidentInstance = null;
	protected IncidentModelType model = null;
	protected MessagesType messages = null;
	protected String message = null;
	protected StatusType status = null;
	protected BigDecimal returnCode = null;
	private String contactName;

	static {
		// NoClassDefFoundError is an Error, so it is caught separately from Exception when
		// WebLogic classes are missing.
		try {
			_log = Log4jLoggingHelper.getLog4jServerLogger();
		} catch (java.lang.NoClassDefFoundError error) { // instantiating outside
															// WebLogic
			_log = Logger.getLogger(IncidentResponse.class);
			_log.warn(String.format(
					"Could not instantiate Weblogic log for %s: %s, " + "Defaulting to Apache Log4j",
					IncidentResponse.class, error.getMessage()));
		} catch (Exception exception) { // instantiating outside WebLogic
			_log = Logger.getLogger(IncidentResponse.class);
			_log.warn(String.format(
					"Could not instantiate Weblogic log for %s: %s, " + "Defaulting to Apache Log4j",
					IncidentResponse.class, exception.getMessage()));
		}
	}

	/**
	 * Default constructor for the Response object
	 * 
	 */
	public IncidentResponse() {
		// Only this constructor loads the "incident"/"response" mapping. Getters that use
		// getPropertyValue need dataEvent from here and throw NullPointerException without it.
		dataMapConfig = new DataMappingConfiguration();
		dataEvent = dataMapConfig.getDataMappingConfiguration("incident", "response");
	}

	/**
	 * This constructor does not load the data mapping, so mapped getters cannot be used on an
	 * instance built this way.
	 */
	public IncidentResponse(IncidentModelType _model, MessagesType _messages, StatusType _status,
			BigDecimal _returnCode, String _message) {
		this.model = _model;
		this.messages = _messages;
		this.message = _message;
		this.status = _status;
		this.returnCode = _returnCode;
		// The instance is taken from the model once, here. Later setModel calls do not refresh it.
		this.incidentInstance = (null != getModel() ? getModel().getInstance() : null);
	}

	/**
	 * Set all the values in this class from the specified
	 * incidentResponse .
	 * 
	 * @param incidentResponse
	 *            object to copy from.
	 */
	public void setValue(IncidentResponse incidentResponse) {
		// Copies the raw SC objects instead of using the string getters, so a null status or
		// return code survives. getReturnCode would throw on a null code.
		setModel(incidentResponse.getModel());

		// Copy the raw sc messages, status and return code objects
		setMessages(incidentResponse.getSCMessages());
		setMessage(incidentResponse.getMessage());
		setStatus(incidentResponse.getSCStatus());
		setReturnCode(incidentResponse.getSCReturnCode());

		// The instance is copied separately because setModel does not derive it. It may differ
		// from the copied model's own instance.
		setIncidentInstanceType(incidentResponse.getIncidentInstanceType());
	}

	/**
	 * Set the value for the object getModel.
	 * 
	 * @param incidentModelType
	 *            as a IncidentModelType object.
	 */
	public void setModel(IncidentModelType incidentModelType) {
		// Leaves incidentInstance unchanged. Call setIncidentInstanceType as well if the instance
		// should follow the new model.
		this.model = incidentModelType;
	}

	/**
	 * Set the value from messages tag
	 * 
	 * @param messagesType
	 *            element.
	 */
	public void setMessages(MessagesType messagesType) {
		this.messages = messagesType;
	}

	/**
	 * Set the value from status tag
	 * 
	 * @param statusType
	 *            element.
	 */
	public void setStatus(StatusType statusType) {
		this.status = statusType;
	}

	/**
	 * Set the value from return code tag
	 * 
	 * 
	 * @param returnCode
	 *            the BigDecimal instances.
	 */

	public void setReturnCode(BigDecimal returnCode) {
		this.returnCode = returnCode;
	}

	/**
	 * Set the value from message tag
	 * 
	 * @param message
	 *            element.
	 */
	public void setMessage(String message) {
		this.message = message;
	}

	public String getStatus() {
		return (null != status ? status.toString() : null);
	}// getStatus

	public int getReturnCode() {
		// Throws NullPointerException when no return code is set, and the fractional part is
		// dropped.
		return (returnCode.intValue());
	}

	public String getMessage() {
		return message;
	}

	public StatusType getSCStatus() {
		return status;
	}

	public MessagesType getSCMessages() {
		return messages;
	}

	public BigDecimal getSCReturnCode() {
		return returnCode;
	}

	/**
	 * Null when there is no messages element or no message array. Otherwise the messages are
	 * joined with no separator.
	 */
	public String getMessages() {
		if (messages != null) {
			MessageType[] msgs = messages.getMessage();
			if (msgs != null) {
				StringBuilder message = new StringBuilder();
				// iterate through each message element
				for (int i = 0; i < msgs.length; i++) {
					message.append(msgs[i].toString());
				}
				return message.toString();
			}
		}
		return null;
	}

	/**
	 * Set the value for the object incident Instance
	 * 
	 * @param _instance
	 *            as a IncidentInstanceType object.
	 */
	public void setIncidentInstanceType(IncidentInstanceType _instance) {
		this.incidentInstance = _instance;
		this.contactName = null;
	}

	/**
	 * The value of this may be null. Check this before using.
	 * 
	 * @return the value as a IncidentInstanceType.
	 */
	private IncidentInstanceType getIncidentInstanceType() {
		return incidentInstance;
	}

	/**
	 * Get the value from the object get method.
	 * 
	 * @return the value as a IncidentModelType.
	 */
	public IncidentModelType getModel() {
		return model;
	}

	/**
	 * Get the IncidentID for this ticket.
	 * 
	 * @return the value as a String.
	 */
	public String getId() {
		// Reads the cached instance, not the model. A missing instance or ID is logged and gives
		// null.
		if (null == getIncidentInstanceType()) {
			_log.error("Could not get IncidentID because there was no IncidentInstanceType");
			return (null);
		}
		if (null == getIncidentInstanceType().getIncidentID()) {
			_log.error("Null CallID detected");
			return (null);
		}

		return (getIncidentInstanceType().getIncidentID().toString());
	}// getId

	/**
	 * Get the value from the object subcategory.
	 * 
	 * @return the value as a String.
	 */
	public String getSubcategory() {
		// Mapped getters like this one give null when the mapping has no entry for the key, when
		// there is no instance, or when the value is null.
		return getPropertyValue(getIncidentInstanceType(), "subcategory");
	}

	/**
	 * Get the value from the object productType.
	 * 
	 * @return the value as a String.
	 */
	public String getProductType() {
		return getPropertyValue(getIncidentInstanceType(), "productType");
	}

	public String getExtAppKey() {
		return getPropertyValue(getIncidentInstanceType(), "extAppKey");
	}

	/**
	 * Get the value from the object problemType.
	 * 
	 * @return the value as a String.
	 */
	public String getProblemType() {
		return getPropertyValue(getIncidentInstanceType(), "problemType");
	}

	/**
	 * Get the value from the object openedBy.
	 * 
	 * @return the value as a String.
	 */
	public String getOpenedBy() {
		return getPropertyValue(getIncidentInstanceType(), "openedBy");
	}

	/**
	 * Get the value from the object updateBy.
	 * 
	 * @return the value as a String.
	 */
	public String getUpdateBy() {
		return getPropertyValue(getIncidentInstanceType(), "updateBy");
	}

	/**
	 * Get the value from the object resolution details.
	 * 
	 * @return the value as a String.
	 */
	public String getResolution() {
		// Every resolution line gets a trailing newline, including the last. An empty array gives
		// "".
		if (null != getIncidentInstanceType() && getIncidentInstanceType().getResolutionDetails() != null) {
			StringBuffer strBuffer = new StringBuffer();
			StringType[] resolutions = getIncidentInstanceType().getResolutionDetails().getResolutionDetails();
			// iterate through stringType objects and copy to StringBuffer
			for (int i = 0; i < resolutions.length; i++) {
				strBuffer.append(resolutions[i]);
				strBuffer.append("\n");
			}
			return (strBuffer.toString());
		}
		return null;
	}

	/**
	 * Get the value from the object closedBy.
	 * 
	 * @return the value as a String.
	 */
	public String getClosedBy() {
		return getPropertyValue(getIncidentInstanceType(), "closedBy");
	}

	/**
	 * Get the Windows id for the numeric contactName of the ticket.
	 * 
	 * @return the value as a String.
	 */
	public String getContactName() {
		// The result is cached only when the lookup gives a non-null value. A null lookup or a
		// parse failure leaves it null, so the next call tries again.
		if (contactName == null) {
			String str = getPropertyValue(getIncidentInstanceType(), "contactName");
			try {
				if (str != null) {
					// The mapped value must be a decimal int, so "00123" gives 123. Text like
					// "12a", or a number beyond int range, is logged and the method returns null.
					int id = Integer.parseInt(str);
					contactName = ServiceUtility.getWindowsIdByIGI(id);
				}
			} catch (NumberFormatException err) {
				// getId may itself log an error and give null inside this message.
				_log.error(String.format("Ticket %s: contactName should be a numeric value. Value returned is %s",
						getId(), str));
			}
		}
		return contactName;
	}

	/**
	 * Get the value from the object contactFirstName.
	 * 
	 * @return the value as a String.
	 */
	public String getContactFirstName() {
		return getPropertyValue(getIncidentInstanceType(), "contactFirstName");
	}

	/**
	 * Get the value from the object ContactLastName.
	 * 
	 * @return the value as a String.
	 */
	public String getContactLastName() {
		return getPropertyValue(getIncidentInstanceType(), "contactLastName");
	}

	/**
	 * Get the value from the object ticket status.
	 * 
	 * @return the value as a String.
	 */
	public String getTicketStatus() {
		return getPropertyValue(getIncidentInstanceType(), "ticketStatus");
	}

	/**
	 * Get the value from the object owner.
	 * 
	 * @return the value as a String.
	 */
	public String getOwner() {
		return getPropertyValue(getIncidentInstanceType(), "owner");
	}

	/**
	 * Get the value from the object impact.
	 * 
	 * @return the value as a String.
	 */
	public String getImpact() {
		return getPropertyValue(getIncidentInstanceType(), "impact");
	}

	/**
	 * Get the value from the object resolutionCategoryTier3.
	 * 
	 * @return the value as a String.
	 */
	public String getResolutionCatTier3() {
		return getPropertyValue(getIncidentInstanceType(), "resolutionCatTier3");
	}

	/**
	 * Get the value from the object category.
	 * 
	 * @return the value as a String.
	 */
	public String getCategory() {
		return getPropertyValue(getIncidentInstanceType(), "category");
	}

	/**
	 * Get the value from the object source.
	 * 
	 * @return the value as a String.
	 */
	public String getSource() {
		return getPropertyValue(getIncidentInstanceType(), "source");
	}

	/**
	 * Get the value from the object urgency.
	 * 
	 * @return the value as a String.
	 */
	public String getUrgency() {
		return getPropertyValue(getIncidentInstanceType(), "urgency");
	}

	/**
	 * Get the value from the object assignment group.
	 * 
	 * @return the value as a String.
	 */
	public String getAssignmentGroup() {
		return getPropertyValue(getIncidentInstanceType(), "assignmentGroup");
	}

	/**
	 * Get the value from the object assignee.
	 * 
	 * @return the value as a String.
	 */
	public String getAssignee() {
		return getPropertyValue(getIncidentInstanceType(), "assignee");
	}

	/**
	 * Get the value from the object brief description.
	 * 
	 * @return the value as a String.
	 */
	public String getBriefDescription() {
		return getPropertyValue(getIncidentInstanceType(), "briefDescription");
	}

	/**
	 * Get the value from the object alert status.
	 * 
	 * @return the value as a String.
	 */
	public String getAlertStatus() {
		return getPropertyValue(getIncidentInstanceType(), "alertStatus");
	}

	/**
	 * Get the value for the object CI key.
	 * 
	 * @return the value as a String array.
	 */
	public String[] getCIKey() {
		if (null != getIncidentInstanceType() && getIncidentInstanceType().getConfigurationItems() != null) {

			IncidentInstanceTypeConfigurationItemsConfigurationItems[] cikeys = getIncidentInstanceType()
					.getConfigurationItems().getConfigurationItems();
			// There is one slot per configuration item, so the length always equals the item
			// count. A slot stays null where the item has no device name.
			String[] strArray = new String[cikeys.length];

			// iterate through keys and copy to response
			for (int i = 0; i < cikeys.length; i++) {
				if (cikeys[i].getCiDeviceName() != null)
					strArray[i] = cikeys[i].getCiDeviceName().toString();
			}

			return (strArray);
		}

		return null;
	}

	/**
	 * Get the value for ticket type.
	 * 
	 * @return the value as a String.
	 */
	public String getTicketType() {
		// A fixed tag for this response family, not read from the instance.
		return "INCIDENT";
	}

	/**
	 * Get the value from the object ticket notes.
	 * 
	 * @return the value as a String array.
	 */
	public String[] getTicketNotes() {
		// One string per corrective action, in the same order. Null when there is no instance or
		// no corrective actions.
		if (null != getIncidentInstanceType() && getIncidentInstanceType().getCorrectiveActions() != null) {
			StringType[] notes = getIncidentInstanceType().getCorrectiveActions().getCorrectiveActions();
			String[] strArray = new String[notes.length];
			for (int i = 0; i < notes.length; i++) {
				strArray[i] = notes[i].toString();
			}

			return (strArray);
		}
		return null;
	}

	/**
	 * Get the value from the object Incident description.
	 * 
	 * @return the value as a String.
	 */
	public String getDescription() {
		// Same joining rule as getResolution: every description line ends with a newline.
		if (null != getIncidentInstanceType() && getIncidentInstanceType().getIncidentDescription() != null) {
			StringBuffer strBuffer = new StringBuffer();

			StringType[] descriptions = getIncidentInstanceType().getIncidentDescription().getIncidentDescription();

			// iterate through stringType objects and copy to StringBuffer
			for (int i = 0; i < descriptions.length; i++) {
				strBuffer.append(descriptions[i]);
				strBuffer.append("\n");
			}

			return strBuffer.toString();
		}
		return null;
	}

	/**
	 * Get the value from the object OpenDate.
	 * 
	 * @return the value as a String.
	 */
	public String getOpenDate() {
		String openDate = getPropertyValue(getIncidentInstanceType(), "openDate");
		// The mapped text is wrapped back into a DateTimeType and shown in GMT with the display
		// pattern. A missing value gives null.
		return (openDate == null) ? null : formatDateForDisplay(new DateTimeType(openDate));
	}

	/**
	 * Get the value for the object JournalUpdates.
	 * 
	 * @return the value as a StringType array.
	 */
	public StringType[] getJournalUpdates() {
		// Raw journal entries, or null. getJournalUpdatesStrings gives the same entries as
		// strings.
		return (null != getIncidentInstanceType() && getIncidentInstanceType().getJournalUpdates() != null
				? getIncidentInstanceType().getJournalUpdates().getJournalUpdates() : null);
	}

	public String[] getJournalUpdatesStrings() {
		if (null != getIncidentInstanceType() && getIncidentInstanceType().getJournalUpdates() != null) {
			StringType[] journalUpdates = getIncidentInstanceType().getJournalUpdates().getJournalUpdates();
			String[] str = new String[journalUpdates.length];
			for (int i = 0; i < journalUpdates.length; i++) {
				str[i] = journalUpdates[i].toString();
			}
			return str;
		}
		return null;
	}
	
	public String getHostname() {
		return getPropertyValue(getIncidentInstanceType(), "hostname");
	}

	/**
	 * Get the value from the object closeDate.
	 * 
	 * @return the value as a String.
	 */
	public String getClosedDate() {
		String closeDate = getPropertyValue(getIncidentInstanceType(), "closeDate");
		// Formatted the same way as getOpenDate: GMT and the display pattern, null when absent.
		return (closeDate == null) ? null : formatDateForDisplay(new DateTimeType(closeDate));
	}

	/**
	 * Get the value for the object Attachments.
	 * 
	 * @return the value as a AttachmentsType.
	 */
	public AttachmentsType getAttachments() {
		return (null != getIncidentInstanceType() && getIncidentInstanceType().getAttachments() != null
				? getIncidentInstanceType().getAttachments() : null);
	}

	/**
	 * Get the timezone of the response.
	 * 
	 * @return the value as a TimeZone.
	 */
	public TimeZone getTimezone() {
		return (TimeZone.getTimeZone(getTimezoneString()));
	}// getTimezone

	/**
	 * Get the timezone id of the response.
	 * 
	 * @return the value as a String.
	 */
	public String getTimezoneString() {
		// Always GMT, so display output does not depend on the server's default zone.
		return ("GMT");
	}// getTimezoneString

	public String formatDateForDisplay(DateTimeType date) {
		if (null == date)
			return (null);
		// A new formatter is built on each call because SimpleDateFormat is not thread-safe. Month
		// names follow the default locale, and hours use a 12-hour clock, so 13:05:09 shows as
		// "1:05:09 PM".
		SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd, yyyy h:mm:ss a");
		dateFormat.setTimeZone(getTimezone());
		return (dateFormat.format(date.get_value().getTime()));
	}

}
