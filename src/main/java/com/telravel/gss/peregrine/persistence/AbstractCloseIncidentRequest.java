/*
 * Holds a request to close an incident: an incident identifier, a close code and a resolution
 * text, on top of the timing, processing and result state inherited from AbstractRequest. getValue
 * clones by creating a fresh object of the runtime class through its no-argument constructor and
 * filling it with setValue, so the copy keeps the subclass type. Either setValue overload ends in
 * the same field-by-field copy, after a null and type check. toString and equals read the fields
 * through getters, so subclass overrides of those getters show up in both.
 */
package com.telravel.gss.peregrine.persistence;

import org.apache.log4j.Logger;

import weblogic.logging.log4j.Log4jLoggingHelper;

public class AbstractCloseIncidentRequest extends AbstractRequest implements ICloseIncidentRequest
{
	private static final long serialVersionUID = -7554961686235149485L;

	/**
	 * Shared by every instance and set once, when the class is initialised; in this class only
	 * getValue writes to it.
	 */
	private static Logger _log = null;
	
	/**
	 * Tries the WebLogic server logger first. If its classes are absent (NoClassDefFoundError) or
	 * the call throws, a plain Log4j logger named after this class takes its place and the
	 * fallback is logged as a warning.
	 */
	static
	{
		try
		{
			_log = Log4jLoggingHelper.getLog4jServerLogger();
		}
		catch (NoClassDefFoundError e)
		{
			_log = Logger.getLogger (AbstractCloseIncidentRequest.class);
			_log.warn (String.format ("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", AbstractCloseIncidentRequest.class, e.getMessage()));
		}
		catch (Exception e)
		{
			_log = Logger.getLogger (AbstractCloseIncidentRequest.class);
			_log.warn (String.format ("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", AbstractCloseIncidentRequest.class, e.getMessage()));
		}
	}
	
	/**
	 * All three start as null and change only through their setters, which setValue calls; no
	 * format or length is checked.
	 */
	protected String IncidentID = null;
	protected String CloseCode  = null;
	protected String Resolution = null;

	/** Create and return a new instance of this class, which contains
	 *  the same data as this one. The RequestID is not copied from this object. */
	public AbstractCloseIncidentRequest getValue()
	{
		try
		{
			@SuppressWarnings("rawtypes")
			Class c = this.getClass();
			// Class.newInstance needs an accessible no-argument constructor on the runtime class.
			// If the class is abstract or the constructor is not reachable, one of the catches
			// below logs the error and null is returned instead of an exception.
			AbstractCloseIncidentRequest object = (AbstractCloseIncidentRequest) c.newInstance ();
			// Because this is statically an ICloseIncidentRequest, overload resolution binds this
			// call to setValue(ICloseIncidentRequest) and skips the IRequest type check.
			object.setValue (this);
			return object;
		}
		catch (IllegalAccessException ex)
		{
			// A failed copy is only logged, so callers of getValue must be ready for null.
			_log.error (ex.getMessage(), ex);
			return null;
		}
		catch (InstantiationException ex)
		{
			_log.error (ex.getMessage(), ex);
			return null;
		}
	}

	/** Copy data from another IRequest into this object. The RequestID is not copied in this
	 *  operation.
	 * @throws IllegalArgumentException Thrown if the <tt>request</tt> argument does not represent {@link ICloseIncidentRequest}. */
	public void setValue (IRequest request)
	{
		// Null is rejected first, because instanceof is false for null and would otherwise report
		// it as a bad type.
		if (null == request)
		{
			throw new IllegalArgumentException(String.format("%s::setValue() - received null argument",this.getClass().getName()));
		}
		else if (request instanceof ICloseIncidentRequest)
		{
			ICloseIncidentRequest closeIncidentRequest = (ICloseIncidentRequest)request;
			// The cast makes this call bind to the ICloseIncidentRequest overload; with the
			// IRequest type it would call this same method again without end.
			this.setValue (closeIncidentRequest);
		}
		else
		{
			throw new IllegalArgumentException(String.format("%s::setValue() - bad argument type",this.getClass().getName()));
		}
	}

