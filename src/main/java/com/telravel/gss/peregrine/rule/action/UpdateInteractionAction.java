/*
 * Runs an interaction update through a new UpdateInteractionService on each call and returns the
 * reply wrapped in SCUpdateTicketResponse, inside a TicketActionResponse labelled with this
 * action's type. The service result is cast to SCUpdateInteractionResponse before wrapping, so a
 * result of any other type ends in a ClassCastException.
 */
package com.telravel.gss.peregrine.rule.action;

import com.telravel.gss.peregrine.exception.ServiceCenterException;
import com.telravel.gss.peregrine.service.UpdateInteractionService;
import com.telravel.gss.peregrine.webservice.SCUpdateInteractionResponse;
import com.telravel.gss.peregrine.webservice.SCUpdateTicketResponse;

import java.rmi.RemoteException;
import java.util.Map;

import javax.xml.rpc.ServiceException;

import org.apache.log4j.Logger;

import weblogic.logging.log4j.Log4jLoggingHelper;

/**
 * This class creates an Update Interaction Service Object and executes it
 */
public class UpdateInteractionAction extends ActionDecorator {
	private static Logger _log = null;

	// Uses the Weblogic server logger when it is available
	// Defaults to Apache Log
	static {
		// NoClassDefFoundError is an Error, not an Exception, so it is caught separately; both
		// paths use a plain Log4j logger.
		try {
			_log = Log4jLoggingHelper.getLog4jServerLogger();
		}
		catch (java.lang.NoClassDefFoundError e) {
			_log = Logger.getLogger(UpdateInteractionAction.class);
			_log.warn(String
					.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j",
							UpdateInteractionAction.class, e.getMessage()));
		} catch (Exception e) {
			_log = Logger.getLogger(UpdateInteractionAction.class);
			_log.warn(String
					.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j",
							UpdateInteractionAction.class, e.getMessage()));
		}
	}
	
	//Constructor that takes initial object to decorate
	public UpdateInteractionAction(IAction action)
	{
		this.setActionType("UpdateInteractionAction");
		this.setAction(action);
	}
	
	@Override
	public ActionResponseDecorator executeAction(Map<String, String> arguments)
			throws RemoteException, ServiceCenterException, ServiceException {
		// The label is getActionType(), the string set in the constructor.
		TicketActionResponse actionResponse = new TicketActionResponse(getActionType());
		// The argument map goes to the service unchanged; the cast runs before the wrapper is
		// built.
		actionResponse.setResponse(new SCUpdateTicketResponse((SCUpdateInteractionResponse) new UpdateInteractionService().execute(arguments)));
		return actionResponse;
	}

}
