/*
 * Rule action that calls a new CloseIncidentService with the resolved argument map, converts the
 * returned SCCloseIncidentResponse into the shared SCCloseTicketResponse form and wraps it in a
 * TicketActionResponse tagged "CloseIncidentAction".
 */
package com.telravel.gss.peregrine.rule.action;

import com.telravel.gss.peregrine.exception.ServiceCenterException;
import com.telravel.gss.peregrine.service.CloseIncidentService;
import com.telravel.gss.peregrine.webservice.SCCloseIncidentResponse;
import com.telravel.gss.peregrine.webservice.SCCloseTicketResponse;

import java.io.IOException;
import java.util.Map;

import javax.xml.rpc.ServiceException;

import org.apache.log4j.Logger;

import weblogic.logging.log4j.Log4jLoggingHelper;

public class CloseIncidentAction extends ActionDecorator
{
	private static final long serialVersionUID = 797647178570964619L;
	
	private static Logger _log = null;

    static
    {
        try
        {
            _log = Log4jLoggingHelper.getLog4jServerLogger();
        }
        catch(NoClassDefFoundError error)
        {
            _log = Logger.getLogger(CloseIncidentAction.class);
            _log.warn(String.format("Could not instantiate Weblogic log for %s: %s, " +
            		"Defaulting to Apache Log4j", CloseIncidentAction.class, error.getMessage()));
        }
        catch (Exception e)
        {
        	_log = Logger.getLogger(CloseIncidentAction.class);
        	_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, " +
        			"Defaulting to Apache Log4j", CloseIncidentAction.class, e.getMessage()));
        }
    }
    
	/**
	 * The type tag set here is what ActionArgument dataSourceObject values are matched against
	 * when later actions look up this action's response.
	 */
	public CloseIncidentAction(IAction action)
	{
		setActionType("CloseIncidentAction");		
		setAction(action);
	}
	
	@Override
	public ActionResponseDecorator executeAction(Map<String, String> args) throws IOException, 
		ServiceException, ServiceCenterException
	{
		// A fresh service is built on every call; there is no setter to substitute one.
		CloseIncidentService store = new CloseIncidentService();
		
		// decorate the response in the provided class
		TicketActionResponse actionResponse = new TicketActionResponse(getActionType());
		// The cast assumes execute returns an SCCloseIncidentResponse; any other type throws
		// ClassCastException, which is unchecked and not among the declared exceptions.
		actionResponse.setResponse(new SCCloseTicketResponse((SCCloseIncidentResponse) store.execute(args)));
		
		return actionResponse;
	}
}
