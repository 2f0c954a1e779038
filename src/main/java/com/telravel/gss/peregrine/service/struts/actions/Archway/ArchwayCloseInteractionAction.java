/*
 * Closes an interaction for a Struts request. Id, Resolution and close.code from the HTTP
 * parameters fill a close-interaction request created by the configured finder. An
 * InteractionServiceMediator processes that request, and its response is put in the HTTP session
 * before control forwards to "success". The remaining non-null parameter names are gathered as
 * notes and written out together as a single warning.
 */
package com.telravel.gss.peregrine.service.struts.actions.Archway;

import com.telravel.gss.peregrine.persistence.AbstractFinder;
import com.telravel.gss.peregrine.persistence.Configuration;
import com.telravel.gss.peregrine.persistence.ICloseInteractionRequest;
import com.telravel.gss.peregrine.service.mediator.InteractionServiceMediator;
import com.telravel.gss.peregrine.service.struts.actions.BlankAction;
import com.telravel.gxml.ticket.CloseInteractionResponse;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

import weblogic.logging.log4j.Log4jLoggingHelper;

public class ArchwayCloseInteractionAction extends BlankAction
{

	private static Logger _log = null;

	/**
	 * WebLogic's server logger is preferred. A missing WebLogic class raises NoClassDefFoundError,
	 * which the Exception clause would not catch, so both clauses fall back to a Log4j logger for
	 * this class and warn about the switch.
	 */
	static
	{
		try
		{
			_log = Log4jLoggingHelper.getLog4jServerLogger();
		}
		catch (NoClassDefFoundError e)
		{
			_log = Logger.getLogger(ArchwayCloseInteractionAction.class);
			_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", ArchwayCloseInteractionAction.class, e.getMessage()));
		}
		catch (Exception e)
		{
			_log = Logger.getLogger(ArchwayCloseInteractionAction.class);
			_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", ArchwayCloseInteractionAction.class, e.getMessage()));
		}
	}

	@Override
	public ActionForward execute(final ActionMapping mapping, final ActionForm form, final HttpServletRequest request, final HttpServletResponse response)
	{
		final Calendar timestampStart = Calendar.getInstance();
		if (_log.isInfoEnabled())
			_log.info(String.format("%s::execute() - Execution start at %s", this.getClass().getName(), Configuration.sdf.format(timestampStart.getTime())));

		final Vector<String> messages = new Vector<String>();

		// These come from the BlankAction helper as a HashMap: names cannot repeat, and the
		// iteration order is unspecified.
		final HashMap<String, String> params = retrieveHttpRequestParameters(request);
		final Iterator<String> keys = params.keySet().iterator();

		final AbstractFinder finder = Configuration.getSingleton().getFinder();
		final ICloseInteractionRequest archwayRequest = finder.newCloseInteractionRequest();

		while (keys.hasNext())
		{
			final String key = keys.next();
			// The single null key a HashMap allows is logged straight away instead of being
			// collected with the other notes.
			if (null == key)
			{
				final StringBuilder message = new StringBuilder();
				message.append(this.getClass().getName());
				message.append("::execute() - null HTTP Parameter key detected -- ERROR!");

				_log.warn(message.toString());
				continue;
			}

			if (key.equals("Id"))
			{
				archwayRequest.setInteractionID(params.get(key));
				continue;
			}

			if (key.equals("Resolution"))
			{
				archwayRequest.setResolution(params.get(key));
				continue;
			}

			if (key.equals("close.code"))
			{
				archwayRequest.setCloseCode(params.get(key));
				continue;
			}

			// The names By and ByName are recognised but deliberately dropped, and they are noted
			// with wording different from that used for unknown names.
			if (key.equals("By"))
			{
				final StringBuilder message = new StringBuilder();
				message.append("Not processing parameter '");
				message.append(key);
				message.append("'");

				messages.add(message.toString());
				continue;
			}

			if (key.equals("ByName"))
			{
				final StringBuilder message = new StringBuilder();
				message.append("Not processing parameter '");
				message.append(key);
				message.append("'");

				messages.add(message.toString());
				continue;
			}

			// For example, a parameter Foo adds "Unknown HTTP parameter 'Foo' -- will not be
			// processed".
			final StringBuilder message = new StringBuilder();
			message.append("Unknown HTTP parameter '");
			message.append(key);
			message.append("' -- will not be processed");

			messages.add(message.toString());
		}

		// This is skipped when no notes were gathered. Otherwise a single entry is logged: a
		// header with the current time, then one line "    - <note>" per note. Two notes give
		// three lines.
		if (_log.isEnabledFor(Level.WARN) && messages.size() > 0)
		{
			final StringBuilder message = new StringBuilder();
			message.append("Archway - CloseInteractionRequest made at ");
			message.append(Configuration.sdf.format(Calendar.getInstance().getTime()));
			message.append("\n");

			for (int counter = 0; counter < messages.size(); counter++)
			{
				message.append("    - ");
				message.append(messages.get(counter));
				message.append("\n");
			}

			_log.warn(message.toString());
		}

		// The request goes to the mediator without a synchronous flag being set here, so whatever
		// the finder's object holds by default is used.
		final InteractionServiceMediator svc = new InteractionServiceMediator();
		final CloseInteractionResponse archwayResponse = svc.processCloseInteractionRequest(archwayRequest);

		final HttpSession session = request.getSession();
		session.setAttribute("session-archway-close-interaction-response", archwayResponse);

		// The response is left unexamined; "success" is returned unless an earlier call throws.
		return mapping.findForward("success");
	}

}
