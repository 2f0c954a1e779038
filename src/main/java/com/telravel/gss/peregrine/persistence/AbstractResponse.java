package com.telravel.gss.peregrine.persistence;

import com.peregrine.webservice.common.StatusType;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Calendar;

import org.apache.log4j.Logger;

import weblogic.logging.log4j.Log4jLoggingHelper;

/**
 * Base for the persistence-side response objects. It holds the common result fields, which are all
 * null at construction except RowID, which starts at 0.
 */
public abstract class AbstractResponse extends CommonObject implements Serializable {

	/**
	 * Serial number
	 */
	private static final long serialVersionUID = 3482357586426893725L;
	
	/**
	 * Class logger
	 */
	private static Logger _log = null;
	static
	{
		// NoClassDefFoundError is an Error, not an Exception, so it needs its own catch. It is
		// what appears when the WebLogic logging classes are absent at run time, for example
		// outside the server. Both catches fall back to a plain Log4j logger for this class and
		// record a warning saying so.
		try
		{
			_log = Log4jLoggingHelper.getLog4jServerLogger();
		}
		catch ( final NoClassDefFoundError ex )
		{
			_log = Logger.getLogger(AbstractResponse.class);
			_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", 
					AbstractResponse.class, ex.getMessage()));
		}
		catch ( final Exception ex )
		{
			_log = Logger.getLogger(AbstractResponse.class);
			_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", 
					AbstractResponse.class, ex.getMessage()));
		}
	}
	/*
	 * Response attributes
	 */
	/**
	 * Row identifier
	 */
	protected long RowID = 0L;
	
	/**
	 * Result code of the request
	 */
	protected BigDecimal ReturnCode = null;
	
	/**
	 * The generated query
	 */
	protected String Query = null;
	
	/**
	 * Info or error message
	 */
	protected String Message = null;
	
	/**
	 * Status of Response
	 */
	protected String StatusType = null;
	
	/**
	 * Timestamp
	 */
	protected Calendar Timestamp = null;
	
	/*
	 * Setters and getters
	 */
	/**
	 * Set RowID
	 * @param row_id
	 */
	public void setRowID ( final long row_id )
	{
		RowID = row_id;
	}
	
	/**
	 * @return the RowID
	 */
	public long getRowID() {
		return RowID;
	}

	/**
	 * @param query the query to set
	 */
	public void setQuery(final String query) {
		Query = query;
	}

	/**
	 * @return the query
	 */
	public String getQuery() {
		return Query;
	}

	/**
	 * @param message the message to set
	 */
	public void setMessage(final String message) {
		Message = message;
	}

	/**
	 * @return the message
	 */
	public String getMessage() {
		return Message;
	}

	/**
	 * @param status_type the statusType to set
	 */
	public void setStatusType(final StatusType status_type) {
		// Only the enum's string form is stored, so both setters leave StatusType as a String. A
		// null argument throws NullPointerException here.
		StatusType = status_type.toString();
	}
	
	/**
	 * @param status_type the statusType to set
	 */
	public void setStatusType(final String status_type) {
		StatusType = status_type;
	}

	/**
	 * @return the statusType
	 */
	public String getStatusType() {
		return StatusType;
	}

	/**
	 * @param timestamp the timestamp to set
	 */
	public void setTimestamp(final Calendar timestamp) {
		Timestamp = timestamp;
	}

	/**
	 * @return the timestamp
	 */
	public Calendar getTimestamp() {
		return Timestamp;
	}

	/**
	 * XML form of the data; not provided at this level.
	 * @return always null
	 */
	public String toXML() 
	{
		return null;
	}
	
	@Override
	public String toString() {
		// Builds a single line listing every response field. Null RowID-independent fields such as
		// ReturnCode, Query and Message print as "null".
		StringBuilder message = new StringBuilder();
		message.append(this.getClass().getName());
		message.append(" ( RowID=");
		message.append(RowID);
		message.append(", ReturnCode=");
		message.append(this.ReturnCode);
		message.append(", Query=");
		message.append(this.Query);
		message.append(", Message=");
		message.append(this.Message);
		message.append(", StatusType=");
		message.append(this.StatusType);
		message.append(", Timestamp=");
		message.append(this.formatDate(this.Timestamp));
		message.append(" )");
		
		return message.toString();
	}

	/**
	 * @return the returnCode
	 */
	public BigDecimal getReturnCode() {
		return ReturnCode;
	}

	/**
	 * @param returnCode the returnCode to set
	 */
	public void setReturnCode(BigDecimal returnCode) {
		ReturnCode = returnCode;
	}
}
