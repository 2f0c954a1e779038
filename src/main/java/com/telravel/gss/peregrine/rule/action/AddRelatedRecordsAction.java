/*
 * Rule action that passes the resolved argument map to AddRelatedRecordsService and wraps the
 * result in a TicketActionResponse tagged with this action's type, so later actions in the chain
 * can read fields from it.
 */
package com.telravel.gss.peregrine.rule.action;

import com.telravel.gss.peregrine.service.AddRelatedRecordsService;

import java.rmi.RemoteException;
import java.util.Map;

import javax.xml.rpc.ServiceException;

import org.apache.log4j.Logger;

import weblogic.logging.log4j.Log4jLoggingHelper;

public class AddRelatedRecordsAction extends ActionDecorator
{	
	private static Logger _log = null;

    static
    {
        try
        {
            _log = Log4jLoggingHelper.getLog4jServerLogger();
        }
        catch(NoClassDefFoundError error)
        {
            _log = Logger.getLogger(AddRelatedRecordsAction.class);
            _log.warn(String.format("Could not instantiate Weblogic log for %s: %s, " +
            		"Defaulting to Apache Log4j", AddRelatedRecordsAction.class, error.getMessage()));
        }
        catch (Exception e)
        {
        	_log = Logger.getLogger(AddRelatedRecordsAction.class);
        	_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, " +
        			"Defaulting to Apache Log4j", AddRelatedRecordsAction.class, e.getMessage()));
        }
    }
	
	private AddRelatedRecordsService ticketSvc;
	
	/**
	 * Unlike the other constructor, sets neither the action type nor the wrapped action.
	 */
	public AddRelatedRecordsAction()
	{
		
	}
	
	public AddRelatedRecordsAction(IAction action)
	{
		setActionType("AddRelatedRecordsAction");		
		setAction(action);
	}
	
	/**
	 * Creates the service lazily on first use and then reuses it; setTicketService can supply
	 * another instance beforehand.
	 */
	public AddRelatedRecordsService getTicketService()
	{
		if(ticketSvc == null)
			ticketSvc = new AddRelatedRecordsService();
		
		return ticketSvc;
	}
	
	public void setTicketService(AddRelatedRecordsService ticketSvc)
	{
		this.ticketSvc = ticketSvc;
	}

	
	@Override
	public ActionResponseDecorator executeAction(Map<String, String> args) throws RemoteException, 
			ServiceException
	{
		// decorate the response in the provided class
		TicketActionResponse actionResponse = new TicketActionResponse(getActionType());
		// The service result is stored without conversion, unlike the create and close actions,
		// which wrap theirs in a ticket response type.
		actionResponse.setResponse(getTicketService().execute(args));
			
		return actionResponse;		
	}
}
