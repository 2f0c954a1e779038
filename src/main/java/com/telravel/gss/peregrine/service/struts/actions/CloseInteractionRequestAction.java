/*
 * Handles a close-interaction request the same way the close-incident action handles incidents.
 * The form's Service Center arguments go to the facade's closeInteraction, and the form's
 * synchronous flag decides the next step. If it is true, the InteractionResponse goes into the
 * session and the forward is success-perl for libwww-perl agents or success otherwise. If it is
 * false, the form is stored as a close-interaction request along with a buffer record that carries
 * its request ID and time. Every exception is logged, stored under the Service Center exception
 * key and routed to the error forward.
 */
package com.telravel.gss.peregrine.service.struts.actions;

import com.telravel.gss.peregrine.persistence.AbstractFinder;
import com.telravel.gss.peregrine.persistence.Configuration;
import com.telravel.gss.peregrine.persistence.ICloseInteractionRequest;
import com.telravel.gss.peregrine.persistence.IRequestBufferRecord;
import com.telravel.gss.peregrine.service.ServiceCenterFacade;
import com.telravel.gss.peregrine.service.struts.SessionConstants;
import com.telravel.gss.peregrine.service.struts.forms.CloseInteractionRequestForm;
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

public class CloseInteractionRequestAction extends Action {

    /**
     * The null initializer is replaced in the static block before any instance can run.
     */
    private static Logger _log = null;

    static {
        // The WebLogic server logger is tried first. NoClassDefFoundError, raised when the helper
        // class cannot be loaded, and any Exception both fall back to a Log4j logger for this
        // class and log a warning.
        try {
            _log = Log4jLoggingHelper.getLog4jServerLogger();
        } catch (NoClassDefFoundError error) {
            _log = Logger.getLogger(CloseInteractionRequestAction.class);
            _log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", CloseInteractionRequestAction.class, error.getMessage()));
        } catch (Exception exception) {
            _log = Logger.getLogger(CloseInteractionRequestAction.class);
            _log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", CloseInteractionRequestAction.class, exception.getMessage()));
        }
    }

    @Override
    public ActionForward execute(ActionMapping mapping, ActionForm form,
            HttpServletRequest request, HttpServletResponse response) {
        String methodName = "execute()";
        // This entry message is logged without an isInfoEnabled check, so String.format runs even
        // when info logging is off.
        _log.info(String.format("%s::%s", this.getClass().getName(), methodName));
        try {
            long timestamp1 = System.currentTimeMillis();
            CloseInteractionRequestForm data_form = (CloseInteractionRequestForm) form;
            String[] interactionArguments = data_form.getServiceCenterArguments();
            // This call happens before the synchronous flag is checked. The facade is therefore
            // invoked on both branches, and an exception here skips persistence entirely.
            InteractionResponse interactionResponse = ServiceCenterFacade.closeInteraction(interactionArguments);
            long timestamp2 = System.currentTimeMillis();
            if (_log.isInfoEnabled())
                _log.info("Close Execution time: " + (timestamp2 - timestamp1));


            // The flag is wrapped in a Boolean and then unwrapped, and only a true value selects
            // the synchronous branch.
            Boolean isSynchronous = new Boolean(data_form.getIsSynchronous());
            if (true == isSynchronous.booleanValue()) {
                
                HttpSession session = request.getSession();
                session.setAttribute(SessionConstants.SESSION_SERVICE_CENTER_CLOSE_INTERACTION_RESPONSE, interactionResponse);
                // Perl clients are sent to a separate forward
                String user_agent = request.getHeader("user-agent");
                // A missing user-agent header is only reported. The request still reaches the
                // plain success forward below.
                if (null == user_agent) 
				{
                    if (_log.isEnabledFor(Level.WARN)) {
                        StringBuilder message = new StringBuilder(this.getClass().getName());
                        message.append("::execute() - null User Agent detected");
                       
                        _log.warn(message.toString());
                    }
                }
                // indexOf searches for a substring, so an agent string containing libwww-perl at
                // any position is sent to success-perl.
                if (null != user_agent && user_agent.indexOf("libwww-perl") >= 0) {
                    if (_log.isInfoEnabled()) {
                        StringBuilder message = new StringBuilder(this.getClass().getName());
                        message.append("::execute() - Perl Agent detected");                     
                        _log.info(message.toString());
                    }
                    return mapping.findForward("success-perl");
                }
                return mapping.findForward("success");
            } else {
                // The finder comes from the Configuration singleton, not from
                // SessionConstants.getFinder.
                final AbstractFinder finder = Configuration.getSingleton().getFinder();

                ICloseInteractionRequest persistentRequest = finder.newCloseInteractionRequest();
                persistentRequest.setValue(data_form);

                // The request is written before its buffer record is created. If this insert
                // throws, no buffer record exists for it.
                finder.insertOrUpdateCloseInteractionRequest(persistentRequest);

                IRequestBufferRecord record = finder.newRequestBufferRecord();

                // "close-interaction" separates these buffer records from the "close-incident"
                // ones that the incident action writes through the same
                // insertOrUpdateRequestBufferRecord call.
                record.setRequestType("close-interaction");

                // Set the request ID and the request timestamp to match the request persistence object
                // related to this buffer record

                record.setRequestID(persistentRequest.getRequestID());
                record.setRequestTime(persistentRequest.getRequestTime());

                finder.insertOrUpdateRequestBufferRecord(record);

                return mapping.findForward("success");
            }
        } catch (Exception exception) {
            // Catching Exception covers the cast, the facade and the finder calls. The exception
            // is stored in the session so the target of the error forward can read it.
            _log.error("Exception encountered: " + exception.getMessage(), exception);
            HttpSession session = request.getSession();
           session.setAttribute(SessionConstants.SESSION_SERVICE_CENTER_EXCEPTION, exception);
          
            return mapping.findForward("error");
        }
    }
}
