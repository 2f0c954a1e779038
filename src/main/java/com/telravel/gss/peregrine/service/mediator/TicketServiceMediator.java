/*
 * Translates ticket web service requests into persistence-layer request objects from the finder
 * and maps the results back into web service responses. Synchronous create, update and close
 * calls, and every retrieve call, run at once through ServiceCenterTicketFacade. The facade
 * returns a list of rule responses, and the first entry carries the Service Center result that is
 * copied into the reply and turned into TicketInfo records by createSOATicketInfo. Asynchronous
 * calls store the request, queue a row under the same request ID with a type string, and reply at
 * once with that ID. getAsynchronousRequestStatus later reads the stored request back by that ID
 * and type string. Facade failures are logged and folded into the reply by addErrorInfoToResponse
 * instead of being thrown.
 */
package com.telravel.gss.peregrine.service.mediator;

import com.telravel.gss.peregrine.exception.ServiceCenterException;
import com.telravel.gss.peregrine.persistence.AbstractFinder;
import com.telravel.gss.peregrine.persistence.Configuration;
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
import com.telravel.gss.peregrine.rule.EventSet;
import com.telravel.gss.peregrine.rule.RuleException;
import com.telravel.gss.peregrine.rule.RuleResponse;
import com.telravel.gss.peregrine.rule.action.TicketActionResponse;
import com.telravel.gss.peregrine.service.ServiceCenterTicketFacade;
import com.telravel.gss.peregrine.webservice.IResponse;
import com.telravel.gss.peregrine.webservice.SCCloseTicketResponse;
import com.telravel.gss.peregrine.webservice.SCRetrieveTicketListResponse;
import com.telravel.gss.peregrine.webservice.SCRetrieveTicketResponse;
import com.telravel.gss.peregrine.webservice.SCUpdateTicketResponse;
import com.telravel.gss.peregrine.webservice.TicketResponse;
import com.telravel.gxml.ticket.AsyncRequestStatusRequest;
import com.telravel.gxml.ticket.AsyncRequestStatusResponse;
import com.telravel.gxml.ticket.CloseTicketRequest;
import com.telravel.gxml.ticket.CloseTicketResponse;
import com.telravel.gxml.ticket.CreateTicketRequest;
import com.telravel.gxml.ticket.CreateTicketResponse;
import com.telravel.gxml.ticket.RetrieveTicketByKeysRequest;
import com.telravel.gxml.ticket.RetrieveTicketByKeysResponse;
import com.telravel.gxml.ticket.RetrieveTicketListRequest;
import com.telravel.gxml.ticket.RetrieveTicketListResponse;
import com.telravel.gxml.ticket.RetrieveTicketRequest;
import com.telravel.gxml.ticket.RetrieveTicketResponse;
import com.telravel.gxml.ticket.TicketInfo;
import com.telravel.gxml.ticket.UpdateTicketRequest;
import com.telravel.gxml.ticket.UpdateTicketResponse;

import java.io.IOException;
import java.math.BigDecimal;
import java.rmi.RemoteException;
import java.util.Calendar;
import java.util.List;

import javax.xml.rpc.ServiceException;

import org.apache.log4j.Logger;

import weblogic.logging.log4j.Log4jLoggingHelper;

/**
 * 
 * Mediates between the ticket web service request/response types
 * &amp; {@link ServiceCenterTicketFacade}
 * <p>
 * Handles inbound requests of type
 * {@link CreateTicketRequest}, {@link UpdateTicketRequest},
 * {@link CloseTicketRequest}, {@link RetrieveTicketRequest},
 * {@link RetrieveTicketListRequest}, {@link RetrieveTicketByKeysRequest}, &
 * {@link AsyncRequestStatusRequest}<br>
 * And returns responses of type
 * {@link CreateTicketResponse}, {@link UpdateTicketResponse},
 * {@link CloseTicketResponse}, {@link RetrieveTicketResponse},
 * {@link RetrieveTicketListResponse}, {@link RetrieveTicketByKeysResponse}, &
 * {@link AsyncRequestStatusResponse}
 */
public class TicketServiceMediator extends AbstractMediator {
    /**
     * Logger shared by every instance and every static call. Each branch of the static block below
     * assigns it, so the methods use it without null checks.
     */
    private static Logger _log = null;
    static {
        // The WebLogic server logger is tried first. Its helper class is only present when running
        // inside a WebLogic server, so the two catch blocks fall back to a plain Log4j logger.
        try {
            _log = Log4jLoggingHelper.getLog4jServerLogger();
        } catch (NoClassDefFoundError err) {
            // NoClassDefFoundError is an Error, not an Exception, so the catch below would not see
            // it; it is raised when the WebLogic logging classes are absent from the classpath.
            // The fallback logger is named after this class, and a warning records why.
            _log = Logger.getLogger(TicketServiceMediator.class);
            _log.warn(String.format(
                    "Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j",
                    EventSet.class, err.getMessage()));
        } catch (Exception err2) {
            // Any other failure from the helper falls back the same way, so loading the class does
            // not fail because of logging.
            _log = Logger.getLogger(TicketServiceMediator.class);
            _log.warn(String.format(
                    "Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j",
                    EventSet.class, err2.getMessage()));
        }
    };
    /**
     * Fully qualified class name, appended to every error message in the catch blocks so log lines
     * can be traced to this mediator.
     */
    public static final String TicketServiceMediatorClassName = TicketServiceMediator.class.getName();

    /**
     * Handles request of {@link CreateTicketRequest} <br>
     * Delegates to {@link #processCreateTicketRequest(ICreateTicketRequest)} to
     * do the bulk of the processing
     * <p>
     * 
     * @param soaRequest the inbound create ticket request
     * @return the create ticket response
     */
    public CreateTicketResponse createTicket(CreateTicketRequest soaRequest) {
        // The finder supplies a fresh persistence-layer request, and each field is copied across
        // from the SOA request without validation, so null values pass straight through to the
        // facade or to storage.
        ICreateTicketRequest _request = getFinder().newCreateTicketRequest();
        _request.setSynchronous(soaRequest.isSynchronous());
        _request.setBriefDescription(soaRequest.getBriefdescription());
        _request.setCategory(soaRequest.getCategory());
        _request.setSubCategory(soaRequest.getSubcategory());
        _request.setProductType(soaRequest.getProducttype());
        _request.setProblemType(soaRequest.getProblemtype());
        _request.setDescription(soaRequest.getDescription());
        _request.setSeverity(soaRequest.getSeverity());
        _request.setInitialImpact(soaRequest.getInitialimpact());
        _request.setContact(soaRequest.getContact());
        _request.setAssignmentGroup(soaRequest.getAssignmentgroup());
        _request.setExtAppKey(soaRequest.getExtappkey());
        _request.setRecipientName(soaRequest.getRecipientname());
        _request.setRecipientPhone(soaRequest.getRecipientphone());
        _request.setRecipientDeskNo(soaRequest.getRecipientdeskno());
        _request.setContactPhone(soaRequest.getContactphone());
        _request.setSource(soaRequest.getSource());
        _request.setTicketType(soaRequest.getTickettype());
        // The SOA assignee is stored as the ticket owner. The same pairing is used by
        // updateTicket.
        _request.setTicketOwner(soaRequest.getAssignee());
        _request.setHostname(soaRequest.getHostname());
        // All branching between immediate and queued handling happens in
        // processCreateTicketRequest. This method only maps the fields.
        return processCreateTicketRequest(_request);
    }

