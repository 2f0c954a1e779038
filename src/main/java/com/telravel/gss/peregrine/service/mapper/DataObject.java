/*
 * Holds one object entry of the data mapping file: a type and the events declared under it. The
 * digester fills it through setType and addEvent, and toXML renders it back to XML with each
 * event's own toXML nested inside.
 */
package com.telravel.gss.peregrine.service.mapper;

import java.util.List;
import java.util.Vector;

import org.apache.log4j.Logger;

import weblogic.logging.log4j.Log4jLoggingHelper;

public class DataObject
{
    private static Logger _log;

	 static {
		  _log = null;

		  try {
				_log = Log4jLoggingHelper.getLog4jServerLogger();
		  } catch (NoClassDefFoundError e) {
				_log = Logger.getLogger(DataObject.class);

				_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", DataObject.class, e.getMessage()));
		  } catch (Exception e) {
				_log = Logger.getLogger(DataObject.class);

				_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", DataObject.class, e.getMessage()));
		  }
	 }

    protected String Type = null;
    protected List<DataEvent> Events = null;

    public void addEvent(DataEvent event)
    {
        // Creates the list on the first event, so an object element with no events keeps a null
        // list, which the loop guard in toXML allows for.
        if( null == Events )
            Events = new Vector<DataEvent>();
        
        Events.add(event);
    }
    
    public void setEvents(List<DataEvent> events)
    {
        Events = events;
    }
    
    public List<DataEvent> getEvents()
    {
        return Events;
    }
    
    public void setType(String type)
    {
        Type = type;
    }
    
    public String getType()
    {
        return Type;
    }

	/**
	 * An object without events produces an empty <object> element.
	 */
	public String toXML() {
		 StringBuilder buffer = new StringBuilder();
		 
		 // For type "interaction" with one event, the result is <object type="interaction">, then
		 // that event's XML, then </object>.
		 buffer.append(String.format("<object type=\"%s\">", Type));

		 for (int counter = 0; null != Events && counter < Events.size(); counter++) {
			  buffer.append(Events.get(counter).toXML());
		 }
		 
		 buffer.append("</object>");
		 
		 return buffer.toString();
	}
}
