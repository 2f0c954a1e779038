/*
 * Calls the create-interaction service, wraps its reply as a ticket response, and returns it
 * tagged with this action's type. Only when the reply's return code is 0 does it add two keys to
 * the argument map and start a background thread that runs CreateAndRelateIncident with that map.
 * The service object is created lazily on first use unless one was set beforehand through
 * setTicketService. The caller gets the response as soon as the thread has started, without
 * waiting for the incident work.
 */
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
public class CreateInteractionAndIncidentMultiThreadedAction extends ActionDecorator {
	private static Logger _log = null;

	// Uses the Weblogic server logger when it is available
	// Defaults to Apache Log
	static {
		// NoClassDefFoundError is an Error, not an Exception, so it needs its own catch; both
		// paths fall back to a plain Log4j logger for this class and warn through it.
		try {
			_log = Log4jLoggingHelper.getLog4jServerLogger();
		}
		catch (java.lang.NoClassDefFoundError e) {
			_log = Logger.getLogger(CreateInteractionAndIncidentMultiThreadedAction.class);
			_log.warn(String
					.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j",
							CreateInteractionAndIncidentMultiThreadedAction.class, e.getMessage()));
		} catch (Exception e) {
			_log = Logger.getLogger(CreateInteractionAndIncidentMultiThreadedAction.class);
			_log.warn(String
					.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j",
							CreateInteractionAndIncidentMultiThreadedAction.class, e.getMessage()));
		}
	}
	
	private CreateInteractionService ticketSvc;
	
	//Constructor that takes initial object to decorate
	public CreateInteractionAndIncidentMultiThreadedAction(IAction action)
	{
		this.setActionType("CreateInteractionAndIncidentMultiThreadedAction");
		this.setAction(action);
	}
	
	public CreateInteractionService getTicketService()
	{
		// A service set earlier through setTicketService is kept; one is only built here when none
		// exists yet.
		if(ticketSvc == null)
			ticketSvc = new CreateInteractionService();
		return ticketSvc;
	}
	
	public void setTicketService(CreateInteractionService svc)
	{
		ticketSvc = svc;
	}

	@Override
	public ActionResponseDecorator executeAction ( Map<String, String> arguments )
	throws RemoteException, ServiceCenterException, ServiceException {

		TicketActionResponse actionResponse = new TicketActionResponse(getActionType());

		//create ticket
		SCCreateTicketResponse tikResponse =
				new SCCreateTicketResponse(
						(SCCreateInteractionResponse) getTicketService().execute(arguments)
				);

		actionResponse.setResponse(tikResponse);


		// Any return code other than 0 skips the incident step and returns the wrapped response as
		// is.
		if( tikResponse.getReturnCode() == 0 ) {

			// The puts change the caller's own map, so it must be mutable; they carry the new
			// interaction id and the incidents type into the thread.
			arguments.put("-related", tikResponse.getId());
			arguments.put("-relatedTicketType", "incidents");

			// execute the CreateAndRelateIncident in a separate thread.
			Thread createAndRelateIncidentThread =
					new Thread(
							new CreateAndRelateIncident( arguments )
					);
			// start() returns at once, so anything thrown inside the thread never reaches this
			// method's caller.
			createAndRelateIncidentThread.start();
		}
		return actionResponse;
	}
}
