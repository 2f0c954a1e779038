/*
 * Abstract base for a close-interaction response that adds copy and print behaviour to
 * AbstractResponse. setValue(IResponse) accepts only an ICloseInteractionResponse and delegates to
 * the typed overload. The typed overload copies Query, Message, StatusType, Timestamp and
 * ReturnCode. toString prints those same five fields in that order, with ReturnCode passed to
 * append so that a null value prints as "null".
 */
package com.telravel.gss.peregrine.persistence;

import org.apache.log4j.Logger;

import weblogic.logging.log4j.Log4jLoggingHelper;

public abstract class AbstractCloseInteractionResponse extends AbstractResponse implements ICloseInteractionResponse
{
	private static final long serialVersionUID = -2341681629967827920L;

	/**
	 * Initialised once when the class loads, with Log4j as the fallback if the WebLogic server
	 * logger is unavailable.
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
			_log = Logger.getLogger (AbstractCloseInteractionResponse.class);
			_log.warn (String.format ("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", AbstractCloseInteractionResponse.class, e.getMessage()));
		}
		catch (Exception e)
		{
			_log = Logger.getLogger (AbstractCloseInteractionResponse.class);
			_log.warn (String.format ("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", AbstractCloseInteractionResponse.class, e.getMessage()));
		}
	}
	
	
	/** Dump the internal fields of this {@link ICloseInteractionResponse}. */
	@Override
	public String toString  ()
	{
		StringBuilder message = new StringBuilder ();
		message.append (this.getClass().getName());
		message.append (" ( Query=");
		message.append (this.getQuery());
		message.append (", Message=");
		message.append (this.getMessage());
		message.append (", StatusType=");
		message.append (this.getStatusType());
		message.append (", Timestamp=");
		message.append (formatDate (this.getTimestamp()));
		message.append (", ReturnCode=");
		// ReturnCode goes straight to append, so a null value prints as "null" rather than
		// throwing.
		message.append (this.getReturnCode());
		message.append (" )");
		return message.toString ();
	} 
	
	/** Copy data from an {@link ICloseInteractionResponse} into this one. */
	public void setValue (ICloseInteractionResponse response)
	{
		// No null check here: a null response throws NullPointerException on the first getter
		// call.
		this.setQuery (response.getQuery());
		this.setMessage (response.getMessage());
		this.setStatusType (response.getStatusType());
		this.setTimestamp (response.getTimestamp());
		this.setReturnCode(response.getReturnCode());
	}
	
	/** Copy data from {@link IResponse} into this {@link AbstractCloseInteractionResponse}.
	 *  This implementation casts the argument and delegates to {@link #setValue(ICloseInteractionResponse)}.
	 *  
	 * @throws IllegalArgumentException Thrown if <tt>response</tt> cannot be cast to {@link ICloseInteractionResponse}. */
	public void setValue (IResponse response)
	{
		if (response instanceof ICloseInteractionResponse)
		{
			ICloseInteractionResponse convertedResponse = (ICloseInteractionResponse)response;
			// The cast variable binds this call to the ICloseInteractionResponse overload instead
			// of recursing into this method.
			this.setValue (convertedResponse);
		}
		else
		{
			// The message embeds the rejected object's own toString. A null argument also reaches
			// this branch, where response.toString() throws NullPointerException before the
			// IllegalArgumentException is built.
			StringBuilder message = new StringBuilder ();
			message.append (this.getClass().getName());
			message.append ("::setValue ( response=");
			message.append (response.toString());
			message.append (" ) - Invalid type");
			throw new IllegalArgumentException (message.toString ());
		}
	}
}
