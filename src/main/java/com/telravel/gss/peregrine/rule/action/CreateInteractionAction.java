package com.telravel.gss.peregrine.rule.action;

import com.telravel.gss.peregrine.exception.ServiceCenterException;
import com.telravel.gss.peregrine.service.CreateInteractionService;
import com.telravel.gss.peregrine.webservice.SCCreateInteractionResponse;
import com.telravel.gss.peregrine.webservice.SCCreateTicketResponse;

import java.rmi.RemoteException;
import java.util.Map;

import javax.xml.rpc.ServiceException;

import org.apache.log4j.Logger;

import weblogic.logging.log4j.Log4jLoggingHelper;

/**
 * This class creates a Create Ticket Service object and executes it
 */
public class CreateInteractionAction extends ActionDecorator {
	/**
	 * Set once, when the class loads. It uses the WebLogic server logger if one can be obtained,
	 * and otherwise a Log4j logger named after this class.
	 */
	private static Logger _log = null;

	// Uses the Weblogic server logger when it is available
	// Defaults to Apache Log
	static {
		try {
			_log = Log4jLoggingHelper.getLog4jServerLogger();
		}
		catch (java.lang.NoClassDefFoundError e) {
			// NoClassDefFoundError is an Error, not an Exception, so it needs its own branch. It
			// is what arises when the WebLogic logging classes are not on the classpath.
			_log = Logger.getLogger(CreateInteractionAction.class);
			_log.warn(String
					.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j",
							CreateInteractionAction.class, e.getMessage()));
		} catch (Exception e) {
			_log = Logger.getLogger(CreateInteractionAction.class);
			_log.warn(String
					.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j",
							CreateInteractionAction.class, e.getMessage()));
		}
	}
	
	private CreateInteractionService ticketSvc;
	
	//Constructor that takes initial object to decorate
	public CreateInteractionAction(IAction action)
	{
		// This type string is copied into every TicketActionResponse this action returns.
		this.setActionType("CreateInteractionAction");
		this.setAction(action);
	}
	
	public CreateInteractionService getTicketService()
	{
		// The service is created on first use unless one was set. Setting null makes the next call
		// create a fresh one.
		if(ticketSvc == null)
			ticketSvc = new CreateInteractionService();
		return ticketSvc;
	}
	
	public void setTicketService(CreateInteractionService svc)
	{
		ticketSvc = svc;
	}


	@Override
	/**
	 * This method executes the create ticket service and returns a Response object
	 * @param Arguments that are needed for the Create Ticket request
	 * @return IActionResponse object
	 */
	public ActionResponseDecorator executeAction(Map<String,String> args) throws RemoteException, ServiceCenterException, ServiceException
	{

		// The cast throws ClassCastException if the service returns anything but an
		// SCCreateInteractionResponse. Service exceptions propagate and no response is built.
		TicketActionResponse actionResponse = new TicketActionResponse(getActionType());
		actionResponse.setResponse(new SCCreateTicketResponse((SCCreateInteractionResponse) getTicketService().execute(args)));
		return actionResponse;
	}
}
