/*
 * Extends the update-incident request with a RowID string held through a plain setter and getter,
 * and gives itself its own class logger, set up in the same WebLogic-first way. equals, toString
 * and the setValue overloads are inherited, so none of them compares, prints or copies RowID.
 */
package com.telravel.gss.peregrine.persistence;

import java.io.Serializable;

import org.apache.log4j.Logger;

import weblogic.logging.log4j.Log4jLoggingHelper;

public abstract class AbstractUpdateIncidentRequestHistorical extends AbstractUpdateIncidentRequest implements Serializable
{

	private static final long serialVersionUID = 5294389519646937041L;
	
    private static Logger _log = null;    
    static  
    {
        try { _log = Log4jLoggingHelper.getLog4jServerLogger(); }
        catch (NoClassDefFoundError e)
        { _log = Logger.getLogger( AbstractUpdateIncidentRequestHistorical.class );
          _log.warn (String.format ("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", AbstractUpdateIncidentRequestHistorical.class, e.getMessage()));}
        catch (Exception e)
        { _log = Logger.getLogger( AbstractUpdateIncidentRequestHistorical.class );
          _log.warn (String.format ("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", AbstractUpdateIncidentRequestHistorical.class, e.getMessage()));}
    }

	protected String RowID = null;

	public void setRowID (String value)
	{
		RowID = value;
		return;
	}

	public String getRowID ()
	{
		return RowID;
	}
}
