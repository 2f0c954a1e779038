package com.telravel.gss.peregrine.rule.action;

import com.telravel.gss.peregrine.exception.ServiceCenterException;
import com.telravel.gss.peregrine.service.RetrieveInteractionService;
import com.telravel.gss.peregrine.webservice.SCRetrieveInteractionResponse;
import com.telravel.gss.peregrine.webservice.SCRetrieveTicketResponse;

import java.rmi.RemoteException;
import java.util.Map;

import javax.xml.rpc.ServiceException;

import org.apache.log4j.Logger;

import weblogic.logging.log4j.Log4jLoggingHelper;

/**
 * This class creates a Retrieve Interaction Service Object and executes it
 */
public class RetrieveInteractionAction extends ActionDecorator {
	
	/**
	 * Set once, when the class loads. It falls back to a Log4j logger for this class when the
	 * WebLogic server logger cannot be obtained.
	 */
	private static Logger _log = null;

	// Uses the Weblogic server logger when it is available
	// Defaults to Apache Log
	static {
		try {
			_log = Log4jLoggingHelper.getLog4jServerLogger();
		}
		catch (java.lang.NoClassDefFoundError e) {
			// NoClassDefFoundError is an Error, not an Exception, so missing WebLogic classes are
			// caught only here.
			_log = Logger.getLogger(RetrieveInteractionAction.class);
			_log.warn(String
					.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j",
							RetrieveInteractionAction.class, e.getMessage()));
		} catch (Exception e) {
			_log = Logger.getLogger(RetrieveInteractionAction.class);
			_log.warn(String
					.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j",
							RetrieveInteractionAction.class, e.getMessage()));
		}
	}
	
	//Constructor that takes initial object to decorate
	public RetrieveInteractionAction(IAction action)
	{
		// Becomes the action type of each response built here.
		this.setActionType("RetrieveInteractionAction");
		this.setAction(action);
	}

	@Override
	/**
	 * This method executes the retrieve interaction request
	 * @param Map of the arguments required for the web service call
	 * @return ActionResponseDecorator object
	 */
	public ActionResponseDecorator executeAction(Map<String, String> arguments)
			throws RemoteException, ServiceCenterException, ServiceException {
		// A new RetrieveInteractionService is built per call, with no setter to replace it. The
		// cast throws ClassCastException for any other result type.
		TicketActionResponse actionResponse = new TicketActionResponse(getActionType());
		actionResponse.setResponse(new SCRetrieveTicketResponse((SCRetrieveInteractionResponse) new RetrieveInteractionService().execute(arguments)));
		return actionResponse;
	}
}
