/*
 * Passes an update-incident request to an IncidentServiceMediator and stores the mediator's
 * response in the session under "session-service-center-update-incident-response", forwarding to
 * "success". The form bean itself serves as the request, cast to IUpdateIncidentRequest. Start and
 * finish times are logged at INFO using Configuration.sdf, and a RuntimeException is logged with
 * its time and routed to "failure".
 */
package com.telravel.gss.peregrine.service.struts.actions;

import com.telravel.gss.peregrine.persistence.Configuration;
import com.telravel.gss.peregrine.persistence.IUpdateIncidentRequest;
import com.telravel.gss.peregrine.service.mediator.IncidentServiceMediator;
import com.telravel.gxml.ticket.UpdateIncidentResponse;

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

public class UpdateIncidentRequestMediatorAction extends Action {
   			
   		private static Logger _log = null;
		
	   	static {
	   		try {
	   			// Tries the WebLogic server logger; NoClassDefFoundError or an Exception from the
	   			// helper falls back to a Log4j logger for this class.
	   			_log = Log4jLoggingHelper.getLog4jServerLogger();
	   		} catch (NoClassDefFoundError ncdfe) { 
	   			_log = Logger.getLogger (UpdateIncidentRequestMediatorAction.class);
	   			_log.warn (String.format ("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", 
	   									  UpdateIncidentRequestMediatorAction.class, ncdfe.getMessage ()));
	   		} catch (Exception e) {
	   			_log = Logger.getLogger (UpdateIncidentRequestMediatorAction.class);			
	   			_log.warn (String.format ("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", 
	   									  UpdateIncidentRequestMediatorAction.class, e.getMessage ()));
	   		}		
	   	}
	   		
	   	@Override
	   	public ActionForward execute 
	   	(ActionMapping 		mapping, 
	   	 ActionForm 		form, 
	   	 HttpServletRequest request, 
	   	 HttpServletResponse response) {

	   	  // Taken before the try so the start time covers the whole mediator call; end times are
	   	  // taken separately on the success and failure paths.
	   	  Calendar startTime = Calendar.getInstance();

   		// The cast sits outside the try, so a form bean that does not implement
   		// IUpdateIncidentRequest throws ClassCastException past the catch below instead of
   		// reaching "failure".
   		IUpdateIncidentRequest request_data = (IUpdateIncidentRequest)form;
   				  
   		try {

   			// The message is built only when INFO is enabled, which skips the request's toString
   			// and the date formatting otherwise.
   			if ( _log.isInfoEnabled()) {
   				StringBuilder message = new StringBuilder ();
   				message.append (this.getClass ().getName ());
   				message.append ("::execute (");
   				message.append (" Request="); message.append (request_data.toString ());
   				message.append (" ) - started processing at ");
   				message.append (Configuration.sdf.format  (startTime.getTime()));   				   				
   				_log.info (message.toString ());
   			}   				
   			// A new mediator is created on each call; this action keeps no mediator instance
   			// between requests.
   			IncidentServiceMediator svc = new IncidentServiceMediator ();   				
   			UpdateIncidentResponse mediatorResponse = svc.processUpdateIncidentRequest (request_data);   							
   			// this holds the mediator response for the client
   			HttpSession session = request.getSession ();
   			session.setAttribute ("session-service-center-update-incident-response", mediatorResponse);
   			Calendar endTime = Calendar.getInstance();
   			if (  _log.isInfoEnabled() ) {
   				StringBuilder message = new StringBuilder ();
   				message.append (this.getClass ().getName ());
   				message.append ("::execute (");
   				message.append (" Request="); message.append (request_data.toString ());
   				message.append (" ) - finished processing at ");
   				message.append (Configuration.sdf.format  (endTime.getTime()));   				   				
   				_log.info (message.toString ());
   			}
   			return mapping.findForward("success");   			
   		}  catch (RuntimeException incaught) {
   			Calendar endTime = Calendar.getInstance ();
   			StringBuilder message = new StringBuilder ();
   			message.append (this.getClass ().getName ());
   			message.append ("::execute (");
   			message.append (" Request="); message.append (request_data.toString ());
   			message.append (" ) - error encountered at at ");				
		  	message.append (Configuration.sdf.format (endTime.getTime ()));
		  	message.append (" - ");
   			message.append (incaught.getMessage ());   			
   			_log.error (message.toString (), incaught);
   			return mapping.findForward ("failure");
   		}

	}
}
