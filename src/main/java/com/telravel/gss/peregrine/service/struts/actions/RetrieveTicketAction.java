/*
 * Struts action that converts the request parameters into an argument array with BlankAction's
 * helper and passes it to ServiceCenterTicketFacade.retrieveTicket. It stores the returned rule
 * responses in the session under the retrieve-ticket key and forwards to "success". The form bean
 * is ignored. The four listed checked exceptions are logged and lead to "failure"; unchecked
 * exceptions are not caught here.
 */
package com.telravel.gss.peregrine.service.struts.actions;

import com.telravel.gss.peregrine.exception.ServiceCenterException;
import com.telravel.gss.peregrine.rule.RuleException;
import com.telravel.gss.peregrine.rule.RuleResponse;
import com.telravel.gss.peregrine.service.ServiceCenterTicketFacade;
import com.telravel.gss.peregrine.service.struts.SessionConstants;

import java.io.IOException;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.xml.rpc.ServiceException;

import org.apache.log4j.Logger;
import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

import weblogic.logging.log4j.Log4jLoggingHelper;

public class RetrieveTicketAction extends Action
{
	/**
	 * Set once per class load by the static block below, with the WebLogic logger preferred and
	 * plain Log4j as the fallback.
	 */
	private static Logger _log = null;
    static
	{
		try
		{
			// The WebLogic helper may be absent outside that server; the catches below then use a
			// class-named Log4j logger instead.
			_log = Log4jLoggingHelper.getLog4jServerLogger();
		}
		catch (java.lang.NoClassDefFoundError e)
		{
			_log = Logger.getLogger(RetrieveTicketAction.class);
			_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", RetrieveTicketAction.class, e.getMessage()));
		}
		catch (Exception e)
		{
			_log = Logger.getLogger(RetrieveTicketAction.class);
			_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", RetrieveTicketAction.class, e.getMessage()));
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
		try
		{
			// Arguments come from the raw request parameters, not from the ActionForm.
			String[] ticketArguments = BlankAction.convertRequestParamsToAlternatingArray(request);
			List<RuleResponse> ruleResponses = ServiceCenterTicketFacade.retrieveTicket(ticketArguments);
			// Overwrites any earlier list stored under this key in the same session.
			request.getSession().setAttribute(SessionConstants.SESSION_SERVICE_CENTER_RETRIEVE_TICKET_RESPONSE, ruleResponses);
			return mapping.findForward("success");
		}
		catch (RuleException | ServiceCenterException | ServiceException | IOException e)
		{
			// Only logged; nothing is put in the session for the failure view.
			_log.error(String.format("%s::execute() - exception encountered: %s", getClass().getName(), e.getMessage()), e);
		}
		// Reached only after one of the caught exceptions, because the success path returns inside
		// the try.
		return mapping.findForward("failure");
	}
}
