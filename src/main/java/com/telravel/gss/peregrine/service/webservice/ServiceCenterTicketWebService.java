/*
 * Exposes ServiceCenter incident, interaction and ticket operations as a SOAP service, and reports
 * a failed backend call inside the response (return code, status and message) rather than as a
 * fault. Ten operations branch on the request's synchronous flag. When it is set they call
 * ServiceCenterFacade or ServiceCenterTicketFacade directly and copy the result through respond;
 * on an exception they log it and mark the response through failed. When it is clear they persist
 * the request through the finder and answer through queued, which also writes a timestamped
 * queued-request row, or, for retrieveTicket alone, through accepted. The two list retrievals
 * always run synchronously, and the logger and finder are static, so all instances share them.
 */
package com.telravel.gss.peregrine.service.webservice;

import com.telravel.gss.peregrine.persistence.AbstractFinder;
import com.telravel.gss.peregrine.persistence.AbstractResponse;
import com.telravel.gss.peregrine.persistence.ICloseIncidentRequest;
import com.telravel.gss.peregrine.persistence.ICloseInteractionRequest;
import com.telravel.gss.peregrine.persistence.ICloseTicketRequest;
import com.telravel.gss.peregrine.persistence.ICreateIncidentRequest;
import com.telravel.gss.peregrine.persistence.ICreateInteractionRequest;
import com.telravel.gss.peregrine.persistence.ICreateTicketRequest;
import com.telravel.gss.peregrine.persistence.IQueuedAsynchronousRequest;
import com.telravel.gss.peregrine.persistence.IRetrieveTicketRequest;
import com.telravel.gss.peregrine.persistence.IUpdateIncidentRequest;
import com.telravel.gss.peregrine.persistence.IUpdateInteractionRequest;
import com.telravel.gss.peregrine.persistence.IUpdateTicketRequest;
import com.telravel.gss.peregrine.persistence.Configuration;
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
import com.telravel.gss.peregrine.rule.action.TicketActionResponse;
import com.telravel.gss.peregrine.service.ServiceCenterFacade;
import com.telravel.gss.peregrine.service.ServiceCenterTicketFacade;
import com.telravel.gss.peregrine.service.mediator.AbstractMediator;
import com.telravel.gss.peregrine.webservice.IResponse;
import com.telravel.gss.peregrine.webservice.IncidentResponse;
import com.telravel.gss.peregrine.webservice.InteractionResponse;
import com.telravel.gss.peregrine.webservice.SCCloseTicketResponse;
import com.telravel.gss.peregrine.webservice.SCCreateTicketResponse;
import com.telravel.gss.peregrine.webservice.SCRetrieveTicketListResponse;
import com.telravel.gss.peregrine.webservice.SCRetrieveTicketResponse;
import com.telravel.gss.peregrine.webservice.SCUpdateTicketResponse;
import com.telravel.gss.peregrine.webservice.TicketResponse;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.List;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebService;

import org.apache.log4j.Logger;

import weblogic.logging.log4j.Log4jLoggingHelper;

/**
 * The name and serviceName values become the port type and service names that JAX-WS publishes in
 * the WSDL, so changing them changes the contract clients bind to.
 */
@WebService(name = "ServiceCenterTickets", serviceName = "ServiceCenterTicketService")
public class ServiceCenterTicketWebService {

    /**
     * Assigned once, in the static initializer below, before any web method can run; every
     * instance logs through it.
     */
    private static Logger _log;
    /**
     * Left null until the first getFinder call fills it, then shared by every instance and every
     * operation.
     */
    private static AbstractFinder finder;

