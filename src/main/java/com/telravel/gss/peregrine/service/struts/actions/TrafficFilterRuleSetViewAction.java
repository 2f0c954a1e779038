/*
 * Loads every filter rule set through the finder and keeps the result in the HTTP session under
 * "session-filter-rule-sets" before forwarding to "success".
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

public class TrafficFilterRuleSetViewAction extends Action {

	private static Logger _log = null;
	
	static {
		try {
			// When the WebLogic helper is unavailable or throws, a per-class Log4j logger is used,
			// so _log is set whenever class loading succeeds.
			_log = Log4jLoggingHelper.getLog4jServerLogger();
		} catch (NoClassDefFoundError ncdfe) { 
			_log = Logger.getLogger (TrafficFilterRuleSetViewAction.class);
			_log.warn (String.format ("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", 
									  TrafficFilterRuleSetViewAction.class, ncdfe.getMessage ()));
		} catch (Exception e) {
			_log = Logger.getLogger (TrafficFilterRuleSetViewAction.class);			
			_log.warn (String.format ("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", 
									  TrafficFilterRuleSetViewAction.class, e.getMessage ()));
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
			
		// getSession() creates a session when none exists, so the attribute below always has
		// somewhere to go.
		HttpSession    session 	= request.getSession ();		
		// The finder comes from SessionConstants here, while the add, edit and delete actions use
		// Configuration.getSingleton().getFinder().
		AbstractFinder finder 	= SessionConstants.getFinder ();
					
		// Stored in the session, not the request, so the list remains visible to later pages until
		// a later view call replaces it or the session ends.
		session.setAttribute ("session-filter-rule-sets",
							  finder.selectAllFilterRuleSets ());
		return mapping.findForward ("success");
	}

}
