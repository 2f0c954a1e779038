/*
 * Abstract historical form of the close-incident response. It adds no fields or copy logic, and
 * its toString prints RowID, ReturnCode, Message, StatusType and Timestamp in the same order as
 * its parent.
 */
package com.telravel.gss.peregrine.persistence;

import org.apache.log4j.Logger;

import weblogic.logging.log4j.Log4jLoggingHelper;

public abstract class AbstractCloseIncidentResponseHistorical extends AbstractCloseIncidentResponse
{
	private static final long serialVersionUID = -1355897359342649569L;

	/**
	 * Chosen when the class loads: the WebLogic server logger, or a Log4j logger named after this
	 * class if that lookup fails.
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
			_log = Logger.getLogger (AbstractCloseIncidentResponseHistorical.class);
			_log.warn (String.format ("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", AbstractCloseIncidentResponseHistorical.class, e.getMessage()));
		}
		catch (Exception e)
		{
			_log = Logger.getLogger (AbstractCloseIncidentResponseHistorical.class);
			_log.warn (String.format ("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", AbstractCloseIncidentResponseHistorical.class, e.getMessage()));
		}
	}
	
	/** Dump the internal fields of this {@link ICloseIncidentResponse}. */
	@Override
	public String toString  ()
	{
		// The output has the same form as the parent's; both lead with getClass().getName(), so
		// only the runtime class name varies.
		StringBuilder message = new StringBuilder ();
		message.append (this.getClass().getName());
		message.append (" ( RowID=");
		message.append (this.getRowID());
		message.append (", ReturnCode=");
		// A null ReturnCode throws NullPointerException here, because toString is called on it
		// directly.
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

}
