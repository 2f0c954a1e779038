/*
 * Handles a Struts request that creates an incident ticket. It reads the HTTP parameters into a
 * map, copies the recognised ones into a create-incident request obtained from the configured
 * finder, and hands that request to an IncidentServiceMediator. Parameters that are known but not
 * used, and unknown ones, are gathered into a list and logged together as one warning, while null
 * or blank keys are warned about one at a time. The outcome is reported through the forward name,
 * success or failure. The response and the parameter map, or the caught exception, are left in the
 * HTTP session.
 */
package com.telravel.gss.peregrine.service.struts.actions.Archway;

import com.telravel.gss.peregrine.persistence.AbstractFinder;
import com.telravel.gss.peregrine.persistence.Configuration;
import com.telravel.gss.peregrine.persistence.ICreateIncidentRequest;
import com.telravel.gss.peregrine.service.mediator.AbstractMediator;
import com.telravel.gss.peregrine.service.mediator.IncidentServiceMediator;
import com.telravel.gss.peregrine.service.struts.actions.BlankAction;
import com.telravel.gxml.ticket.CreateIncidentResponse;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

import weblogic.logging.log4j.Log4jLoggingHelper;

/**
 * Upon a call to Archway's service, we will...
 * 1. Parse our parameters out of the HttpServletRequest
 * 2. Create a new implementation of the Peregrine interface for this request
 * 3. Send the results back
 */
public class ArchwayCreateTicketAction extends BlankAction {
   /**
    * Set once in the static initializer and shared by every instance of this action and every
    * request it handles.
    */
   private static Logger _log;
   
   static {
	   // Prefers the WebLogic server logger. If its classes are absent (NoClassDefFoundError) or
	   // the lookup throws an Exception, it falls back to a plain Log4j logger named after this
	   // class and records why. Errors other than NoClassDefFoundError are not caught and would
	   // fail class initialization.
	   _log = null;
	   try {
			_log = Log4jLoggingHelper.getLog4jServerLogger(); // WebLogic server's Log4j logger
		} catch (NoClassDefFoundError e) {
			_log = Logger.getLogger(ArchwayCreateTicketAction.class);
			_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", ArchwayCreateTicketAction.class, e.getMessage()));
		} catch (Exception e) {
			_log = Logger.getLogger(ArchwayCreateTicketAction.class);
			_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", ArchwayCreateTicketAction.class, e.getMessage()));
		}
   }
   
