/*
 * Prepares a blank throttle rule set form by resetting the form bean and forwarding to "success",
 * without reading or writing any persisted data.
 */
package com.telravel.gss.peregrine.service.struts.actions;

import com.telravel.gss.peregrine.service.struts.forms.ThrottleRuleSetForm;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

import weblogic.logging.log4j.Log4jLoggingHelper;

public class ThrottleRuleSetInitAction extends Action {
	
	private static Logger _log = null;
	
	static {
		try {
			// Prefers the WebLogic server logger. If its classes are missing
			// (NoClassDefFoundError) or the call throws an Exception, a Log4j logger for this
			// class is used instead.
			_log = Log4jLoggingHelper.getLog4jServerLogger();
		} catch (NoClassDefFoundError ncdfe) { 
			_log = Logger.getLogger (ThrottleRuleSetInitAction.class);
			_log.warn (String.format ("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", 
									  ThrottleRuleSetInitAction.class, ncdfe.getMessage ()));
		} catch (Exception e) {
			_log = Logger.getLogger (ThrottleRuleSetInitAction.class);			
			_log.warn (String.format ("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", 
									  ThrottleRuleSetInitAction.class, e.getMessage ()));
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
		
		ThrottleRuleSetForm data_form = (ThrottleRuleSetForm)form;		
		// Struts already calls reset before populating the form from the request. Calling it again
		// here discards any values the request supplied, so the next page sees the form in its
		// reset state.
		data_form.reset (mapping, request);

		return mapping.findForward ("success");
	}

}
