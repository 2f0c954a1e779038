/*
 * Handles a Struts request for a ticket update, which it carries out as an incident update. The
 * HTTP parameter map supplies the incident ID and journal update text for a request object built
 * by the configured finder, while every other parameter adds a note. The notes are logged as one
 * warning block before an IncidentServiceMediator processes the request. The response is stored in
 * the session under a ticket-specific key, and the "success" forward is returned. A static logger,
 * picked when the class loads, is shared by all calls.
 */
package com.telravel.gss.peregrine.service.struts.actions.Archway;

import com.telravel.gss.peregrine.persistence.AbstractFinder;
import com.telravel.gss.peregrine.persistence.Configuration;
import com.telravel.gss.peregrine.persistence.IUpdateIncidentRequest;
import com.telravel.gss.peregrine.service.mediator.IncidentServiceMediator;
import com.telravel.gss.peregrine.service.struts.actions.BlankAction;
import com.telravel.gxml.ticket.UpdateIncidentResponse;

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

public class ArchwayUpdateTicketAction extends BlankAction {

	/* Start Class Variables */
	
	private static Logger _log = null;
	
	/* End Class Variables */
	
	/* Start Constructors/Initializers */
	
	static {

		// The WebLogic server logger comes first. Because NoClassDefFoundError is an Error, a
		// separate catch is needed for the case where the WebLogic logging classes cannot be
		// found. Any failure leaves a class-named Log4j logger plus a warning explaining the
		// fallback.
		try {
			_log = Log4jLoggingHelper.getLog4jServerLogger();
		} catch (NoClassDefFoundError ncdfe) {
			_log = Logger.getLogger(ArchwayUpdateTicketAction.class);
			_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", ArchwayUpdateTicketAction.class, ncdfe.getMessage()));
		} catch (Exception e) {
			_log = Logger.getLogger(ArchwayUpdateTicketAction.class);
			_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", ArchwayUpdateTicketAction.class, e.getMessage()));
		}

	}
	
	/* End Constructors/Initializers */
	
	/* Start Methods */
	
	/* Overrides of org.apache.struts.action.Action */
	@Override
	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) {
		
		Calendar timestampStart = Calendar.getInstance();
		if (_log.isInfoEnabled()) _log.info(String.format("%s::execute() - Execution start at %s", this.getClass().getName(), Configuration.sdf.format(timestampStart.getTime())));
		
		Vector<String> messages = new Vector<String>();
		String key = null;
		StringBuilder sb = null;
		
		// HashMap key order is unspecified, so the notes gathered below come out in hash order.
		HashMap<String, String> params = retrieveHttpRequestParameters(request);
		Iterator<String> keys = params.keySet().iterator();
		AbstractFinder finder = Configuration.getSingleton().getFinder();
		// A ticket is represented here by an incident request, so "number" sets the incident ID.
		// The object is new on each call, and unset fields keep the finder implementation's
		// starting values.
		IUpdateIncidentRequest archwayRequest = finder.newUpdateIncidentRequest();
		int counter = 0;
		
		while (keys.hasNext()) {
			
			key = keys.next();
			
			// HashMap permits a single null key. It is reported and skipped, since key.equals on
			// it would throw a NullPointerException.
			if (null == key) {
				sb = new StringBuilder();
				sb.append(this.getClass().getName());
				sb.append("::execute() - null HTTP Parameter key detected -- ERROR!");
				_log.warn(sb.toString());
				continue;
			}

			// Two keys fill the request; "by", "assignment", "assignee" and any unrecognised key
			// are only recorded in messages.
			if (key.equals("number")) {
				archwayRequest.setIncidentID(params.get(key));
			} else if (key.equals("update.action")) {
				archwayRequest.setJournalUpdates(params.get(key));
			} else if (key.equals("by")) {
				sb = new StringBuilder();
				sb.append("Not processing parameter '");
				sb.append(key);
				sb.append("'");
				messages.add(sb.toString());
			} else if (key.equals("assignment")) {
				sb = new StringBuilder();
				sb.append("Not processing parameter '");
				sb.append(key);
				sb.append("'");
				messages.add(sb.toString());
			} else if (key.equals("assignee")) {
				sb = new StringBuilder();
				sb.append("Not processing parameter '");
				sb.append(key);
				sb.append("'");
				messages.add(sb.toString());
			} else {
				sb = new StringBuilder();
				sb.append("Unknown HTTP parameter '");
				sb.append(key);
				sb.append("' -- will not be processed");
				messages.add(sb.toString());
			}
			
		}

		// Nothing is built or logged unless WARN is enabled and at least one note exists. Three
		// notes give a header line with the current time and three indented "    - " lines.
		if (_log.isEnabledFor(Level.WARN)) {
			if (messages.size() > 0) {
				sb = new StringBuilder();
				sb.append("Archway - UpdateTicketRequest made at ");
				sb.append(Configuration.sdf.format(Calendar.getInstance().getTime()));
				sb.append("\n");
				for (counter = 0; counter < messages.size(); counter++) {
					sb.append("    - ");
					sb.append(messages.get(counter));
					sb.append("\n");
				}
				_log.warn(sb.toString());
			}
		}
		
		IncidentServiceMediator svc = new IncidentServiceMediator();
		// The call happens even when no incident number arrived in the parameters.
		UpdateIncidentResponse archwayResponse = svc.processUpdateIncidentRequest(archwayRequest);
		
		HttpSession session = request.getSession();
        // This key differs from the one the incident action uses, so the two results do not
        // overwrite each other in a session.
        session.setAttribute("session-archway-update-ticket-response", archwayResponse);
        
		// The "success" forward is returned regardless of what the response contains.
		return mapping.findForward("success");
		
	}
	/* End Overrides of org.apache.struts.action.Action */

	/* End Methods */
	
}
