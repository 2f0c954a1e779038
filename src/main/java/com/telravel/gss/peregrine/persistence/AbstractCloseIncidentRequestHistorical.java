/*
 * Adds a RowID to the close-incident request and prints it in place of RequestID in toString.
 * Copying and equality are inherited unchanged, so getValue and setValue never carry RowID over,
 * and equals ignores it.
 */
package com.telravel.gss.peregrine.persistence;

import org.apache.log4j.Logger;

import weblogic.logging.log4j.Log4jLoggingHelper;

public class AbstractCloseIncidentRequestHistorical extends AbstractCloseIncidentRequest
{
	private static final long serialVersionUID = 1000050000L;
	/**
	 * Set up like the parent's logger: the WebLogic server logger when it can be obtained,
	 * otherwise a Log4j logger named after this class.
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
			_log = Logger.getLogger (AbstractCloseIncidentRequestHistorical.class);
			_log.warn (String.format ("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", AbstractCloseIncidentRequestHistorical.class, e.getMessage()));
		}
		catch (Exception e)
		{
			_log = Logger.getLogger (AbstractCloseIncidentRequestHistorical.class);
			_log.warn (String.format ("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", AbstractCloseIncidentRequestHistorical.class, e.getMessage()));
		}
	}

	/**
	 * Starts as null and changes only through setRowID; this class never copies or compares it.
	 */
	protected String RowID = null;
	
	/** Accessor for the RowID field */
	public void setRowID (String row_id)
	{	this.RowID = row_id; }

	/** Accessor for the RowID field */
	public String getRowID ()
	{	return this.RowID; }

	/** Dump the internal fields of this request to a String */
	@Override
	public String toString  ()
	{
		// Same layout as the parent's output, but it starts with RowID instead of RequestID and
		// leaves out ProcessingHost and ProcessedResponse.
		StringBuilder message = new StringBuilder ();
		message.append (this.getClass().getName());
		message.append (" ( RowID=");
		message.append (this.getRowID());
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
		message.append (", WasSuccessful=");
		message.append (Boolean.toString(this.getWasSuccessful()));
		message.append (", ReturnCode=");
		message.append (this.getReturnCode());
		message.append (" )");
		return message.toString ();
	}


}
