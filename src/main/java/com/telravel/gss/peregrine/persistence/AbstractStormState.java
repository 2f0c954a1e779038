/*
 * Base for storm state records: a StormID, application name, action, spool key, spool reminder
 * time and an integer state. getValue clones by reflectively creating the runtime subclass and
 * filling it through setValue. equals compares the five values setValue copies, so StormID takes
 * part in neither, though toString prints it. The static block chooses the logger when the class
 * loads.
 */
package com.telravel.gss.peregrine.persistence;

import java.io.Serializable;
import java.util.Calendar;

import org.apache.log4j.Logger;

import weblogic.logging.log4j.Log4jLoggingHelper;

public abstract class AbstractStormState extends CommonObject implements Serializable, IStormState
{
	private static final long serialVersionUID = -7562072571788670909L;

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
			_log = Logger.getLogger( AbstractStormState.class );
			_log.warn(  String.format( "Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", AbstractStormState.class, e.getMessage() ) );
		}
		catch ( Exception e )
		{
			_log = Logger.getLogger( AbstractStormState.class );
			_log.warn(  String.format( "Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", AbstractStormState.class, e.getMessage() ) );
		}
	}

	protected String   StormID         = null;
	protected String   ApplicationName = null;
	protected String   StormAction     = null;
	protected String   SpoolKey        = null;
	protected Calendar SpoolReminder   = null;
	/**
	 * A state never set reads as 0, and equals compares it with == as a plain int.
	 */
	protected int      StormState      = 0;	   // default state value is zero

	/**
	 * Returns a new object of the runtime subclass filled via setValue, or null after logging if
	 * newInstance throws IllegalAccessException or InstantiationException. The subclass needs an
	 * accessible no-argument constructor.
	 */
	public AbstractStormState getValue()
	{
		AbstractStormState value = null;

		try
	    {
			Class<? extends AbstractStormState> clazz = this.getClass();

			value = clazz.newInstance();
			value.setValue( this );
	    }
	    catch ( IllegalAccessException e )
	    {
	    	AbstractStormState.this._log.error( e.getMessage(), e );
	    }
	    catch ( InstantiationException e )
	    {
	    	AbstractStormState.this._log.error( e.getMessage(), e );
	    }

		return value;
	}

	/**
	 * Builds one line from the runtime class name and all six values read through the getters. For
	 * example, with nothing set it gives "<class name> ( StormID=null, ApplicationName=null,
	 * StormState=0, StormAction=null, SpoolKey=null, SpoolReminder=null )". A set SpoolReminder is
	 * printed by Calendar's own toString, which is long.
	 */
	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder();

		sb.append( this.getClass().getName() );
		sb.append( " ( " );
		sb.append( "StormID=" );
		sb.append( this.getStormID() );
		sb.append( ", ApplicationName=" );
		sb.append( this.getApplicationName() );
		sb.append( ", StormState=" );
		sb.append( this.getStormState() );
		sb.append( ", StormAction=" );
		sb.append( this.getStormAction() );
		sb.append( ", SpoolKey=" );
		sb.append( this.getSpoolKey() );
		sb.append( ", SpoolReminder=" );
		sb.append( this.getSpoolReminder() );
		sb.append( " )" );

		return sb.toString();
	}

	/**
	 * A null value throws NullPointerException at the first getter, before anything changes. The
	 * target keeps its own StormID.
	 */
	public void setValue( IStormState value )
	{
		this.setApplicationName( value.getApplicationName() );
		this.setStormAction( value.getStormAction() );
		this.setSpoolKey( value.getSpoolKey() );
		this.setSpoolReminder( value.getSpoolReminder() );
		this.setStormState( value.getStormState() );
	}

	/**
	 * Matches any AbstractStormState subclass; null and other types give false.
	 */
	@Override
	public boolean equals( Object candidate )
	{
		boolean match = false;

		if ( candidate instanceof AbstractStormState )
		{
			AbstractStormState otherRecord = (AbstractStormState)candidate;

			match = true;

			// The int comparison comes first, so records with different states skip the string and
			// calendar comparisons.
			match = match && ( this.StormState == otherRecord.getStormState() );
			match = match && this.compareStrings( this.ApplicationName, otherRecord.getApplicationName() );
			match = match && this.compareStrings( this.StormAction, otherRecord.getStormAction() );
			match = match && this.compareStrings( this.SpoolKey, otherRecord.getSpoolKey() );
			match = match && this.compareCalendars( this.SpoolReminder, otherRecord.getSpoolReminder() );
		}

		return match;
	}

	public void setStormID( String value )
	{
		StormID = value;
	}

	public String getStormID()
	{
		return StormID;
	}

	public void setApplicationName( String value )
	{
		ApplicationName = value;
	}

	public String getApplicationName()
	{
		return ApplicationName;
	}

	public void setStormAction( String value )
	{
		StormAction = value;
	}

	public String getStormAction()
	{
		return StormAction;
	}

	public void setSpoolKey( String value )
	{
		SpoolKey = value;
	}

	public String getSpoolKey()
	{
		return SpoolKey;
	}

	public void setSpoolReminder( Calendar value )
	{
		SpoolReminder = value;
	}

	public Calendar getSpoolReminder()
	{
		return SpoolReminder;
	}

	public void setStormState( int value )
	{
		StormState = value;
	}

	public int getStormState()
	{
		return StormState;
	}
}
