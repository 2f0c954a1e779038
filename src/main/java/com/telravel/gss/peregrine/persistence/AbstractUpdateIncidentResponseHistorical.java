/*
 * Subclass of the update-incident response that adds nothing but a fixed serialVersionUID and a
 * class logger, set up the same WebLogic-first way with a Log4j fallback. Each class holds its own
 * private static logger, so this one is separate from the parent's.
 */
package com.telravel.gss.peregrine.persistence;

import java.io.Serializable;

import org.apache.log4j.Logger;

import weblogic.logging.log4j.Log4jLoggingHelper;

public class AbstractUpdateIncidentResponseHistorical extends AbstractUpdateIncidentResponse implements Serializable
{

	private static final long serialVersionUID = 1000050001L;
    private static Logger _log = null;    
    static  
    {
        try { _log = Log4jLoggingHelper.getLog4jServerLogger(); }
        catch (NoClassDefFoundError e)
        { _log = Logger.getLogger( AbstractUpdateIncidentResponseHistorical.class );
          _log.warn (String.format ("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", AbstractUpdateIncidentResponseHistorical.class, e.getMessage()));}
        catch (Exception e)
        { _log = Logger.getLogger( AbstractUpdateIncidentResponseHistorical.class );
          _log.warn (String.format ("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", AbstractUpdateIncidentResponseHistorical.class, e.getMessage()));}
    }
}
