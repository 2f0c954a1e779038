/*
 * Looks up incidents in two ServiceCenterFacade calls: the form's arguments fetch the matching
 * incident keys, whose IDs are joined into one comma-separated string and sent with the form's
 * ticket-creator credentials to fetch the incident list. Both call times and their total are
 * logged, the list response is stored in the session, and the forward depends on the User-Agent
 * header. Any exception, including a key search that returns another response type, is stored in
 * the session and leads to "error".
 */
package com.telravel.gss.peregrine.service.struts.actions;

import com.telravel.gss.peregrine.service.ServiceCenterFacade;
import com.telravel.gss.peregrine.service.struts.forms.RetrieveIncidentListRequestForm;
import com.telravel.gss.peregrine.webservice.IncidentResponse;
import com.telravel.gss.peregrine.webservice.SCRetrieveIncidentKeysListResponse;
import com.peregrine.webservice.IncidentKeysType;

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

public class RetrieveIncidentListRequestAction extends Action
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
			_log = Logger.getLogger( RetrieveIncidentListRequestAction.class );
			_log.warn( String.format( "Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j",
				RetrieveIncidentListRequestAction.class, e1.getMessage() ) );
		}
		catch( Exception e )
		{
			_log = Logger.getLogger( RetrieveIncidentListRequestAction.class );
			_log.warn( String.format( "Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j",
				RetrieveIncidentListRequestAction.class, e.getMessage() ) );
		}
	}
	
	public ActionForward execute( ActionMapping mapping, ActionForm form, HttpServletRequest request,
		HttpServletResponse response )
	{
		_log.info( String.format( "%s::execute()", getClass().getName() ) );
		
		try
		{
			// timestamp1 is taken before the form is cast and its arguments built, so that work
			// counts toward the first call's time.
			long timestamp1 = System.currentTimeMillis();
			RetrieveIncidentListRequestForm data_form = (RetrieveIncidentListRequestForm) form;
			String[] incidentArguments = data_form.getServiceCenterArguments();
			IncidentResponse searchForIncidents = ServiceCenterFacade.retrieveIncidentKeys( incidentArguments );
			long timestamp2 = System.currentTimeMillis();
			
			StringBuilder ticketList = new StringBuilder();
			
			// Any other response type is treated as an error, and the second call below is not
			// made.
			if( searchForIncidents instanceof SCRetrieveIncidentKeysListResponse )
			{
				// The cast cannot fail here because the instanceof test has just passed.
				SCRetrieveIncidentKeysListResponse riklResponse = (SCRetrieveIncidentKeysListResponse)searchForIncidents;
				IncidentKeysType[] keys = riklResponse.getIncidentKeys();
				
				/* join the incident IDs of the keys into a comma-separated list */
				for( int counter = 0; counter < keys.length; counter++ )
				{
					// For keys with IDs 11, 12 and 13 this builds "11,12,13": a comma is added
					// only when another key follows, so there is no trailing comma, and an empty
					// key array leaves the string empty.
					ticketList.append( keys[ counter ].getIncidentID() );
					
					if( ( counter + 1 ) < keys.length )
					{
						ticketList.append( "," );
					}
				}
				
				_log.info( "Total incidents: " + keys.length );
			}
			else
			{
				// This lands in the method's own catch below, which puts it in the session and
				// returns "error".
				throw new Exception( "Incident key search did not return a key list" );
			}
			
			// Flags and values alternate; the credentials come from the form's ticket-creator
			// fields rather than from the first call's argument array.
			String[] arguments2 = new String[] { "-username", data_form.getTicketCreator(), "-password",
				data_form.getTicketCreatorPassword(), "-ticketId", ticketList.toString() };
			IncidentResponse incidentResponse = ServiceCenterFacade.retrieveIncidentList( arguments2 );
			long timestamp3 = System.currentTimeMillis();
			
			if( _log.isInfoEnabled() )
			{
				// With timestamps 1000, 1300 and 1800 ms this logs "Retrieve Incident List
				// Execution time: 800 ( 300, 500 )": total, key search, then list retrieval.
				_log.info( String.format( "Retrieve Incident List Execution time: %d ( %d, %d )", ( timestamp3 - timestamp1 ),
					( timestamp2 - timestamp1 ), ( timestamp3 - timestamp2 ) ) );
			}
			
			HttpSession session = request.getSession();
			// RetrieveIncidentRequestAction uses the same key, so whichever of the two ran last in
			// the session leaves its response there.
			session.setAttribute( "session-service-center-retrieve-incident-response", incidentResponse );

			/* once we are done with the processing we need to determine which forward
			 * we should return
			 */
			String user_agent = request.getHeader( "user-agent" );
			
			if( ( null == user_agent ) && _log.isEnabledFor( Level.WARN ) )
			{
				StringBuilder message = new StringBuilder( getClass().getName() );
				message.append( "::execute() - null User Agent detected" );
				
				_log.warn( message.toString() );
			}
			
			// A User-Agent containing "libwww-perl" gets "success-perl"; a missing header only
			// logs a warning and ends at "success".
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
			// Failures from either facade call, the cast or the key check all arrive here and
			// share the exception session key with the create and single-retrieve actions.
			_log.error( "Exception encountered: " + e.getMessage(), e );
			
			HttpSession session = request.getSession();
			session.setAttribute( "session-service-center-exception", e );
			
			return ( mapping.findForward( "error" ) );
		}
	}
}
