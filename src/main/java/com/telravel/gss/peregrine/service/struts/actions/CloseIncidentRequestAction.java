/*
 * Handles a close-incident request by passing the form's Service Center arguments to the facade.
 * Then the form's synchronous flag decides the next step. If it is true, the response goes into
 * the session and the forward is chosen by user agent. If it is false, the request and a matching
 * buffer record are stored through the configured finder. Any exception is logged, saved in the
 * session under the shared exception key and routed to the error forward.
 */
package com.telravel.gss.peregrine.service.struts.actions;

import com.telravel.gss.peregrine.persistence.AbstractFinder;
import com.telravel.gss.peregrine.persistence.Configuration;
import com.telravel.gss.peregrine.persistence.ICloseIncidentRequest;
import com.telravel.gss.peregrine.persistence.IRequestBufferRecord;
import com.telravel.gss.peregrine.service.ServiceCenterFacade;
import com.telravel.gss.peregrine.service.struts.SessionConstants;
import com.telravel.gss.peregrine.service.struts.forms.CloseIncidentRequestForm;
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

public class CloseIncidentRequestAction extends Action {
	
    /**
     * This logger is assigned once by the static block below and shared by all instances.
     */
    private static Logger _log = null;

	
    static {
        // The WebLogic server logger is tried first. If the helper class cannot be loaded, the JVM
        // raises NoClassDefFoundError, which is an Error rather than an Exception and so needs its
        // own catch. Either failure falls back to a Log4j logger for this class and logs a
        // warning.
        try {
            _log = Log4jLoggingHelper.getLog4jServerLogger();
        }catch(NoClassDefFoundError error){
            _log = Logger.getLogger(CloseIncidentRequestAction.class);
            _log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", CloseIncidentRequestAction.class, error.getMessage()));
        }catch(Exception exception){
            _log = Logger.getLogger(CloseIncidentRequestAction.class);
            _log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", CloseIncidentRequestAction.class, exception.getMessage()));
        }
    }

	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) 
	{		
		_log.info(String.format("%s::execute()", this.getClass().getName()));
		try 
		{
			// The timing covers only the facade call, and the elapsed milliseconds are logged at
			// info level.
			long timestamp1 = System.currentTimeMillis();
			CloseIncidentRequestForm data_form = (CloseIncidentRequestForm) form;
			String[] incidentArguments = data_form.getServiceCenterArguments();
			// The facade runs before the synchronous flag is read, so it is called on both
			// branches. On the asynchronous branch its response is never stored, but the request
			// is still persisted afterwards.
			IncidentResponse incidentResponse = ServiceCenterFacade.closeIncident(incidentArguments);
			long timestamp2 = System.currentTimeMillis();
                        if (_log.isInfoEnabled())
                            _log.info("Close Execution time: " + (timestamp2-timestamp1));
			Boolean isSynchronous = new Boolean(data_form.getIsSynchronous());
			// On the synchronous branch, the response is placed under the close-incident response
			// key before any forward is returned.
			if (true == isSynchronous.booleanValue())
			{
				HttpSession session = request.getSession();
				session.setAttribute(SessionConstants.SESSION_SERVICE_CENTER_CLOSE_INCIDENT_RESPONSE, incidentResponse);
				// Perl clients are sent to a separate forward
				String user_agent = request.getHeader("user-agent");
					if (null == user_agent)
	                {
                    if (_log.isEnabledFor(Level.WARN)) {
					StringBuilder message = new StringBuilder(this.getClass().getName());
	                    message.append("::execute() - null User Agent detected");             
	                    _log.warn(message.toString());
                    }
	                }
				// getHeader matches header names without regard to case. Any agent string that
				// contains libwww-perl anywhere gets success-perl. A missing header only logs a
				// warning and falls through to plain success.
				if (null != user_agent && user_agent.indexOf("libwww-perl") >= 0) {
                if (_log.isInfoEnabled()) {
					StringBuilder message = new StringBuilder(this.getClass().getName());
	                    message.append("::execute() - Perl Agent detected");             
	                    _log.info(message.toString());
                }
					return mapping.findForward("success-perl");
				}
				return mapping.findForward("success");
			}
			else
			{
				// On the asynchronous branch, the form's values are copied into a new persistent
				// request and stored first. If that insert throws, no buffer record is created and
				// control jumps to the catch below.
				AbstractFinder finder = Configuration.getSingleton().getFinder();
				
				ICloseIncidentRequest persistentRequest = finder.newCloseIncidentRequest();

				persistentRequest.setValue(data_form);
				finder.insertOrUpdateCloseIncidentRequest(persistentRequest);
				
				IRequestBufferRecord record = finder.newRequestBufferRecord();				
								
				// The type string "close-incident" marks these buffer records, just as the
				// interaction action writes "close-interaction" through the same finder method.
				record.setRequestType("close-incident");
				
				// Set the request ID and the request timestamp to match the request persistence object
				// related to this buffer record
				
				record.setRequestID(persistentRequest.getRequestID());				
				record.setRequestTime(persistentRequest.getRequestTime());					
				
				finder.insertOrUpdateRequestBufferRecord(record);
				
				return mapping.findForward("success");
			}
		} 
		catch (Exception exception) 
		{
			// Catching Exception covers the form cast, the facade call and every finder call. The
			// exception object is kept in the session so the target of the error forward can read
			// it.
			_log.error("Exception encountered: " + exception.getMessage(), exception );
			HttpSession session = request.getSession();
			session.setAttribute(SessionConstants.SESSION_SERVICE_CENTER_EXCEPTION, exception);
			return mapping.findForward("error");
		}
	}
}
