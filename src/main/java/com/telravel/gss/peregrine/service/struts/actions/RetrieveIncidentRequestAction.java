/*
 * Retrieves an incident through ServiceCenterFacade.retrieveIncident with the form's arguments,
 * logs how long the call took and stores the response in the session. The forward is
 * "success-perl" for a User-Agent containing "libwww-perl" and "success" otherwise, including when
 * the header is missing. Any exception is stored in the session and leads to "error".
 */
package com.telravel.gss.peregrine.service.struts.actions;

import com.telravel.gss.peregrine.service.ServiceCenterFacade;
import com.telravel.gss.peregrine.service.struts.forms.RetrieveIncidentRequestForm;
import com.telravel.gss.peregrine.webservice.IncidentResponse;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

import weblogic.logging.log4j.Log4jLoggingHelper;

public class RetrieveIncidentRequestAction extends Action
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
			_log = Logger.getLogger( RetrieveIncidentRequestAction.class );
			_log.warn( String.format( "Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j",
				RetrieveIncidentRequestAction.class, e1.getMessage() ) );
		}
		catch( Exception e )
		{
			_log = Logger.getLogger( RetrieveIncidentRequestAction.class );
			_log.warn( String.format( "Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j",
				RetrieveIncidentRequestAction.class, e.getMessage() ) );
		}
	}
	
	public ActionForward execute( ActionMapping mapping, ActionForm form, HttpServletRequest request,
		HttpServletResponse response )
	{
		_log.info( String.format( "%s::execute()", getClass().getName() ) );
		
		try
		{
			// Timing starts before the cast, so a form of another class fails with
			// ClassCastException into the catch below and yields "error".
			long timestamp1 = System.currentTimeMillis();
			RetrieveIncidentRequestForm data_form = (RetrieveIncidentRequestForm) form;
			String[] incidentArguments = data_form.getServiceCenterArguments();
			IncidentResponse incidentResponse = ServiceCenterFacade.retrieveIncident( incidentArguments );
			long timestamp2 = System.currentTimeMillis();
			
			if( _log.isInfoEnabled() )
			{
				_log.info( "Retrieve Incident Execution time: " + ( timestamp2 - timestamp1 ) );
			}
			
			HttpSession session = request.getSession();
			// RetrieveIncidentListRequestAction shares this key, so whichever of the two ran last
			// in the session leaves its response there.
			session.setAttribute( "session-service-center-retrieve-incident-response", incidentResponse );
				
			/* once we are done with the processing we need to determine which forward
			 * we should return
			 */
			String user_agent = request.getHeader( "user-agent" );
			
			// A null header is only logged at warning level; it does not stop the request from
			// reaching "success".
			if( ( null == user_agent ) && _log.isEnabledFor( Level.WARN ) )
			{
				StringBuilder message = new StringBuilder( getClass().getName() );
				message.append( "::execute() - null User Agent detected" );
				
				_log.warn( message.toString() );
			}
			
			if( ( null != user_agent ) && user_agent.indexOf( "libwww-perl" ) >= 0 )
			{
				if( _log.isInfoEnabled() )
				{
					StringBuilder message = new StringBuilder( getClass().getName() );
					message.append( "::execute() - Perl Agent detected" );
					
					_log.info( message.toString() );
				}
				
				return ( mapping.findForward( "success-perl" ) );
			}
			
			return ( mapping.findForward( "success" ) );
		}
		catch( Exception e )
		{
			// Catching Exception covers both checked and runtime failures; the exception object
			// goes into the session under the key the other facade-based actions also use.
			_log.error( "Exception encountered: " + e.getMessage(), e );
			
			HttpSession session = request.getSession();
			session.setAttribute( "session-service-center-exception", e );
			
			return ( mapping.findForward( "error" ) );
		}
	}
}
