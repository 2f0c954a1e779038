/*
 * Struts action that hands an update-ticket request form to TicketServiceMediator, stores the
 * mediator's UpdateTicketResponse in the session for the response page and forwards to success.
 * Start and finish are logged at info level, with times formatted by Configuration.sdf. A
 * RuntimeException is logged with the request text and exception message and routed to the failure
 * forward.
 */
package com.telravel.gss.peregrine.service.struts.actions;

import com.telravel.gss.peregrine.persistence.Configuration;
import com.telravel.gss.peregrine.persistence.IUpdateTicketRequest;
import com.telravel.gss.peregrine.service.mediator.TicketServiceMediator;
import com.telravel.gxml.ticket.UpdateTicketResponse;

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

public class UpdateTicketRequestMediatorAction extends Action {

	/**
	 * Assigned once in the static block; a missing or failing WebLogic helper leaves a Log4j
	 * logger named for this class.
	 */
	private static Logger _log = null;
	static {
		// Weblogic Log4j support:
		try {
			_log = Log4jLoggingHelper.getLog4jServerLogger();
		} catch (NoClassDefFoundError error) {
			_log = Logger.getLogger(UpdateTicketRequestMediatorAction.class);
			_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j",
					UpdateTicketRequestMediatorAction.class, error.getMessage()));
		} catch (Exception exception) {
			_log = Logger.getLogger(UpdateTicketRequestMediatorAction.class);
			_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j",
					UpdateTicketRequestMediatorAction.class, exception.getMessage()));
		}
	}

	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) {
		Calendar startTimestamp = Calendar.getInstance();
		// The cast comes before the try, so a form not implementing IUpdateTicketRequest throws
		// ClassCastException out of execute rather than reaching the failure forward.
		IUpdateTicketRequest request_data = (IUpdateTicketRequest) form;
		try {
			// The level check skips building the message, including the request's toString, when
			// info logging is off.
			if (_log.isInfoEnabled()) {
				StringBuilder message = new StringBuilder();
				message.append(this.getClass().getName());
				message.append("::execute ( Request=");
				message.append(request_data.toString());
				message.append(" ) - started processing at ");
				message.append(Configuration.sdf.format(startTimestamp.getTime()));
				_log.info(message.toString());
			}

			// do the work
			TicketServiceMediator svc = new TicketServiceMediator();
			// No checked exception can leave this call because execute declares none, which is why
			// only RuntimeException is caught.
			UpdateTicketResponse mediatorResponse = svc.processUpdateTicketRequest(request_data);

			// We need to put a reference to the response into a session attribute to access to it from the response JSP page:
			HttpSession session = request.getSession();
			// getSession() creates a session if none exists, so the response is always stored
			// before forwarding.
			session.setAttribute("session-service-center-update-ticket-response", mediatorResponse);

			Calendar endTimestamp = Calendar.getInstance();
			if (_log.isInfoEnabled()) {
				StringBuilder message = new StringBuilder();
				message.append(this.getClass().getName());
				message.append("::execute ( Request=");
				message.append(request_data.toString());
				message.append(" ) - finished processing at ");
				message.append(Configuration.sdf.format(endTimestamp.getTime()));
				_log.info(message.toString());
			}
			return mapping.findForward("success");
		}

		catch (RuntimeException exception) {
			// The error message is built without a level check, so it is always logged.
			Calendar errorTimestamp = Calendar.getInstance();
			StringBuilder message = new StringBuilder();
			message.append(this.getClass().getName());
			message.append("::execute ( Request=");
			message.append(request_data.toString());
			message.append(" ) - error encountered at at ");
			message.append(Configuration.sdf.format(errorTimestamp.getTime()));
			message.append(" - ");
			message.append(exception.getMessage());
			_log.error(message.toString(), exception);
			return mapping.findForward("failure");
		}
	}
}
