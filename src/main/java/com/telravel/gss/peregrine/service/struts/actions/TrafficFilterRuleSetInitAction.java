/*
 * Prepares a blank filter rule set form by resetting the form bean and forwarding to "success",
 * with no persistence calls.
 */
package com.telravel.gss.peregrine.service.struts.actions;

import com.telravel.gss.peregrine.service.struts.forms.FilterRuleSetForm;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

import weblogic.logging.log4j.Log4jLoggingHelper;

public class TrafficFilterRuleSetInitAction extends Action {
	
	private static Logger _log = null;
	
	static {
		try {
			// Tries the WebLogic server logger. A missing WebLogic class or an Exception from the
			// helper switches to a Log4j logger for this class and logs a warning.
			_log = Log4jLoggingHelper.getLog4jServerLogger();
		} catch (NoClassDefFoundError ncdfe) { 
			_log = Logger.getLogger (TrafficFilterRuleSetInitAction.class);
			_log.warn (String.format ("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", 
									  TrafficFilterRuleSetInitAction.class, ncdfe.getMessage ()));
		} catch (Exception e) {
			_log = Logger.getLogger (TrafficFilterRuleSetInitAction.class);			
			_log.warn (String.format ("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", 
									  TrafficFilterRuleSetInitAction.class, e.getMessage ()));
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
		
		FilterRuleSetForm data_form = (FilterRuleSetForm)form;
		// Struts runs reset before populating the form, so this second call discards any request
		// values and the next page sees the form's reset state.
		data_form.reset (mapping, request);
		
		return mapping.findForward ("success");
	}
}
