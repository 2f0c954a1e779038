/*
 * Abstract historical form of the close-interaction request. It adds a RowID that toString prints
 * first, and it inherits copying and equality unchanged. As a result, setValue and getValue never
 * copy RowID, and equals never compares it.
 */
package com.telravel.gss.peregrine.persistence;

import org.apache.log4j.Logger;

import weblogic.logging.log4j.Log4jLoggingHelper;

public abstract class AbstractCloseInteractionRequestHistorical extends AbstractCloseInteractionRequest
{
	private static final long serialVersionUID = -2549149954609329653L;

	/**
	 * Resolved once at class load: the WebLogic server logger, or a Log4j logger for this class if
	 * that fails.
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
			_log = Logger.getLogger (AbstractCloseInteractionRequestHistorical.class);
			_log.warn (String.format ("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", AbstractCloseInteractionRequestHistorical.class, e.getMessage()));
		}
		catch (Exception e)
		{
			_log = Logger.getLogger (AbstractCloseInteractionRequestHistorical.class);
			_log.warn (String.format ("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", AbstractCloseInteractionRequestHistorical.class, e.getMessage()));
		}
	}

	/**
	 * Null until setRowID is called; nothing in this class copies it between requests.
	 */
	protected String RowID = null;
	
	/** Accessor for the RowID field */
	public void setRowID (String row_id)
	{	this.RowID = row_id; }

	/** Dump the internal fields of this request to a String */
	@Override
	public String toString  ()
	{
		// The parent's layout led by RowID, without ProcessingHost and WasSuccessful, and with the
		// same trailing space after the closing bracket.
		StringBuilder message = new StringBuilder ();
		message.append (this.getClass().getName());
		message.append (" ( RowID=");
		message.append (this.getRowID());
		message.append (", InteractionID=");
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
		message.append (" ) ");

		return message.toString ();
	}

	/** Accessor for the RowID field */
	public String getRowID ()
	{	return this.RowID; }

}
