/*
 * Struts action that deletes the throttle rule set whose ID is in the submitted form. It selects
 * the rule set through the configured finder, passes that result to deleteThrottleRuleSet and
 * forwards to "success". There is no error handling, so failures from the cast, the select or the
 * delete reach the caller.
 */
package com.telravel.gss.peregrine.service.struts.actions;

import com.telravel.gss.peregrine.persistence.AbstractFinder;
import com.telravel.gss.peregrine.persistence.Configuration;
import com.telravel.gss.peregrine.service.struts.forms.ThrottleRuleSetForm;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

import weblogic.logging.log4j.Log4jLoggingHelper;

public class ThrottleRuleSetDeleteAction extends Action {
	/**
	 * Set once by the static block, which falls back to plain Log4j if the WebLogic helper cannot
	 * be used.
	 */
	private static Logger _log = null;
    static
	{
		try
		{
			// NoClassDefFoundError is caught separately because Exception does not cover Errors.
			_log = Log4jLoggingHelper.getLog4jServerLogger();
		}
		catch (java.lang.NoClassDefFoundError e)
		{
			_log = Logger.getLogger(ThrottleRuleSetDeleteAction.class);
			_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", ThrottleRuleSetDeleteAction.class, e.getMessage()));
		}
		catch (Exception e)
		{
			_log = Logger.getLogger(ThrottleRuleSetDeleteAction.class);
			_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", ThrottleRuleSetDeleteAction.class, e.getMessage()));
		}
	}

	/**
	 * Method execute
	 * @param mapping
	 * @param form
	 * @param request
	 * @param response
	 * @return ActionForward
	 */
	public ActionForward execute( ActionMapping mapping,
				                  ActionForm form,
				                  HttpServletRequest request,
				                  HttpServletResponse response
    )
	{
		_log.info(String.format("%s::execute()",getClass().getName()));
		AbstractFinder finder = Configuration.getSingleton().getFinder();
		// The select runs first because the delete takes the rule-set object, not the ID; the
		// outcome for an unknown ID depends on the finder.
		finder.deleteThrottleRuleSet(finder.selectThrottleRuleSet(((ThrottleRuleSetForm)form).getRuleSetID()));
		// Returned once the delete call completes without throwing.
		return mapping.findForward("success");
	}
}
