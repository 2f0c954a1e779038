/*
 * Applies an edited throttle rule set from a Struts form. The form's rule set ID selects the
 * stored set, the form's values are copied onto it, and the set is saved back through the same
 * finder before forwarding to "success".
 */
package com.telravel.gss.peregrine.service.struts.actions;

import com.telravel.gss.peregrine.persistence.AbstractFinder;
import com.telravel.gss.peregrine.persistence.Configuration;
import com.telravel.gss.peregrine.persistence.IThrottleRuleSet;
import com.telravel.gss.peregrine.service.struts.forms.ThrottleRuleSetForm;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

import weblogic.logging.log4j.Log4jLoggingHelper;

public class ThrottleRuleSetEditAction extends Action {

	private static Logger _log = null;
	
	static {
		// NoClassDefFoundError is an Error, not an Exception, so it needs its own catch; it occurs
		// when the WebLogic logging classes are absent at run time. Both catches fall back to a
		// Log4j logger named for this class.
		try {
			_log = Log4jLoggingHelper.getLog4jServerLogger();
		} catch (NoClassDefFoundError ncdfe) { 
			_log = Logger.getLogger (ThrottleRuleSetEditAction.class);
			_log.warn (String.format ("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", 
									  ThrottleRuleSetEditAction.class, ncdfe.getMessage ()));
		} catch (Exception e) {
			_log = Logger.getLogger (ThrottleRuleSetEditAction.class);			
			_log.warn (String.format ("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", 
									  ThrottleRuleSetEditAction.class, e.getMessage ()));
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
		String RuleSetID = data_form.getRuleSetID();
			
		AbstractFinder finder = Configuration.getSingleton ().getFinder ();
		IThrottleRuleSet ruleSet = finder.selectThrottleRuleSet(RuleSetID);
		
		// The stored set is fetched first so the write targets the existing record; setValue
		// overwrites its fields from the form, and insertOrUpdate then persists it.
		ruleSet.setValue (data_form);
		
		finder.insertOrUpdateThrottleRuleSet (ruleSet);
		
		return mapping.findForward ("success");
	}

}
