/*
 * Holds one rule set as a mutable bean: an identifier, an application name, a description, a
 * creation date and four numbered slots, each with a time, a level and an action int. setValue
 * copies every property from another IThrottleRuleSet through its getters into this object's
 * setters. getValue builds a new instance of the runtime subclass by reflection and then fills it
 * through setValue, so a copy is only as complete as setValue makes it. equals and toString work
 * on the same fields, except that neither uses RuleSetID and toString also leaves out
 * CreationDate. A class logger, set up once at class load, records reflection failures from
 * getValue.
 */
package com.telravel.gss.peregrine.persistence;

import java.io.Serializable;
import java.util.Calendar;

import org.apache.log4j.Logger;

import weblogic.logging.log4j.Log4jLoggingHelper;

public abstract class AbstractThrottleRuleSet extends CommonObject implements Serializable, IThrottleRuleSet
{

	/**
	 * Fixed stream version identifier; Java serialization rejects a stored stream whose value
	 * differs from this one, so changing it breaks reading objects written earlier.
	 */
	private static final long serialVersionUID = 745934651264955669L;

	
    /**
     * Static and private to this class, and assigned by the static block below during class
     * initialisation, which runs before any method of the class can run.
     */
    private static Logger _log = null;    
    static  
    {
        // The WebLogic server logger is tried first. NoClassDefFoundError gets its own catch
        // because it is an Error, not an Exception, and it is what the JVM raises when the
        // WebLogic helper class is missing from the classpath, such as outside the server.
        try { _log = Log4jLoggingHelper.getLog4jServerLogger(); }
        catch (NoClassDefFoundError e)
        { _log = Logger.getLogger( AbstractThrottleRuleSet.class );
          _log.warn (String.format ("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", AbstractThrottleRuleSet.class, e.getMessage()));}
        catch (Exception e)
        { _log = Logger.getLogger( AbstractThrottleRuleSet.class );
          _log.warn (String.format ("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", AbstractThrottleRuleSet.class, e.getMessage()));}
    }                                  	
	
	/**
	 * Copied by setValue but used by neither equals nor toString, so two rule sets that differ
	 * only here compare equal.
	 */
	protected String RuleSetID 			= null;
	protected String ApplicationName	= null;
	protected String Description		= null;
	/**
	 * Stored by reference: setCreationDate and getCreationDate pass the same Calendar object
	 * along, so a copy made by getValue shares it with its source.
	 */
	protected Calendar CreationDate		= null;
	/**
	 * These twelve ints form four numbered slots of time, level and action. Each starts at 0 until
	 * set, and all twelve take part in setValue, equals and toString.
	 */
	protected int ThresholdTime01		= 0;
	protected int ThresholdTime02		= 0;
	protected int ThresholdTime03		= 0;
	protected int ThresholdTime04		= 0;
	protected int ThresholdLevel01		= 0;
	protected int ThresholdLevel02		= 0;
	protected int ThresholdLevel03		= 0;
	protected int ThresholdLevel04		= 0;
	protected int ThresholdAction01		= 0;
	protected int ThresholdAction02		= 0;
	protected int ThresholdAction03		= 0;
	protected int ThresholdAction04		= 0;
	
	/**
	 * Copies into a new object of the runtime class; newInstance needs an accessible no-argument
	 * constructor. On IllegalAccessException or InstantiationException the error is logged and
	 * null is returned, so callers must check for null.
	 */
	public IThrottleRuleSet getValue()
	{
		IThrottleRuleSet object = null;
		
		try
		{
			Class c = this.getClass ();
			// The cast holds because the runtime class extends this class, which implements
			// IThrottleRuleSet.
			object = (IThrottleRuleSet)c.newInstance ();
			// Filling the copy through setValue means any field that setValue skips stays at its
			// default in the copy.
			object.setValue (this);
			return object;
		}
		catch (IllegalAccessException ia_e)
		{
			_log.error (ia_e.getMessage (), ia_e);
			return null;
		}
		catch (InstantiationException in_ins_e)
		{
			_log.error (in_ins_e.getMessage (), in_ins_e);
			return null;
		}
	}

