/*
 * Struts action that takes the update-interaction arguments from its form, sends them to Service
 * Center through ServiceCenterFacade and times that call. The update is sent before the
 * synchronous flag is read, so it happens on both paths. When the flag is true, the response goes
 * into the session and the forward is chosen from the User-Agent header. Otherwise the form is
 * stored through the configured finder, and a request buffer record pointing at it is written. Any
 * exception is stored in the session and routed to the error forward.
 */
package com.telravel.gss.peregrine.service.struts.actions;

import com.telravel.gss.peregrine.persistence.AbstractFinder;
import com.telravel.gss.peregrine.persistence.Configuration;
import com.telravel.gss.peregrine.persistence.IRequestBufferRecord;
import com.telravel.gss.peregrine.persistence.IUpdateInteractionRequest;
import com.telravel.gss.peregrine.service.ServiceCenterFacade;
import com.telravel.gss.peregrine.service.struts.forms.UpdateInteractionRequestForm;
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

import weblogic.logging.log4j.Log4jLoggingHelper;

public class UpdateInteractionRequestAction extends Action {

	/**
	 * Set once in the static block: the WebLogic server logger when it is available, else a plain
	 * Log4j logger for this class.
	 */
	private static Logger _log = null;
	static {
		// Weblogic Log4j support:
		try {
			_log = Log4jLoggingHelper.getLog4jServerLogger();
		} catch (NoClassDefFoundError error) {
			// NoClassDefFoundError is an Error, not an Exception, so it needs its own catch for
			// when the WebLogic classes are absent from the classpath.
			_log = Logger.getLogger(UpdateInteractionRequestAction.class);
			_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j",
					UpdateInteractionRequestAction.class, error.getMessage()));
		} catch (Exception exception) {
			_log = Logger.getLogger(UpdateInteractionRequestAction.class);
			_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j",
					UpdateInteractionRequestAction.class, exception.getMessage()));
		}
	}

	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) {
	
		_log.info(String.format("%s::execute()", this.getClass().getName()));
		try 
		{
			//get start time
			long timestamp1 = System.currentTimeMillis();
			// Throws ClassCastException if Struts supplies another form type, and the catch below
			// turns that into the error forward.
			UpdateInteractionRequestForm data_form = (UpdateInteractionRequestForm) form;
			
			//get request arguments
			String [] interactionArguments = data_form.getServiceCenterArguments();
	

			//send the update to Service Center
			InteractionResponse interactionResponse = ServiceCenterFacade.updateInteraction(interactionArguments);
			long timestamp2 = System.currentTimeMillis();
			if (_log.isInfoEnabled()){
				// The elapsed milliseconds cover only the form read and the facade call; for
				// example, timestamps of 1200 and 1450 log 250.
				_log.info("Update Execution time: " + (timestamp2 - timestamp1));
			}
			Boolean isSynchronous = new Boolean(data_form.getIsSynchronous());
			if (true == isSynchronous.booleanValue()) {
				// We need to put a reference to the response into a session attribute to access to it from the response JSP page:
				HttpSession session = request.getSession();
				// getSession() creates a session when none exists, so the attribute is always
				// written on this path.
				session.setAttribute("session-service-center-update-interaction-response", interactionResponse);
				
				String user_agent = request.getHeader("user-agent");
				if (null == user_agent) {
					if(_log.isEnabledFor(Level.WARN)) { 
						StringBuilder message = new StringBuilder(this.getClass().getName());
						message.append("::execute() - null User Agent detected");
						_log.warn(message.toString());
					}
				} 
				// A null header was only logged above and falls through to the plain success
				// forward; a value such as libwww-perl/6.05 contains the marker and picks
				// success-perl.
				if(null != user_agent && user_agent.indexOf("libwww-perl")>=0){
					if(_log.isInfoEnabled()) {
						StringBuilder message = new StringBuilder(this.getClass().getName());
						message.append("::execute() - Perl Agent detected");
						_log.info(message.toString());
					}
					return mapping.findForward("success-perl");
				} 
				else{
					return mapping.findForward("success");
				}
			}
			else
			{
				// On the asynchronous path, the finder from the Configuration singleton creates
				// and stores a persistent copy of the form data.
				AbstractFinder finder = Configuration.getSingleton().getFinder();
				IUpdateInteractionRequest  persistentRequest = finder.newUpdateInteractionRequest();
				
				persistentRequest.setValue(data_form);
				finder.insertOrUpdateUpdateInteractionRequest(persistentRequest);
				
				IRequestBufferRecord record = finder.newRequestBufferRecord();
				// Here the record gets only a type, the stored request's ID and its time.
				record.setRequestType("update-interaction");
				// The ID and time come from the persistent request, so it must be stored first.
				record.setRequestID(persistentRequest.getRequestID());
				record.setRequestTime(persistentRequest.getRequestTime());
				
				finder.insertOrUpdateRequestBufferRecord(record);
				return mapping.findForward("success");
			}
		} catch (Exception exception) {
			_log.error("Exception encountered: " + exception.getMessage(), exception);
			// The error page reads the exception from the session under this key.
			request.getSession().setAttribute("session-service-center-exception", exception);
		
			return mapping.findForward("error");
		}
	}
}