    static {

        _log = null;

        try {

            // If the WebLogic logging classes are absent, this surfaces as NoClassDefFoundError,
            // which is an Error and not an Exception, so it needs its own catch to reach the Log4j
            // fallback.
            _log = weblogic.logging.log4j.Log4jLoggingHelper.getLog4jServerLogger();
        } catch (NoClassDefFoundError e) {

            // Fallback: a plain Log4j logger named after this class, and the warning goes through
            // that same logger.
            _log = Logger.getLogger(ServiceCenterTicketWebService.class);
            String message = String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", ServiceCenterTicketWebService.class, e.getMessage());
            _log.warn(message);
        } catch (Exception e) {

            // Any other failure of the WebLogic helper takes the same fallback, so _log is
            // non-null after class initialization in every case.
            _log = Logger.getLogger(ServiceCenterTicketWebService.class);
            String message = String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", ServiceCenterTicketWebService.class, e.getMessage());
            _log.warn(message);
        }
    }
    
    /**
     * Every use of the finder in this class goes through here, so the Configuration lookup happens
     * on first use rather than at class load.
     */
    protected AbstractFinder getFinder() {
        
        if (null == finder) {

            // After this assignment the null check is false, so later calls return the same finder
            // without consulting Configuration again.
            finder = Configuration.getSingleton().getFinder();
        }
        return finder;
    }

    @WebMethod(action = "createIncidentTicket")
    public CreateIncidentResponseMessage createIncidentTicket(@WebParam(name = "request") CreateIncidentRequestMessage request) {

        CreateIncidentResponseMessage response = new CreateIncidentResponseMessage();
        // The synchronous flag picks the path: true calls ServiceCenter now and returns its
        // outcome; false only stores the request and returns an acceptance carrying the stored
        // request id.
        if (request.getSynchronous()) {

            try {
                
                IncidentResponse result = ServiceCenterFacade.createIncident(request);
                // respond copies return code, status and message from the IncidentResponse; the
                // same result is then wrapped in a TicketResponse as the payload.
                respond(response, result).setResponse(new TicketResponse(result));
            } catch (Exception ex) {

                // The logged text reads "<class>::createIncidentTicket( Message=<request> ) -
                // <exception message>", so the log line shows the whole request that failed.
                StringBuilder message = new StringBuilder();
                message.append(getClass().getName());
                message.append("::createIncidentTicket( Message=");
                message.append(request.toString());
                message.append(" ) - ");
                message.append(ex.getMessage());

                _log.error(message.toString(), ex);
                // The exception is not rethrown: the caller gets a normal SOAP reply with code
                // 1000 and the exception's message, and the stack trace stays only in the log.
                failed(response, ex);
            }

            return response;
        }

        // Stored path: a blank request record from the finder is filled from the SOAP message and
        // persisted before its request id is read for the queue entry.
        ICreateIncidentRequest stored = getFinder().newCreateIncidentRequest();
        stored.setValue(request);
        getFinder().insertOrUpdateCreateIncidentRequest(stored);
        // The type string is written into the queued row and also prefixes the reply message, for
        // example "CreateIncidentRequest" with id 42 gives "CreateIncidentRequestID=42".
        return queued(response, "CreateIncidentRequest", stored.getRequestID());
    }

    @WebMethod(action = "createInteractionTicket")
    public CreateInteractionResponseMessage createInteractionTicket(@WebParam(name = "request") CreateInteractionRequestMessage request) {

        CreateInteractionResponseMessage response = new CreateInteractionResponseMessage();
        if (request.getSynchronous()) {

            try {
                
                // Same shape as createIncidentTicket, but the facade returns an
                // InteractionResponse, which TicketResponse also accepts.
                InteractionResponse result = ServiceCenterFacade.createInteraction(request);
                respond(response, result).setResponse(new TicketResponse(result));
            } catch (Exception ex) {

                StringBuilder message = new StringBuilder();
                message.append(getClass().getName());
                message.append("::createInteractionTicket( Message=");
                message.append(request.toString());
                message.append(" ) - ");
                message.append(ex.getMessage());

                _log.error(message.toString(), ex);
                failed(response, ex);
            }

            return response;
        }

        ICreateInteractionRequest stored = getFinder().newCreateInteractionRequest();
        stored.setValue(request);
        getFinder().insertOrUpdateCreateInteractionRequest(stored);
        return queued(response, "CreateInteractionRequest", stored.getRequestID());
    }