	/** Copy data from another ICloseIncidentRequest into this object. The RequestID is not copied in this operation. */
	public void setValue (ICloseIncidentRequest request)
	{
		if (null == request)
		{
			throw new IllegalArgumentException(String.format("%s::setValue() - received null argument",this.getClass().getName()));
		}
		
		// Copies every field that toString prints except RequestID, so a copy made by getValue
		// keeps its own RequestID.
		this.setIncidentID (request.getIncidentID());
		this.setRequestTime (request.getRequestTime());
		this.setConnectionTime (request.getConnectionTime());
		this.setCloseCode (request.getCloseCode());
		this.setResolution (request.getResolution());
		this.setIsProcessed (request.getIsProcessed());
		this.setProcessingStart (request.getProcessingStart());
		this.setProcessingFinish (request.getProcessingFinish());
		this.setProcessingHost (request.getProcessingHost());
		this.setProcessedResponse (request.getProcessedResponse());
		this.setWasSuccessful (request.getWasSuccessful());
		this.setReturnCode (request.getReturnCode());
	}

	/** Dump the internal fields of this request to a String */
	@Override
	public String toString  ()
	{
		// Builds one line such as ClassName ( RequestID=..., IncidentID=..., ... ReturnCode=... ).
		// Null strings print as "null", and the four calendar fields go through formatDate.
		StringBuilder message = new StringBuilder ();
		message.append (this.getClass().getName());
		message.append (" ( RequestID=");
		message.append (this.getRequestID());
		message.append (", IncidentID=");
		message.append (this.getIncidentID());
		message.append (", RequestTime=");
		message.append (formatDate (this.getRequestTime()));
		message.append (", ConnectionTime=");
		message.append (formatDate (this.getConnectionTime()));
		message.append (", CloseCode=");
		message.append (this.getCloseCode());
		message.append (", Resolution=");
		message.append (this.getResolution());
		message.append (", IsProcesed=");
		message.append (Boolean.toString (this.getIsProcessed()));
		message.append (", ProcessingStart=");
		message.append (formatDate (this.getProcessingStart()));
		message.append (", ProcessingFinish=");
		message.append (formatDate (this.getProcessingFinish()));
		message.append (", ProcessingHost=");
		message.append (this.getProcessingHost());
		message.append (", ProcessedResponse=");
		message.append (this.getProcessedResponse());
		message.append (", WasSuccessful=");
		message.append (Boolean.toString(this.getWasSuccessful()));
		message.append (", ReturnCode=");
		message.append (this.getReturnCode());
		message.append (" )");
		return message.toString ();
	}

	/** Compare AbstractCloseIncidentRequest objects */
	@Override
	public boolean equals (Object object)
	{	
		// instanceof accepts subclasses too, so a subclass instance can equal a plain one, and a
		// null argument gives false.
		if (object instanceof AbstractCloseIncidentRequest)
		{
			AbstractCloseIncidentRequest request = (AbstractCloseIncidentRequest)object;
			// The && chain stops at the first mismatch. RequestID, IsProcessed, ProcessingStart
			// and ProcessingFinish are not compared, so two requests that differ only in those are
			// equal.
			boolean match_result = true;
			match_result = match_result && this.getReturnCode() == request.getReturnCode();
			match_result = match_result && this.getWasSuccessful() == request.getWasSuccessful();
			match_result = match_result && compareCalendars (this.getRequestTime(), request.getRequestTime());
			match_result = match_result && compareCalendars (this.getConnectionTime(), request.getConnectionTime());
			match_result = match_result && compareStrings (this.getIncidentID(), request.getIncidentID());
			match_result = match_result && compareStrings (this.getCloseCode(), request.getCloseCode());
			match_result = match_result && compareStrings (this.getResolution(), request.getResolution());
			match_result = match_result && compareStrings (this.getProcessingHost(), request.getProcessingHost());
			match_result = match_result && compareStrings (this.getProcessedResponse(), request.getProcessedResponse());
			return match_result;
		}
		else
		{	return false; }
	}

	/** Accessor for the IncidentID field */
	public void setIncidentID (String incident_id)
	{	this.IncidentID = incident_id; }

	/** Accessor for the IncidentID field */
	public String getIncidentID ()
	{	return this.IncidentID; }

	/** Accessor for the CloseCode field */
	public void setCloseCode (String close_code)
	{	this.CloseCode = close_code; }

	/** Accessor for the CloseCode field */
	public String getCloseCode ()
	{	return this.CloseCode; }

	/** Accessor for the Resolution field */
	public void setResolution (String resolution)
	{	this.Resolution = resolution; }

	/** Accessor for the Resolution field */
	public String getResolution ()
	{	return this.Resolution; }

	/** This implementation delegates to the getIncidentID() method, by default. */
	@Override
	public String getSCReferenceID ()
	{	return this.getIncidentID(); }

}