    /**
     * Handles processing of {@link ICreateTicketRequest} from
     * {@link #createTicket(CreateTicketRequest)}.<br>
     * Will handle both synchronous & asynchronous requests.
     * <p>
     * 
     * @param _request the persisted create ticket request
     * @return the create ticket response
     */
    public CreateTicketResponse processCreateTicketRequest(ICreateTicketRequest _request) {
        // The reply starts empty. Each catch block below returns it with only the error details
        // added by addErrorInfoToResponse, so a failed call still yields a response object and not
        // an exception.
        CreateTicketResponse _response = new CreateTicketResponse();
        List<RuleResponse> ruleResponses = null;
        // Captured before the facade call so the execution time logged later covers the whole
        // synchronous run. The queued path never reads it.
        Calendar startTimestamp = Calendar.getInstance();
        // The isInfoEnabled guard skips building the message, including the request's toString,
        // when info logging is off.
        if (_log.isInfoEnabled()) {
            StringBuilder message = new StringBuilder();
            message.append(getClass().getName());
            message.append("::processCreateTicketRequest ( Request=");
            message.append(_request.toString());
            message.append(" ) - startTimestamp=");
            message.append(Configuration.sdf.format(startTimestamp.getTime()));
            _log.info(message.toString());
        }

        // The request's synchronous flag selects the path. True runs the create now through the
        // facade. False stores the request and queues it, and the reply carries only the new
        // request ID.
        if (_request.getSynchronous()) {
            try {
                // The facade runs the create through its rules and returns one RuleResponse per
                // rule outcome. Only the first is read below.
                ruleResponses = ServiceCenterTicketFacade.createTicket(_request);
            } catch (RemoteException err) {
                // The five catch blocks log and reply in the same way. Each logs the exception
                // with the class name and returns the reply holding the error details, so no
                // checked exception from the facade reaches the caller.
                _log.error(
                        "RemoteException encountered while processing create ticket request in class "
                                + TicketServiceMediatorClassName, err);
                addErrorInfoToResponse(_response, err);
                return _response;
            } catch (RuleException err) {
                _log.error(
                        "RuleException encountered while processing create ticket request in class "
                                + TicketServiceMediatorClassName, err);
                addErrorInfoToResponse(_response, err);
                return _response;
            } catch (ServiceCenterException err) {
                _log.error(
                        "ServiceCenterException encountered while processing create ticket request in class "
                                + TicketServiceMediatorClassName, err);
                addErrorInfoToResponse(_response, err);
                return _response;
            } catch (ServiceException err) {
                _log.error(
                        "ServiceException encountered while processing create ticket request in class "
                                + TicketServiceMediatorClassName, err);
                addErrorInfoToResponse(_response, err);
                return _response;
            } catch (IOException err) {
                _log.error("IOException encountered while processing create ticket request in class "
                        + TicketServiceMediatorClassName, err);
                addErrorInfoToResponse(_response, err);
                return _response;
            }
            // The list must hold at least one entry, because get(0) would otherwise throw
            // IndexOutOfBoundsException, which none of the catch blocks cover. The entry's payload
            // is cast to TicketActionResponse, so any other type throws ClassCastException here.
            TicketActionResponse ruleActionResponse = (TicketActionResponse) ruleResponses.get(0)
                    .getResponse();
            // The top-level messages, message, status and return code come from the first action's
            // response only, even when later actions in the chain produce more tickets.
            IResponse scCreateTicketRes = ruleActionResponse.getResponse();
            _response.setMessages(scCreateTicketRes.getMessages());
            _response.setMessage(scCreateTicketRes.getMessage());
            _response.setStatus(scCreateTicketRes.getStatus());
            // The numeric return code is wrapped in a BigDecimal because that is the type of the
            // SOA reply's field.
            _response.setReturncode(new BigDecimal(scCreateTicketRes.getReturnCode()));
            // Entries are appended to the list returned by getTicketinfo, so this loop fills the
            // reply in place.
            List<TicketInfo> ticketInfoList = _response.getTicketinfo();
            // Walks the chain of action responses linked through getActionResponse. A link adds a
            // TicketInfo only when its response is a TicketResponse with return code 0. For a
            // chain of three links returning 0, 1 and 0, the reply gets two TicketInfo entries,
            // and its top-level return code is the first link's 0.
            while (ruleActionResponse != null) {
                if (scCreateTicketRes instanceof TicketResponse
                        && scCreateTicketRes.getReturnCode() == 0) {
                    ticketInfoList.add(createSOATicketInfo((TicketResponse) scCreateTicketRes));
                }
                // Advances to the next link. A null value ends the loop, and scCreateTicketRes
                // then keeps the last link's response, which is not read again.
                ruleActionResponse = (TicketActionResponse) ruleActionResponse.getActionResponse();
                // The guard is needed because calling getResponse on a null link would throw
                // before the while test could stop the loop.
                if (ruleActionResponse != null) {
                    scCreateTicketRes = ruleActionResponse.getResponse();
                }
            }

            // The elapsed time is the difference of the two epoch-millisecond values. A start at
            // 10:00:00.000 and an end at 10:00:00.250 log "Execution time: 250 ms". Only
            // successful synchronous runs log it, since the catch blocks return earlier.
            Calendar endTimestamp = Calendar.getInstance();
            if (_log.isInfoEnabled()) {
                StringBuilder message = new StringBuilder();
                message.append(getClass().getName());
                message.append("::processCreateTicketRequest ( Request=");
                message.append(_request.toString());
                message.append(" ) - endTimestamp=");
                message.append(Configuration.sdf.format(endTimestamp.getTime()));
                message.append(" - Execution time: ");
                message.append(endTimestamp.getTime().getTime() - startTimestamp.getTime().getTime());
                message.append(" ms");
                _log.info(message.toString());
            }
        } else {
            // Queued path. A new persistence object receives the caller's values through setValue,
            // and insertOrUpdateCreateTicketRequest stores it and gives it its request ID.
            AbstractFinder finder = getFinder();
            ICreateTicketRequest persistentRequest = finder.newCreateTicketRequest();
            persistentRequest.setValue(_request);
            finder.insertOrUpdateCreateTicketRequest(persistentRequest);
            // The stored ID is copied back onto the caller's object because the queue row, the log
            // lines and the reply all read it from there. The queue row must be built after this
            // insert, or it would carry no ID.
            _request.setRequestID(persistentRequest.getRequestID());
            if (_log.isInfoEnabled()) {
                StringBuilder message = new StringBuilder();
                message.append(getClass().getName());
                message.append("::createTicket ( Request=");
                message.append(_request.toString());
                message.append(" ) - inserted into database");
                _log.info(message.toString());
            }
            // The queue row pairs the request ID with the type string "CreateTicketRequest".
            // getAsynchronousRequestStatus matches the same string to find the stored request, so
            // the two must be changed together.
            IQueuedAsynchronousRequest queuedRequest = finder.newQueuedAsynchronousRequest();
            queuedRequest.setRequestID(_request.getRequestID());
            queuedRequest.setRequestType("CreateTicketRequest");
            // The queue timestamp is taken at queuing time, separate from the processing start and
            // finish times that the status lookup reports.
            queuedRequest.setTimestamp(Calendar.getInstance());
            finder.insertOrUpdateQueuedAsynchronousRequest(queuedRequest);
            if (_log.isInfoEnabled()) {
                StringBuilder message = new StringBuilder();
                message.append(getClass().getName());
                message.append("::createTicket ( Request=");
                message.append(_request.toString());
                message.append(" ) - has queued request ");
                message.append(queuedRequest.toString());
                _log.info(message.toString());
            }
            // Success here means only that the request was stored and queued, not that a ticket
            // exists. RETURN_CODE_ASYNCH_SUCCESS is inherited from AbstractMediator. The message
            // carries the ID, such as "CreateTicketRequestID=42", which a caller sends back with
            // type "CreateTicketRequest" to ask for the outcome.
            _response.setReturncode(RETURN_CODE_ASYNCH_SUCCESS);
            _response.setStatus("SUCCESS");
            _response.setMessage(String.format("CreateTicketRequestID=%s", _request.getRequestID()));
        }
        return _response;
    }

