/*
 * Abstract base for a close-incident response that adds copy and print behaviour to
 * AbstractResponse. setValue(IResponse) rejects null and other response types, then hands off to
 * setValue(ICloseIncidentResponse). That method copies ReturnCode, Query, Message, StatusType and
 * Timestamp but not RowID. toString prints RowID, ReturnCode, Message, StatusType and Timestamp,
 * but not Query.
 */
package com.telravel.gss.peregrine.persistence;

import org.apache.log4j.Logger;

import weblogic.logging.log4j.Log4jLoggingHelper;

public abstract class AbstractCloseIncidentResponse extends AbstractResponse implements ICloseIncidentResponse
{
	private static final long serialVersionUID = -2355785161313167119L;

	/**
	 * Initialised once per class load: the WebLogic server logger if available, otherwise a Log4j
	 * logger for this class with a warning.
	 */
	private static Logger _log = null;
	
	static
	{
		try
		{
			_log = Log4jLoggingHelper.getLog4jServerLogger();
		}
		catch (NoClassDefFoundError e)
		{
			_log = Logger.getLogger (AbstractCloseIncidentResponse.class);
			_log.warn (String.format ("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", AbstractCloseIncidentResponse.class, e.getMessage()));
		}
		catch (Exception e)
		{
			_log = Logger.getLogger (AbstractCloseIncidentResponse.class);
			_log.warn (String.format ("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", AbstractCloseIncidentResponse.class, e.getMessage()));
		}
	}
	
	/** Copy data from {@link ICloseIncidentResponse} into this {@link AbstractCloseIncidentResponse}. */
	public void setValue (ICloseIncidentResponse response)
	{
		// There is no null check in this overload. A null response throws NullPointerException at
		// the first getter, whereas the IResponse overload rejects null before it gets here.
		this.setReturnCode (response.getReturnCode());
		this.setQuery (response.getQuery());
		this.setMessage (response.getMessage());
		this.setStatusType (response.getStatusType());
		this.setTimestamp (response.getTimestamp());
	}

	/** Dump the internal fields of this {@link ICloseIncidentResponse}. */
	@Override
	public String toString  ()
	{
		StringBuilder message = new StringBuilder ();
		message.append (this.getClass().getName());
		message.append (" ( RowID=");
		message.append (this.getRowID());
		message.append (", ReturnCode=");
		// ReturnCode must be non-null when printing, since toString is called on it directly
		// rather than left to append.
		message.append (this.getReturnCode().toString());
		message.append (", Message=");
		message.append (this.getMessage());
		message.append (", StatusType=");
		message.append (this.getStatusType());
		message.append (", Timestamp=");
		message.append (formatDate (this.getTimestamp()));
		message.append (" )");
		return message.toString ();
	}

	/** Copy data from a {@link IResponse} into this {@link AbstractCloseIncidentResponse}.
	 * @throws IllegalArgumentException Thrown if the <tt>response</tt> argument does not represent {@link ICloseIncidentResponse}. */
	public void setValue (IResponse response)
	{
		// Null is checked before instanceof so that it gets its own message instead of the
		// bad-type one.
		if (null == response)
		{
			throw new IllegalArgumentException(String.format("%s::setValue() - received null argument",this.getClass().getName()));
		}
		else if (response instanceof ICloseIncidentResponse)
		{
			ICloseIncidentResponse closeIncidentResponse = (ICloseIncidentResponse)response;
			// Calling through the cast variable binds to the ICloseIncidentResponse overload;
			// passing response unchanged would call this method again without end.
			this.setValue (closeIncidentResponse);
		}
		else
		{
			throw new IllegalArgumentException(String.format("%s::setValue() - bad argument type",this.getClass().getName()));
		}
		
	}

}
