/*
 * Rule action that passes the resolved argument map to a CreateIncidentService and wraps the
 * result, converted into the shared SCCreateTicketResponse form, in a TicketActionResponse tagged
 * with the action type. ActionSet builds it through the one-argument constructor, and
 * CreateAndRelateIncident uses it on its own through executeAction.
 */
package com.telravel.gss.peregrine.rule.action;

import com.telravel.gss.peregrine.exception.ServiceCenterException;
import com.telravel.gss.peregrine.service.CreateIncidentService;
import com.telravel.gss.peregrine.webservice.SCCreateIncidentResponse;
import com.telravel.gss.peregrine.webservice.SCCreateTicketResponse;

import java.io.IOException;
import java.util.Map;

import javax.xml.rpc.ServiceException;

import org.apache.log4j.Logger;

import weblogic.logging.log4j.Log4jLoggingHelper;

public class CreateIncidentAction extends ActionDecorator 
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
            _log = Logger.getLogger(CreateIncidentAction.class);
            _log.warn(String.format("Could not instantiate Weblogic log for %s: %s, " +
            		"Defaulting to Apache Log4j", CreateIncidentAction.class, error.getMessage()));
        }
        catch (Exception e)
        {
        	_log = Logger.getLogger(CreateIncidentAction.class);
        	_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, " +
        			"Defaulting to Apache Log4j", CreateIncidentAction.class, e.getMessage()));
        }
    }
	
	private CreateIncidentService ticketSvc;
	
	/**
	 * Sets neither the action type nor the wrapped action, unlike the constructor below.
	 */
	public CreateIncidentAction()
	{
		
	}
	
	public CreateIncidentAction(IAction action)
	{
		setActionType("CreateIncidentAction");		
		setAction(action);
	}
	
	/**
	 * Lazily creates one service and keeps it for later calls; call setTicketService first to
	 * supply a different instance.
	 */
	public CreateIncidentService getTicketService()
	{
		if(ticketSvc == null)
			ticketSvc = new CreateIncidentService();
		
		return ticketSvc;
	}
	
	public void setTicketService(CreateIncidentService ticketSvc)
	{
		this.ticketSvc = ticketSvc;
	}

	
	@Override
	public ActionResponseDecorator executeAction(Map<String, String> args) throws IOException, 
			ServiceException, ServiceCenterException
	{		
		// decorate the response in the provided class
		TicketActionResponse actionResponse = new TicketActionResponse(getActionType());
		// The cast requires the service to return an SCCreateIncidentResponse;
		// CreateAndRelateIncident then reads the return code and id from the converted object
		// through IResponse.
		actionResponse.setResponse(new SCCreateTicketResponse((SCCreateIncidentResponse)getTicketService().execute(args)));
		
		return actionResponse;		
	}
}
