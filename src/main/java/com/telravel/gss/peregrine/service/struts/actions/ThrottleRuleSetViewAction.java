/*
 * Loads every throttle rule set through the finder, stores the result in the HTTP session under
 * "session-throttle-rule-sets", then forwards to "success".
 */
package com.telravel.gss.peregrine.service.struts.actions;

import com.telravel.gss.peregrine.persistence.AbstractFinder;
import com.telravel.gss.peregrine.service.struts.SessionConstants;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.log4j.Logger;
import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

import weblogic.logging.log4j.Log4jLoggingHelper;

public class ThrottleRuleSetViewAction extends Action {

	private static Logger _log = null;
	
	static {
		try {
			// Falls back to a per-class Log4j logger when the WebLogic helper is unavailable or
			// throws, so _log is set whenever class loading succeeds.
			_log = Log4jLoggingHelper.getLog4jServerLogger();
		} catch (NoClassDefFoundError ncdfe) { 
			_log = Logger.getLogger (ThrottleRuleSetViewAction.class);
			_log.warn (String.format ("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", 
									  ThrottleRuleSetViewAction.class, ncdfe.getMessage ()));
		} catch (Exception e) {
			_log = Logger.getLogger (ThrottleRuleSetViewAction.class);			
			_log.warn (String.format ("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", 
									  ThrottleRuleSetViewAction.class, e.getMessage ()));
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
			
		// getSession() creates a session if none exists, so the attribute below always has a
		// session to go into.
		HttpSession    session 	= request.getSession ();		
		// This finder comes from SessionConstants, whereas the edit actions obtain theirs from
		// Configuration.getSingleton().getFinder().
		AbstractFinder finder 	= SessionConstants.getFinder ();
					
		// The list goes into the session rather than the request, so it stays readable by later
		// pages until the next view call replaces it or the session ends.
		session.setAttribute ("session-throttle-rule-sets",
							  finder.selectAllThrottleRuleSets ());
		return mapping.findForward ("success");
	}

}
