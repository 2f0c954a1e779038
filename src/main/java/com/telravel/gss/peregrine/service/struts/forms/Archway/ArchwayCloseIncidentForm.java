package com.telravel.gss.peregrine.service.struts.forms.Archway;

import javax.servlet.http.HttpServletRequest;

import org.apache.log4j.Logger;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;

import weblogic.logging.log4j.Log4jLoggingHelper;

/**
 * Form with no properties of its own. Validation always passes, and reset only logs.
 */
public class ArchwayCloseIncidentForm extends ActionForm {
	private static final long serialVersionUID = -419579395206676008L;
	private static Logger _log = null;
	static {
		// Throwable is caught so that a missing WebLogic class still falls back to plain log4j.
		try {
			_log = Log4jLoggingHelper.getLog4jServerLogger();
		} catch (Throwable tt) {
			// Just in case the WebLogic libraries don't exist, make sure we get some sort of dribble...
			_log = Logger.getLogger(ArchwayCloseIncidentForm.class);
			_log.warn(String.format("Could not instantiate Weblogic log for %s: %s",
					ArchwayCloseIncidentForm.class, tt.getMessage()) , tt);
		}
	}
	public ArchwayCloseIncidentForm() {
		super();
	}

	/**
	 * Struts validation callback; never reports any errors
	 * @param mapping
	 * @param request
	 * @return ActionErrors (always empty)
	 **/
	public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
		ActionErrors errors = new ActionErrors();
		return errors;
	}

	/**
	 * Struts reset callback; only logs that it was called
	 * @param mapping
	 * @param request
	 **/
	public void reset(ActionMapping mapping, HttpServletRequest request) {
		// Logs at warn level on every reset. There are no fields to clear.
		_log.warn(String.format("Called %s::reset()", getClass().getName()));
	}
}