    /**
     * Handles request of {@link UpdateTicketRequest} <br>
     * Delegates to {@link #processUpdateTicketRequest(IUpdateTicketRequest)} to
     * do the bulk of the processing
     * <p>
     * 
     * @param soaRequest the inbound update ticket request
     * @return the update ticket response
     */
    public UpdateTicketResponse updateTicket(UpdateTicketRequest soaRequest) {
        // Only the synchronous flag, ticket ID, journal updates, recipient phone and desk number,
        // contact phone, assignee as owner, and hostname are copied. No other ticket field can be
        // changed through this request.
        IUpdateTicketRequest _request = getFinder().newUpdateTicketRequest();
        _request.setSynchronous(soaRequest.isSynchronous());
        _request.setTicketID(soaRequest.getTicketid());
        _request.setJournalUpdates(soaRequest.getJournalupdates());
        _request.setRecipientPhone(soaRequest.getRecipientphone());
        _request.setRecipientDeskNo(soaRequest.getRecipientdeskno());
        _request.setContactPhone(soaRequest.getContactphone());
        _request.setTicketOwner(soaRequest.getAssignee());
        _request.setHostname(soaRequest.getHostname());
        // The choice between an immediate and a queued update is made in
        // processUpdateTicketRequest.
        return processUpdateTicketRequest(_request);
    }

    /**
     * Handles processing of {@link IUpdateTicketRequest} from
     * {@link #updateTicket(UpdateTicketRequest)}.<br>
     * Will handle both synchronous & asynchronous requests.
     * <p>
     * 
     * @param _request the persisted update ticket request
     * @return the update ticket response
     */
    public UpdateTicketResponse processUpdateTicketRequest(IUpdateTicketRequest _request) {
        // Unlike the create path, no start or end timing is logged for updates.
        List<RuleResponse> ruleResponses = null;
        UpdateTicketResponse _response = new UpdateTicketResponse();
        // The same split as create: true calls the facade now, false stores the request and queues
        // it.
        if (_request.getSynchronous()) {
            try {
                // The facade's update returns rule responses, and only the first is read after the
                // catch blocks.
                ruleResponses = ServiceCenterTicketFacade.updateTicket(_request);
            } catch (RemoteException err) {
                // The catch blocks all handle errors alike: log with the class name, add the error
                // details to the reply, and return it.
                _log.error(
                        "RemoteException encountered while processing update ticket request in class "
                                + TicketServiceMediatorClassName, err);
                addErrorInfoToResponse(_response, err);
                return _response;
            } catch (RuleException err) {
                _log.error(
                        "RuleException encountered while processing update ticket request in class "
                                + TicketServiceMediatorClassName, err);
                addErrorInfoToResponse(_response, err);
                return _response;
            } catch (ServiceCenterException err) {
                _log.error(
                        "ServiceCenterException encountered while processing update ticket request in class "
                                + TicketServiceMediatorClassName, err);
                addErrorInfoToResponse(_response, err);
                return _response;
            } catch (ServiceException err) {
                _log.error(
                        "ServiceException encountered while processing update ticket request in class "
                                + TicketServiceMediatorClassName, err);
                addErrorInfoToResponse(_response, err);
                return _response;
            } catch (IOException err) {
                _log.error("IOException encountered while processing update ticket request in class "
                        + TicketServiceMediatorClassName, err);
                addErrorInfoToResponse(_response, err);
                return _response;
            }
            // Reads the first rule response, then its action response, then the Service Center
            // result, and casts it to SCUpdateTicketResponse. There is no walk over a chain of
            // actions here, so at most one ticket is reported. An empty list or a different result
            // type throws, and nothing here catches it.
            SCUpdateTicketResponse scTicketRes = (SCUpdateTicketResponse) ruleResponses.get(0)
                    .getResponse().getResponse();
            _response.setMessages(scTicketRes.getMessages());
            _response.setMessage(scTicketRes.getMessage());
            _response.setStatus(scTicketRes.getStatus());
            _response.setReturncode(new BigDecimal(scTicketRes.getReturnCode()));
            // Unlike create, the ticket details are filled in whatever the return code is, so a
            // failed update still returns whatever fields the Service Center response holds.
            _response.setUpdateticketinfo(createSOATicketInfo(scTicketRes));
        } else {
            // Queued path, in the same order as create: store the request to get its ID, copy the
            // ID back, then queue it.
            AbstractFinder finder = getFinder();
            IUpdateTicketRequest persistentRequest = finder.newUpdateTicketRequest();
            persistentRequest.setValue(_request);
            finder.insertOrUpdateUpdateTicketRequest(persistentRequest);
            _request.setRequestID(persistentRequest.getRequestID());
            if (_log.isInfoEnabled()) {
                StringBuilder message = new StringBuilder();
                message.append(getClass().getName());
                message.append("::updateTicket ( Request=");
                message.append(_request.toString());
                message.append(" ) - inserted into database");
                _log.info(message.toString());
            }
            IQueuedAsynchronousRequest queuedRequest = finder.newQueuedAsynchronousRequest();
            queuedRequest.setRequestID(_request.getRequestID());
            // "UpdateTicketRequest" is the string getAsynchronousRequestStatus matches for
            // updates.
            queuedRequest.setRequestType("UpdateTicketRequest");
            queuedRequest.setTimestamp(Calendar.getInstance());
            finder.insertOrUpdateQueuedAsynchronousRequest(queuedRequest);
            if (_log.isInfoEnabled()) {
                StringBuilder message = new StringBuilder();
                message.append(getClass().getName());
                message.append("::updateTicket ( Request=");
                message.append(_request.toString());
                message.append(" ) - has queued request ");
                message.append(queuedRequest.toString());
                _log.info(message.toString());
            }
            // The reply message carries the stored ID, such as "UpdateTicketRequestID=7", for a
            // later status lookup.
            _response.setReturncode(RETURN_CODE_ASYNCH_SUCCESS);
            _response.setStatus("SUCCESS");
            _response.setMessage(String.format("UpdateTicketRequestID=%s", _request.getRequestID()));
        }
        return _response;
    }

