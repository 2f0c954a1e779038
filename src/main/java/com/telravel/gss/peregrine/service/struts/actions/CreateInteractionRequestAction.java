/*
 * Creates an interaction from a Struts form in one of two ways, chosen by the form's synchronous
 * flag: right away through ServiceCenterFacade, or by queueing it through the configured
 * persistence finder. The synchronous path logs up to five attachment slots, times the facade
 * call, stores the response in the session and picks a forward from the User-Agent header. The
 * queued path saves the request, then saves a buffer record filled from that request's ID and
 * time. Any exception on either path is logged, stored in the session and sent to the "error"
 * forward.
 */
package com.telravel.gss.peregrine.service.struts.actions;

import com.telravel.gss.peregrine.persistence.AbstractFinder;
import com.telravel.gss.peregrine.persistence.Configuration;
import com.telravel.gss.peregrine.persistence.ICreateInteractionRequest;
import com.telravel.gss.peregrine.persistence.IRequestBufferRecord;
import com.telravel.gss.peregrine.service.ServiceCenterFacade;
import com.telravel.gss.peregrine.service.struts.forms.CreateInteractionRequestForm;
import com.telravel.gss.peregrine.webservice.InteractionResponse;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.upload.FormFile;

import weblogic.logging.log4j.Log4jLoggingHelper;

public class CreateInteractionRequestAction extends Action
{
	private static Logger _log = null;
	
	/**
	 * The WebLogic helper is tried first; NoClassDefFoundError is an Error, not an Exception, so
	 * it needs its own catch to fall back to a class Log4j logger when the WebLogic classes are
	 * absent.
	 */
	static
	{
		try
		{
			_log = Log4jLoggingHelper.getLog4jServerLogger();
		}
		catch( NoClassDefFoundError e1 )
		{
			_log = Logger.getLogger( CreateInteractionRequestAction.class );
			_log.warn( String.format( "Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j",
				CreateInteractionRequestAction.class, e1.getMessage() ) );
		}
		catch( Exception e )
		{
			_log = Logger.getLogger( CreateInteractionRequestAction.class );
			_log.warn( String.format( "Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j",
				CreateInteractionRequestAction.class, e.getMessage() ) );
		}
	}
	
