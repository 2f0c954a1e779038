/*
 * Handles a create-incident submission through IncidentServiceMediator instead of calling Service
 * Center directly. The bound form must implement ICreateIncidentRequest. The mediator's
 * CreateIncidentResponse is stored in the HTTP session, and start and finish times are logged at
 * INFO with the shared Configuration.sdf formatter. A RuntimeException raised after the cast is
 * logged with the request's text and turned into the "failure" forward. Otherwise the action
 * forwards to "success".
 */
package com.telravel.gss.peregrine.service.struts.actions;

import com.telravel.gss.peregrine.persistence.Configuration;
import com.telravel.gss.peregrine.persistence.ICreateIncidentRequest;
import com.telravel.gss.peregrine.service.mediator.IncidentServiceMediator;
import com.telravel.gxml.ticket.CreateIncidentResponse;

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

public class CreateIncidentRequestMediatorAction extends Action
   {
    /**
     * Static logger fixed by the initializer below and shared by every request.
     */
    private static Logger _log = null;
    
    /**
     * Falls back from the WebLogic server logger to a Log4j logger for this class. The
     * NoClassDefFoundError catch exists because that Error is not an Exception and is raised when
     * the WebLogic classes are missing.
     */
    static
       {
        try
           {
            _log = Log4jLoggingHelper.getLog4jServerLogger();
           }
        catch( NoClassDefFoundError exception )
           {
            _log = Logger.getLogger( CreateIncidentRequestMediatorAction.class );
            _log.warn( String.format( "Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", CreateIncidentRequestMediatorAction.class, exception.getMessage() ) );
           }
        catch( Exception exception )
           {
            _log = Logger.getLogger( CreateIncidentRequestMediatorAction.class );
            _log.warn( String.format( "Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", CreateIncidentRequestMediatorAction.class, exception.getMessage() ) );
           }
       }
    
    public CreateIncidentRequestMediatorAction()
       {
       }

   /* (non-Javadoc)
    * @see org.apache.struts.action.Action#execute(org.apache.struts.action.ActionMapping, org.apache.struts.action.ActionForm, javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse)
    */
   public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request,HttpServletResponse response)
       {
        Calendar         startTimestamp = Calendar.getInstance();
        // The cast is outside the try, so a form of the wrong type surfaces as ClassCastException
        // to Struts rather than as "failure".
        ICreateIncidentRequest            request_data = (ICreateIncidentRequest) form;
        
        try
           {
            // The check skips building the message and calling the request's toString when INFO is
            // off.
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

            IncidentServiceMediator svc = new IncidentServiceMediator();
            
            // Only RuntimeException is caught below, so this call declares no checked exceptions;
            // unchecked ones lead to "failure".
            CreateIncidentResponse                 mediatorResponse = svc.processCreateIncidentRequest( request_data );

            HttpSession              session = request.getSession( );
           
            // CreateIncidentRequestAction stores its IncidentResponse under this same key. In a
            // shared session, whichever action ran last decides which response type the key holds.
            session.setAttribute( "session-service-center-create-incident-response" , mediatorResponse );
            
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
        	// The error branch logs without a level check and passes the exception, so the stack
        	// trace is logged along with the request text.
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
