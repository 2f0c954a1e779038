/*
 * Struts action that flattens the request parameters through BlankAction's helper, passes them to
 * ServiceCenterTicketFacade.updateTicket and forwards to success. Only the four listed checked
 * exceptions are caught; they are logged and lead to the failure forward.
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
 * Updates a ticket from the raw request parameters through the rules and keeps the rule responses
 * in the session for the result page.
 */
public class UpdateTicketAction extends Action {
	/**
	 * Set once at class load: the WebLogic server logger, or a Log4j logger for this class if that
	 * lookup throws.
	 */
	private static Logger _log = null;
	static {
		// Weblogic Log4j support:
		try {
			_log = Log4jLoggingHelper.getLog4jServerLogger();
		} catch (NoClassDefFoundError error) {
			_log = Logger.getLogger(UpdateTicketAction.class);
			_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j",
					UpdateTicketAction.class, error.getMessage()));
		} catch (Exception exception) {
			_log = Logger.getLogger(UpdateTicketAction.class);
			_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j",
					UpdateTicketAction.class, exception.getMessage()));
		}
	}

	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) {
		_log.info(String.format("%s::execute()", this.getClass().getName()));

		try {
			// The form argument is ignored, and everything comes from the raw request parameters.
			String[] ticketArguments = BlankAction.convertRequestParamsToAlternatingArray(request);
			List<RuleResponse> ruleResponses = ServiceCenterTicketFacade.updateTicket(ticketArguments);
			// Written only on success, so the failure path leaves any earlier value for this key
			// in the session untouched.
			request.getSession().setAttribute(SessionConstants.SESSION_SERVICE_CENTER_UPDATE_TICKET_RESPONSE, ruleResponses);
			return mapping.findForward("success");
		} catch (RuleException | ServiceCenterException | ServiceException | IOException e) {
			_log.error(String.format("%s::execute() - exception encountered: %s", getClass().getName(), e.getMessage()), e);
		}
		// Reached only when the catch above ran, because the try returns on success.
		return mapping.findForward("failure");
	}
}
