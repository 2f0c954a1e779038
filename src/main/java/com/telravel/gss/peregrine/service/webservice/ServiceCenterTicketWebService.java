package com.telravel.gss.peregrine.service.webservice;

import com.telravel.gss.peregrine.persistence.AbstractFinder;
import com.telravel.gss.peregrine.persistence.Configuration;
import com.telravel.gss.peregrine.persistence.hibernate.HibernateFinder;
import com.telravel.gss.peregrine.persistence.jms.CloseIncidentRequestMessage;
import com.telravel.gss.peregrine.persistence.jms.CloseIncidentResponseMessage;
import com.telravel.gss.peregrine.persistence.jms.CloseInteractionRequestMessage;
import com.telravel.gss.peregrine.persistence.jms.CloseInteractionResponseMessage;
import com.telravel.gss.peregrine.persistence.jms.CloseTicketRequestMessage;
import com.telravel.gss.peregrine.persistence.jms.CloseTicketResponseMessage;
import com.telravel.gss.peregrine.persistence.jms.CreateIncidentRequestMessage;
import com.telravel.gss.peregrine.persistence.jms.CreateIncidentResponseMessage;
import com.telravel.gss.peregrine.persistence.jms.CreateInteractionRequestMessage;
import com.telravel.gss.peregrine.persistence.jms.CreateInteractionResponseMessage;
import com.telravel.gss.peregrine.persistence.jms.CreateTicketRequestMessage;
import com.telravel.gss.peregrine.persistence.jms.CreateTicketResponseMessage;
import com.telravel.gss.peregrine.persistence.jms.RetrieveTicketByKeysResponseMessage;
import com.telravel.gss.peregrine.persistence.jms.RetrieveTicketListResponseMessage;
import com.telravel.gss.peregrine.persistence.jms.RetrieveTicketRequestMessage;
import com.telravel.gss.peregrine.persistence.jms.RetrieveTicketResponseMessage;
import com.telravel.gss.peregrine.persistence.jms.UpdateIncidentRequestMessage;
import com.telravel.gss.peregrine.persistence.jms.UpdateIncidentResponseMessage;
import com.telravel.gss.peregrine.persistence.jms.UpdateInteractionRequestMessage;
import com.telravel.gss.peregrine.persistence.jms.UpdateInteractionResponseMessage;
import com.telravel.gss.peregrine.persistence.jms.UpdateTicketRequestMessage;
import com.telravel.gss.peregrine.persistence.jms.UpdateTicketResponseMessage;
import com.telravel.gss.peregrine.rule.RuleResponse;
import com.telravel.gss.peregrine.service.ServiceCenterFacade;
import com.telravel.gss.peregrine.service.ServiceCenterTicketFacade;
import com.telravel.gss.peregrine.webservice.SCRetrieveTicketKeysListResponse;
import com.telravel.gss.peregrine.webservice.SCRetrieveTicketListResponse;

import java.math.BigDecimal;
import java.util.List;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebService;

import org.apache.log4j.Logger;

import weblogic.logging.log4j.Log4jLoggingHelper;

/**
 * SOAP endpoint for ticket, incident and interaction requests. The name and serviceName values
 * become the published port type and service names, so changing them changes the contract that
 * clients are bound to.
 */
@WebService(name = "ServiceCenterTickets", serviceName = "ServiceCenterTicketService")
public class ServiceCenterTicketWebService {

    /**
     * Set once in the static block below and shared by every instance.
     */
    private static Logger _log;
    /**
     * Static, so one finder is cached for the whole class rather than per instance.
     */
    private static AbstractFinder finder;

