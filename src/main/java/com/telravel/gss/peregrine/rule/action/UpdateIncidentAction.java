/*
 * Runs an incident update through a new UpdateIncidentService on each call and returns the result
 * wrapped in SCUpdateTicketResponse, inside a TicketActionResponse labelled with this action's
 * type. The service result goes straight into the wrapper with no cast.
 */
package com.telravel.gss.peregrine.rule.action;

import com.telravel.gss.peregrine.exception.ServiceCenterException;
import com.telravel.gss.peregrine.service.UpdateIncidentService;
import com.telravel.gss.peregrine.webservice.SCUpdateTicketResponse;

import java.io.IOException;
import java.util.Map;

import javax.xml.rpc.ServiceException;

import org.apache.log4j.Logger;

import weblogic.logging.log4j.Log4jLoggingHelper;

/**
 * This class creates an Update Incident Service Object and executes it
 */
public class UpdateIncidentAction extends ActionDecorator {
	private static Logger _log = null;

	// Uses the Weblogic server logger when it is available
	// Defaults to Apache Log
	static {
		// NoClassDefFoundError needs its own catch because it is not an Exception; either way a
		// plain Log4j logger is used instead.
		try {
			_log = Log4jLoggingHelper.getLog4jServerLogger();
		}
		catch (java.lang.NoClassDefFoundError e) {
			_log = Logger.getLogger(UpdateIncidentAction.class);
			_log.warn(String
					.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j",
							UpdateIncidentAction.class, e.getMessage()));
		} catch (Exception e) {
			_log = Logger.getLogger(UpdateIncidentAction.class);
			_log.warn(String
					.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j",
							UpdateIncidentAction.class, e.getMessage()));
		}
	}
	
	//Constructor that takes initial object to decorate
	public UpdateIncidentAction(IAction action)
	{
		this.setActionType("UpdateIncidentAction");
		this.setAction(action);
	}
	
	@Override
	public ActionResponseDecorator executeAction(Map<String, String> arguments)
			throws IOException, ServiceException, ServiceCenterException {
		// The label is getActionType(), the string set in the constructor.
		TicketActionResponse actionResponse = new TicketActionResponse(getActionType());
		// The argument map is handed to the service unchanged, and its result becomes the wrapped
		// response.
		actionResponse.setResponse(new SCUpdateTicketResponse(new UpdateIncidentService().execute(arguments)));
		return actionResponse;
	}

}
