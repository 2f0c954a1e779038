/*
 * Looks up a filter rule set by the ID carried in the submitted form and hands the looked-up
 * object to the finder's delete method, then forwards to "success".
 */
package com.telravel.gss.peregrine.service.struts.actions;

import com.telravel.gss.peregrine.persistence.AbstractFinder;
import com.telravel.gss.peregrine.persistence.Configuration;
import com.telravel.gss.peregrine.service.struts.forms.FilterRuleSetForm;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

import weblogic.logging.log4j.Log4jLoggingHelper;

/**
 * Deletes the filter rule set named by the form's ID and forwards to "success".
 */
public class TrafficFilterRuleSetDeleteAction extends Action {
	
	private static Logger _log = null;
	
	static {
		try {
			// The WebLogic logger is tried first. NoClassDefFoundError, raised when WebLogic
			// classes are absent, and any Exception each fall back to a Log4j logger for this
			// class.
			_log = Log4jLoggingHelper.getLog4jServerLogger();
		} catch (NoClassDefFoundError ncdfe) { 
			_log = Logger.getLogger (TrafficFilterRuleSetDeleteAction.class);
			_log.warn (String.format ("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", 
									  TrafficFilterRuleSetDeleteAction.class, ncdfe.getMessage ()));
		} catch (Exception e) {
			_log = Logger.getLogger (TrafficFilterRuleSetDeleteAction.class);			
			_log.warn (String.format ("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", 
									  TrafficFilterRuleSetDeleteAction.class, e.getMessage ()));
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
		
		AbstractFinder finder = Configuration.getSingleton ().getFinder ();
		// deleteFilterRuleSet takes the rule set object, not its ID, so the select must run first;
		// both calls use the same finder. A form that is not a FilterRuleSetForm fails the cast
		// with ClassCastException.
		finder.deleteFilterRuleSet (finder.selectFilterRuleSet (((FilterRuleSetForm)form).getRuleSetID ()));
		return mapping.findForward ("success");
	}

}
