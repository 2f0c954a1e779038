/*
 * Handles an update-incident request in one of two modes chosen by the form's synchronous flag.
 * The Service Center facade is called first in both modes. In synchronous mode its response goes
 * into the session and the forward depends on the caller's User-Agent; otherwise the request is
 * persisted and a matching request buffer record is stored. Any exception from the try block is
 * logged, kept in the session and routed to "error".
 */
package com.telravel.gss.peregrine.service.struts.actions;

import com.telravel.gss.peregrine.persistence.AbstractFinder;
import com.telravel.gss.peregrine.persistence.Configuration;
import com.telravel.gss.peregrine.persistence.IRequestBufferRecord;
import com.telravel.gss.peregrine.persistence.IUpdateIncidentRequest;
import com.telravel.gss.peregrine.service.ServiceCenterFacade;
import com.telravel.gss.peregrine.service.struts.forms.UpdateIncidentRequestForm;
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

public class UpdateIncidentRequestAction extends Action {
   			


   		private static Logger _log = null;
		
	   	static {
	   		try {
	   			// Prefers the WebLogic server logger; a missing WebLogic class or an Exception
	   			// from the helper falls back to a Log4j logger for this class.
	   			_log = Log4jLoggingHelper.getLog4jServerLogger();
	   		} catch (NoClassDefFoundError ncdfe) { 
	   			_log = Logger.getLogger (UpdateIncidentRequestAction.class);
	   			_log.warn (String.format ("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", 
	   									  UpdateIncidentRequestAction.class, ncdfe.getMessage ()));
	   		} catch (Exception e) {
	   			_log = Logger.getLogger (UpdateIncidentRequestAction.class);			
	   			_log.warn (String.format ("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", 
	   									  UpdateIncidentRequestAction.class, e.getMessage ()));
	   		}		
	   	}
	   		
	   	@Override
	   	public ActionForward execute 
	   	(ActionMapping 		mapping, 
	   	 ActionForm 		form, 
	   	 HttpServletRequest request, 
	   	 HttpServletResponse response) {

	   	  _log.info (String.format ("%s::execute()", 
			  this.getClass ().getName ()));
			  
	   	  try {
	   		  
	   		  // time1 and time2 bracket the form reads and the facade call, so the logged figure
	   		  // is their wall-clock time in milliseconds; for example 1000 and 1250 log 250.
	   		  long time1 = System.currentTimeMillis();
	   		  
	   			UpdateIncidentRequestForm data_form = (UpdateIncidentRequestForm)form;
	   			String[] serviceCenterArguments = data_form.getServiceCenterArguments();

	   			// This runs before the mode check, so the facade is called even when the request
	   			// is also persisted; in that branch the response is not kept.
	   			IncidentResponse  incidentResponse = ServiceCenterFacade.updateIncident (serviceCenterArguments);	   			
	   			
	   			// synchronous requests are answered directly; Perl clients get their own forward
	   			
	   			long time2 = System.currentTimeMillis();
	   			
   		  	   	if (  _log.isInfoEnabled() ) {	
   		  	   		_log.info("Update Execution time: " + (time2-time1));
   		  	   	}
	   			
	   			// new Boolean never yields null, so the comparison below can unbox it without a
	   			// NullPointerException.
	   			Boolean isSynchronous = new Boolean(data_form.getIsSynchronous());
	   			if(true==isSynchronous) {

	   				HttpSession session = request.getSession();
	   					
	   					// this holds the update response for the client
	   				    session.setAttribute ("session-service-center-update-incident-response",
	   						incidentResponse 
	   				    );

	   					String user_agent = request.getHeader ("user-agent");
	   						
	   					// A missing header only produces a WARN line; the request still receives a
	   					// forward below.
	   					if ((null == user_agent) && (_log.isEnabledFor (Level.WARN))) {				  
	   					    StringBuilder message = new StringBuilder (this.getClass ().getName ());
	   					    message.append ("::execute() - null User Agent detected");
	   					    _log.warn (message.toString ());
	   					}
	   						
	   					// indexOf >= 0 is a substring test, so any agent string containing
	   					// libwww-perl anywhere takes the "success-perl" forward, and every other
	   					// agent, or a missing one, gets "success".
	   					if ((null != user_agent) && (user_agent.indexOf ("libwww-perl") >= 0)) {
	   						
	   						if ( _log.isInfoEnabled()) {
	   							StringBuilder message = new StringBuilder (this.getClass ().getName ());
	   							message.append ("::execute() - Perl Agent detected");
	   							_log.info (message.toString ());   							
	   						}   		
	   						return mapping.findForward("success-perl");
	   					}   	   		    
	   					return mapping.findForward("success");
	   			} else {	   					
	   				AbstractFinder 			  finder 		 = Configuration.getSingleton ().getFinder ();
	   			  	IUpdateIncidentRequest  persistentRequest  = finder.newUpdateIncidentRequest ();
	   			  	persistentRequest.setValue(data_form);
	   			  	finder.insertOrUpdateUpdateIncidentRequest(persistentRequest);
	   			  	
	   			  	IRequestBufferRecord requestBufferRecord = finder.newRequestBufferRecord();
	   			  	// The literal "update-incident" tags the buffer record with the kind of
	   			  	// request it points at.
	   			  	requestBufferRecord.setRequestType("update-incident");
	   			  	// The buffer record copies the request's ID and time, so the request must have
	   			  	// been stored first.
	   			  	requestBufferRecord.setRequestID(persistentRequest.getRequestID());
	   			  	requestBufferRecord.setRequestTime(persistentRequest.getRequestTime());
	   			  	finder.insertOrUpdateRequestBufferRecord(requestBufferRecord);
	   			}

	   	  } catch (Exception incaught) {
	   		  
	   		  // Catching Exception covers the cast, the facade call and every persistence call;
	   		  // the message and stack trace are logged at ERROR.
	   		  _log.error ("Exception encountered: " + incaught.getMessage(), incaught);
	   		  
	   		  HttpSession session = request.getSession();
	   		  	
			  // this holds the exception for the client
			  session.setAttribute ("session-service-center-exception", incaught);

			  return mapping.findForward ("error");
	   	  }
	   	  // Reached only by the asynchronous branch, since the synchronous branch always returns
	   	  // from inside its block.
	   	  return mapping.findForward ("success");
	   	} 
}
