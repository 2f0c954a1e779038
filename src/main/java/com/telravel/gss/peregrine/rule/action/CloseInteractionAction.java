/*
 * Rule action that calls a new CloseInteractionService with the resolved argument map, converts
 * its SCCloseInteractionResponse into the shared SCCloseTicketResponse form and wraps that in a
 * TicketActionResponse tagged "CloseInteractionAction".
 */
package com.telravel.gss.peregrine.rule.action;

import com.telravel.gss.peregrine.exception.ServiceCenterException;
import com.telravel.gss.peregrine.service.CloseInteractionService;
import com.telravel.gss.peregrine.webservice.SCCloseInteractionResponse;
import com.telravel.gss.peregrine.webservice.SCCloseTicketResponse;

import java.rmi.RemoteException;
import java.util.Map;

import javax.xml.rpc.ServiceException;

import org.apache.log4j.Logger;

import weblogic.logging.log4j.Log4jLoggingHelper;

public class CloseInteractionAction extends ActionDecorator
{
	private static final long serialVersionUID = 797647178570964617L;

	private static Logger _log = null;

    static
    {
        try
        {
            _log = Log4jLoggingHelper.getLog4jServerLogger();
        }
        catch(NoClassDefFoundError error)
        {
            _log = Logger.getLogger(CloseInteractionAction.class);
            _log.warn(String.format("Could not instantiate Weblogic log for %s: %s, " +
            		"Defaulting to Apache Log4j", CloseInteractionAction.class, error.getMessage()));
        }
        catch (Exception e)
        {
        	_log = Logger.getLogger(CloseInteractionAction.class);
        	_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, " +
        			"Defaulting to Apache Log4j", CloseInteractionAction.class, e.getMessage()));
        }
    }
    
	/**
	 * Later actions find this response by matching their dataSourceObject against the
	 * "CloseInteractionAction" tag set here.
	 */
	public CloseInteractionAction(IAction action)
	{
		setActionType("CloseInteractionAction");		
		setAction(action);
	}
	
	@Override
	public ActionResponseDecorator executeAction(Map<String, String> args) throws RemoteException, 
		ServiceCenterException, ServiceException
	{
		// Built anew on each call, so no service instance can be injected for this action.
		CloseInteractionService store = new CloseInteractionService();
		
		TicketActionResponse actionResponse = new TicketActionResponse(getActionType());
		// The cast requires an SCCloseInteractionResponse from the service; another type throws an
		// unchecked ClassCastException.
		actionResponse.setResponse(new SCCloseTicketResponse((SCCloseInteractionResponse) store.execute(args)));
		
		return actionResponse;
	}
}
