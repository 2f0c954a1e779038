/*
 * Handles an HTTP request that asks for a new interaction ticket. execute maps recognised request
 * parameters onto an ICreateInteractionRequest from the configured finder, gathers notes on the
 * rest into one warning, and sends the request through an InteractionServiceMediator. The returned
 * code picks the "success" or "failure" forward. On success the response and the parameter map are
 * stored in the session, and on an exception the exception is stored. Unlike
 * ArchwayCreateIncidentAction, it sets no response content type, copies user.id only to the ticket
 * owner, and logs only the bare return code when the service reports failure.
 */
package com.telravel.gss.peregrine.service.struts.actions.Archway;

import com.telravel.gss.peregrine.persistence.AbstractFinder;
import com.telravel.gss.peregrine.persistence.Configuration;
import com.telravel.gss.peregrine.persistence.ICreateInteractionRequest;
import com.telravel.gss.peregrine.service.mediator.AbstractMediator;
import com.telravel.gss.peregrine.service.mediator.InteractionServiceMediator;
import com.telravel.gss.peregrine.service.struts.actions.BlankAction;
import com.telravel.gxml.ticket.CreateInteractionResponse;

import java.math.BigDecimal;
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

/**
 * @description Action for receiving request from client
 */
public class ArchwayCreateInteractionAction extends BlankAction {

    /**
     * Static logger assigned once during class initialisation by the block below and shared by all
     * requests.
     */
    private static Logger _log = null;
    
    static {
        // The WebLogic server logger is tried first. If its class is absent or the call fails, a
        // Log4j logger named for this class is used and a warning records why.
        try {
            _log = Log4jLoggingHelper.getLog4jServerLogger();
        }
        catch (NoClassDefFoundError error) {
            // NoClassDefFoundError extends Error, so catch (Exception) alone would miss it and
            // class initialisation would fail.
            _log = Logger.getLogger(ArchwayCreateInteractionAction.class);
            _log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", ArchwayCreateInteractionAction.class, error.getMessage()));
        }
        catch (Exception exception) {
            // Any other failure from the helper falls back the same way.
            _log = Logger.getLogger(ArchwayCreateInteractionAction.class);
            _log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", ArchwayCreateInteractionAction.class, exception.getMessage()));
        }
    }    
    
