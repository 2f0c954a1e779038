/*
 * Base for spool records: a RowID plus an application name, spool key, request id and timestamp.
 * getValue clones the record by reflectively instantiating the runtime subclass and calling
 * setValue. equals compares exactly the four values setValue copies, leaving RowID out of both.
 * The static block chooses the logger when the class loads.
 */
package com.telravel.gss.peregrine.persistence;

import java.io.Serializable;
import java.util.Calendar;

import org.apache.log4j.Logger;

import weblogic.logging.log4j.Log4jLoggingHelper;

public abstract class AbstractSpoolRecord extends CommonObject implements Serializable, ISpoolRecord
{
	private static final long serialVersionUID = -2135212633786965013L;

	/**
	 * All fields start null; TimeStamp is compared with compareCalendars, the other three copied
	 * values with compareStrings.
	 */
	protected String   RowID           = null;
	protected String   ApplicationName = null;
	protected String   SpoolKey        = null;
	protected String   RequestID       = null;
	protected Calendar TimeStamp       = null;

	/**
	 * Setup for log4j - attempt server based log first and define secondary (un-managed) log afterwards
	 */
	private static Logger _log = null;
	
	static
	{
		try
		{
			_log = Log4jLoggingHelper.getLog4jServerLogger();
		}
		catch ( NoClassDefFoundError e )
		{
			_log = Logger.getLogger( AbstractSpoolRecord.class );
			_log.warn(  String.format( "Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", AbstractSpoolRecord.class, e.getMessage() ) );
		}
		catch ( Exception e )
		{
			_log = Logger.getLogger( AbstractSpoolRecord.class );
			_log.warn(  String.format( "Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", AbstractSpoolRecord.class, e.getMessage() ) );
		}
	}

	/**
	 * Needs an accessible no-argument constructor on the concrete subclass. If newInstance throws
	 * IllegalAccessException or InstantiationException, the error is logged and the method returns
	 * null.
	 */
	public ISpoolRecord getValue()
	{
		ISpoolRecord value = null;

		try
	    {
			Class<? extends AbstractSpoolRecord> clazz = this.getClass();

			value = clazz.newInstance();
			value.setValue( this );
	    }
	    catch ( IllegalAccessException e )
	    {
			AbstractSpoolRecord.this._log.error( e.getMessage(), e );
	    }
	    catch ( InstantiationException e )
	    {
	    	AbstractSpoolRecord.this._log.error( e.getMessage(), e );
	    }

		return value;
	}

	/**
	 * A null value throws NullPointerException at the first getter call, before any field changes.
	 * The target keeps its own RowID, which in a fresh getValue copy is still null.
	 */
	public void setValue( ISpoolRecord value )
	{
		this.setApplicationName( value.getApplicationName() );
		this.setSpoolKey( value.getSpoolKey() );
		this.setRequestID( value.getRequestID() );
		this.setTimeStamp( value.getTimeStamp() );
	}

	/**
	 * Any AbstractSpoolRecord subclass can match, and records that differ only in RowID are equal.
	 * Null or any other type gives false.
	 */
	@Override
	public boolean equals( Object candidate )
	{
		boolean match = false;

		if ( candidate instanceof AbstractSpoolRecord )
		{
			AbstractSpoolRecord spoolRecord = (AbstractSpoolRecord)candidate;

			match = true;

			match = match && this.compareStrings( spoolRecord.getApplicationName(), this.ApplicationName );
			match = match && this.compareStrings( spoolRecord.getSpoolKey(), this.SpoolKey );
			match = match && this.compareStrings( spoolRecord.getRequestID(), this.RequestID );
			match = match && this.compareCalendars( spoolRecord.getTimeStamp(), this.TimeStamp );
		}

		return match;
	}

	public void setRowID( String value )
	{
		RowID = value;
	}

	public String getRowID()
	{
		return RowID;
	}

	public void setApplicationName( String value )
	{
		ApplicationName = value;
	}

	public String getApplicationName()
	{
		return ApplicationName;
	}

	public void setSpoolKey( String value )
	{
		SpoolKey = value;
	}

	public String getSpoolKey()
	{
		return SpoolKey;
	}

	public void setRequestID( String value )
	{
		RequestID = value;
	}

	public String getRequestID()
	{
		return RequestID;
	}

	public void setTimeStamp( Calendar value )
	{
		TimeStamp = value;
	}

	public Calendar getTimeStamp()
	{
		return TimeStamp;
	}
}
