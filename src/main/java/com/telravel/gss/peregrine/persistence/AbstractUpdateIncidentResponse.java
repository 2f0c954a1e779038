/*
 * Concrete response type that joins AbstractResponse with IUpdateIncidentResponse and declares no
 * fields or methods of its own. Its only code is a static block that gives the class a logger: the
 * WebLogic server logger when those classes load, otherwise a Log4j logger named after the class,
 * with a warning.
 */
package com.telravel.gss.peregrine.persistence;

import java.io.Serializable;

import org.apache.log4j.Logger;

import weblogic.logging.log4j.Log4jLoggingHelper;

public class AbstractUpdateIncidentResponse extends AbstractResponse implements Serializable, IUpdateIncidentResponse
{

	private static final long serialVersionUID = 1210003482562L;
    private static Logger _log = null;    
    static  
    {
        try { _log = Log4jLoggingHelper.getLog4jServerLogger(); }
        catch (NoClassDefFoundError e)
        { _log = Logger.getLogger( AbstractUpdateIncidentResponse.class );
          _log.warn (String.format ("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", AbstractUpdateIncidentResponse.class, e.getMessage()));}
        catch (Exception e)
        { _log = Logger.getLogger( AbstractUpdateIncidentResponse.class );
          _log.warn (String.format ("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", AbstractUpdateIncidentResponse.class, e.getMessage()));}
    }
}