    /**
     * Takes all its input from request parameters and ignores the form; every return passes
     * "success" or "failure" to findForward. The parameter loop runs outside the try, so an
     * exception there leaves execute rather than leading to the failure forward.
     */
    @Override
    public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) {
        
        // Used only for the start-of-execution info line.
        Calendar timestampStart = Calendar.getInstance();
        if (_log.isInfoEnabled()) {
            _log.info(String.format("%s::execute() - Execution start at %s", this.getClass().getName(), Configuration.sdf.format(timestampStart.getTime())));
        }        
        
        // Pull out notes from current processing step
        Vector<String> messages = new Vector<String>();

        //Retrieve all http request parameters
        HashMap<String, String> params = super.retrieveHttpRequestParameters(request);
        // HashMap keys come back in no set order, so the setters run in arbitrary order; each key
        // is visited once.
        Iterator<String> keys = params.keySet().iterator();
        
        // Generate a new template CreateInteraction request XML document from the XML factory 
        AbstractFinder finder = Configuration.getSingleton().getFinder();
        // A new request template is built for each call; fields without a matching parameter keep
        // the template's values.
        ICreateInteractionRequest archwayRequest = finder.newCreateInteractionRequest();
        // The incident.desc parameter fills the interaction description, and user.id sets only the
        // ticket owner.
        while (keys.hasNext()) {
            String key = keys.next();
            
            // A HashMap can hold one null key. Null keys, and keys that trim to empty such as "
            // ", are warned about at once and are not added to the collected notes.
            if (null == key) {
                StringBuilder message = new StringBuilder();
                message.append(this.getClass().getName());
                message.append("::execute() - null HTTP Parameter key detected -- ERROR!");
                _log.warn(message.toString());
                continue;
            }
            else if (key.trim().length() == 0) {
                StringBuilder message = new StringBuilder();
                message.append(this.getClass().getName());
                message.append("::execute() - empty HTTP Parameter key detected -- WARNING!");
                _log.warn(message.toString());
                continue;
            } 
            else if (key.equals("category")) {
                // 1. CATEGORY
                archwayRequest.setCategory(params.get(key));
            }                    
            else if (key.equals("subcategory")) {
                // 2. SUBCATEGORY
                archwayRequest.setSubCategory(params.get(key));
            } 
            else if (key.equals("product.type")) {
                // 3. PRODUCT/DEVICE TYPE
                archwayRequest.setProductType(params.get(key));
            }                    
            else if (key.equals("problem.type")) {
                // 4. PROBLEM TYPE
                archwayRequest.setProblemType(params.get(key));
            } 
            else if (key.equals("user.id")) {
                // 5. USER ID
                archwayRequest.setTicketOwner(params.get(key));                
            }
            else if (key.equals("contact.name")) {
                // 6. REQUESTOR NAME
                StringBuilder message = new StringBuilder();
                // Known but unused fields are only noted; nothing from them reaches the
                // interaction request.
                message.append("Not processing parameter '");
                message.append(key);
                message.append("'");
                messages.add(message.toString());
            }
            else if (key.equals("first.name")) {
                // 7. FIRST NAME
                StringBuilder message = new StringBuilder();
                message.append("Not processing parameter '");
                message.append(key);
                message.append("'");
                messages.add(message.toString());
            }
            else if (key.equals("last.name")) {
                // 8. LAST NAME
                StringBuilder message = new StringBuilder();
                message.append("Not processing parameter '");
                message.append(key);
                message.append("'");
                messages.add(message.toString());
            }
            else if (key.equals("phone")) {
                // 9. PHONE NUMBER
                StringBuilder message = new StringBuilder();
                message.append("Not processing parameter '");
                message.append(key);
                message.append("'");
                messages.add(message.toString());
            }
            else if (key.equals("corp.title")) {
                // 10. CORP. TITLE
                StringBuilder message = new StringBuilder();
                message.append("Not processing parameter '");
                message.append(key);
                message.append("'");
                messages.add(message.toString());
            }
            else if (key.equals("title")) {
                // 11. TITLE
                StringBuilder message = new StringBuilder();
                message.append("Not processing parameter '");
                message.append(key);
                message.append("'");
                messages.add(message.toString());
            }
            else if (key.equals("dept")) {
                // 12. DEPT.
                StringBuilder message = new StringBuilder();
                message.append("Not processing parameter '");
                message.append(key);
                message.append("'");
                messages.add(message.toString());
            }
            else if (key.equals("corp.structure")) {
                // 13. CORP. STRUCTURE
                StringBuilder message = new StringBuilder();
                message.append("Not processing parameter '");
                message.append(key);
                message.append("'");
                messages.add(message.toString());
            }
            else if (key.equals("company")) {
                // 14. COMPANY
                StringBuilder message = new StringBuilder();
                message.append("Not processing parameter '");
                message.append(key);
                message.append("'");
                messages.add(message.toString());
            }
            else if (key.equals("severity")) {
                // 15. SEVERITY
                archwayRequest.setSeverity(params.get(key));
            }
            else if (key.equals("priority.code")) {
                // 16. PRIORITY CODE
                archwayRequest.setPriority(params.get(key));
            }
            else if (key.equals("art.id")) {
                // 17. ART ID
                StringBuilder message = new StringBuilder();
                message.append("Not processing parameter '");
                message.append(key);
                message.append("'");
                messages.add(message.toString());
            }
            else if (key.equals("ticket.owner")) {
                // 18. TICKET_OWNER
                StringBuilder message = new StringBuilder();
                // ticket.owner is only noted; the ticket owner comes from user.id.
                message.append("Not processing parameter '");
                message.append(key);
                message.append("'");
                messages.add(message.toString());
            }
            else if (key.equals("device.name")) {
                // 19. DEVICE NAME
                StringBuilder message = new StringBuilder();
                message.append("Not processing parameter '");
                message.append(key);
                message.append("'");
                messages.add(message.toString());
            }                    
            else if (key.equals("isxp")) {
                // 20. ISXP
                StringBuilder message = new StringBuilder();
                message.append("Not processing parameter '");
                message.append(key);
                message.append("'");
                messages.add(message.toString());
            }
            else if (key.equals("assignment")) {
                // 21. ASSIGNMENT
                archwayRequest.setPrimaryAssignmentGroup(params.get(key));
            }              
            else if (key.equals("contact.location")) {
                // 22. CONTACT LOCATION
                StringBuilder message = new StringBuilder();
                message.append("Not processing parameter '");
                message.append(key);
                message.append("'");
                messages.add(message.toString());
            }
            else if (key.equals("contact.email")) {
                // 23. CONTACT EMAIL
                StringBuilder message = new StringBuilder();
                message.append("Not processing parameter '");
                message.append(key);
                message.append("'");
                messages.add(message.toString());
            }                    
            else if (key.equals("different.from.contact")) {
                // 24. DIFFERENT FROM CONTACT
                StringBuilder message = new StringBuilder();
                message.append("Not processing parameter '");
                message.append(key);
                message.append("'");
                messages.add(message.toString());
            }
            else if (key.equals("alternate.user.id")) {
                // 25. ALTERNATE USER ID
                StringBuilder message = new StringBuilder();
                message.append("Not processing parameter '");
                message.append(key);
                message.append("'");
                messages.add(message.toString());
            }                    
            else if (key.equals("alternate.first.name")) {
                // 26. ALTERNATE FIRST NAME
                StringBuilder message = new StringBuilder();
                message.append("Not processing parameter '");
                message.append(key);
                message.append("'");
                messages.add(message.toString());
            }
            else if (key.equals("alternate.last.name")) {
                // 27. ALTERNATE LAST NAME
                StringBuilder message = new StringBuilder();
                message.append("Not processing parameter '");
                message.append(key);
                message.append("'");
                messages.add(message.toString());
            }
            else if (key.equals("alternate.phone")) {
                // 28. ALTERNATE PHONE
                StringBuilder message = new StringBuilder();
                message.append("Not processing parameter '");
                message.append(key);
                message.append("'");
                messages.add(message.toString());
            }                    
            else if (key.equals("alternate.contact")) {
                // 29. ALTERNATE CONTACT
                StringBuilder message = new StringBuilder();
                message.append("Not processing parameter '");
                message.append(key);
                message.append("'");
                messages.add(message.toString());
            }                    
            else if (key.equals("brief.desc")) {
                // 30. BRIEF DESCRIPTION                
                archwayRequest.setBriefDescription(params.get(key));
            }               
            else if (key.equals("incident.desc")) {
                // 31. INCIDENT DESCRIPTION  
                archwayRequest.setInteractionDescription(params.get(key));
            }
            else {
                // Unexpected keys get their own wording; for example x=1 adds "Unknown HTTP
                // parameter 'x' -- will not be processed".
                StringBuilder message = new StringBuilder();
                message.append("Unknown HTTP parameter '"); 
                message.append(key);
                message.append("' -- will not be processed");
                messages.add(message.toString());
            }
            
        }
        
        // Dump the notes on parameters that were not processed
        if (_log.isEnabledFor(Level.WARN) && messages.size() > 0) {
            // One WARN entry holds every note: a header with the current time, then one "    - "
            // line per note. It is skipped when WARN is off or no notes were gathered.
            StringBuilder message = new StringBuilder();
            message.append("Archway - CreateInteractionRequest made at ");
            message.append(Configuration.sdf.format(Calendar.getInstance().getTime()));
            message.append("\n");
            for (int counter = 0; counter < messages.size(); counter++) {
                message.append("    - ");
                message.append(messages.get(counter));
                message.append("\n");
            }
            _log.warn(message.toString());
        }            

        //Get Service Mediator
        InteractionServiceMediator svc = new InteractionServiceMediator();                
        // getSession() creates a session if none exists, so the setAttribute calls below always
        // have one to write to.
        HttpSession session = request.getSession();
        // Only the service call and its result handling are guarded; any exception inside ends on
        // the failure forward with the exception in the session.
        try {
            //Send request to the server
            CreateInteractionResponse archwayResponse = svc.processCreateInteractionRequest(archwayRequest);
            BigDecimal returnCode = archwayResponse.getReturncode();
            // A null code is logged and treated as failure; the check also keeps the equals calls
            // below from running on null.
            if (null == returnCode) {
                _log.error("No return code found");
                return (mapping.findForward("failure"));
            }                        
            // Success is either mediator constant. BigDecimal.equals compares scale as well as
            // value, so 5 and 5.0 would not match.
            if (returnCode.equals(AbstractMediator.RETURN_CODE_ASYNCH_SUCCESS) || returnCode.equals(AbstractMediator.RETURN_CODE_SUCCESS)) {                
                // The response and the original parameters are kept in the session for the success
                // view. The parameter key is the same one ArchwayCreateIncidentAction uses, so a
                // later request of either kind replaces it.
                session.setAttribute("session-archway-create-interaction-response", archwayResponse);
                session.setAttribute("session-archway-parameters", params);
                return (mapping.findForward("success"));
            }
            else {
                // Only the numeric code is logged here; the response's ticket details are not
                // printed.
                _log.error("Detected failure return code: " + returnCode.toString());
                return (mapping.findForward("failure"));
            }
        }
        catch (Exception exception) {
            // The exception is kept for the failure view; the two other failure paths add nothing
            // to the session.
            session.setAttribute("session-archway-exception", exception);
            return (mapping.findForward("failure"));
        }                
    } 
}