    @WebMethod(action = "createTicket")
    public CreateTicketResponseMessage createTicket(@WebParam(name = "request") CreateTicketRequestMessage request){

        CreateTicketResponseMessage response = new CreateTicketResponseMessage();
        if (request.getSynchronous()) {

            try {
                
                // A chained create answers its last step (the relate) first: walk the action
                // responses to the create response, as TicketServiceMediator does.
                TicketActionResponse ruleActionResponse = (TicketActionResponse) ServiceCenterTicketFacade.createTicket(request).get(0).getResponse();
                // A ClassCastException from either cast lands in the catch below and yields code
                // 1000, like any other failure.
                while (!(ruleActionResponse.getResponse() instanceof SCCreateTicketResponse)) {
                    ruleActionResponse = (TicketActionResponse) ruleActionResponse.getActionResponse();
                }
                // Unlike the incident and interaction operations, the ServiceCenter payload is set
                // as the response directly, with no TicketResponse wrapper.
                SCCreateTicketResponse result = (SCCreateTicketResponse) ruleActionResponse.getResponse();
                respond(response, result).setResponse(result);
            } catch (Exception ex) {

                StringBuilder message = new StringBuilder();
                message.append(getClass().getName());
                message.append("::createTicket( Message=");
                message.append(request.toString());
                message.append(" ) - ");
                message.append(ex.getMessage());

                _log.error(message.toString(), ex);
                failed(response, ex);
            }

            return response;
        }

        ICreateTicketRequest stored = getFinder().newCreateTicketRequest();
        stored.setValue(request);
        getFinder().insertOrUpdateCreateTicketRequest(stored);
        return queued(response, "CreateTicketRequest", stored.getRequestID());
    }

    @WebMethod(action = "closeIncidentTicket")
    public CloseIncidentResponseMessage closeIncidentTicket(@WebParam(name = "request") CloseIncidentRequestMessage request){

        CloseIncidentResponseMessage response = new CloseIncidentResponseMessage();
        if (request.getSynchronous()) {

            try {
                
                // closeIncident shares the synchronous and stored flow of createIncidentTicket;
                // only the facade call and the stored record type differ.
                IncidentResponse result = ServiceCenterFacade.closeIncident(request);
                respond(response, result).setResponse(new TicketResponse(result));
            } catch (Exception ex) {

                StringBuilder message = new StringBuilder();
                message.append(getClass().getName());
                message.append("::closeIncidentTicket( Message=");
                message.append(request.toString());
                message.append(" ) - ");
                message.append(ex.getMessage());

                _log.error(message.toString(), ex);
                failed(response, ex);
            }

            return response;
        }

        ICloseIncidentRequest stored = getFinder().newCloseIncidentRequest();
        stored.setValue(request);
        getFinder().insertOrUpdateCloseIncidentRequest(stored);
        return queued(response, "CloseIncidentRequest", stored.getRequestID());
    }

    @WebMethod(action = "closeInteractionTicket")
    public CloseInteractionResponseMessage closeInteractionTicket(@WebParam(name = "request") CloseInteractionRequestMessage request){

        CloseInteractionResponseMessage response = new CloseInteractionResponseMessage();
        if (request.getSynchronous()) {

            try {
                
                InteractionResponse result = ServiceCenterFacade.closeInteraction(request);
                respond(response, result).setResponse(new TicketResponse(result));
            } catch (Exception ex) {

                StringBuilder message = new StringBuilder();
                message.append(getClass().getName());
                message.append("::closeInteractionTicket( Message=");
                message.append(request.toString());
                message.append(" ) - ");
                message.append(ex.getMessage());

                _log.error(message.toString(), ex);
                failed(response, ex);
            }

            return response;
        }

        ICloseInteractionRequest stored = getFinder().newCloseInteractionRequest();
        stored.setValue(request);
        getFinder().insertOrUpdateCloseInteractionRequest(stored);
        return queued(response, "CloseInteractionRequest", stored.getRequestID());
    }

