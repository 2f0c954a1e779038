/*
 * Handles a close-incident request by passing the form, which must itself implement
 * ICloseIncidentRequest, to a new IncidentServiceMediator. The resulting CloseIncidentResponse is
 * stored in the session before forwarding to success. Start and finish times are logged at info
 * level with the request's string form, using the shared Configuration date format. A runtime
 * failure is logged with its time and goes to the failure forward, and nothing is put in the
 * session.
 */
package com.telravel.gss.peregrine.service.struts.actions;

import com.telravel.gss.peregrine.persistence.Configuration;
import com.telravel.gss.peregrine.persistence.ICloseIncidentRequest;
import com.telravel.gss.peregrine.service.mediator.IncidentServiceMediator;
import com.telravel.gss.peregrine.service.struts.SessionConstants;
import com.telravel.gxml.ticket.CloseIncidentResponse;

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

public class CloseIncidentRequestMediatorAction extends Action {
    private static Logger _log;


    /*
    logger initialization
    */
    static{
        // This uses the same fallback as the other actions: the WebLogic server logger first, then
        // a Log4j logger for this class with a warning if that fails.
        try{
            _log = Log4jLoggingHelper.getLog4jServerLogger();
        }catch(NoClassDefFoundError error){
            _log = Logger.getLogger(CloseIncidentRequestMediatorAction.class);
            _log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", CloseIncidentRequestMediatorAction.class, error.getMessage()));
        }catch(Exception exception){
            _log = Logger.getLogger(CloseIncidentRequestMediatorAction.class);
            _log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", CloseIncidentRequestMediatorAction.class, exception.getMessage()));
        }
    }


	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) 
	{
		Calendar startTimestamp = Calendar.getInstance();
		// The cast sits outside the try. A form that does not implement ICloseIncidentRequest
		// therefore throws ClassCastException straight to Struts instead of reaching the failure
		// forward.
		ICloseIncidentRequest request_data = (ICloseIncidentRequest)form;
		try {
			
			if(_log.isInfoEnabled()){
				StringBuilder message = new StringBuilder();
				message.append(this.getClass().getName());
				message.append( "::execute ( Request=");
				message.append( request_data.toString());
				message.append(" ) - started processing at ");
				message.append(Configuration.sdf.format(startTimestamp.getTime()));
				_log.info(message.toString());
			}
		
			// A fresh mediator is built for each request, so no mediator instance is reused
			// between calls.
			IncidentServiceMediator svc = new IncidentServiceMediator();
		
			final CloseIncidentResponse mediatorResponse = svc.processCloseIncidentRequest(request_data);
		
			final HttpSession  session = request.getSession();
			
			// This uses the same key as the facade-based close-incident action, but the stored
			// object here is a CloseIncidentResponse.
			session.setAttribute(SessionConstants.SESSION_SERVICE_CENTER_CLOSE_INCIDENT_RESPONSE, mediatorResponse);
		
			final Calendar endTimestamp = Calendar.getInstance();
			
			if(_log.isInfoEnabled()){
				StringBuilder message = new StringBuilder();
				message.append(this.getClass().getName());
				message.append( "::execute ( Request=");
				message.append( request_data.toString());
				message.append(" ) - finished processing at ");
				message.append(Configuration.sdf.format(endTimestamp.getTime()));
				_log.info(message.toString());
			}
            
			return mapping.findForward("success");
		} catch (RuntimeException exception) {
			
			// Only RuntimeException is caught. The error message is built without a level check
			// because the error log call below runs unconditionally.
			final Calendar errorTimestamp = Calendar.getInstance();
			
				StringBuilder message = new StringBuilder();
				message.append(this.getClass().getName());
				message.append( "::execute ( Request=");
				message.append( request_data.toString());
				message.append(" ) - error encountered at at ");				
				message.append(Configuration.sdf.format(errorTimestamp.getTime()));
				message.append(" - ");
				message.append(exception.getMessage());
				
			_log.error(message.toString(), exception );
			
			return mapping.findForward("failure");
		}
	}
}