    static {

        // Starts as null so the field has a value before either branch of the try assigns it.
        _log = null;

        try {

            // The WebLogic helper class exists only when running inside that server.
            _log = weblogic.logging.log4j.Log4jLoggingHelper.getLog4jServerLogger();
        } catch (NoClassDefFoundError e) {

            // NoClassDefFoundError is an Error, not an Exception, so it needs its own catch.
            // Without it, running outside WebLogic would fail class initialisation and make every
            // call to this service fail. The fallback is a plain Log4j logger.
            _log = Logger.getLogger(HibernateFinder.class);
            String message = String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", HibernateFinder.class, e.getMessage());
            _log.warn(message);
        } catch (Exception e) {

            // Any other failure from the helper falls back to the same plain Log4j logger, so _log
            // is never left null after this block.
            _log = Logger.getLogger(HibernateFinder.class);
            String message = String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", HibernateFinder.class, e.getMessage());
            _log.warn(message);
        }
    }
    
    /**
     * Resolves the finder from the Configuration singleton on first use, then reuses it. A finder
     * configured later is not picked up.
     */
    protected AbstractFinder getFinder() {
        
        if (null == finder) {

            finder = Configuration.getSingleton().getFinder();
        }
        return finder;
    }

    @WebMethod(action = "createIncidentTicket")
    public CreateIncidentResponseMessage createIncidentTicket(@WebParam(name = "request") CreateIncidentRequestMessage request) {

        // Synchronous requests go straight to the facade. Other requests are stored through the
        // finder instead.
        if (request.getSynchronous()) {

            try {
                
                ServiceCenterFacade.createIncident(request);
            } catch (Exception ex) {

                StringBuilder message = new StringBuilder();
                message.append(getClass().getName());
                message.append("::createIncidentTicket( Message=");
                message.append(request.toString());
                message.append(" ) - ");
                message.append(ex.getMessage());

                // Facade failures are logged with the class name, the operation and the full
                // request text, and are not rethrown from this catch. The same pattern repeats in
                // each operation below.
                _log.error(message.toString(), ex);
            }

            throw new RuntimeException("Need to implement response");
        }

        // Persists the request through the finder without calling the facade.
        getFinder().insertOrUpdateCreateIncidentRequest(request);
        //TODO need to create a response

        throw new RuntimeException("Need to implement response");
    }

    @WebMethod(action = "createInteractionTicket")
    public CreateInteractionResponseMessage createInteractionTicket(@WebParam(name = "request") CreateInteractionRequestMessage request) {

        if (request.getSynchronous()) {

            try {
                
                ServiceCenterFacade.createInteraction(request);
            } catch (Exception ex) {

                StringBuilder message = new StringBuilder();
                message.append(getClass().getName());
                message.append("::createInteractionTicket( Message=");
                message.append(request.toString());
                message.append(" ) - ");
                message.append(ex.getMessage());

                _log.error(message.toString(), ex);
            }

            throw new RuntimeException("Need to implement response");
        }

        // Same store-instead-of-call path as for incidents, using the interaction request type.
        getFinder().insertOrUpdateCreateInteractionRequest(request);
        //TODO need to create a response

         throw new RuntimeException("Need to implement response");
    }

    @WebMethod(action = "createTicket")
    public CreateTicketResponseMessage createTicket(@WebParam(name = "request") CreateTicketRequestMessage request){

        if (request.getSynchronous()) {

            try {
                
                ServiceCenterTicketFacade.createTicket(request);
            } catch (Exception ex) {

                StringBuilder message = new StringBuilder();
                message.append(getClass().getName());
                message.append("::createTicket( Message=");
                message.append(request.toString());
                message.append(" ) - ");
                message.append(ex.getMessage());

                _log.error(message.toString(), ex);
            }

            throw new RuntimeException("Need to implement response");
        }

        // Same store-instead-of-call path, using the generic ticket request type.
        getFinder().insertOrUpdateCreateTicketRequest(request);
        //TODO need to create a response

         throw new RuntimeException("Need to implement response");
    }