    /**
     * Handles request of {@link CloseTicketRequest} <br>
     * Delegates to {@link #processCloseTicketRequest(ICloseTicketRequest)} to
     * do the bulk of the processing
     * <p>
     * 
     * @param soaRequest the inbound close ticket request
     * @return the close ticket response
     */
    public CloseTicketResponse closeTicket(CloseTicketRequest soaRequest) {
        // Only the synchronous flag, ticket ID, close code and resolution are copied from the SOA
        // request.
        ICloseTicketRequest _request = getFinder().newCloseTicketRequest();
        _request.setSynchronous(soaRequest.isSynchronous());
        _request.setTicketID(soaRequest.getTicketid());
        _request.setCloseCode(soaRequest.getClosecode());
        _request.setResolution(soaRequest.getResolution());
        // processCloseTicketRequest chooses between closing now and queuing the close.
        return processCloseTicketRequest(_request);
    }

    /**
     * Handles processing of {@link ICloseTicketRequest} from
     * {@link #closeTicket(CloseTicketRequest)}.<br>
     * Will handle both synchronous & asynchronous requests.
     * <p>
     * 
     * @param _request the persisted close ticket request
     * @return the close ticket response
     */
    public CloseTicketResponse processCloseTicketRequest(ICloseTicketRequest _request) {
        List<RuleResponse> ruleResponses = null;
        CloseTicketResponse _response = new CloseTicketResponse();
        // The synchronous flag selects between the immediate facade call and the stored, queued
        // path.
        if (_request.getSynchronous()) {
            try {
                // The facade's close returns rule responses. The catch blocks below turn its
                // checked exceptions into error replies.
                ruleResponses = ServiceCenterTicketFacade.closeTicket(_request);
            } catch (RemoteException err) {
                _log.error(
                        "RemoteException encountered while processing close ticket request in class "
                                + TicketServiceMediatorClassName, err);
                addErrorInfoToResponse(_response, err);
                return _response;
            } catch (RuleException err) {
                _log.error(
                        "RuleException encountered while processing close ticket request in class "
                                + TicketServiceMediatorClassName, err);
                addErrorInfoToResponse(_response, err);
                return _response;
            } catch (ServiceCenterException err) {
                _log.error(
                        "ServiceCenterException encountered while processing close ticket request in class "
                                + TicketServiceMediatorClassName, err);
                addErrorInfoToResponse(_response, err);
                return _response;
            } catch (ServiceException err) {
                _log.error(
                        "ServiceException encountered while processing close ticket request in class "
                                + TicketServiceMediatorClassName, err);
                addErrorInfoToResponse(_response, err);
                return _response;
            } catch (IOException err) {
                _log.error("IOException encountered while processing close ticket request in class "
                        + TicketServiceMediatorClassName, err);
                addErrorInfoToResponse(_response, err);
                return _response;
            }
            // Takes the first rule response's nested Service Center result as an
            // SCCloseTicketResponse. The list must not be empty and the result must be of that
            // type, or the read throws.
            SCCloseTicketResponse scTicketRes = (SCCloseTicketResponse) ruleResponses.get(0)
                    .getResponse().getResponse();
            _response.setMessages(scTicketRes.getMessages());
            _response.setMessage(scTicketRes.getMessage());
            _response.setStatus(scTicketRes.getStatus());
            _response.setReturncode(new BigDecimal(scTicketRes.getReturnCode()));
            // The closed ticket's details are mapped whatever the return code is, just as for
            // update.
            _response.setCloseticketinfo(createSOATicketInfo(scTicketRes));
        } else {
            // Queued path: store, copy the ID back, queue under "CloseTicketRequest", then reply.
            AbstractFinder finder = getFinder();
            ICloseTicketRequest persistentRequest = finder.newCloseTicketRequest();
            persistentRequest.setValue(_request);
            finder.insertOrUpdateCloseTicketRequest(persistentRequest);
            _request.setRequestID(persistentRequest.getRequestID());
            if (_log.isInfoEnabled()) {
                StringBuilder message = new StringBuilder();
                message.append(getClass().getName());
                message.append("::closeTicket ( Request=");
                message.append(_request.toString());
                message.append(" ) - inserted into database");
                _log.info(message.toString());
            }
            IQueuedAsynchronousRequest queuedRequest = finder.newQueuedAsynchronousRequest();
            queuedRequest.setRequestID(_request.getRequestID());
            // This string must match the "CloseTicketRequest" branch of
            // getAsynchronousRequestStatus.
            queuedRequest.setRequestType("CloseTicketRequest");
            queuedRequest.setTimestamp(Calendar.getInstance());
            finder.insertOrUpdateQueuedAsynchronousRequest(queuedRequest);
            if (_log.isInfoEnabled()) {
                StringBuilder message = new StringBuilder();
                message.append(getClass().getName());
                message.append("::closeTicket ( Request=");
                message.append(_request.toString());
                message.append(" ) - has queued request ");
                message.append(queuedRequest.toString());
                _log.info(message.toString());
            }
            // The reply message has the form "CloseTicketRequestID=<id>" and confirms only that
            // the close was queued.
            _response.setReturncode(RETURN_CODE_ASYNCH_SUCCESS);
            _response.setStatus("SUCCESS");
            _response.setMessage(String.format("CloseTicketRequestID=%s", _request.getRequestID()));
        }
        return _response;
    }

