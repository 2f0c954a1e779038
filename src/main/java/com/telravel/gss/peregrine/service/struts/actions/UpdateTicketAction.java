package com.telravel.gss.peregrine.service.struts.actions;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

import weblogic.logging.log4j.Log4jLoggingHelper;

/**
 * Does no processing: logs the call and always forwards to "success", whatever the form holds.
 */
public class UpdateTicketAction extends Action {
	private static Logger _log = null;
	static {
		// Weblogic Log4j support:
		try {
			// Falls back to a per-class Log4j logger when the WebLogic helper class is missing or
			// throws.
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

		return mapping.findForward("success");
	}
}