    @WebMethod(action = "closeIncidentTicket")
    public CloseIncidentResponseMessage closeIncidentTicket(@WebParam(name = "request") CloseIncidentRequestMessage request){

        if (request.getSynchronous()) {

            try {
                
                ServiceCenterFacade.closeIncident(request);
            } catch (Exception ex) {

                StringBuilder message = new StringBuilder();
                message.append(getClass().getName());
                message.append("::closeIncidentTicket( Message=");
                message.append(request.toString());
                message.append(" ) - ");
                message.append(ex.getMessage());

                _log.error(message.toString(), ex);
            }

            throw new RuntimeException("Need to implement response");
        }

        getFinder().insertOrUpdateCloseIncidentRequest(request);
        //TODO need to create a response

        throw new RuntimeException("Need to implement response");
    }

    @WebMethod(action = "closeInteractionTicket")
    public CloseInteractionResponseMessage closeInteractionTicket(@WebParam(name = "request") CloseInteractionRequestMessage request){

        if (request.getSynchronous()) {

            try {
                
                ServiceCenterFacade.closeInteraction(request);
            } catch (Exception ex) {

                StringBuilder message = new StringBuilder();
                message.append(getClass().getName());
                message.append("::closeInteractionTicket( Message=");
                message.append(request.toString());
                message.append(" ) - ");
                message.append(ex.getMessage());

                _log.error(message.toString(), ex);
            }

            throw new RuntimeException("Need to implement response");
        }

        getFinder().insertOrUpdateCloseInteractionRequest(request);
        //TODO need to create a response

        throw new RuntimeException("Need to implement response");
    }

    @WebMethod(action = "closeTicket")
    public CloseTicketResponseMessage closeTicket(@WebParam(name = "request") CloseTicketRequestMessage request){

        if (request.getSynchronous()) {

            try {
                
                ServiceCenterTicketFacade.closeTicket(request);
            } catch (Exception ex) {

                StringBuilder message = new StringBuilder();
                message.append(getClass().getName());
                message.append("::closeTicket( Message=");
                message.append(request.toString());
                message.append(" ) - ");
                message.append(ex.getMessage());

                _log.error(message.toString(), ex);
            }

            throw new RuntimeException("Need to implement response");
        }

        getFinder().insertOrUpdateCloseTicketRequest(request);
        //TODO need to create a response

        throw new RuntimeException("Need to implement response");
    }

    @WebMethod(action = "updateIncidentTicket")
    public UpdateIncidentResponseMessage updateIncidentTicket(@WebParam(name = "request") UpdateIncidentRequestMessage request){

        if (request.getSynchronous()) {

            try {
                
                ServiceCenterFacade.updateIncident(request);
            } catch (Exception ex) {

                StringBuilder message = new StringBuilder();
                message.append(getClass().getName());
                message.append("::updateIncidentTicket( Message=");
                message.append(request.toString());
                message.append(" ) - ");
                message.append(ex.getMessage());

                _log.error(message.toString(), ex);
            }

            throw new RuntimeException("Need to implement response");
        }

        getFinder().insertOrUpdateUpdateIncidentRequest(request);
        //TODO need to create a response

        throw new RuntimeException("Need to implement response");
    }

    @WebMethod(action = "updateInteractionTicket")
    public UpdateInteractionResponseMessage updateInteractionTicket(@WebParam(name = "request") UpdateInteractionRequestMessage request){

        if (request.getSynchronous()) {

            try {
                
                ServiceCenterFacade.updateInteraction(request);
            } catch (Exception ex) {

                StringBuilder message = new StringBuilder();
                message.append(getClass().getName());
                message.append("::updateInteractionTicket( Message=");
                message.append(request.toString());
                message.append(" ) - ");
                message.append(ex.getMessage());

                _log.error(message.toString(), ex);
            }

            throw new RuntimeException("Need to implement response");
        }

        getFinder().insertOrUpdateUpdateInteractionRequest(request);
        //TODO need to create a response

        throw new RuntimeException("Need to implement response");
    }