	/**
	 * Overwrites each field of this object from request through its getters, the Calendar by
	 * reference. A null request throws IllegalArgumentException naming the runtime class before
	 * anything changes.
	 */
	public void setValue (IThrottleRuleSet request)
	{
		if (null == request)
			throw new IllegalArgumentException (String.format ("%s::setValue() - received null argument", this.getClass ().getName ()));
		
		setRuleSetID (request.getRuleSetID());
		setApplicationName( request.getApplicationName());  		
		setDescription( request.getDescription()); 	
		setCreationDate (request.getCreationDate ());
		setThresholdTime01( request.getThresholdTime01());
		setThresholdTime02( request.getThresholdTime02());
		setThresholdTime03( request.getThresholdTime03());
		setThresholdTime04( request.getThresholdTime04());		
		setThresholdLevel01( request.getThresholdLevel01());
		setThresholdLevel02( request.getThresholdLevel02());
		setThresholdLevel03( request.getThresholdLevel03());
		setThresholdLevel04( request.getThresholdLevel04());
		setThresholdAction01( request.getThresholdAction01());
		setThresholdAction02( request.getThresholdAction02());
		setThresholdAction03( request.getThresholdAction03());
		setThresholdAction04( request.getThresholdAction04());
		setCreationDate (request.getCreationDate ());
		
		return;
	}

	@Override
	public boolean equals (Object object)
	{
		// instanceof is false for null, so equals(null) returns false; an instance of any subclass
		// can match.
		if (object instanceof AbstractThrottleRuleSet)
		{
			AbstractThrottleRuleSet rule_set = (AbstractThrottleRuleSet)object;
			// Starts true and is ANDed field by field, and && stops at the first mismatch. For
			// example, if ApplicationName differs, compareStrings is never called for Description
			// and no threshold getter runs.
			boolean match_result = true;
			
			// Strings and the date go through the CommonObject helpers rather than ==, while the
			// ints below compare by value.
			match_result = match_result && compareStrings (ApplicationName, rule_set.getApplicationName ());
			match_result = match_result && compareStrings (Description, rule_set.getDescription ());
			match_result = match_result && compareCalendars (CreationDate, rule_set.getCreationDate ());
			match_result = match_result && ThresholdTime01 == rule_set.getThresholdTime01 ();
			match_result = match_result && ThresholdTime02 == rule_set.getThresholdTime02 ();
			match_result = match_result && ThresholdTime03 == rule_set.getThresholdTime03 ();
			match_result = match_result && ThresholdTime04 == rule_set.getThresholdTime04 ();
			match_result = match_result && ThresholdLevel01 == rule_set.getThresholdLevel01 ();
			match_result = match_result && ThresholdLevel02 == rule_set.getThresholdLevel02 ();
			match_result = match_result && ThresholdLevel03 == rule_set.getThresholdLevel03 ();
			match_result = match_result && ThresholdLevel04 == rule_set.getThresholdLevel04 ();
			match_result = match_result && ThresholdAction01 == rule_set.getThresholdAction01 ();
			match_result = match_result && ThresholdAction02 == rule_set.getThresholdAction02 ();		
			match_result = match_result && ThresholdAction03 == rule_set.getThresholdAction03 ();
			match_result = match_result && ThresholdAction04 == rule_set.getThresholdAction04 ();
			
			return match_result;
		}
		else
			return false;
	}
	