    @WebMethod(action = "closeTicket")
    public CloseTicketResponseMessage closeTicket(@WebParam(name = "request") CloseTicketRequestMessage request){

        CloseTicketResponseMessage response = new CloseTicketResponseMessage();
        if (request.getSynchronous()) {

            try {
                
                // The first RuleResponse is unwrapped twice, RuleResponse to action response to
                // the ServiceCenter payload; an empty list throws IndexOutOfBoundsException and
                // ends in the catch with code 1000.
                SCCloseTicketResponse result = (SCCloseTicketResponse) ServiceCenterTicketFacade.closeTicket(request).get(0).getResponse().getResponse();
                respond(response, result).setResponse(result);
            } catch (Exception ex) {

                StringBuilder message = new StringBuilder();
                message.append(getClass().getName());
                message.append("::closeTicket( Message=");
                message.append(request.toString());
                message.append(" ) - ");
                message.append(ex.getMessage());

                _log.error(message.toString(), ex);
                failed(response, ex);
            }

            return response;
        }

        // In the stored path the finder calls sit outside the try, so a persistence exception is
        // not turned into code 1000 and leaves the web method instead.
        ICloseTicketRequest stored = getFinder().newCloseTicketRequest();
        stored.setValue(request);
        getFinder().insertOrUpdateCloseTicketRequest(stored);
        return queued(response, "CloseTicketRequest", stored.getRequestID());
    }

    @WebMethod(action = "updateIncidentTicket")
    public UpdateIncidentResponseMessage updateIncidentTicket(@WebParam(name = "request") UpdateIncidentRequestMessage request){

        UpdateIncidentResponseMessage response = new UpdateIncidentResponseMessage();
        if (request.getSynchronous()) {

            try {
                
                // updateIncident follows the createIncidentTicket flow with the update facade call
                // and stored record type.
                IncidentResponse result = ServiceCenterFacade.updateIncident(request);
                respond(response, result).setResponse(new TicketResponse(result));
            } catch (Exception ex) {

                StringBuilder message = new StringBuilder();
                message.append(getClass().getName());
                message.append("::updateIncidentTicket( Message=");
                message.append(request.toString());
                message.append(" ) - ");
                message.append(ex.getMessage());

                _log.error(message.toString(), ex);
                failed(response, ex);
            }

            return response;
        }

        IUpdateIncidentRequest stored = getFinder().newUpdateIncidentRequest();
        stored.setValue(request);
        getFinder().insertOrUpdateUpdateIncidentRequest(stored);
        return queued(response, "UpdateIncidentRequest", stored.getRequestID());
    }

    @WebMethod(action = "updateInteractionTicket")
    public UpdateInteractionResponseMessage updateInteractionTicket(@WebParam(name = "request") UpdateInteractionRequestMessage request){

        UpdateInteractionResponseMessage response = new UpdateInteractionResponseMessage();
        if (request.getSynchronous()) {

            try {
                
                // updateInteraction follows the createInteractionTicket flow with the update
                // facade call and stored record type.
                InteractionResponse result = ServiceCenterFacade.updateInteraction(request);
                respond(response, result).setResponse(new TicketResponse(result));
            } catch (Exception ex) {

                StringBuilder message = new StringBuilder();
                message.append(getClass().getName());
                message.append("::updateInteractionTicket( Message=");
                message.append(request.toString());
                message.append(" ) - ");
                message.append(ex.getMessage());

                _log.error(message.toString(), ex);
                failed(response, ex);
            }

            return response;
        }

        IUpdateInteractionRequest stored = getFinder().newUpdateInteractionRequest();
        stored.setValue(request);
        getFinder().insertOrUpdateUpdateInteractionRequest(stored);
        return queued(response, "UpdateInteractionRequest", stored.getRequestID());
    }

