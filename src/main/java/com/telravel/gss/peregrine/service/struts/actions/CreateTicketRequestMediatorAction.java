/*
 * Sends a create-ticket request, taken straight from the Struts form, to a new
 * TicketServiceMediator and saves the mediator's response in the session. The steps mirror
 * CreateInteractionRequestMediatorAction: info-level start and finish lines stamped with
 * Configuration.sdf, and a caught RuntimeException logged with its time before "failure" is
 * returned. Checked exceptions are not caught here.
 */
package com.telravel.gss.peregrine.service.struts.actions;

import com.telravel.gss.peregrine.persistence.Configuration;
import com.telravel.gss.peregrine.persistence.ICreateTicketRequest;
import com.telravel.gss.peregrine.service.mediator.TicketServiceMediator;
import com.telravel.gxml.ticket.CreateTicketResponse;

import java.util.Calendar;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.log4j.Logger;
import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

import weblogic.logging.log4j.Log4jLoggingHelper;

public class CreateTicketRequestMediatorAction extends Action
{
	private static Logger _log = null;
	
	static
	{
		try
		{
			_log = Log4jLoggingHelper.getLog4jServerLogger();
		}
		catch( NoClassDefFoundError e1 )
		{
			_log = Logger.getLogger( CreateTicketRequestMediatorAction.class );
			_log.warn( String.format( "Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j",
				CreateTicketRequestMediatorAction.class, e1.getMessage() ) );
		}
		catch( Exception e )
		{
			_log = Logger.getLogger( CreateTicketRequestMediatorAction.class );
			_log.warn( String.format( "Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j",
				CreateTicketRequestMediatorAction.class, e.getMessage() ) );
		}
	}
	
	public ActionForward execute( ActionMapping mapping, ActionForm form, HttpServletRequest request,
		HttpServletResponse response )
	{
		Calendar startTimestamp = Calendar.getInstance();
		// The cast is outside the try: a form not implementing ICreateTicketRequest throws
		// ClassCastException from execute and bypasses the "failure" forward.
		ICreateTicketRequest request_data = (ICreateTicketRequest) form;
		
		try
		{
			// The log text, including request_data.toString(), is built only when info is enabled.
			if( _log.isInfoEnabled() )
			{
				StringBuilder message = new StringBuilder();
				message.append( getClass().getName() );
				message.append( "::execute ( Request=" );
				message.append( request_data.toString() );
				message.append( " ) - started processing at " );
				message.append( Configuration.sdf.format( startTimestamp.getTime() ) );
				
				_log.info( message.toString() );
			}
			
			/* pass the request on to the service mediator */
			TicketServiceMediator svc = new TicketServiceMediator();
			// A new mediator is made per request; its result is a CreateTicketResponse, unlike the
			// rule-response list that CreateTicketAction stores.
			CreateTicketResponse mediatorResponse = svc.processCreateTicketRequest( request_data );
			
			/* set the create ticket response object into the session */
			HttpSession session = request.getSession();
			// This attribute name is a literal, not the SessionConstants value that
			// CreateTicketAction uses.
			session.setAttribute( "session-service-center-create-ticket-response", mediatorResponse );
			
			Calendar endTimestamp = Calendar.getInstance();
			
			if( _log.isInfoEnabled() )
			{
				StringBuilder message = new StringBuilder();
				message.append( getClass().getName() );
				message.append( "::execute ( Request=" );
				message.append( request_data.toString() );
				message.append( " ) - finished processing at " );
				message.append( Configuration.sdf.format( endTimestamp.getTime() ) );
				
				_log.info( message.toString() );
			}
			
			return ( mapping.findForward( "success" ) );
		}
		catch( RuntimeException e )
		{
			// On failure nothing is written to the session, so a response stored by an earlier
			// request stays there.
			Calendar errorTimestamp = Calendar.getInstance();
			
			StringBuilder message = new StringBuilder();
			message.append( getClass().getName() );
			message.append( "::execute ( Request=" );
			message.append( request_data.toString() );
			message.append( " ) - error encountered at at " );
			message.append( Configuration.sdf.format( errorTimestamp.getTime() ) );
			message.append( " - " );
			message.append( e.getMessage() );
			
			_log.error( message.toString(), e );
			
			return ( mapping.findForward( "failure" ) );
		}
	}
}
