package com.telravel.gss.peregrine.rule.action;

import com.telravel.gss.peregrine.service.RetrieveInteractionListService;
import com.telravel.gss.peregrine.webservice.SCRetrieveInteractionListResponse;
import com.telravel.gss.peregrine.webservice.SCRetrieveTicketListResponse;

import java.rmi.RemoteException;
import java.util.Map;

import javax.xml.rpc.ServiceException;

import org.apache.log4j.Logger;

import weblogic.logging.log4j.Log4jLoggingHelper;

/**
 * This class creates a Retrieve Ticket List service object and executes it
 */
public class RetrieveInteractionListAction extends ActionDecorator {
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
			// NoClassDefFoundError is an Error, so missing WebLogic classes need this branch as
			// well as the Exception one.
			_log = Logger.getLogger(RetrieveInteractionListAction.class);
			_log.warn(String
					.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j",
							RetrieveInteractionListAction.class, e.getMessage()));
		} catch (Exception e) {
			_log = Logger.getLogger(RetrieveInteractionListAction.class);
			_log.warn(String
					.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j",
							RetrieveInteractionListAction.class, e.getMessage()));
		}
	}
	
	//Constructor that takes initial object to decorate
	public RetrieveInteractionListAction(IAction action)
	{
		// Becomes the action type of each response built here.
		this.setActionType("RetrieveInteractionListAction");
		this.setAction(action);
	}

	@Override
	/**
	 * This method executes the Retrieve Ticket List Service object
	 * @param Map of arguments required for the service to be executed
	 * @return ActionResponseDecorator object
	 */
	public ActionResponseDecorator executeAction(Map<String,String> arguments) throws RemoteException, ServiceException
	{
		// A new list service is built per call. A result that is not an
		// SCRetrieveInteractionListResponse fails the cast with ClassCastException.
		TicketActionResponse actionResponse = new TicketActionResponse(getActionType());
		actionResponse.setResponse(new SCRetrieveTicketListResponse((SCRetrieveInteractionListResponse) new RetrieveInteractionListService().execute(arguments)));
		return actionResponse;
	}
}
