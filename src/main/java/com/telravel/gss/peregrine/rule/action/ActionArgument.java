/*
 * Holds one argument for a rule action: a name plus either a literal value or a dataSourceObject
 * and method pair. When dataSourceObject is set, ActionDecorator.addInputArgument takes the value
 * from the newest earlier response whose action type matches it, reading the property named by
 * method; otherwise value is copied as is.
 */
package com.telravel.gss.peregrine.rule.action;

import org.apache.log4j.Logger;

import weblogic.logging.log4j.Log4jLoggingHelper;

public class ActionArgument 
{	
	private String name;
	private String dataSourceObject;
	private String method;
	private String value;
	
	private static Logger _log = null;

    /**
     * Prefers the WebLogic server Log4j logger; if that class is missing or the call throws, falls
     * back to a plain Log4j logger for this class and logs a warning.
     */
    static
    {
        try
        {
            _log = Log4jLoggingHelper.getLog4jServerLogger();
        }
        catch(NoClassDefFoundError error)
        {
            _log = Logger.getLogger(ActionArgument.class);
            _log.warn(String.format("Could not instantiate Weblogic log for %s: %s, " +
            		"Defaulting to Apache Log4j", ActionArgument.class, error.getMessage()));
        }
        catch (Exception e)
        {
        	_log = Logger.getLogger(ActionArgument.class);
        	_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, " +
        			"Defaulting to Apache Log4j", ActionArgument.class, e.getMessage()));
        }
    }
	
	public String getName() 
	{
		return name;
	}
	
	public void setName(String name) 
	{
		this.name = name;
	}
	
	public String getDataSourceObject() 
	{
		return dataSourceObject;
	}
	
	public void setDataSourceObject(String dataSrcObject) 
	{
		this.dataSourceObject = dataSrcObject;
	}
	
	public String getValue() 
	{
		return value;
	}
	
	public void setValue(String value) 
	{
		this.value = value;
	}
	
	public String getMethod() 
	{
		return method;
	}
	
	public void setMethod(String method) 
	{
		this.method = method;
	} 

}
