/*
 * Handles a Struts request that looks up interactions. The number parameter becomes the
 * interaction ID list of a retrieve request from the configured finder. That list is passed, with
 * the configured Service Center account and password, to
 * ServiceCenterFacade.retrieveInteractionList. Unrecognised parameters are collected and logged as
 * one warning after the call. The InteractionResponse is stored in the HTTP session and the
 * success forward is returned. No failure forward is used here, so any exception from the lookup
 * leaves execute.
 */
package com.telravel.gss.peregrine.service.struts.actions.Archway;

import com.telravel.gss.peregrine.configuration.PeregrineConfigurationSingleton;
import com.telravel.gss.peregrine.persistence.AbstractFinder;
import com.telravel.gss.peregrine.persistence.Configuration;
import com.telravel.gss.peregrine.persistence.IRetrieveInteractionRequest;
import com.telravel.gss.peregrine.service.ServiceCenterFacade;
import com.telravel.gss.peregrine.service.struts.actions.BlankAction;
import com.telravel.gss.peregrine.webservice.InteractionResponse;

import java.io.IOException;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.xml.rpc.ServiceException;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

import weblogic.logging.log4j.Log4jLoggingHelper;

public class ArchwayRetrieveInteractionAction extends BlankAction {
   /**
    * Initialized once in the static block: the WebLogic logger when it is available, otherwise a
    * Log4j logger for this class.
    */
   private static Logger _log;
   
   static {
	   _log = null;
	   try {
			_log = Log4jLoggingHelper.getLog4jServerLogger(); // WebLogic server's Log4j logger
		} catch (NoClassDefFoundError e) {
			_log = Logger.getLogger(ArchwayRetrieveInteractionAction.class);
			_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", ArchwayRetrieveInteractionAction.class, e.getMessage()));
		} catch (Exception e) {
			_log = Logger.getLogger(ArchwayRetrieveInteractionAction.class);
			_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", ArchwayRetrieveInteractionAction.class, e.getMessage()));
		}
   }
   
   /**
    * We are assuming all parameters on the HTTP request are valid.
    * 
    * @throws ServiceException 
    * @throws IOException 
    */
	 @Override
   public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws IOException, ServiceException {    
      _log.info(String.format("%s::execute()", this.getClass().getName()));
     
      HashMap<String, String> params = this.retrieveHttpRequestParameters(request);
     
      // Iterate over the collection of HTTP Parameters passed to us via the HttpServletRequest
      // and insert them into the matching fields of the interaction request
      Iterator<String> keys = params.keySet().iterator(); 
     
      AbstractFinder finder = Configuration.getSingleton().getFinder();
      
      IRetrieveInteractionRequest archwayRequest = finder.newRetrieveInteractionRequest();   
      Vector<String> messages = new Vector<String>();

      // Only the number parameter is used, and it is copied unchanged as the interaction ID list.
      // Other non-blank keys become notes, while null or blank keys are warned about immediately.
      while (keys.hasNext()) {
         String key = keys.next();
        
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
         else if (key.equals("number")) {
        	 archwayRequest.setInteractionIDList(params.get(key));
         }
         else {
        	 StringBuilder message = new StringBuilder();
        	 message.append("Unknown HTTP parameter '");
        	 message.append(key);
        	 message.append("' -- will not be processed");
        	 messages.add(message.toString());   
         }
      }
    
      // The interaction IDs travel under the -ticketId flag, the same flag the incident actions
      // use. The account and password are read from PeregrineConfigurationSingleton on each call.
      String[] commandlineArguments = {"-username", PeregrineConfigurationSingleton.getInstance().getServiceCenterAccount(),
    		  							"-password", PeregrineConfigurationSingleton.getInstance().getServiceCenterPassword(),
    		  							"-ticketId", archwayRequest.getInteractionIDList()};
      
      // This call is not wrapped in a try block. Whatever it throws propagates out of execute
      // before the notes are logged and before anything is put in the session.
      InteractionResponse archwayResponse = ServiceCenterFacade.retrieveInteractionList(commandlineArguments);
     
      // One warning lists every skipped parameter. It is written only when WARN is enabled, at
      // least one note exists, and the lookup returned normally.
      if (_log.isEnabledFor(Level.WARN) && messages.size() > 0) {
         StringBuilder message = new StringBuilder();
         message.append("Archway - RetrieveInteractionRequest made at ");
         message.append(Configuration.sdf.format(Calendar.getInstance().getTime()));
         message.append("\n");
         for (int counter = 0; counter < messages.size(); counter++) {
            message.append("    - ");
            message.append(messages.get(counter));
            message.append("\n");
         }
         _log.warn(message.toString());
      }
     
      // Send the response back
      HttpSession session = request.getSession();
      // The response is stored under a key specific to interaction retrieval, so it does not
      // overwrite the incident or ticket results that the sibling actions keep in the same
      // session.
      session.setAttribute("session-archway-retrieve-interaction-response", archwayResponse);
     
      // This always returns success once the lookup returns, even if no number parameter was
      // supplied.
      return mapping.findForward("success");
   }
}