    /**
     * Handles request of {@link RetrieveTicketRequest} <br>
     * 
     * @param soaRequest the inbound retrieve ticket request
     * @return the retrieve ticket response
     */
    public RetrieveTicketResponse retrieveTicket(RetrieveTicketRequest soaRequest) {
        // Retrieval is always synchronous. There is no queued path, and no request is stored.
        List<RuleResponse> ruleResponses = null;
        RetrieveTicketResponse _response = new RetrieveTicketResponse();
        IRetrieveTicketRequest _request = getFinder().newRetrieveTicketRequest();
        // The SOA ticket ID value is passed through unchanged as the ticket ID list.
        _request.setTicketIDList(soaRequest.getTicketid());
        try {
            // A failure of the facade call is handled by the catch blocks below in the same way as
            // for the write operations.
            ruleResponses = ServiceCenterTicketFacade.retrieveTicket(_request);
        } catch (RemoteException err) {
            _log.error(
                    "RemoteException encountered while processing retrieve ticket request in class "
                            + TicketServiceMediatorClassName, err);
            addErrorInfoToResponse(_response, err);
            return _response;
        } catch (RuleException err) {
            _log.error(
                    "RuleException encountered while processing retrieve ticket request in class "
                            + TicketServiceMediatorClassName, err);
            addErrorInfoToResponse(_response, err);
            return _response;
        } catch (ServiceCenterException err) {
            _log.error(
                    "ServiceCenterException encountered while processing retrieve ticket request in class "
                            + TicketServiceMediatorClassName, err);
            addErrorInfoToResponse(_response, err);
            return _response;
        } catch (ServiceException err) {
            _log.error(
                    "ServiceException encountered while processing retrieve ticket request in class "
                            + TicketServiceMediatorClassName, err);
            addErrorInfoToResponse(_response, err);
            return _response;
        } catch (IOException err) {
            _log.error("IOException encountered while processing retrieve ticket request in class "
                    + TicketServiceMediatorClassName, err);
            addErrorInfoToResponse(_response, err);
            return _response;
        }
        // The first rule response's nested result is cast to SCRetrieveTicketResponse and mapped
        // into a single TicketInfo.
        SCRetrieveTicketResponse scTicketRes = (SCRetrieveTicketResponse) ruleResponses.get(0)
                .getResponse().getResponse();
        _response.setMessages(scTicketRes.getMessages());
        _response.setMessage(scTicketRes.getMessage());
        _response.setStatus(scTicketRes.getStatus());
        _response.setReturncode(new BigDecimal(scTicketRes.getReturnCode()));
        // The ticket details are set whatever the return code is, so a failed lookup returns
        // whatever the Service Center response holds.
        _response.setTicketinfo(createSOATicketInfo(scTicketRes));
        return _response;
    }

    /**
     * Handles request of {@link RetrieveTicketListRequest} <br>
     * 
     * @param soaRequest the inbound retrieve ticket list request
     * @return the retrieve ticket list response
     */
    public RetrieveTicketListResponse retrieveTicketList(RetrieveTicketListRequest soaRequest) {
        // Reads several tickets at once by ID and returns one TicketInfo per result.
        List<RuleResponse> ruleResponses = null;
        RetrieveTicketListResponse _response = new RetrieveTicketListResponse();
        IRetrieveTicketRequest _request = getFinder().newRetrieveTicketRequest();
        List<String> ticketIds = soaRequest.getTicketids();
        // Joins the IDs with a comma after each one, so ["IM1", "IM2"] becomes "IM1,IM2," with a
        // trailing comma, and an empty list becomes "".
        StringBuffer strBuffer = new StringBuffer();
        for (String id : ticketIds) {
            strBuffer.append(id);
            strBuffer.append(",");
        }
        _request.setTicketIDList(strBuffer.toString());
        // The ticket type is passed along with the joined ID list.
        _request.setTicketType(soaRequest.getTickettype());
        try {
            // The facade's list retrieval is called with the same request type that retrieveTicket
            // uses.
            ruleResponses = ServiceCenterTicketFacade.retrieveTicketList(_request);
        } catch (RemoteException err) {
            _log.error(
                    "RemoteException encountered while processing retrieve ticket list request in class "
                            + TicketServiceMediatorClassName, err);
            addErrorInfoToResponse(_response, err);
            return _response;
        } catch (RuleException err) {
            _log.error(
                    "RuleException encountered while processing retrieve ticket list request in class "
                            + TicketServiceMediatorClassName, err);
            addErrorInfoToResponse(_response, err);
            return _response;
        } catch (ServiceCenterException err) {
            _log.error(
                    "ServiceCenterException encountered while processing retrieve ticket list request in class "
                            + TicketServiceMediatorClassName, err);
            addErrorInfoToResponse(_response, err);
            return _response;
        } catch (ServiceException err) {
            _log.error(
                    "ServiceException encountered while processing retrieve ticket list request in class "
                            + TicketServiceMediatorClassName, err);
            addErrorInfoToResponse(_response, err);
            return _response;
        } catch (IOException err) {
            _log.error("IOException encountered while processing retrieve ticket list request in class "
                    + TicketServiceMediatorClassName, err);
            addErrorInfoToResponse(_response, err);
            return _response;
        }
        // The first rule response's nested result is cast to SCRetrieveTicketListResponse. Its
        // header fields are copied first, then its results are iterated.
        SCRetrieveTicketListResponse scTicketRes = (SCRetrieveTicketListResponse) ruleResponses
                .get(0).getResponse().getResponse();
        _response.setMessages(scTicketRes.getMessages());
        _response.setMessage(scTicketRes.getMessage());
        _response.setStatus(scTicketRes.getStatus());
        _response.setReturncode(new BigDecimal(scTicketRes.getReturnCode()));
        List<TicketInfo> ticketInfoList = _response.getTicketinfo();
        TicketResponse[] ticketResponseList = scTicketRes.getResults();
        // Adds one TicketInfo per result, in the order getResults returns them.
        for (int j = 0; j < ticketResponseList.length; j++) {
            ticketInfoList.add(createSOATicketInfo(ticketResponseList[j]));
        }
        return _response;
    }