	@Override
	public String toString ()
	{
		// StringBuilder appends a null String as the text null, so a set with no application name
		// prints ApplicationName=null.
		StringBuilder message = new StringBuilder ();
		
		// Starting with the runtime class name lets log lines tell the subclasses apart.
		message.append (this.getClass().getName());
		message.append (" ( ");
		message.append ("ApplicationName="); message.append (ApplicationName);
		
		message.append (", Description=");
		message.append (Description);
		
		message.append (", ThresholdTime01="); message.append (ThresholdTime01);
		message.append (", ThresholdTime02="); message.append (ThresholdTime02);
		message.append (", ThresholdTime03="); message.append (ThresholdTime03);
		message.append (", ThresholdTime04="); message.append (ThresholdTime04);
		message.append (", ThresholdLevel01="); message.append (ThresholdLevel01);
		message.append (", ThresholdLevel02="); message.append (ThresholdLevel02);
		message.append (", ThresholdLevel03="); message.append (ThresholdLevel03);
		message.append (", ThresholdLevel04="); message.append (ThresholdLevel04);
		message.append (", ThresholdAction01="); message.append (ThresholdAction01);
		message.append (", ThresholdAction02="); message.append (ThresholdAction02);		
		message.append (", ThresholdAction03="); message.append (ThresholdAction03);
		message.append (", ThresholdAction04="); message.append (ThresholdAction04);
			
		message.append (" )");
		return message.toString ();
	}

	
	/**
	 * The setters and getters below do no checks: any value, including null or a negative int, is
	 * stored and returned as given.
	 */
	public void setRuleSetID (String value)
	{
		RuleSetID = value;
		return;
	}

	public String getRuleSetID ()
	{
		return RuleSetID;
	}

	public void setApplicationName (String value)
	{
		ApplicationName = value;
		return;
	}

	public String getApplicationName ()
	{
		return ApplicationName;
	}	
	
	public void setDescription (String value)
	{
		Description = value;
		return;
	}

	public String getDescription ()
	{
		return Description;
	}	

	public void setCreationDate (Calendar value)
	{
		CreationDate = value;
		return;
	}

	public Calendar getCreationDate ()
	{
		return CreationDate;
	}	
	
	
	public void setThresholdTime01 (int value)
	{
		ThresholdTime01 = value;
		return;
	}

	public int getThresholdTime01 ()
	{
		return ThresholdTime01;
	}

	public void setThresholdLevel01 (int value)
	{
		ThresholdLevel01 = value;
		return;
	}

	public int getThresholdLevel01 ()
	{
		return ThresholdLevel01;
	}
	
	public void setThresholdAction01 (int value)
	{
		ThresholdAction01 = value;
		return;
	}

	public int getThresholdAction01 ()
	{
		return ThresholdAction01;
	}
	
	public void setThresholdTime02 (int value)
	{
		ThresholdTime02 = value;
		return;
	}

	public int getThresholdTime02 ()
	{
		return ThresholdTime02;
	}

	public void setThresholdLevel02 (int value)
	{
		ThresholdLevel02 = value;
		return;
	}

	public int getThresholdLevel02 ()
	{
		return ThresholdLevel02;
	}
	
	public void setThresholdAction02 (int value)
	{
		ThresholdAction02 = value;
		return;
	}

	public int getThresholdAction02 ()
	{
		return ThresholdAction02;
	}
	
	public void setThresholdTime03 (int value)
	{
		ThresholdTime03 = value;
		return;
	}

	public int getThresholdTime03 ()
	{
		return ThresholdTime03;
	}

	public void setThresholdLevel03 (int value)
	{
		ThresholdLevel03 = value;
		return;
	}

	public int getThresholdLevel03 ()
	{
		return ThresholdLevel03;
	}
	
	public void setThresholdAction03 (int value)
	{
		ThresholdAction03 = value;
		return;
	}

	public int getThresholdAction03 ()
	{
		return ThresholdAction03;
	}		

	public void setThresholdTime04 (int value)
	{
		ThresholdTime04 = value;
		return;
	}

	public int getThresholdTime04 ()
	{
		return ThresholdTime04;
	}

	public void setThresholdLevel04 (int value)
	{
		ThresholdLevel04 = value;
		return;
	}

	public int getThresholdLevel04 ()
	{
		return ThresholdLevel04;
	}
	
	public void setThresholdAction04 (int value)
	{
		ThresholdAction04 = value;
		return;
	}

	public int getThresholdAction04 ()
	{
		return ThresholdAction04;
	}
}