	public ActionForward execute( ActionMapping mapping, ActionForm form, HttpServletRequest request,
		HttpServletResponse response )
	{
		_log.info( String.format( "%s::execute()", getClass().getName() ) );
		
		try
		{
			CreateInteractionRequestForm data_form = (CreateInteractionRequestForm) form;
			// The flag is boxed here and unboxed by the test below; an exception from the cast or
			// the getter falls to the catch at the end and yields "error".
			Boolean isSynchronous = new Boolean( data_form.getIsSynchronous() );
			
			if( ( true == isSynchronous ) )
			{
				boolean hasAttachments = false;
				// Each non-null slot overwrites this, so afterwards it refers to the last
				// attachment found; it and hasAttachments only feed log lines, and the facade call
				// below receives just the form's arguments and null.
				FormFile attachment = null;
				
				if( null != data_form.getAttachment01() )
				{
					attachment = data_form.getAttachment01();
					_log.info( "Found attachment #01 of type=" + attachment.getContentType() + " and size="
						+ attachment.getFileSize() + " and name=" + attachment.getFileName() );
					hasAttachments = true;
				}
				
				if( null != data_form.getAttachment02() )
				{
					attachment = data_form.getAttachment02();
					_log.info( "Found attachment #02 of type=" + attachment.getContentType() + " and size="
						+ attachment.getFileSize() + " and name=" + attachment.getFileName() );
					hasAttachments = true;
				}
				
				if( null != data_form.getAttachment03() )
				{
					attachment = data_form.getAttachment03();
					_log.info( "Found attachment #03 of type=" + attachment.getContentType() + " and size="
						+ attachment.getFileSize() + " and name=" + attachment.getFileName() );
					hasAttachments = true;
				}
				
				if( null != data_form.getAttachment04() )
				{
					attachment = data_form.getAttachment04();
					_log.info( "Found attachment #04 of type=" + attachment.getContentType() + " and size="
						+ attachment.getFileSize() + " and name=" + attachment.getFileName() );
					hasAttachments = true;
				}
				
				if( null != data_form.getAttachment05() )
				{
					attachment = data_form.getAttachment05();
					_log.info( "Found attachment #05 of type=" + attachment.getContentType() + " and size="
						+ attachment.getFileSize() + " and name=" + attachment.getFileName() );
					hasAttachments = true;
				}
				
				long timestamp1 = System.currentTimeMillis();
				String[] incidentArguments = data_form.getServiceCenterArguments();
				// Takes the argument array prepared by the form; the milliseconds between the two
				// timestamps are logged below when info is enabled.
				InteractionResponse interactionResponse = ServiceCenterFacade.createInteraction( incidentArguments,
					null );
				long timestamp2 = System.currentTimeMillis();
				
				if( _log.isInfoEnabled() )
				{
					_log.info( "Create Execution time: " + ( timestamp2 - timestamp1 ) );
				}
				
				if( ( true == hasAttachments ) )
				{
					_log.warn( "Attachments detected... must be handled" );
				}
				
				// getSession() creates a session if none exists;
				// CreateInteractionRequestMediatorAction writes its own response type under this
				// same attribute key.
				HttpSession session = request.getSession();
				session.setAttribute( "session-service-center-create-interaction-response", interactionResponse );
				
				/* once we are done with the processing we need to determine which forward
				 * we should return
				 */
				String user_agent = request.getHeader( "user-agent" );
				
				// A missing header only produces a warning; the request then falls through to the
				// plain "success" forward.
				if( ( null == user_agent ) && _log.isEnabledFor( Level.WARN ) )
				{
					StringBuilder message = new StringBuilder( getClass().getName() );
					message.append( "::execute() - null User Agent detected" );
					
					_log.warn( message.toString() );
				}
				
				// Any User-Agent containing "libwww-perl" returns "success-perl" early; every
				// other synchronous request, including one with no header, reaches "success"
				// below.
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
			}
			else
			{
				/* obtain the finder from the configuration */
				AbstractFinder finder = Configuration.getSingleton().getFinder();
				
				/* we now need to get a new ICreateInteractionRequest object */
				ICreateInteractionRequest persistentRequest = finder.newCreateInteractionRequest();
				
				/* and set its value accordingly */
				persistentRequest.setValue( data_form );
				
				/* and insert or update the request accordingly */
				finder.insertOrUpdateCreateInteractionRequest( persistentRequest );
				
				/* fetch a new IRequestBufferRecord object and set its co-related
				 * values
				 */
				IRequestBufferRecord record = finder.newRequestBufferRecord();
				// The type string tags the buffer entry; ID and time are read from the request
				// after insertOrUpdateCreateInteractionRequest has run, and the record is saved
				// last.
				record.setRequestType( "create-interaction" );
				
				record.setRequestID( persistentRequest.getRequestID() );
				record.setRequestTime( persistentRequest.getRequestTime() );
				
				finder.insertOrUpdateRequestBufferRecord( record );
			}
			
			// Reached by non-Perl synchronous requests and by every queued request whose two saves
			// complete.
			return ( mapping.findForward( "success" ) );
		}
		catch( Exception e )
		{
			// Catching Exception also covers runtime failures such as a form of another class; the
			// exception goes into the session under a key the two retrieve actions share, then
			// "error" is returned.
			_log.error( "Exception encountered: " + e.getMessage(), e );
			
			HttpSession session = request.getSession();
			session.setAttribute( "session-service-center-exception", e );
			
			return ( mapping.findForward( "error" ) );
		}
	}
}