    /**
     * Handles request of {@link RetrieveTicketByKeysRequest} <br>
     * 
     * @param soaRequest the inbound retrieve ticket by keys request
     * @return the retrieve ticket by keys response
     */
    public RetrieveTicketByKeysResponse retrieveTicketByKeys(RetrieveTicketByKeysRequest soaRequest) {
        List<RuleResponse> ruleResponses = null;
        RetrieveTicketByKeysResponse _response = new RetrieveTicketByKeysResponse();
        // Uses the same request type as retrieveTicket, but filled with search keys instead of
        // ticket IDs.
        IRetrieveTicketRequest _request = getFinder().newRetrieveTicketRequest();

        // Each key is copied as given from the SOA request. Which keys narrow the search is
        // decided by the facade.
        _request.setCategory(soaRequest.getCategory());
        _request.setRecipient(soaRequest.getRecipient());
        _request.setSubcategory(soaRequest.getSubcategory());
        _request.setProductType(soaRequest.getProducttype());
        _request.setProblemType(soaRequest.getProblemtype());
        _request.setImpact(soaRequest.getImpact());
        _request.setContact(soaRequest.getContact());
        _request.setAssignmentGroup(soaRequest.getAssignmentgroup());
        _request.setExtAppKey(soaRequest.getExtappkey());
        _request.setQuery(soaRequest.getQuery());
        _request.setTicketStatus(soaRequest.getTicketstatus());
        _request.setTicketType(soaRequest.getTickettype());
        try {
            // The facade's key-based retrieval answers with the same list response type as
            // retrieveTicketList.
            ruleResponses = ServiceCenterTicketFacade.retrieveTicketByKeys(_request);
        } catch (RemoteException err) {
            _log.error(
                    "RemoteException encountered while processing retrieve ticket by keys request in class "
                            + TicketServiceMediatorClassName, err);
            addErrorInfoToResponse(_response, err);
            return _response;
        } catch (RuleException err) {
            _log.error(
                    "RuleException encountered while processing retrieve ticket by keys request in class "
                            + TicketServiceMediatorClassName, err);
            addErrorInfoToResponse(_response, err);
            return _response;
        } catch (ServiceCenterException err) {
            _log.error(
                    "ServiceCenterException encountered while processing retrieve ticket by keys request in class "
                            + TicketServiceMediatorClassName, err);
            addErrorInfoToResponse(_response, err);
            return _response;
        } catch (ServiceException err) {
            _log.error(
                    "ServiceException encountered while processing retrieve ticket by keys request in class "
                            + TicketServiceMediatorClassName, err);
            addErrorInfoToResponse(_response, err);
            return _response;
        } catch (IOException err) {
            _log.error("IOException encountered while processing retrieve ticket by keys request in class "
                    + TicketServiceMediatorClassName, err);
            addErrorInfoToResponse(_response, err);
            return _response;
        }
        // Mapped exactly like retrieveTicketList: header fields first, then one TicketInfo per
        // result, in order.
        SCRetrieveTicketListResponse scTicketRes = (SCRetrieveTicketListResponse) ruleResponses
                .get(0).getResponse().getResponse();
        _response.setMessages(scTicketRes.getMessages());
        _response.setMessage(scTicketRes.getMessage());
        _response.setStatus(scTicketRes.getStatus());
        _response.setReturncode(new BigDecimal(scTicketRes.getReturnCode()));
        List<TicketInfo> ticketInfoList = _response.getTicketinfo();
        TicketResponse[] ticketResponseList = scTicketRes.getResults();
        for (int j = 0; j < ticketResponseList.length; j++) {
            ticketInfoList.add(createSOATicketInfo(ticketResponseList[j]));
        }
        return _response;
    }

