/*
 * Builds the ticket arguments from the request parameters through
 * BlankAction.convertRequestParamsToAlternatingArray, passes them to
 * ServiceCenterTicketFacade.createTicket and returns "success" once the result is in the session.
 * Five checked exception types are each caught, logged with the class name and message, and then
 * fall through to the single "failure" return at the end. Runtime exceptions are not caught and
 * leave execute.
 */
package com.telravel.gss.peregrine.service.struts.actions;

import com.telravel.gss.peregrine.exception.ServiceCenterException;
import com.telravel.gss.peregrine.rule.RuleException;
import com.telravel.gss.peregrine.rule.RuleResponse;
import com.telravel.gss.peregrine.service.ServiceCenterTicketFacade;
import com.telravel.gss.peregrine.service.struts.SessionConstants;

import java.io.IOException;
import java.rmi.RemoteException;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.xml.rpc.ServiceException;

import org.apache.log4j.Logger;
import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

import weblogic.logging.log4j.Log4jLoggingHelper;

/**
 * Creates a ticket directly from the raw request parameters. It reads no form and keeps the rule
 * responses in the session for the result page.
 */
public class CreateTicketAction extends Action
{
	private static Logger _log = null;
	
	/**
	 * NoClassDefFoundError is caught on its own because it is an Error, not an Exception; either
	 * catch falls back to a class Log4j logger and warns.
	 */
	static
	{
		try
		{
			_log = Log4jLoggingHelper.getLog4jServerLogger();
		}
		catch( NoClassDefFoundError e1 )
		{
			_log = Logger.getLogger( CreateTicketAction.class );
			_log.warn( String.format( "Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j",
				CreateTicketAction.class, e1.getMessage() ) );
		}
		catch( Exception e )
		{
			_log = Logger.getLogger( CreateTicketAction.class );
			_log.warn( String.format( "Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j",
				CreateTicketAction.class, e.getMessage() ) );
		}
	}
	
	public ActionForward execute( ActionMapping mapping, ActionForm form, HttpServletRequest request,
		HttpServletResponse response )
	{
		_log.info( String.format( "%s::execute()", getClass().getName() ) );
		
		try
		{
			String[] incidentArguments = BlankAction.convertRequestParamsToAlternatingArray( request );
			// The facade returns a list of rule responses and may throw any of the five checked
			// exceptions caught below.
			List<RuleResponse> ruleResponses = ServiceCenterTicketFacade.createTicket( incidentArguments );
			// The attribute name comes from SessionConstants, whereas the other actions name their
			// attributes with string literals.
			request.getSession().setAttribute( SessionConstants.SESSION_SERVICE_CENTER_CREATE_TICKET_RESPONSE, ruleResponses );
			
			return ( mapping.findForward( "success" ) );
		}
		catch( RemoteException e )
		{
			StringBuilder message = new StringBuilder();
			message.append( getClass().getName() );
			message.append( "::execute() - exception encountered: " );
			message.append( e.getMessage() );
			
			_log.error( message.toString(), e );
		}
		catch( RuleException e )
		{
			StringBuilder message = new StringBuilder();
			message.append( getClass().getName() );
			message.append( "::execute() - exception encountered: " );
			message.append( e.getMessage() );
			
			_log.error( message.toString(), e );
		}
		catch( ServiceCenterException e )
		{
			StringBuilder message = new StringBuilder();
			message.append( getClass().getName() );
			message.append( "::execute() - exception encountered: " );
			message.append( e.getMessage() );
			
			_log.error( message.toString(), e );
		}
		catch( ServiceException e )
		{
			StringBuilder message = new StringBuilder();
			message.append( getClass().getName() );
			message.append( "::execute() - exception encountered: " );
			message.append( e.getMessage() );
			
			_log.error( message.toString(), e );
		}
		catch( IOException e )
		{
			StringBuilder message = new StringBuilder();
			message.append( getClass().getName() );
			message.append( "::execute() - exception encountered: " );
			message.append( e.getMessage() );
			
			_log.error( message.toString(), e );
		}
		
		// Reached only after one of the five caught exceptions; a successful call has already
		// returned "success".
		return ( mapping.findForward( "failure" ) );
	}
}