	@Override
   public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) {
	  // Used only for the start-of-execution info log just below.
	  Calendar timestampStart = Calendar.getInstance();
      if (_log.isInfoEnabled()) {
         _log.info(String.format("%s::execute() - Execution start at %s", this.getClass().getName(), Configuration.sdf.format(timestampStart.getTime())));
      }
     
      // Collects notes about skipped parameters so they can be logged as one warning after the
      // loop, not as one log call per key.
      Vector<String> messages = new Vector<String>();
    
      // Each parameter name maps to a single string value. The rest of the method reads only this
      // map, not the request itself.
      HashMap<String, String> params = this.retrieveHttpRequestParameters(request);
     
      // We need to parse the HTTP Request and fill the incident request with all of our submitted data.
      Iterator<String> keys = params.keySet().iterator(); 
     
      // Use our configured ICreateIncidentRequest implementation, not a hardcoded implementation.
      AbstractFinder finder = Configuration.getSingleton().getFinder();
      
      // A fresh request object is created per call, so nothing set here carries over between
      // requests. The setters in the loop below are the only place it is filled.
      ICreateIncidentRequest archwayRequest = finder.newCreateIncidentRequest();   
     
      /*********************************************************************************************
       * Iterate over the collection of HTTP Parameters passed to us via the HttpServletRequest
       * and insert them into the matching fields of the incident request
       *********************************************************************************************/
      while (keys.hasNext()) {
         // Matching is exact and case sensitive, so for example "Category" or " category" falls
         // through to the unknown-parameter branch. HashMap order is unspecified, but each key
         // occurs once and feeds its own setter, so the order does not change the result.
         String key = keys.next();
        
         // HashMap permits one null key, so this guard keeps key.trim() below from throwing. Null
         // and blank keys are logged straight away rather than added to messages.
         if (null == key) {
            StringBuilder message = new StringBuilder();
            message.append(this.getClass().getName());
            message.append("::execute() - null HTTP Parameter key detected -- ERROR!");
            _log.warn(message.toString());
         }
         else if (key.trim().length() == 0) {
            StringBuilder message = new StringBuilder();
            message.append(this.getClass().getName());
            message.append("::execute() - empty HTTP Parameter key detected -- WARNING!");
            _log.warn(message.toString());
         }
         else if (key.equals("category")) {
            archwayRequest.setCategory(params.get(key));
         }
         else if (key.equals("subcategory")) {
            archwayRequest.setSubCategory(params.get(key));
         }
         else if (key.equals("product.type")) {
            archwayRequest.setProductType(params.get(key));
         }
         else if (key.equals("problem.type")) {
            archwayRequest.setProblemType(params.get(key));
         }
         else if (key.equals("user.id")) {
        	 // The ticket owner is taken from user.id. The separate ticket.owner parameter further
        	 // down is only noted as not processed.
        	 archwayRequest.setTicketOwner(params.get(key));
         }
         else if (key.equals("contact.name")) {
        	 // Contact and caller details in this branch and the similar ones that follow are
        	 // recognised but not forwarded. Each adds a "Not processing parameter" note, and the
        	 // ticket is still created.
        	 StringBuilder message = new StringBuilder();
        	 message.append("Not processing parameter '");
        	 message.append(key);
        	 message.append("'");
        	 messages.add(message.toString());    
         }
         else if (key.equals("first.name")) {
        	 StringBuilder message = new StringBuilder();
        	 message.append("Not processing parameter '");
        	 message.append(key);
        	 message.append("'");
        	 messages.add(message.toString());  
         }
         else if (key.equals("last.name")) {
        	 StringBuilder message = new StringBuilder();
        	 message.append("Not processing parameter '");
        	 message.append(key);
        	 message.append("'");
        	 messages.add(message.toString());  
         }
         else if (key.equals("phone")) {
        	 StringBuilder message = new StringBuilder();
        	 message.append("Not processing parameter '");
        	 message.append(key);
        	 message.append("'");
        	 messages.add(message.toString());  
         }
         else if (key.equals("corp.title")) {
        	 StringBuilder message = new StringBuilder();
        	 message.append("Not processing parameter '");
        	 message.append(key);
        	 message.append("'");
        	 messages.add(message.toString());  
         }
         else if (key.equals("title")) {
        	 StringBuilder message = new StringBuilder();
        	 message.append("Not processing parameter '");
        	 message.append(key);
        	 message.append("'");
        	 messages.add(message.toString());  
         }
         else if (key.equals("dept")) {
        	 StringBuilder message = new StringBuilder();
        	 message.append("Not processing parameter '");
        	 message.append(key);
        	 message.append("'");
        	 messages.add(message.toString());  
         }
         else if (key.equals("corp.structure")) {
        	 StringBuilder message = new StringBuilder();
        	 message.append("Not processing parameter '");
        	 message.append(key);
        	 message.append("'");
        	 messages.add(message.toString());  
         }
         else if (key.equals("company")) {
        	 StringBuilder message = new StringBuilder();
        	 message.append("Not processing parameter '");
        	 message.append(key);
        	 message.append("'");
        	 messages.add(message.toString());  
         }
         else if (key.equals("severity")) {
        	 archwayRequest.setSeverity(params.get(key));
         }
         else if (key.equals("priority.code")) {
        	 archwayRequest.setPriority(params.get(key));
         }
         else if (key.equals("art.id")) {
        	 StringBuilder message = new StringBuilder();
        	 message.append("Not processing parameter '");
        	 message.append(key);
        	 message.append("'");
        	 messages.add(message.toString());  
         }
         else if (key.equals("ticket.owner")) {
        	 StringBuilder message = new StringBuilder();
        	 message.append("Not processing parameter '");
        	 message.append(key);
        	 message.append("'");
        	 messages.add(message.toString());  
         }
         else if (key.equals("device.name")) {
        	 StringBuilder message = new StringBuilder();
        	 message.append("Not processing parameter '");
        	 message.append(key);
        	 message.append("'");
        	 messages.add(message.toString());  
         }
         else if (key.equals("isxp")) {
        	 StringBuilder message = new StringBuilder();
        	 message.append("Not processing parameter '");
        	 message.append(key);
        	 message.append("'");
        	 messages.add(message.toString());  
         }
         else if (key.equals("assignment")) {
        	 // The assignment parameter supplies the primary assignment group of the new incident.
        	 archwayRequest.setPrimaryAssignmentGroup(params.get(key));
         }
         else if (key.equals("contact.location")) {
        	 StringBuilder message = new StringBuilder();
        	 message.append("Not processing parameter '");
        	 message.append(key);
        	 message.append("'");
        	 messages.add(message.toString());  
         }
         else if (key.equals("contact.email")) {
        	 StringBuilder message = new StringBuilder();
        	 message.append("Not processing parameter '");
        	 message.append(key);
        	 message.append("'");
        	 messages.add(message.toString());  
         }
         else if (key.equals("different.from.contact")) {
        	 StringBuilder message = new StringBuilder();
        	 message.append("Not processing parameter '");
        	 message.append(key);
        	 message.append("'");
        	 messages.add(message.toString());  
         }
         else if (key.equals("alternate.user.id")) {
        	 StringBuilder message = new StringBuilder();
        	 message.append("Not processing parameter '");
        	 message.append(key);
        	 message.append("'");
        	 messages.add(message.toString());  
         }         
         else if (key.equals("alternate.first.name")) {
        	 StringBuilder message = new StringBuilder();
        	 message.append("Not processing parameter '");
        	 message.append(key);
        	 message.append("'");
        	 messages.add(message.toString());  
         }
         else if (key.equals("alternate.last.name")) {
        	 StringBuilder message = new StringBuilder();
        	 message.append("Not processing parameter '");
        	 message.append(key);
        	 message.append("'");
        	 messages.add(message.toString());  
         }
         else if (key.equals("alternate.phone")) {
        	 StringBuilder message = new StringBuilder();
        	 message.append("Not processing parameter '");
        	 message.append(key);
        	 message.append("'");
        	 messages.add(message.toString());  
         }
         else if (key.equals("alternate.contact")) {
        	 StringBuilder message = new StringBuilder();
        	 message.append("Not processing parameter '");
        	 message.append(key);
        	 message.append("'");
        	 messages.add(message.toString());  
         }
         else if (key.equals("brief.desc")) {
        	 archwayRequest.setBriefDescription(params.get(key));
         }
         else if (key.equals("incident.desc")) {
        	 archwayRequest.setIncidentDescription(params.get(key));
         }                      
         else {
        	 // Anything not listed above is reported, not rejected. The ticket is still created
        	 // from the recognised fields.
        	 StringBuilder message = new StringBuilder();
        	 message.append("Unknown HTTP parameter '");
        	 message.append(key);
        	 message.append("' -- will not be processed");
        	 messages.add(message.toString());    
         }
      }
     
      // One combined warning is written, only when WARN is enabled and at least one note exists.
      // For parameters category, phone and foo it logs two lines: "Not processing parameter
      // 'phone'" and "Unknown HTTP parameter 'foo' -- will not be processed".
      if (_log.isEnabledFor(Level.WARN) && messages.size() > 0) {
         StringBuilder message = new StringBuilder();
         message.append("Archway - CreateTicketRequest made at ");
         message.append(Configuration.sdf.format(Calendar.getInstance().getTime()));
         message.append("\n");
         for (int counter = 0; counter < messages.size(); counter++) {
            message.append("    - ");
            message.append(messages.get(counter));
            message.append("\n");
         }
         _log.warn(message.toString());
      }
     
      IncidentServiceMediator svc = new IncidentServiceMediator();
      
      // Fetched before the try block so the catch block can store the exception in it.
      // getSession() creates a session if the caller has none.
      HttpSession session = request.getSession();
      
      try {
         // Send the request, capture the response, send the response back to Archway
           CreateIncidentResponse archwayResponse = svc.processCreateIncidentRequest(archwayRequest);
         
           // A response without a return code is treated as failure, and no session attribute is
           // set on this path.
           BigDecimal returnCode = archwayResponse.getReturncode();
        	if (null == returnCode) {
        		_log.error("No return code found");
        		
        		return mapping.findForward("failure");
        	}
        	
        	// BigDecimal.equals also compares scale, so a code equal in value but with a different
        	// scale (1 versus 1.0) would not match and would take the failure branch. Asynchronous
        	// and synchronous success both lead to the success forward.
        	if (returnCode.equals(AbstractMediator.RETURN_CODE_ASYNCH_SUCCESS) || returnCode.equals(AbstractMediator.RETURN_CODE_SUCCESS)) {
        		// Send the response back
              session.setAttribute("session-archway-create-ticket-response", archwayResponse);
              // The submitted parameter map is kept alongside the response, so whatever handles
              // the success forward can read both.
              session.setAttribute("session-archway-parameters", params);
        	} else {
        		// Any other code is logged and sent to the failure forward, and the response is
        		// not stored in the session.
        		_log.error("Detected failure return code: " + returnCode.toString());
        		return mapping.findForward("failure");
        	}

      } 
      catch (Exception e) {
         // Something in the above code failed
         session.setAttribute("session-archway-exception", e);
         // Any Exception from the mediator call or from the response handling ends here. This is
         // the only failure path that stores something in the session; the return-code failures
         // above leave nothing there.
         return mapping.findForward("failure");
      }
     
      // Reached only after a success code has led to the response being stored in the session.
      return mapping.findForward("success");
   }
}