    @WebMethod(action = "updateTicket")
    public UpdateTicketResponseMessage updateTicket(@WebParam(name = "request") UpdateTicketRequestMessage request){

        if (request.getSynchronous()) {

            try {
                
                ServiceCenterTicketFacade.updateTicket(request);
            } catch (Exception ex) {

                StringBuilder message = new StringBuilder();
                message.append(getClass().getName());
                message.append("::updateTicket( Message=");
                message.append(request.toString());
                message.append(" ) - ");
                message.append(ex.getMessage());

                _log.error(message.toString(), ex);
            }

            throw new RuntimeException("Need to implement response");
        }

        getFinder().insertOrUpdateUpdateTicketRequest(request);
        //TODO need to create a response

        throw new RuntimeException("Need to implement response");
    }

    @WebMethod(action = "retrieveTicket")
    public RetrieveTicketResponseMessage retrieveTicket(@WebParam(name = "request") RetrieveTicketRequestMessage request){

        if (request.getSynchronous()) {

            try {
                
                ServiceCenterTicketFacade.retrieveTicket(request);
            } catch (Exception ex) {

                StringBuilder message = new StringBuilder();
                message.append(getClass().getName());
                message.append("::retrieveTicket( Message=");
                message.append(request.toString());
                message.append(" ) - ");
                message.append(ex.getMessage());

                _log.error(message.toString(), ex);
            }

            throw new RuntimeException("Need to implement response");
        }

        getFinder().insertOrUpdateRetrieveTicketRequest(request);
        //TODO need to create a response

        throw new RuntimeException("Need to implement response");
    }

    @WebMethod(action = "retrieveTicketList")
    public RetrieveTicketListResponseMessage retrieveTicketList(@WebParam(name = "request") RetrieveTicketRequestMessage request) {
       
        RetrieveTicketListResponseMessage response = new RetrieveTicketListResponseMessage();

        // Unlike the operations above, failures here never reach the SOAP caller as a fault. They
        // are returned inside the response object.
        try {

            // The same request type as retrieveTicket is used here, with its synchronous flag
            // ignored.
            List<RuleResponse> ruleResponses = ServiceCenterTicketFacade.retrieveTicketList(request);
            // Only the first rule response is read, and any further entries are ignored. An empty
            // list makes get(0) throw IndexOutOfBoundsException, and a payload of another type
            // throws ClassCastException. Both are handled by the catch below.
            response.setResponse((SCRetrieveTicketListResponse) ruleResponses.get(0).getResponse().getResponse());
        }
        catch (Exception err) {

            // The exception's own message is returned to the caller and may be null.
            response.setMessage(err.getMessage());
            // 1000 marks a failure of this call. The response field stays unset in that case, so
            // callers should check the return code first.
            response.setReturnCode(new BigDecimal(1000));
        }

        return response;
    }

    @WebMethod(action = "retrieveTicketByKeys")
    public RetrieveTicketByKeysResponseMessage retrieveTicketByKeys(@WebParam(name = "request") RetrieveTicketRequestMessage request) {
       
        RetrieveTicketByKeysResponseMessage response = new RetrieveTicketByKeysResponseMessage();

        try {

            // Same request type as retrieveTicketList; only the facade method and the expected
            // payload type differ.
            List<RuleResponse> ruleResponses = ServiceCenterTicketFacade.retrieveTicketByKeys(request);
            // As in retrieveTicketList, only element 0 is used and the payload must be an
            // SCRetrieveTicketKeysListResponse. For example, an empty rule list results in return
            // code 1000 with no response set.
            response.setResponse((SCRetrieveTicketKeysListResponse) ruleResponses.get(0).getResponse().getResponse());
        }
        catch (Exception err) {

            response.setMessage(err.getMessage());
            // The same return code as retrieveTicketList, so callers cannot tell the two
            // operations' failures apart by code alone.
            response.setReturnCode(new BigDecimal(1000));
        }

        return response;
    }
}
