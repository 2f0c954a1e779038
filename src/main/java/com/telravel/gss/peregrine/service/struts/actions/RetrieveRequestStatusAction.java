/*
 * Loads a stored request record by type and ID through the configured finder and places it in the
 * session for the matching view. Parameters come from BlankAction.retrieveHttpRequestParameters.
 * RequestType selects one of twelve persisted request kinds, each with its own finder select
 * method, session attribute and forward, and two test types forward with no lookup. A null or
 * unrecognised RequestType is logged with both values and forwarded to "failure". There is no
 * try/catch here, so exceptions from the finder or the session reach the caller.
 */
package com.telravel.gss.peregrine.service.struts.actions;

import com.telravel.gss.peregrine.persistence.AbstractFinder;
import com.telravel.gss.peregrine.persistence.Configuration;
import com.telravel.gss.peregrine.persistence.ICloseIncidentRequest;
import com.telravel.gss.peregrine.persistence.ICloseInteractionRequest;
import com.telravel.gss.peregrine.persistence.ICloseTicketRequest;
import com.telravel.gss.peregrine.persistence.ICreateIncidentRequest;
import com.telravel.gss.peregrine.persistence.ICreateInteractionRequest;
import com.telravel.gss.peregrine.persistence.ICreateTicketRequest;
import com.telravel.gss.peregrine.persistence.IRetrieveIncidentRequest;
import com.telravel.gss.peregrine.persistence.IRetrieveInteractionRequest;
import com.telravel.gss.peregrine.persistence.IRetrieveTicketRequest;
import com.telravel.gss.peregrine.persistence.IUpdateIncidentRequest;
import com.telravel.gss.peregrine.persistence.IUpdateInteractionRequest;
import com.telravel.gss.peregrine.persistence.IUpdateTicketRequest;

import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.log4j.Logger;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

import weblogic.logging.log4j.Log4jLoggingHelper;

