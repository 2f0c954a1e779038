/*
 * Applies an edited filter rule set from a Struts form. The form's rule set ID selects the stored
 * set from the configured finder, the form's values overwrite it, and the set is written back
 * before forwarding to "success".
 */
package com.telravel.gss.peregrine.service.struts.actions;

import com.telravel.gss.peregrine.persistence.AbstractFinder;
import com.telravel.gss.peregrine.persistence.Configuration;
import com.telravel.gss.peregrine.persistence.IFilterRuleSet;
import com.telravel.gss.peregrine.service.struts.forms.FilterRuleSetForm;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

import weblogic.logging.log4j.Log4jLoggingHelper;

public class TrafficFilterRuleSetEditAction extends Action {
	
	private static Logger _log = null;
	
	static {
		try {
			// NoClassDefFoundError gets its own catch because it is an Error, not an Exception.
			// Either catch replaces the WebLogic logger with a Log4j logger named for this class.
			_log = Log4jLoggingHelper.getLog4jServerLogger();
		} catch (NoClassDefFoundError ncdfe) { 
			_log = Logger.getLogger (TrafficFilterRuleSetEditAction.class);
			_log.warn (String.format ("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", 
									  TrafficFilterRuleSetEditAction.class, ncdfe.getMessage ()));
		} catch (Exception e) {
			_log = Logger.getLogger (TrafficFilterRuleSetEditAction.class);			
			_log.warn (String.format ("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", 
									  TrafficFilterRuleSetEditAction.class, e.getMessage ()));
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
		String RuleSetID = data_form.getRuleSetID();
			
		AbstractFinder finder = Configuration.getSingleton ().getFinder ();
		// The existing set is loaded so the update lands on the stored record rather than creating
		// one; setValue then copies the form's fields onto it.
		IFilterRuleSet ruleSet = finder.selectFilterRuleSet(RuleSetID);
		
		ruleSet.setValue (data_form);
		
		finder.insertOrUpdateFilterRuleSet (ruleSet);
		
		return mapping.findForward ("success");
	}
}
