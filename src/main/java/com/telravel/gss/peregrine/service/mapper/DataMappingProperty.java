/*
 * Holds one property entry of an event in the data mapping file: its name, argument, required flag
 * and default value, each set by the digester from the element's attributes.
 */
package com.telravel.gss.peregrine.service.mapper;

import org.apache.log4j.Logger;

import weblogic.logging.log4j.Log4jLoggingHelper;

public class DataMappingProperty
{
    private static Logger _log;

	 static {
		  _log = null;

		  try {
				_log = Log4jLoggingHelper.getLog4jServerLogger();
		  } catch (NoClassDefFoundError e) {
				_log = Logger.getLogger(DataMappingProperty.class);
				_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", DataMappingProperty.class, e.getMessage()));
		  } catch (Exception e) {
				_log = Logger.getLogger(DataMappingProperty.class);
				_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", DataMappingProperty.class, e.getMessage()));
		  }
	 }

    protected String Name     = null;
    protected String Argument = null;
    /**
     * setRequired parses with Boolean.valueOf, so only "true" in any letter case gives true, while
     * "yes", "1" or null give false; getRequired hands back "true" or "false".
     */
    protected boolean Required = false;
    protected String Default = null;    // The default value for the property

    public void setName(String name)
    {
        Name = name;
    }
    
    public String getName()
    {
        return Name;
    }

    public void setArgument(String argument)
    {
        Argument = argument;
    }
    
    public String getArgument()
    {
        return Argument;
    }
    
    public void setRequired(String required)
    {
        Required = Boolean.valueOf(required);
    }
    
    public String getRequired()
    {
        return Boolean.toString(Required);
    }
    
	public String toXML() {
		 // For name "id", argument "ticketId" and required true this yields <property name="id"
		 // argument="ticketId" required="true" />; the default value is not written.
		 return String.format("<property name=\"%s\" argument=\"%s\" required=\"%s\" />", Name, Argument, getRequired());
	}

	public String getDefault() {
		 return Default;
	}

	public void setDefault(String defaultValue) {
		 Default =  defaultValue;
	}
}