    @WebMethod(action = "updateTicket")
    public UpdateTicketResponseMessage updateTicket(@WebParam(name = "request") UpdateTicketRequestMessage request){

        UpdateTicketResponseMessage response = new UpdateTicketResponseMessage();
        if (request.getSynchronous()) {

            try {
                
                // Only element 0 of the facade's RuleResponse list is read, as in closeTicket; any
                // later responses are ignored.
                SCUpdateTicketResponse result = (SCUpdateTicketResponse) ServiceCenterTicketFacade.updateTicket(request).get(0).getResponse().getResponse();
                respond(response, result).setResponse(result);
            } catch (Exception ex) {

                StringBuilder message = new StringBuilder();
                message.append(getClass().getName());
                message.append("::updateTicket( Message=");
                message.append(request.toString());
                message.append(" ) - ");
                message.append(ex.getMessage());

                _log.error(message.toString(), ex);
                failed(response, ex);
            }

            return response;
        }

        IUpdateTicketRequest stored = getFinder().newUpdateTicketRequest();
        stored.setValue(request);
        getFinder().insertOrUpdateUpdateTicketRequest(stored);
        return queued(response, "UpdateTicketRequest", stored.getRequestID());
    }

    @WebMethod(action = "retrieveTicket")
    public RetrieveTicketResponseMessage retrieveTicket(@WebParam(name = "request") RetrieveTicketRequestMessage request){

        RetrieveTicketResponseMessage response = new RetrieveTicketResponseMessage();
        if (request.getSynchronous()) {

            try {
                
                // The cast expects the first rule's payload to be an SCRetrieveTicketResponse; any
                // other type is reported as code 1000 through failed.
                SCRetrieveTicketResponse result = (SCRetrieveTicketResponse) ServiceCenterTicketFacade.retrieveTicket(request).get(0).getResponse().getResponse();
                respond(response, result).setResponse(result);
            } catch (Exception ex) {

                StringBuilder message = new StringBuilder();
                message.append(getClass().getName());
                message.append("::retrieveTicket( Message=");
                message.append(request.toString());
                message.append(" ) - ");
                message.append(ex.getMessage());

                _log.error(message.toString(), ex);
                failed(response, ex);
            }

            return response;
        }

        // No notifier works retrieve requests, so this one is stored but not queued.
        IRetrieveTicketRequest stored = getFinder().newRetrieveTicketRequest();
        stored.setValue(request);
        getFinder().insertOrUpdateRetrieveTicketRequest(stored);
        // accepted sets the same asynchronous success code and status as queued, so the reply
        // looks the same as a queued one, e.g. "RetrieveTicketRequestID=5", but no queued-request
        // row is written.
        return accepted(response, "RetrieveTicketRequest", stored.getRequestID());
    }

    @WebMethod(action = "retrieveTicketList")
    public RetrieveTicketListResponseMessage retrieveTicketList(@WebParam(name = "request") RetrieveTicketRequestMessage request) {
       
        // No synchronous check here: the facade is always called in-line, whatever the request's
        // flag says.
        RetrieveTicketListResponseMessage response = new RetrieveTicketListResponseMessage();

        // As in the operations above, failures here never reach the SOAP caller as a fault. They
        // are returned inside the response object.
        try {

            List<RuleResponse> ruleResponses = ServiceCenterTicketFacade.retrieveTicketList(request);
            // The first rule's payload must be an SCRetrieveTicketListResponse; otherwise the cast
            // fails into the catch.
            SCRetrieveTicketListResponse result = (SCRetrieveTicketListResponse) ruleResponses.get(0).getResponse().getResponse();
            respond(response, result).setResponse(result);
        }
        catch (Exception err) {

            // Same code and message as failed sets, but nothing is logged on this path and the
            // status is left unset.
            response.setMessage(err.getMessage());
            response.setReturnCode(new BigDecimal(1000));
        }

        return response;
    }

