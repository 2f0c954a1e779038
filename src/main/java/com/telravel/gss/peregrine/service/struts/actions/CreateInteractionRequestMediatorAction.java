/*
 * Hands a create-interaction request, taken directly from the Struts form, to a new
 * InteractionServiceMediator and stores the mediator's response in the session. Start and finish
 * times, formatted with Configuration.sdf, are logged with the request's string form when info
 * logging is on. Only runtime exceptions are caught; they are logged with the error time and lead
 * to the "failure" forward without writing to the session.
 */
package com.telravel.gss.peregrine.service.struts.actions;

import com.telravel.gss.peregrine.persistence.Configuration;
import com.telravel.gss.peregrine.persistence.ICreateInteractionRequest;
import com.telravel.gss.peregrine.service.mediator.InteractionServiceMediator;
import com.telravel.gxml.ticket.CreateInteractionResponse;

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

public class CreateInteractionRequestMediatorAction extends Action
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
			_log = Logger.getLogger( CreateInteractionRequestMediatorAction.class );
			_log.warn( String.format( "Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j",
				CreateInteractionRequestMediatorAction.class, e1.getMessage() ) );
		}
		catch( Exception e )
		{
			_log = Logger.getLogger( CreateInteractionRequestMediatorAction.class );
			_log.warn( String.format( "Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j",
				CreateInteractionRequestMediatorAction.class, e.getMessage() ) );
		}
	}
	
	public ActionForward execute( ActionMapping mapping, ActionForm form, HttpServletRequest request,
		HttpServletResponse response )
	{
		Calendar startTimestamp = Calendar.getInstance();
		// The cast happens before the try, so a form that does not implement
		// ICreateInteractionRequest throws ClassCastException out of execute instead of reaching
		// "failure".
		ICreateInteractionRequest request_data = (ICreateInteractionRequest) form;
		
		try
		{
			// The guard skips building the message, including the request's toString, when info
			// logging is off.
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
			InteractionServiceMediator svc = new InteractionServiceMediator();
			// A fresh mediator is created per call, so no mediator object is reused between
			// requests.
			CreateInteractionResponse mediatorResponse = svc.processCreateInteractionRequest( request_data );
			
			/* set the create interaction response object into the session */
			HttpSession session = request.getSession();
			// CreateInteractionRequestAction's synchronous path fills this same key, though there
			// with an InteractionResponse.
			session.setAttribute( "session-service-center-create-interaction-response", mediatorResponse );
			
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
			// Unlike the info messages, this one is built on every caught runtime exception, since
			// it is logged at error level without a level check.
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
			
			// Nothing is written to the session on this path, so any response stored by an earlier
			// request stays under the key.
			return ( mapping.findForward( "failure" ) );
		}
	}
}
