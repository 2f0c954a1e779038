package com.telravel.gss.peregrine.webservice;

import com.peregrine.webservice.CreateScrelationResponse;
import com.peregrine.webservice.ScrelationInstanceType;
import com.peregrine.webservice.ScrelationModelType;
import com.peregrine.webservice.common.DateTimeType;
import com.peregrine.webservice.common.MessageType;
import com.peregrine.webservice.common.MessagesType;
import com.peregrine.webservice.common.StatusType;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

import org.apache.log4j.Logger;

import weblogic.logging.log4j.Log4jLoggingHelper;

/**
 * AddRelatedRecordsResponse handles the response for addRelatedRecordsRequest request
 * 
 * 
 */
public class AddRelatedRecordsResponse implements IResponse {
	/**
	 * Assigned once in the static block below. It falls back to a plain Log4j logger when the
	 * WebLogic helper cannot be used.
	 */
	private static Logger _log = null;
	private ScrelationModelType model = null;
	private MessagesType messages = null;
	private String message = null;
	private StatusType status = null;
	private BigDecimal returnCode = null;

	static {
		// Outside WebLogic the helper class may be absent. That shows up as NoClassDefFoundError,
		// an Error rather than an Exception, so it needs its own catch.
		try {
			_log = Log4jLoggingHelper.getLog4jServerLogger();
		} catch (java.lang.NoClassDefFoundError error) { // instantiating outside
			// WebLogic
			_log = Logger.getLogger(AddRelatedRecordsResponse.class);
			_log.warn(String.format(
					"Could not instantiate Weblogic log for %s: %s, " + "Defaulting to Apache Log4j",
					AddRelatedRecordsResponse.class, error.getMessage()));
		} catch (Exception exception) { // instantiating outside WebLogic
			_log = Logger.getLogger(AddRelatedRecordsResponse.class);
			_log.warn(String.format(
					"Could not instantiate Weblogic log for %s: %s, " + "Defaulting to Apache Log4j",
					AddRelatedRecordsResponse.class, exception.getMessage()));
		}
	}

	/**
	 * Default constructor for the Response object
	 * 
	 */
	public AddRelatedRecordsResponse() {
	}

	/**
	 * Construct a new AddRelatedRecordsResponse using the specified
	 * relatedRecordsResponse .
	 * 
	 * @param relatedRecordsResponse
	 *            the source value to be used to seed the instance of the
	 *            object.
	 */
	public AddRelatedRecordsResponse(CreateScrelationResponse relatedRecordsResponse) {
		// A null argument throws NullPointerException on the first getter inside setValue.
		setValue(relatedRecordsResponse);
	}

	/**
	 * Set all the values in this class from the specified relatedRecordsResponse
	 * .
	 * 
	 * @param relatedRecordsResponse
	 *            object to copy from.
	 */
	public void setValue(CreateScrelationResponse relatedRecordsResponse) {
		// The setters assign the references, so this response shares its model, messages and
		// status objects with the source.
		setModel(relatedRecordsResponse.getModel());
		setMessages(relatedRecordsResponse.getMessages());
		setMessage(relatedRecordsResponse.getMessage());
		setStatus(relatedRecordsResponse.getStatus());
		setReturnCode(relatedRecordsResponse.getReturnCode());
	}

	/**
	 * Set the value for the object getModel.
	 * 
	 * @param relatedRecordsModelType
	 *            as a ScrelationModelType object.
	 */
	public void setModel(ScrelationModelType relatedRecordsModelType) {
		this.model = relatedRecordsModelType;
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
		// Throws NullPointerException when no return code was set, and intValue drops any
		// fractional part. Use getSCReturnCode for the raw value, which may be null.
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
	 * Returns null, not an empty string, when there is no messages element. Otherwise each
	 * message's toString is joined with no separator.
	 */
	public String getMessages() {
		if (messages != null) {
			MessageType[] msgs = messages.getMessage();
			StringBuilder message = new StringBuilder();
			// iterate through each message element
			for (int i = 0; i < msgs.length; i++) {
				message.append(msgs[i].toString());
			}
			return message.toString();
		}
		return null;
	}

	/**
	 * Get the value from the object get method.
	 * 
	 * @return the value as a relatedRecordsModelType.
	 */
	protected ScrelationModelType getModel() {
		return model;
	}

	/**
	 * Get the instance from the model, or null if there is no model.
	 * 
	 * @return the value as a instanceType.
	 */
	private ScrelationInstanceType getInstanceType() {
		// Null when there is no model. getSource and the three getters below need a model with an
		// instance and non-null fields, or they throw NullPointerException.
		return (null != getModel() ? getModel().getInstance() : null);
	}

	/**
	 * Get the value from the object source.
	 * 
	 * @return the value as a String.
	 */
	public String getSource() {
		return getInstanceType().getSource().toString();
	}

	/**
	 * Get the value from the object sourceTicketType.
	 * 
	 * @return the value as a String.
	 */
	public String getSourceTicketType() {
		return getInstanceType().getSourceTicketType().toString();
	}

	/**
	 * Get the value from the object related.
	 * 
	 * @return the value as a String.
	 */
	public String getRelated() {
		return getInstanceType().getDepend().toString();
	}

	/**
	 * Get the value from the object relatedTicketType.
	 * 
	 * @return the value as a String.
	 */
	public String getRelatedTicketType() {
		return getInstanceType().getDependTicketType().toString();
	}

	/**
	 * Get the ID for this ticket.
	 * 
	 * @return the value as a String.
	 */
	public String getId() {
		// Each missing level is logged and gives null instead of throwing. The ID comes from the
		// source key, not the related one.
		if (null == getModel()) {
			_log.error("Could not get source id because there was no model");
			return (null);
		}
		if (null == getModel().getKeys()) {
			_log.error("Could not get Keys from the model");
			return (null);
		}
		if (null == getModel().getKeys().getSource()) {
			_log.error("Null source id detected");
			return (null);
		}

		return (getModel().getKeys().getSource().toString());
	}// getId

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
		// Always GMT, so displayed dates do not depend on the server's default zone.
		return ("GMT");
	}// getTimezoneString

	public String formatDateForDisplay(DateTimeType date) {
		if (null == date)
			return (null);
		// A new formatter is built on each call because SimpleDateFormat is not thread-safe. The
		// pattern uses a 12-hour clock, so 13:05:09 shows as "1:05:09 PM".
		SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd, yyyy h:mm:ss a");
		dateFormat.setTimeZone(getTimezone());
		return (dateFormat.format(date.get_value().getTime()));
	}
}