    /**
     * Handles request of {@link AsyncRequestStatusRequest} <br>
     * 
     * @param soaRequest the inbound asynchronous request status request
     * @return the asynchronous request status response
     */
    public AsyncRequestStatusResponse getAsynchronousRequestStatus(AsyncRequestStatusRequest soaRequest) {
        // Reports on a queued request. The reply starts empty and is filled only when a stored
        // request is found.
        AsyncRequestStatusResponse _response = new AsyncRequestStatusResponse();
        // The type must equal one of nine strings exactly, since equals is case-sensitive. An
        // unmatched type returns the empty reply with nothing logged, and a null type throws
        // NullPointerException at the first equals.
        String RequestID = soaRequest.getRequestid();
        String RequestType = soaRequest.getRequesttype();
        // Each branch selects the stored request of its own kind by ID. A null result means no
        // such stored request, and only then is the error branch taken.
        if (RequestType.equals("CreateIncidentRequest")) {
            ICreateIncidentRequest persistedRequest = getFinder().selectCreateIncidentRequest(
                    RequestID);
            if (null != persistedRequest) {
                // Times are formatted with Configuration.sdf. A null start or finish leaves that
                // field unset in the reply.
                if (persistedRequest.getProcessingStart() != null) {
                    _response.setProcessingstart(Configuration.sdf.format(persistedRequest.getProcessingStart()
                            .getTime()));
                }
                if (persistedRequest.getProcessingFinish() != null) {
                    _response.setProcessingfinish(Configuration.sdf.format(persistedRequest.getProcessingFinish()
                            .getTime()));
                }
                // Copies the stored processed response as kept by the persistence layer.
                _response.setResponse(persistedRequest.getProcessedResponse());
                // For incident requests, the ticket IDs field carries the single incident ID.
                _response.setTicketids(persistedRequest.getIncidentID());
                // The stored return code is wrapped in a BigDecimal for the reply.
                _response.setReturncode(new BigDecimal(persistedRequest.getReturnCode()));
            } else {
                // The request was not found: an error is logged with the type and ID, and the
                // reply is returned with no fields set.
                StringBuilder message = new StringBuilder();
                message.append(getClass().getName());
                message.append("::getAsynchronousRequestStatus ( RequestType=");
                message.append(RequestType);
                message.append(", RequestID=");
                message.append(RequestID);
                message.append(" ) - could not find request");
                _log.error(message.toString());
            }
        } else if (RequestType.equals("CreateInteractionRequest")) {
            // Interaction branch: the same steps as the incident branch, with the interaction ID
            // placed in the ticket IDs field.
            ICreateInteractionRequest persistedRequest = getFinder().selectCreateInteractionRequest(
                    RequestID);
            if (null != persistedRequest) {
                if (persistedRequest.getProcessingStart() != null) {
                    _response.setProcessingstart(Configuration.sdf.format(persistedRequest.getProcessingStart()
                            .getTime()));
                }
                if (persistedRequest.getProcessingFinish() != null) {
                    _response.setProcessingfinish(Configuration.sdf.format(persistedRequest.getProcessingFinish()
                            .getTime()));
                }
                _response.setResponse(persistedRequest.getProcessedResponse());
                _response.setTicketids(persistedRequest.getInteractionID());
                _response.setReturncode(new BigDecimal(persistedRequest.getReturnCode()));
            } else {
                StringBuilder message = new StringBuilder();
                message.append(getClass().getName());
                message.append("::getAsynchronousRequestStatus ( RequestType=");
                message.append(RequestType);
                message.append(", RequestID=");
                message.append(RequestID);
                message.append(" ) - could not find request");
                _log.error(message.toString());
            }
        } else if (RequestType.equals("CreateTicketRequest")) {
            // Create-ticket branch. It matches the "CreateTicketRequest" string queued by
            // processCreateTicketRequest.
            ICreateTicketRequest persistedRequest = getFinder().selectCreateTicketRequest(RequestID);
            if (null != persistedRequest) {
                if (persistedRequest.getProcessingStart() != null) {
                    _response.setProcessingstart(Configuration.sdf.format(persistedRequest.getProcessingStart()
                            .getTime()));
                }
                if (persistedRequest.getProcessingFinish() != null) {
                    _response.setProcessingfinish(Configuration.sdf.format(persistedRequest.getProcessingFinish()
                            .getTime()));
                }
                _response.setResponse(persistedRequest.getProcessedResponse());
                // Uses the comma-delimited ticket list instead of a single ID. This matches the
                // create path, where one request can yield several TicketInfo entries.
                _response.setTicketids(persistedRequest.getCommaDelimitedTicketList());
                _response.setReturncode(new BigDecimal(persistedRequest.getReturnCode()));
            } else {
                StringBuilder message = new StringBuilder();
                message.append(getClass().getName());
                message.append("::getAsynchronousRequestStatus ( RequestType=");
                message.append(RequestType);
                message.append(", RequestID=");
                message.append(RequestID);
                message.append(" ) - could not find request");
                _log.error(message.toString());
            }
        } else if (RequestType.equals("CloseIncidentRequest")) {
            // Close-incident branch. It sets the same fields as the create branches, in a
            // different order, which does not change the reply.
            ICloseIncidentRequest persistedRequest = getFinder().selectCloseIncidentRequest(
                    RequestID);
            if (null != persistedRequest) {
                if (persistedRequest.getProcessingStart() != null) {
                    _response.setProcessingstart(Configuration.sdf.format(persistedRequest.getProcessingStart()
                            .getTime()));
                }
                if (persistedRequest.getProcessingFinish() != null) {
                    _response.setProcessingfinish(Configuration.sdf.format(persistedRequest.getProcessingFinish()
                            .getTime()));
                }
                _response.setTicketids(persistedRequest.getIncidentID());
                _response.setResponse(persistedRequest.getProcessedResponse());
                _response.setReturncode(new BigDecimal(persistedRequest.getReturnCode()));
            } else {
                StringBuilder message = new StringBuilder();
                message.append(getClass().getName());
                message.append("::getAsynchronousRequestStatus ( RequestType=");
                message.append(RequestType);
                message.append(", RequestID=");
                message.append(RequestID);
                message.append(" ) - could not find request");
                _log.error(message.toString());
            }
        } else if (RequestType.equals("CloseInteractionRequest")) {
            // Close-interaction branch: the interaction ID goes into the ticket IDs field.
            ICloseInteractionRequest persistedRequest = getFinder().selectCloseInteractionRequest(
                    RequestID);
            if (null != persistedRequest) {
                if (persistedRequest.getProcessingStart() != null) {
                    _response.setProcessingstart(Configuration.sdf.format(persistedRequest.getProcessingStart()
                            .getTime()));
                }
                if (persistedRequest.getProcessingFinish() != null) {
                    _response.setProcessingfinish(Configuration.sdf.format(persistedRequest.getProcessingFinish()
                            .getTime()));
                }
                _response.setTicketids(persistedRequest.getInteractionID());
                _response.setResponse(persistedRequest.getProcessedResponse());
                _response.setReturncode(new BigDecimal(persistedRequest.getReturnCode()));
            } else {
                StringBuilder message = new StringBuilder();
                message.append(getClass().getName());
                message.append("::getAsynchronousRequestStatus ( RequestType=");
                message.append(RequestType);
                message.append(", RequestID=");
                message.append(RequestID);
                message.append(" ) - could not find request");
                _log.error(message.toString());
            }
        } else if (RequestType.equals("CloseTicketRequest")) {
            // Close-ticket branch. It matches "CloseTicketRequest" from processCloseTicketRequest
            // and reports the single ticket ID that was closed.
            ICloseTicketRequest persistedRequest = getFinder().selectCloseTicketRequest(RequestID);
            if (null != persistedRequest) {
                if (persistedRequest.getProcessingStart() != null) {
                    _response.setProcessingstart(Configuration.sdf.format(persistedRequest.getProcessingStart()
                            .getTime()));
                }
                if (persistedRequest.getProcessingFinish() != null) {
                    _response.setProcessingfinish(Configuration.sdf.format(persistedRequest.getProcessingFinish()
                            .getTime()));
                }
                _response.setTicketids(persistedRequest.getTicketID());
                _response.setResponse(persistedRequest.getProcessedResponse());
                _response.setReturncode(new BigDecimal(persistedRequest.getReturnCode()));
            } else {
                StringBuilder message = new StringBuilder();
                message.append(getClass().getName());
                message.append("::getAsynchronousRequestStatus ( RequestType=");
                message.append(RequestType);
                message.append(", RequestID=");
                message.append(RequestID);
                message.append(" ) - could not find request");
                _log.error(message.toString());
            }
        } else if (RequestType.equals("UpdateIncidentRequest")) {
            // Update-incident branch: the same lookup and mapping, with the incident ID.
            IUpdateIncidentRequest persistedRequest = getFinder().selectUpdateIncidentRequest(
                    RequestID);
            if (null != persistedRequest) {
                if (persistedRequest.getProcessingStart() != null) {
                    _response.setProcessingstart(Configuration.sdf.format(persistedRequest.getProcessingStart()
                            .getTime()));
                }
                if (persistedRequest.getProcessingFinish() != null) {
                    _response.setProcessingfinish(Configuration.sdf.format(persistedRequest.getProcessingFinish()
                            .getTime()));
                }
                _response.setTicketids(persistedRequest.getIncidentID());
                _response.setResponse(persistedRequest.getProcessedResponse());
                _response.setReturncode(new BigDecimal(persistedRequest.getReturnCode()));
            } else {
                StringBuilder message = new StringBuilder();
                message.append(getClass().getName());
                message.append("::getAsynchronousRequestStatus ( RequestType=");
                message.append(RequestType);
                message.append(", RequestID=");
                message.append(RequestID);
                message.append(" ) - could not find request");
                _log.error(message.toString());
            }
        } else if (RequestType.equals("UpdateInteractionRequest")) {
            // Update-interaction branch: the same lookup and mapping, with the interaction ID.
            IUpdateInteractionRequest persistedRequest = getFinder()
                    .selectUpdateInteractionRequest(RequestID);
            if (null != persistedRequest) {
                if (persistedRequest.getProcessingStart() != null) {
                    _response.setProcessingstart(Configuration.sdf.format(persistedRequest.getProcessingStart()
                            .getTime()));
                }
                if (persistedRequest.getProcessingFinish() != null) {
                    _response.setProcessingfinish(Configuration.sdf.format(persistedRequest.getProcessingFinish()
                            .getTime()));
                }
                _response.setTicketids(persistedRequest.getInteractionID());
                _response.setResponse(persistedRequest.getProcessedResponse());
                _response.setReturncode(new BigDecimal(persistedRequest.getReturnCode()));
            } else {
                StringBuilder message = new StringBuilder();
                message.append(getClass().getName());
                message.append("::getAsynchronousRequestStatus ( RequestType=");
                message.append(RequestType);
                message.append(", RequestID=");
                message.append(RequestID);
                message.append(" ) - could not find request");
                _log.error(message.toString());
            }
        } else if (RequestType.equals("UpdateTicketRequest")) {
            // Update-ticket branch. It matches "UpdateTicketRequest" from
            // processUpdateTicketRequest and reports the ticket ID that was updated.
            IUpdateTicketRequest persistedRequest = getFinder().selectUpdateTicketRequest(RequestID);
            if (null != persistedRequest) {
                if (persistedRequest.getProcessingStart() != null) {
                    _response.setProcessingstart(Configuration.sdf.format(persistedRequest.getProcessingStart()
                            .getTime()));
                }
                if (persistedRequest.getProcessingFinish() != null) {
                    _response.setProcessingfinish(Configuration.sdf.format(persistedRequest.getProcessingFinish()
                            .getTime()));
                }
                _response.setTicketids(persistedRequest.getTicketID());
                _response.setResponse(persistedRequest.getProcessedResponse());
                _response.setReturncode(new BigDecimal(persistedRequest.getReturnCode()));
            } else {
                StringBuilder message = new StringBuilder();
                message.append(getClass().getName());
                message.append("::getAsynchronousRequestStatus ( RequestType=");
                message.append(RequestType);
                message.append(", RequestID=");
                message.append(RequestID);
                message.append(" ) - could not find request");
                _log.error(message.toString());
            }
        }
        // Returned on every path: filled when found, empty when the request is not found or the
        // type is unknown.
        return _response;
    }

