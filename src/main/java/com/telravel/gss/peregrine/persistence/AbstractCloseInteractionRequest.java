/*
 * Holds a request to close an interaction: an interaction identifier, a close code and a
 * resolution, on top of AbstractRequest's timing, processing and result state. getValue clones
 * through the runtime class's no-argument constructor and setValue. setValue(IRequest) checks for
 * null and type before the field copy. Unlike the incident form, the copy, toString and equals all
 * leave out ProcessedResponse. equals reads this object's three own fields directly but the other
 * object's through its getters.
 */
package com.telravel.gss.peregrine.persistence;

import org.apache.log4j.Logger;

import weblogic.logging.log4j.Log4jLoggingHelper;

public class AbstractCloseInteractionRequest extends AbstractRequest implements ICloseInteractionRequest
{
	private static final long serialVersionUID = -4805543692965686239L;

	/**
	 * Shared by all instances; set once in the static block below and used when getValue fails.
	 */
	private static Logger _log = null;
	
	/**
	 * Falls back to a Log4j logger named after this class, with a warning, when the WebLogic
	 * server logger cannot be obtained.
	 */
	static
	{
		try
		{
			_log = Log4jLoggingHelper.getLog4jServerLogger();
		}
		catch (NoClassDefFoundError e)
		{
			_log = Logger.getLogger (AbstractCloseInteractionRequest.class);
			_log.warn (String.format ("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", AbstractCloseInteractionRequest.class, e.getMessage()));
		}
		catch (Exception e)
		{
			_log = Logger.getLogger (AbstractCloseInteractionRequest.class);
			_log.warn (String.format ("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", AbstractCloseInteractionRequest.class, e.getMessage()));
		}
	}
	
	/**
	 * Each starts as null and is changed only through its setter or by setValue; no format is
	 * checked.
	 */
	protected String InteractionID = null;
	protected String CloseCode  = null;
	protected String Resolution = null;

	/** Create and return a new instance of this class, which contains
	 *  the same data as this one. The RequestID is not copied from this object. */
	public AbstractRequest getValue()
	{
		try
		{
			@SuppressWarnings("rawtypes")
			Class c = this.getClass();
			// Needs an accessible no-argument constructor on the runtime class. An abstract
			// runtime class or an inaccessible constructor ends in a logged exception and a null
			// result.
			AbstractCloseInteractionRequest object = (AbstractCloseInteractionRequest) c.newInstance ();
			// this is statically an ICloseInteractionRequest, so this call binds to
			// setValue(ICloseInteractionRequest) and skips the type check.
			object.setValue (this);
			return object;
		}
		catch (IllegalAccessException ex)
		{
			// Failure is only logged, so getValue can return null.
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
	 * @throws IllegalArgumentException Thrown if the <tt>request</tt> argument does not represent {@link ICloseInteractionRequest}. */
	public void setValue (IRequest request)
	{
		// Null is tested before instanceof, which would be false for null and produce the bad-type
		// message.
		if (null == request)
		{
			throw new IllegalArgumentException(String.format("%s::setValue() - received null argument",this.getClass().getName()));
		}
		else if (request instanceof ICloseInteractionRequest)
		{
			ICloseInteractionRequest closeInteractionRequest = (ICloseInteractionRequest)request;
			// The cast selects the ICloseInteractionRequest overload; without it the call would
			// resolve back to this method and recurse endlessly.
			this.setValue (closeInteractionRequest);
		}
		else
		{
			throw new IllegalArgumentException(String.format("%s::setValue() - bad argument type",this.getClass().getName()));
		}	
	}

	/** Dump the internal fields of this request to a String */
	@Override
	public String toString  ()
	{
		// Starts with InteractionID and prints no RequestID, ProcessedResponse or ReturnCode. The
		// closing " ) " carries a trailing space.
		StringBuilder message = new StringBuilder ();
		message.append (this.getClass().getName());
		message.append (" ( InteractionID=");
		message.append (this.getInteractionID());
		message.append (", RequestTime=");
		message.append (formatDate (this.getRequestTime()));
		message.append (", ConnectionTime=");
		message.append (formatDate (this.getConnectionTime()));
		message.append (", CloseCode=");
		message.append (this.getCloseCode());
		message.append (", Resolution=");
		message.append (this.getResolution());
		message.append (", IsProcessed=");
		message.append (Boolean.toString (this.getIsProcessed()));
		message.append (", ProcessingStart=");
		message.append (formatDate (this.getProcessingStart()));
		message.append (", ProcessingFinish=");
		message.append (formatDate (this.getProcessingFinish()));
		message.append (", ProcessingHost=");
		message.append (this.getProcessingHost());
		message.append (", WasSuccessful=");
		message.append (Boolean.toString (this.getWasSuccessful()));
		message.append (" ) ");

		return message.toString ();
	}

	/** Copy data from another ICloseInteractionRequest into this object. */
	public void setValue (ICloseInteractionRequest request)
	{
		if (null == request)
		{
			throw new IllegalArgumentException(String.format("%s::setValue() - received null argument",this.getClass().getName()));
		}
		
		// Copies the close fields plus the timing, processing and result fields, but not RequestID
		// or ProcessedResponse.
		this.setInteractionID (request.getInteractionID());
		this.setRequestTime (request.getRequestTime());
		this.setConnectionTime (request.getConnectionTime());
		this.setCloseCode (request.getCloseCode());
		this.setResolution (request.getResolution());
		this.setIsProcessed (request.getIsProcessed());
		this.setProcessingStart (request.getProcessingStart());
		this.setProcessingFinish (request.getProcessingFinish());
		this.setProcessingHost (request.getProcessingHost());
		this.setWasSuccessful (request.getWasSuccessful());
		this.setReturnCode (request.getReturnCode());
	}

	/** Compare AbstractCloseInteractionRequest objects */
	@Override
	public boolean equals (Object object)
	{	
		// Subclass instances pass this test as well; null fails it and gives false.
		if (object instanceof AbstractCloseInteractionRequest)
		{
			AbstractCloseInteractionRequest request = (AbstractCloseInteractionRequest)object;
			// The && chain stops at the first mismatch. RequestID, IsProcessed, ProcessingStart,
			// ProcessingFinish and ProcessedResponse are not compared.
			boolean match_result = true;
			match_result = match_result && this.getReturnCode() == request.getReturnCode();
			match_result = match_result && this.getWasSuccessful() == request.getWasSuccessful();
			match_result = match_result && compareCalendars (this.getRequestTime(), request.getRequestTime());
			match_result = match_result && compareCalendars (this.getConnectionTime(), request.getConnectionTime());
			match_result = match_result && compareStrings (this.getProcessingHost(), request.getProcessingHost());
			// On this side the fields are read directly, so a subclass override of these getters
			// changes only the other object's values in the comparison.
			match_result = match_result && compareStrings (this.InteractionID, request.getInteractionID());
			match_result = match_result && compareStrings (this.CloseCode, request.getCloseCode());
			match_result = match_result && compareStrings (this.Resolution, request.getResolution());
			return match_result;
		}
		else
		{	return false; }
	}

	/** Accessor for the InteractionID field */
	public void setInteractionID (String incident_id)
	{	this.InteractionID = incident_id; }

	/** Accessor for the InteractionID field */
	public String getInteractionID ()
	{	return this.InteractionID; }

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

	/** This implementation delegates to the getInteractionID() method, by default. */
	@Override
	public String getSCReferenceID ()
	{	return this.getInteractionID(); }
}
