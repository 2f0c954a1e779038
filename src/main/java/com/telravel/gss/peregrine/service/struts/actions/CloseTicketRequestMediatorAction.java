/*
 * Handles a close-ticket submission: the bound form, which must implement ICloseTicketRequest,
 * goes to TicketServiceMediator. The resulting CloseTicketResponse is stored in the HTTP session
 * for the forwarded view. Start and finish times are logged at INFO through the shared
 * Configuration.sdf formatter. Any RuntimeException raised after the cast is logged with the
 * request's text and mapped to the "failure" forward. Otherwise the action returns "success".
 */
package com.telravel.gss.peregrine.service.struts.actions;

import com.telravel.gss.peregrine.persistence.Configuration;
import com.telravel.gss.peregrine.persistence.ICloseTicketRequest;
import com.telravel.gss.peregrine.service.mediator.TicketServiceMediator;
import com.telravel.gxml.ticket.CloseTicketResponse;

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

public class CloseTicketRequestMediatorAction extends Action
   {
    /**
     * Shared static logger, fixed once when the class is initialised.
     */
    private static Logger _log = null;
    
    /**
     * Uses the WebLogic server logger when it is available. Otherwise a class-named Log4j logger
     * is used, and a warning records why. The Error and Exception cases need separate catches
     * because NoClassDefFoundError is not an Exception.
     */
    static
       {
        try
           {
            _log = Log4jLoggingHelper.getLog4jServerLogger();
           }
        catch( NoClassDefFoundError exception )
           {
            _log = Logger.getLogger( CloseTicketRequestMediatorAction.class );
            _log.warn( String.format( "Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", CloseTicketRequestMediatorAction.class, exception.getMessage() ) );
           }
        catch( Exception exception )
           {
            _log = Logger.getLogger( CloseTicketRequestMediatorAction.class );
            _log.warn( String.format( "Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", CloseTicketRequestMediatorAction.class, exception.getMessage() ) );
           }
       }
    
    public CloseTicketRequestMediatorAction()
       {
       }

   /* (non-Javadoc)
    * @see org.apache.struts.action.Action#execute(org.apache.struts.action.ActionMapping, org.apache.struts.action.ActionForm, javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse)
    */
   public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request,HttpServletResponse response)
       {
        Calendar         startTimestamp = Calendar.getInstance();
        // Casting before the try means an unexpected form type raises ClassCastException to the
        // Struts controller instead of producing "failure".
        ICloseTicketRequest            request_data = (ICloseTicketRequest) form;
        
        try
           {
            // The check avoids building the message, including the request's toString, when INFO
            // is disabled.
            if( _log.isInfoEnabled() )
               {
                StringBuilder message = new StringBuilder();
                
                message.append( this.getClass().getName() );
                message.append( "::execute ( Request=" );
                message.append( request_data.toString() );
                message.append( " ) - started processing at " );
                message.append( Configuration.sdf.format( startTimestamp.getTime() ) );
                
                _log.info( message.toString() );
               }

            TicketServiceMediator svc = new TicketServiceMediator();
            
            // The catch below covers only RuntimeException, so this call has no checked exceptions
            // to declare; unchecked ones lead to "failure".
            CloseTicketResponse                 mediatorResponse = svc.processCloseTicketRequest( request_data );

            HttpSession              session = request.getSession( );
           
            // Stored per session under a fixed key, so the view can read it after the forward; the
            // next close in the same session overwrites it.
            session.setAttribute( "session-service-center-close-ticket-response" , mediatorResponse );
            
            Calendar         endTimestamp = Calendar.getInstance();

            if( _log.isInfoEnabled() )
               {
                StringBuilder message = new StringBuilder();
                
                message.append( this.getClass().getName() );
                message.append( "::execute ( Request=" );
                message.append( request_data.toString() );
                message.append( " ) - finished processing at " );
                message.append( Configuration.sdf.format( endTimestamp.getTime() ) );
                
                _log.info( message.toString() );
               }
            
            return mapping.findForward( "success" );
           }
        catch( RuntimeException exception )
           {
        	// Error logging is unconditional and includes the exception, so its stack trace
        	// reaches the log together with the request text.
        	Calendar         errorTimestamp = Calendar.getInstance();
            StringBuilder message = new StringBuilder();
            
            message.append( this.getClass().getName() );
            message.append( "::execute ( Request=" );
            message.append( request_data.toString() );
            message.append( " ) - error encountered at at " );
            message.append( Configuration.sdf.format( errorTimestamp.getTime() ) );
            message.append( " - " );
            message.append( exception.getMessage() );
            
            _log.error( message.toString() , exception );
            
            return mapping.findForward( "failure" );
           }
       }
   }