    @WebMethod(action = "retrieveTicketByKeys")
    public RetrieveTicketByKeysResponseMessage retrieveTicketByKeys(@WebParam(name = "request") RetrieveTicketRequestMessage request) {
       
        // Uses its own response type, which holds the result through setTicketList rather than
        // setResponse.
        RetrieveTicketByKeysResponseMessage response = new RetrieveTicketByKeysResponseMessage();

        try {

            // Same request type and payload type as retrieveTicketList; only the facade method
            // differs.
            List<RuleResponse> ruleResponses = ServiceCenterTicketFacade.retrieveTicketByKeys(request);
            // As in retrieveTicketList, only element 0 is used: the facade answers by keys with the
            // SCRetrieveTicketListResponse of the tickets found. For example, an empty rule list
            // results in return code 1000 with no tickets set.
            SCRetrieveTicketListResponse result = (SCRetrieveTicketListResponse) ruleResponses.get(0).getResponse().getResponse();
            // respond copies the codes first; the list response is then attached as the ticket
            // list.
            respond(response, result).setTicketList(result);
        }
        catch (Exception err) {

            // Failure handling matches retrieveTicketList: message and code 1000, no log entry.
            response.setMessage(err.getMessage());
            response.setReturnCode(new BigDecimal(1000));
        }

        return response;
    }

    /**
     * Copies ServiceCenter's return code, status and message onto the response.
     */
    private static <T extends AbstractResponse> T respond(T response, IResponse result) {

        // The return code is ServiceCenter's own, so a call that reached ServiceCenter but was
        // refused keeps ServiceCenter's code rather than 1000.
        response.setReturnCode(result.getSCReturnCode());
        response.setStatusType(result.getStatus());
        response.setMessage(result.getMessage());
        // Returns the same object typed as the caller's concrete response, so callers can chain
        // setResponse or setTicketList on it.
        return response;
    }

    /**
     * A call that did not get ServiceCenter's answer: the exception's message and return code
     * 1000, as retrieveTicketList answers.
     */
    private static void failed(AbstractResponse response, Exception ex) {

        // Status type is not touched here, so a failed response carries only the message and code
        // 1000.
        response.setMessage(ex.getMessage());
        response.setReturnCode(new BigDecimal(1000));
    }

    /**
     * Queues the stored request for the Notifier, as the mediators do, and answers as accepted.
     */
    private <T extends AbstractResponse> T queued(T response, String requestType, String requestID) {

        // The queued row records only type, id and time; the request body stays in the stored
        // record written by the caller just before.
        IQueuedAsynchronousRequest queuedRequest = getFinder().newQueuedAsynchronousRequest();
        queuedRequest.setRequestID(requestID);
        queuedRequest.setRequestType(requestType);
        // The timestamp is the current time in the JVM's default time zone and locale, taken when
        // the request is queued.
        queuedRequest.setTimestamp(Calendar.getInstance());
        // The queued row is persisted before the acceptance is built, so a reply marked accepted
        // means both the stored request and its queue entry were written.
        getFinder().insertOrUpdateQueuedAsynchronousRequest(queuedRequest);
        return accepted(response, requestType, requestID);
    }

    /**
     * The answer to a stored request: the mediators' asynchronous return code and status, and the
     * request id in the message, e.g. "CreateIncidentRequestID=42".
     */
    private static <T extends AbstractResponse> T accepted(T response, String requestType, String requestID) {

        // Both constants come from AbstractMediator, so a stored request answered here carries the
        // same code and status as one accepted by the mediators.
        response.setReturnCode(AbstractMediator.RETURN_CODE_ASYNCH_SUCCESS);
        response.setStatusType(AbstractMediator.RETURN_STATUS_ASYNCH_SUCCESS);
        // The format joins type and id with no separator before "ID", e.g. type
        // "UpdateTicketRequest" and id "7" give "UpdateTicketRequestID=7"; a null id would be
        // printed as "null".
        response.setMessage(String.format("%sID=%s", requestType, requestID));
        return response;
    }
}
