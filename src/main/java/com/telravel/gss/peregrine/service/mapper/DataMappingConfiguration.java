/*
 * Loads the data mapping XML with Commons Digester into a Vector of DataObject, each holding
 * DataEvents that hold DataMappingProperty entries, and finds the event for a ticket type and an
 * event type. The file is read as bytes from the classpath, or from the file system if that fails,
 * and is then parsed. The first parse creates the digester field, which marks the instance as
 * used, so parsing happens at most once per instance; a later parse or lookup on the same instance
 * gets null.
 */
package com.telravel.gss.peregrine.service.mapper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

import org.apache.commons.digester.Digester;
import org.apache.log4j.Logger;
import org.xml.sax.SAXException;

public class DataMappingConfiguration
{
    private static final Logger _log = Logger.getLogger(DataMappingConfiguration.class);
    
    protected Digester digester = null;
    /**
     * A resource path, tried first against this class's class loader and then as a file system
     * path relative to the working directory; the second constructor replaces it.
     */
    protected String Filename = "conf/scDataMapping.xml";
    
    // Determines what type of object we are referencing
    public static final String TICKET_TYPE_INTERACTION = "interaction";
    public static final String TICKET_TYPE_INCIDENT    = "incident";

    // Determines what type of data we are trying to access / manipulate
    public static final String EVENT_TYPE_CREATE          = "create";
    public static final String EVENT_TYPE_RETRIEVE        = "retrieve";
    public static final String EVENT_TYPE_RETRIEVELIST    = "retrieveList";
    public static final String EVENT_TYPE_RETRIEVEKEYSLIST = "retrieveKeysList";        
    public static final String EVENT_TYPE_UPDATE          = "update";
    public static final String EVENT_TYPE_CLOSE           = "close";
    public static final String EVENT_TYPE_RESPONSE        = "response";
    
    public DataMappingConfiguration()
    {
        
    }
    
    public DataMappingConfiguration(String filename)
    {
        Filename = filename;
    }
    
    /**
     * 
     * @param ticketType - The ticket type, eg. interaction
     * @param eventType - The operation for the web service, eg. create, update, close
     * @return the matching data event, or null if none is found
     */
    public DataEvent getDataMappingConfiguration(String ticketType, String eventType)
    {
        DataEvent retval = null;
        
        // Parses the file on every call instead of caching the result, so under the single-parse
        // rule only the first lookup on an instance can find anything.
        Vector<DataObject> dataObjects = parse();
        
        if( null == dataObjects )
            return retval;
        
        // Matching takes the first object of the requested type that holds an event of the
        // requested type: for "incident" and "close", objects are scanned in file order, and
        // inside each incident object its events are scanned until one has type close.
        for( DataObject dataObj : dataObjects)
        {
            if( dataObj.getType().equals(ticketType))
            {
                for( DataEvent dataEvent : dataObj.getEvents())
                {
                    if( dataEvent.getType().equals(eventType))
                    {
                        return dataEvent;
                    }
                }
            }
        }

        return retval;
    }
    
    public Vector<DataObject> parse()
    {
        // A non-null digester means parse already ran on this instance, so it logs and returns
        // null instead of building the rules again.
        if( null != digester ) {
            _log.info("Digester has already been created");
            return null;
        }
        
        digester = new Digester();
        // No DTD or schema check is made, and elements that match no rule are ignored by the
        // digester.
        digester.setValidating(false);
        
        // Each matched element creates a new object. addSetProperties copies the named attribute
        // into the bean property of the same name. addSetNext hands the finished child to its
        // parent: an object goes to Vector.add, an event to DataObject.addEvent and a property to
        // DataEvent.addProperty.
        digester.addObjectCreate("data-mapping", Vector.class);
        digester.addObjectCreate("data-mapping/object", DataObject.class );
        digester.addSetProperties("data-mapping/object", "type", "type");
        digester.addSetNext("data-mapping/object", "add");

        digester.addObjectCreate("data-mapping/object/event", DataEvent.class);
        digester.addSetProperties("data-mapping/object/event", "type", "type" );
        digester.addSetProperties("data-mapping/object/event", "targetClass", "targetClass" );
        digester.addSetNext("data-mapping/object/event", "addEvent" );
        
        digester.addObjectCreate("data-mapping/object/event/property", DataMappingProperty.class);
        digester.addSetProperties("data-mapping/object/event/property", "name", "name");
        digester.addSetProperties("data-mapping/object/event/property", "argument", "argument");
        digester.addSetProperties("data-mapping/object/event/property", "required", "required");
        digester.addSetProperties("data-mapping/object/event/property", "default", "default");
        digester.addSetNext("data-mapping/object/event/property", "addProperty");

        Vector<DataObject> dataObjects = null;
        
        try
        {
            // readFile returns null only after both the classpath attempt and the file system
            // attempt fail.
            byte[] fileContents = readFile(Filename);
            if( null == fileContents )
            {
                _log.fatal("Could not read the mapping file: " + Filename);
                return null;
            }
            ByteArrayInputStream bais = new ByteArrayInputStream(fileContents);
            // The object created for the root data-mapping element is what parse returns, so the
            // cast to Vector follows from the rule on that element.
            dataObjects = (Vector)digester.parse(bais);
            _log.info("Number of elements parsed: " + dataObjects.size());
            return dataObjects;
        }
        catch( IOException exception )
        {
            _log.fatal("IOException encoutnered: " + exception.getMessage(), exception);
        }
        catch( SAXException exception )
        {
            _log.fatal("IOException encoutnered: " + exception.getMessage(), exception);
        }
        
        return null;
    }
    
    public Digester getDigester()
    {
        return digester;
    }
    
    /**
     * Returns the whole file as bytes, or null when neither source can be read.
     */
    public static byte [] readFile( String filename )
    {
        // Attempt to retrieve file from the ClassLoader
        InputStream is = null;
        try
        {
            // A missing resource yields a null stream, so is.read throws, and the catch below logs
            // a warning and moves on to the file system.
            ClassLoader cl = DataMappingConfiguration.class.getClassLoader();
            is = cl.getResourceAsStream(filename);
            ByteArrayOutputStream bb = new ByteArrayOutputStream();
            byte[] contents = new byte[1024];
            int num_bytes_read     = 0;
            int total_read = 0;
    
            // read returns -1 at the end of the stream and may return 0, so the loop keeps going
            // on 0 and writes only positive counts into the buffer.
            do
            {
                num_bytes_read = is.read(contents);
                
                if( num_bytes_read > 0 )
                {
                    bb.write(contents, 0, num_bytes_read);
                    total_read += num_bytes_read;
                }
            } while(num_bytes_read >= 0);
            
            is.close();
            // Returns only the bytes that were read.
            return bb.toByteArray();
        }
        catch(Exception except) {
            _log.warn("Could not find the following file in the classpath: " + filename);
        }
        finally
        {
            if( null != is )
            {
                try
                {
                    is.close();
                }
                catch( IOException closeException )
                {
                    _log.warn("Could not close the class path resource: " + filename, closeException);
                }
            }
        }
        
        // Attempt to retrieve file from the File System
        try
        {
            FileInputStream infile = new FileInputStream(filename);
            byte[] file_contents = new byte[infile.available()];
            infile.read(file_contents);
            infile.close();
            return file_contents; 
        }
        catch( IOException ioException ){
            _log.error("Could not find the following file in the file system: " + filename, ioException);
        }
            
        return null;
    }

}
