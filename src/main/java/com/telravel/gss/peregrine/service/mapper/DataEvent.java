/*
 * Holds one event entry of the data mapping file: its type, its target class and an ordered list
 * of properties. The digester rules in DataMappingConfiguration fill it through setType,
 * setTargetClass and addProperty. Callers fetch a property by its argument text or render the
 * whole event back to XML.
 */
package com.telravel.gss.peregrine.service.mapper;

import java.util.List;
import java.util.Vector;

import org.apache.log4j.Logger;

import weblogic.logging.log4j.Log4jLoggingHelper;

public class DataEvent
{
    private static Logger _log;

	 static {
		  _log = null;

		  try {
				_log = Log4jLoggingHelper.getLog4jServerLogger();
		  } catch (NoClassDefFoundError e) {
				_log = Logger.getLogger(DataEvent.class);

				_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", DataEvent.class, e.getMessage()));
		  } catch (Exception e) {
				_log = Logger.getLogger(DataEvent.class);

				_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", DataEvent.class, e.getMessage()));
		  }
	 }

    protected String Type = null;
    protected String TargetClass = null;
    protected List<DataMappingProperty> Properties = null;

    public void setType(String type)
    {
        Type = type;
    }
    
    public String getType()
    {
        return Type;
    }
    
    public void setTargetClass(String target_class)
    {
        TargetClass = target_class;
    }
    
    public String getTargetClass()
    {
        return TargetClass;
    }
    
    public void setProperties(List<DataMappingProperty> properties)
    {
        Properties = properties;
    }
    
    /**
     * Creates the list on the first add, so an event read with no property elements keeps a null
     * list.
     */
    public void addProperty(DataMappingProperty property)
    {
        if( null == Properties )
            Properties = new Vector<DataMappingProperty>();
            
        Properties.add(property);
    }
    
    public List<DataMappingProperty> getProperties()
    {
        return Properties;
    }
    
    /**
     * A linear scan that matches on each property's argument, not its name, and returns the first
     * hit; the result is null when none matches.
     */
    public DataMappingProperty getProperty(String propertyName) {
		 List<DataMappingProperty> properties = getProperties();

		 for (DataMappingProperty property : properties) {
			  if (property.getArgument().equals(propertyName)) {
					return property;
			  }
		 }

		 return null;
	}

	/**
	 * For type "create" and targetClass "Foo" this yields <event type="create" targetClass="Foo">,
	 * followed by each property's toXML in list order, then </event>; a null type or class prints
	 * as the text null.
	 */
	public String toXML() {
		 StringBuilder buffer = new StringBuilder();

		 buffer.append(String.format("<event type=\"%s\" targetClass=\"%s\">", Type, TargetClass));

		 for (int counter = 0; counter < Properties.size(); counter++) {
			  buffer.append(Properties.get(counter).toXML());
		 }

		 buffer.append("</event>");

		 return buffer.toString();
	}
}