public class RetrieveRequestStatusAction extends BlankAction
{
	/**
	 * Initialised once by the static block, using the WebLogic server logger when available and a
	 * class-named Log4j logger otherwise.
	 */
	private static Logger _log = null;
    static
	{
		try
		{
			_log = Log4jLoggingHelper.getLog4jServerLogger();
		}
		catch (java.lang.NoClassDefFoundError e)
		{
			_log = Logger.getLogger(RetrieveRequestStatusAction.class);
			// Only NoClassDefFoundError and Exception are caught; any other Error thrown during
			// lookup fails class initialization.
			_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", RetrieveRequestStatusAction.class, e.getMessage()));
		}
		catch (Exception e)
		{
			_log = Logger.getLogger(RetrieveRequestStatusAction.class);
			_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", RetrieveRequestStatusAction.class, e.getMessage()));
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
	@Override
	public ActionForward execute( ActionMapping mapping,
				                  ActionForm form,
				                  HttpServletRequest request,
				                  HttpServletResponse response
    )
	{
		_log.info(String.format("%s::execute()",getClass().getName()));
    	// Keys are looked up by exact, case-sensitive name; RequestID is never checked, so a null
    	// ID goes straight to whichever select method is chosen.
    	HashMap<String, String> params = retrieveHttpRequestParameters(request);
    	String RequestType = params.get("RequestType");
    	String RequestID   = params.get("RequestID");
		AbstractFinder finder = null;
		// This check runs before getSession, so a request without a type creates no session.
		if (null == RequestType)
		{
			StringBuilder message = new StringBuilder();
			message.append(getClass().getName());
			message.append("::execute( RequestType=");
			message.append(RequestType);
			message.append(", RequestID=");
			message.append(RequestID);
			message.append(" ) - invalid arguments");
			_log.error(message.toString());
    		return mapping.findForward("failure");
		}
		//We're trying to retrieve a persistent database object...
		finder = Configuration.getSingleton().getFinder();
		//and storing it in HTTP Servlet session memory
		HttpSession session = request.getSession();
		// String.equals is exact and case-sensitive, so "closeincidentrequest" matches nothing and
		// falls through to "failure".
		if(RequestType.equals("CloseIncidentRequest"))
		{
			// Whatever the finder returns is stored as-is under this attribute; the forward is the
			// same whatever the lookup yields.
			ICloseIncidentRequest retrievedRequest = finder.selectCloseIncidentRequest(RequestID);
			session.setAttribute("session-service-center-close-incident-response", retrievedRequest);
    		return mapping.findForward("success-close-incident");
		}
		else if(RequestType.equals("CloseInteractionRequest"))
		{
			ICloseInteractionRequest retrievedRequest = finder.selectCloseInteractionRequest(RequestID);
			session.setAttribute("session-service-center-close-interaction-response", retrievedRequest);
    		return mapping.findForward("success-close-interaction");
		}
		else if(RequestType.equals("CloseTicketRequest"))
		{
			ICloseTicketRequest retrievedRequest = finder.selectCloseTicketRequest(RequestID);
			session.setAttribute("session-service-center-close-ticket-response", retrievedRequest);
    		return mapping.findForward("success-close-ticket");
		}
		else if(RequestType.equals("CreateIncidentRequest"))
		{
			ICreateIncidentRequest retrievedRequest = finder.selectCreateIncidentRequest(RequestID);
			session.setAttribute("session-service-center-create-incident-response", retrievedRequest);
    		return mapping.findForward("success-create-incident");
		}
		else if(RequestType.equals("CreateInteractionRequest"))
		{
			ICreateInteractionRequest retrievedRequest = finder.selectCreateInteractionRequest(RequestID);
			session.setAttribute("session-service-center-create-interaction-response", retrievedRequest);
    		return mapping.findForward("success-create-interaction");
		}
		else if(RequestType.equals("CreateTicketRequest"))
		{
			ICreateTicketRequest retrievedRequest = finder.selectCreateTicketRequest(RequestID);
			session.setAttribute("session-service-center-create-ticket-response", retrievedRequest);
    		return mapping.findForward("success-create-ticket");
		}
		else if(RequestType.equals("RetrieveIncidentRequest"))
		{
			IRetrieveIncidentRequest retrievedRequest = finder.selectRetrieveIncidentRequest(RequestID);
			session.setAttribute("session-service-center-retrieve-incident-response", retrievedRequest);
    		return mapping.findForward("success-retrieve-incident");
		}
		else if(RequestType.equals("RetrieveInteractionRequest"))
		{
			// The session key matches the one the two interaction actions use for their
			// ServiceCenter responses, so this record replaces any response already stored there.
			IRetrieveInteractionRequest retrievedRequest = finder.selectRetrieveInteractionRequest(RequestID);
			session.setAttribute("session-service-center-retrieve-interaction-response", retrievedRequest);
    		return mapping.findForward("success-retrieve-interaction");
		}
		else if(RequestType.equals("RetrieveTicketRequest"))
		{
			IRetrieveTicketRequest retrievedRequest = finder.selectRetrieveTicketRequest(RequestID);
			session.setAttribute("session-service-center-retrieve-ticket-response", retrievedRequest);
    		return mapping.findForward("success-retrieve-ticket");
		}
		else if(RequestType.equals("UpdateIncidentRequest"))
		{
			IUpdateIncidentRequest retrievedRequest = finder.selectUpdateIncidentRequest(RequestID);
			session.setAttribute("session-service-center-update-incident-response", retrievedRequest);
    		return mapping.findForward("success-update-incident");
		}
		else if(RequestType.equals("UpdateInteractionRequest"))
		{
			IUpdateInteractionRequest retrievedRequest = finder.selectUpdateInteractionRequest(RequestID);
			session.setAttribute("session-service-center-update-interaction-response", retrievedRequest);
    		return mapping.findForward("success-update-interaction");
		}
		else if(RequestType.equals("UpdateTicketRequest"))
		{
			IUpdateTicketRequest retrievedRequest = finder.selectUpdateTicketRequest(RequestID);
			session.setAttribute("session-service-center-update-ticket-response", retrievedRequest);
    		return mapping.findForward("success-update-ticket");
		}
		else if(RequestType.equals("TestTicketCreate"))
		{
    		return mapping.findForward("success-test-create");
		}
		else if(RequestType.equals("TestTicketUpdate"))
		{
    		return mapping.findForward("success-test-update");
		}
		// Reached only for a non-null RequestType that matches none of the fourteen names.
		StringBuilder message = new StringBuilder();
		message.append(getClass().getName());
		message.append("::execute( RequestType=");
		message.append(RequestType);
		message.append(", RequestID=");
		message.append(RequestID);
		message.append(" ) - invalid arguments");
		_log.error(message.toString());
		return mapping.findForward("failure");
	}
}