    /**
     * Converts a Service Center {@link TicketResponse} into a {@link TicketInfo}.
     * 
     * @param scTicketRes the Service Center ticket response
     * @return the populated ticket info
     */
    public static TicketInfo createSOATicketInfo(TicketResponse scTicketRes) {
        // Static mapping used by every synchronous and retrieve path. It reads only its argument
        // and builds a new TicketInfo.
        TicketInfo tikRes = new TicketInfo();
        tikRes.setId(scTicketRes.getId());
        // The Service Center urgency is reported as the SOA severity.
        tikRes.setSeverity(scTicketRes.getUrgency());
        tikRes.setContact(scTicketRes.getContact());
        tikRes.setContactname(scTicketRes.getContactName());
        tikRes.setOwner(scTicketRes.getOwner());
        tikRes.setCategory(scTicketRes.getCategory());
        tikRes.setSubcategory(scTicketRes.getSubcategory());
        tikRes.setProducttype(scTicketRes.getProductType());
        tikRes.setProblemtype(scTicketRes.getProblemType());
        tikRes.setExtappkey(scTicketRes.getExtAppKey());
        tikRes.setImpact(scTicketRes.getImpact());
        // The close code is taken from the resolution category tier 3 value.
        tikRes.setClosecode(scTicketRes.getResolutionCatTier3());
        tikRes.setResolution(scTicketRes.getResolution());
        tikRes.setTicketstatus(scTicketRes.getTicketStatus());
        tikRes.setOpeneddate(scTicketRes.getOpenedDate());
        tikRes.setCloseddate(scTicketRes.getClosedDate());
        tikRes.setOpenedby(scTicketRes.getOpenedBy());
        tikRes.setUpdatedby(scTicketRes.getUpdatedBy());
        tikRes.setClosedby(scTicketRes.getClosedBy());
        tikRes.setBriefdescription(scTicketRes.getBriefDescription());
        tikRes.setDescription(scTicketRes.getDescription());
        tikRes.setAlertstatus(scTicketRes.getAlertStatus());
        tikRes.setAssignmentgroup(scTicketRes.getAssignmentGroup());
        tikRes.setAssignee(scTicketRes.getAssignee());
        tikRes.setSource(scTicketRes.getSource());
        tikRes.setRecipientphone(scTicketRes.getRecipientPhone());
        tikRes.setRecipientdeskno(scTicketRes.getRecipientDeskNo());
        // The names shift between the two models: the source recipient name fills the SOA
        // recipient, and the source recipient full name fills the SOA recipient name.
        tikRes.setRecipient(scTicketRes.getRecipientName());
        tikRes.setRecipientname(scTicketRes.getRecipientFullName());
        tikRes.setContactphone(scTicketRes.getContactPhone());
        tikRes.setContactlocation(scTicketRes.getContactLocation());
        tikRes.setRecipientlocation(scTicketRes.getRecipientLocation());
        tikRes.setTickettype(scTicketRes.getTicketType());
        tikRes.setHostname(scTicketRes.getHostname());
        // The array fields are appended to the lists returned by the TicketInfo getters. A null
        // array is skipped and leaves its list empty. Order and duplicates are kept.
        List<String> ciKeysList = tikRes.getCikey();
        String[] ciKeysArray = scTicketRes.getCiKey();
        if (ciKeysArray != null) {
            for (int i = 0; i < ciKeysArray.length; i++) {
                ciKeysList.add(ciKeysArray[i]);
            }
        }
        // Ticket notes are copied the same way: skipped when null, otherwise appended in order.
        List<String> ticketNotesList = tikRes.getTicketnotes();
        String[] srcTicketNotesArray = scTicketRes.getTicketNotes();
        if (srcTicketNotesArray != null) {
            for (int i = 0; i < srcTicketNotesArray.length; i++) {
                ticketNotesList.add(srcTicketNotesArray[i]);
            }
        }
        // Journal updates are copied the same way as the CI keys and ticket notes.
        List<String> targetJournalUpdates = tikRes.getJournalupdates();
        String[] srcJournalUpdates = scTicketRes.getJournalUpdates();
        if (srcJournalUpdates != null) {
            for (int i = 0; i < srcJournalUpdates.length; i++) {
                targetJournalUpdates.add(srcJournalUpdates[i]);
            }
        }
        // The returned record is ready to add to a reply's ticket info list or to set as a single
        // ticket.
        return tikRes;
    }
}
