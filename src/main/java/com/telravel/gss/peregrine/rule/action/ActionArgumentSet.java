/*
 * Keeps the ordered list of ActionArgument entries for one action; ActionDecorator.execute calls
 * addInputArgument only when this list is non-empty.
 */
package com.telravel.gss.peregrine.rule.action;


import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

import weblogic.logging.log4j.Log4jLoggingHelper;

public class ActionArgumentSet 
{
	private List<ActionArgument> arguments = new ArrayList<ActionArgument>();
	
	private static Logger _log = null;

    static
    {
        try
        {
            _log = Log4jLoggingHelper.getLog4jServerLogger();
        }
        catch(NoClassDefFoundError error)
        {
            _log = Logger.getLogger(ActionArgumentSet.class);
            _log.warn(String.format("Could not instantiate Weblogic log for %s: %s, " +
            		"Defaulting to Apache Log4j", ActionArgumentSet.class, error.getMessage()));
        }
        catch (Exception e)
        {
        	_log = Logger.getLogger(ActionArgumentSet.class);
        	_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, " +
        			"Defaulting to Apache Log4j", ActionArgumentSet.class, e.getMessage()));
        }
    }
	
	public List<ActionArgument> getArguments() 
	{
		return arguments;
	}
	
	/**
	 * Replaces the list reference itself; a null list would make addArgument and the emptiness
	 * check in ActionDecorator.execute throw NullPointerException.
	 */
	public void setArguments(List<ActionArgument> arguments) 
	{
		this.arguments = arguments;
	}
	
	public void addArgument(ActionArgument argument)
	{
		arguments.add(argument);
	}
}
