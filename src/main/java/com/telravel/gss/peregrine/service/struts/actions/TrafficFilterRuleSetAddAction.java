/*
 * Creates a filter rule set from a submitted Struts form. The finder supplies a new rule set
 * object, the form's values are copied onto it, and it is persisted before forwarding to
 * "success".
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

public class TrafficFilterRuleSetAddAction extends Action {

	private static Logger _log = null;
	
	static {
		try {
			// Uses the WebLogic server logger when available. A missing WebLogic class or any
			// Exception from the helper switches to a Log4j logger for this class, with a warning
			// naming the cause.
			_log = Log4jLoggingHelper.getLog4jServerLogger();
		} catch (NoClassDefFoundError ncdfe) { 
			_log = Logger.getLogger (TrafficFilterRuleSetAddAction.class);
			_log.warn (String.format ("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", 
									  TrafficFilterRuleSetAddAction.class, ncdfe.getMessage ()));
		} catch (Exception e) {
			_log = Logger.getLogger (TrafficFilterRuleSetAddAction.class);			
			_log.warn (String.format ("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", 
									  TrafficFilterRuleSetAddAction.class, e.getMessage ()));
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
			
		AbstractFinder finder = Configuration.getSingleton ().getFinder ();
		// Unlike the edit action, this starts from newFilterRuleSet rather than a lookup, and the
		// form's rule set ID is never read here; setValue and insertOrUpdate then fill and store
		// the new object.
		IFilterRuleSet ruleSet = finder.newFilterRuleSet ();
		
		ruleSet.setValue (data_form);
		
		finder.insertOrUpdateFilterRuleSet (ruleSet);
		
		return mapping.findForward ("success");
	}

}
