/*
 * Struts action that makes two ServiceCenterFacade calls in a fixed order. The first call fetches
 * interaction keys using the form's argument array. The call IDs from those keys are joined into a
 * comma-separated list, and the second call fetches the interaction list for that list using the
 * form's ticket-creator credentials. The second response goes into the HTTP session, and the
 * forward depends on the User-Agent header: "success-perl" for libwww-perl clients and "success"
 * for anything else. Any Exception is logged, stored in the session under the exception key and
 * sent to "error".
 */
package com.telravel.gss.peregrine.service.struts.actions;

import com.telravel.gss.peregrine.service.ServiceCenterFacade;
import com.telravel.gss.peregrine.service.struts.forms.RetrieveInteractionListRequestForm;
import com.telravel.gss.peregrine.webservice.InteractionResponse;
import com.telravel.gss.peregrine.webservice.SCRetrieveInteractionKeysListResponse;
import com.peregrine.webservice.InteractionKeysType;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

import weblogic.logging.log4j.Log4jLoggingHelper;

public class RetrieveInteractionListRequestAction extends Action
{
	/**
	 * Shared by all instances and set once by the static block below, which falls back to a plain
	 * Log4j logger if the WebLogic helper is missing or throws.
	 */
	private static Logger _log = null;
    static
	{
		try
		{
			// NoClassDefFoundError is an Error, not an Exception, so it needs its own catch;
			// without it a missing WebLogic class would abort class initialization.
			_log = Log4jLoggingHelper.getLog4jServerLogger();
		}
		catch (java.lang.NoClassDefFoundError e)
		{
			_log = Logger.getLogger(RetrieveInteractionListRequestAction.class);
			_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", RetrieveInteractionListRequestAction.class, e.getMessage()));
		}
		catch (Exception e)
		{
			_log = Logger.getLogger(RetrieveInteractionListRequestAction.class);
			_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", RetrieveInteractionListRequestAction.class, e.getMessage()));
		}
	}
	/**
	 * Method execute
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
			long timestamp1 = System.currentTimeMillis();
			// The cast relies on the Struts mapping binding this form type; any other form raises
			// ClassCastException, which the catch below routes to "error".
			RetrieveInteractionListRequestForm data_form = (RetrieveInteractionListRequestForm)form;
			String[] incidentArguments = data_form.getServiceCenterArguments();
			InteractionResponse searchForInteractions = ServiceCenterFacade.retrieveInteractionKeys(incidentArguments);
			long timestamp2 = System.currentTimeMillis();
			// comma separated list of the retrieved call IDs
			StringBuilder ticketList = new StringBuilder();
			// If the first response is any other InteractionResponse type, ticketList stays empty
			// and the second call gets an empty "-ticketId" value.
			if(searchForInteractions instanceof com.telravel.gss.peregrine.webservice.SCRetrieveInteractionKeysListResponse)
			{
				SCRetrieveInteractionKeysListResponse riklResponse = (SCRetrieveInteractionKeysListResponse)searchForInteractions;	
				com.peregrine.webservice.InteractionKeysType[] keys = riklResponse.getInteractionKeys();	
				int counter = 0;
				while(counter<keys.length) 
				{ 
					// The comma is added only after the increment and only while keys remain, so
					// IDs A, B, C give "A,B,C" with no trailing comma, and zero keys give "".
					ticketList.append(keys[counter].getCallID());	
					counter++;	
					if(counter < keys.length) 
					{ 
						ticketList.append(",");	
					} 
				}
				_log.info("Total incidents: "+keys.length);
			}
			// Alternating flag/value array; the credentials come from the form, not from the first
			// response.
			String arguments2[] = {"-username",data_form.getTicketCreator(), "-password",data_form.getTicketCreatorPassword(), "-ticketId", ticketList.toString() };
			InteractionResponse incidentResponse = ServiceCenterFacade.retrieveInteractionList(arguments2); 
			long timestamp3 = System.currentTimeMillis();
			if (_log.isInfoEnabled())
			{	
				// Prints the total, then the first call, then the second; timestamps 0, 300 and
				// 500 give "500 ( 300, 200 )".
				_log.info(String.format("Retrieve Interaction List Execution time: %d ( %d, %d )",(timestamp3-timestamp1),
					(timestamp2-timestamp1),(timestamp3-timestamp2)));
			}
			HttpSession session = request.getSession();
			// RetrieveInteractionRequestAction uses the same attribute name, so the view shows
			// whichever of the two actions ran last in this session.
			session.setAttribute("session-service-center-retrieve-interaction-response", incidentResponse);
			String user_agent = request.getHeader("user-agent");
			// A missing header is only logged; control still reaches the plain "success" forward.
			if (null == user_agent && _log.isEnabledFor(Level.WARN))
			{	
		    	StringBuilder message = new StringBuilder(getClass().getName());
				message.append("::execute() - null User Agent detected");
				_log.warn(message.toString());
			}
			// A substring match anywhere in the header selects the Perl-specific view.
			if (null != user_agent && user_agent.indexOf("libwww-perl") >=0)
			{
				if (_log.isInfoEnabled())
				{
					StringBuilder message = new StringBuilder(getClass().getName());
					message.append("::execute() - Perl Agent detected");
					_log.info(message.toString());
				}
				return mapping.findForward("success-perl");
			}
			return mapping.findForward("success");
		}
		catch(Exception exception)
		{
			// Only Exception is caught here; Errors propagate to the container.
			_log.error("Exception encountered: " + exception.getMessage(),exception);
			HttpSession session = request.getSession();
			session.setAttribute("session-service-center-exception", exception);
			return mapping.findForward("error");
		}
	}
}
