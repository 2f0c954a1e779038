/*
 * Closes a ticket straight from the HTTP request parameters, ignoring the bound form argument.
 * BlankAction turns the parameters into a string array, and ServiceCenterTicketFacade.closeTicket
 * turns that array into a list of RuleResponse objects. The list is stored in the session under
 * the SessionConstants key. Success forwards to "success". Any of the four caught checked
 * exceptions is logged and leads to "failure".
 */
package com.telravel.gss.peregrine.service.struts.actions;

import com.telravel.gss.peregrine.exception.ServiceCenterException;
import com.telravel.gss.peregrine.rule.RuleException;
import com.telravel.gss.peregrine.rule.RuleResponse;
import com.telravel.gss.peregrine.service.ServiceCenterTicketFacade;
import com.telravel.gss.peregrine.service.struts.SessionConstants;

import java.io.IOException;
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
 * Closes a ticket from the raw request parameters through the rules and keeps the rule responses
 * in the session for the result page.
 */
public class CloseTicketAction extends Action
   {
    /**
     * Set once in the static initializer and shared across all requests handled by this action.
     */
    private static Logger _log = null;
    
    /**
     * Falls back to a plain Log4j logger when the WebLogic helper cannot be loaded or fails. The
     * loading failure is an Error, which is why it has its own catch.
     */
    static
       {
        try
           {
            _log = Log4jLoggingHelper.getLog4jServerLogger();
           }
        catch( NoClassDefFoundError exception )
           {
            _log = Logger.getLogger( CloseTicketAction.class );
            _log.warn( String.format( "Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", CloseTicketAction.class, exception.getMessage() ) );
           }
        catch( Exception exception )
           {
            _log = Logger.getLogger( CloseTicketAction.class );
            _log.warn( String.format( "Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", CloseTicketAction.class, exception.getMessage() ) );
           }
       }
    
    public CloseTicketAction()
       {
       }

   /* (non-Javadoc)
    * @see org.apache.struts.action.Action#execute(org.apache.struts.action.ActionMapping, org.apache.struts.action.ActionForm, javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse)
    */
   public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
       {
    	_log.info( String.format( "%s::execute()" , this.getClass().getName() ) );

        try
           {
            String[] ticketArguments = BlankAction.convertRequestParamsToAlternatingArray( request );
            // Runtime exceptions from the conversion or the facade are not caught here and
            // propagate to Struts.
            List<RuleResponse> ruleResponses = ServiceCenterTicketFacade.closeTicket( ticketArguments );
            // A later close in the same session replaces the previous list under this key.
            request.getSession().setAttribute( SessionConstants.SESSION_SERVICE_CENTER_CLOSE_TICKET_RESPONSE , ruleResponses );
            return mapping.findForward( "success" );
           }
        catch( RuleException | ServiceCenterException | ServiceException | IOException exception )
           {
            _log.error( String.format( "%s::execute() - exception encountered: %s" , this.getClass().getName() , exception.getMessage() ) , exception );
           }
		// Reached only after one of the caught exceptions, because the success path returns inside
		// the try.
		return mapping.findForward( "failure" );
       }
   }
