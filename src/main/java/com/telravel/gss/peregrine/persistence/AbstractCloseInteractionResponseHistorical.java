/*
 * Abstract historical form of the close-interaction response. It adds no fields and changes only
 * toString, which puts the inherited RowID in front of the parent's Query, Message, StatusType,
 * Timestamp and ReturnCode.
 */
package com.telravel.gss.peregrine.persistence;

import org.apache.log4j.Logger;

import weblogic.logging.log4j.Log4jLoggingHelper;

public abstract class AbstractCloseInteractionResponseHistorical extends AbstractCloseInteractionResponse
{
	private static final long serialVersionUID = 619896099900755791L;

	/**
	 * Set when the class loads: the WebLogic server logger if it can be obtained, otherwise a
	 * Log4j logger named after this class.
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
			_log = Logger.getLogger (AbstractCloseInteractionResponseHistorical.class);
			_log.warn (String.format ("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", AbstractCloseInteractionResponseHistorical.class, e.getMessage()));
		}
		catch (Exception e)
		{
			_log = Logger.getLogger (AbstractCloseInteractionResponseHistorical.class);
			_log.warn (String.format ("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", AbstractCloseInteractionResponseHistorical.class, e.getMessage()));
		}
	}
	
	/** Dump the internal fields of this {@link ICloseInteractionResponse}. */
	@Override
	public String toString  ()
	{
		// Same layout as the parent's output with RowID inserted first. Null strings and a null
		// ReturnCode print as "null", since each value goes straight to append.
		StringBuilder message = new StringBuilder ();
		message.append (this.getClass().getName());
		message.append (" ( RowID=");
		message.append (this.getRowID());
		message.append (", Query=");
		message.append (this.getQuery());
		message.append (", Message=");
		message.append (this.getMessage());
		message.append (", StatusType=");
		message.append (this.getStatusType());
		message.append (", Timestamp=");
		message.append (formatDate (this.getTimestamp()));
		message.append (", ReturnCode=");
		message.append (this.getReturnCode());
		message.append (" )");
		return message.toString ();
	} 
}
