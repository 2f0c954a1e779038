/*
 * Handles a close-interaction submission by passing the bound form to InteractionServiceMediator
 * and leaving the mediator's CloseInteractionResponse in the HTTP session. The Struts form must
 * implement ICloseInteractionRequest. Start and finish times, formatted by the shared
 * Configuration.sdf, are logged around the mediator call. A normal run forwards to "success". Any
 * RuntimeException from the mediator or the session is logged with the request text and turned
 * into the "failure" forward.
 */
package com.telravel.gss.peregrine.service.struts.actions;

import com.telravel.gss.peregrine.persistence.Configuration;
import com.telravel.gss.peregrine.persistence.ICloseInteractionRequest;
import com.telravel.gss.peregrine.service.mediator.InteractionServiceMediator;
import com.telravel.gxml.ticket.CloseInteractionResponse;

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

public class CloseInteractionRequestMediatorAction extends Action
   {
    /**
     * Assigned once by the static initializer below and then shared by every instance and every
     * request thread.
     */
    private static Logger _log = null;
    
    /**
     * Prefers the WebLogic server logger and falls back to a Log4j logger named after this class.
     * NoClassDefFoundError needs its own catch because it is an Error, not an Exception, and it is
     * what surfaces when the WebLogic logging classes cannot be loaded.
     */
    static
       {
        try
           {
            _log = Log4jLoggingHelper.getLog4jServerLogger();
           }
        catch( NoClassDefFoundError exception )
           {
            _log = Logger.getLogger( CloseInteractionRequestMediatorAction.class );
            _log.warn( String.format( "Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", CloseInteractionRequestMediatorAction.class, exception.getMessage() ) );
           }
        catch( Exception exception )
           {
            _log = Logger.getLogger( CloseInteractionRequestMediatorAction.class );
            _log.warn( String.format( "Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", CloseInteractionRequestMediatorAction.class, exception.getMessage() ) );
           }
       }
    
    public CloseInteractionRequestMediatorAction()
       {
       }

   /* (non-Javadoc)
    * @see org.apache.struts.action.Action#execute(org.apache.struts.action.ActionMapping, org.apache.struts.action.ActionForm, javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse)
    */
   public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request,HttpServletResponse response)
       {
        Calendar         startTimestamp = Calendar.getInstance();
        // The cast runs before the try, so a form of another type throws ClassCastException
        // straight to Struts rather than reaching the "failure" forward.
        ICloseInteractionRequest            request_data = (ICloseInteractionRequest) form;
        
        try
           {
            // The guard keeps the request's toString and the date formatting from running when
            // INFO logging is off.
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

            InteractionServiceMediator svc = new InteractionServiceMediator();
            
            // Only RuntimeException is caught below, so this call can declare no checked
            // exceptions; anything unchecked it throws ends in the "failure" forward.
            CloseInteractionResponse                 mediatorResponse = svc.processCloseInteractionRequest( request_data );

            HttpSession              session = request.getSession( );
           
            // The response is kept in the session rather than the request, so it stays readable
            // after the forward; a later close in the same session replaces it under this key.
            session.setAttribute( "session-service-center-close-interaction-response" , mediatorResponse );
            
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
        	// Unlike the start and finish messages, the error message is built without a level
        	// check, and the exception is passed along so its stack trace is logged.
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
