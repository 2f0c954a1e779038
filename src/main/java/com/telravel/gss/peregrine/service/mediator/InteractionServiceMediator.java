/*
 * Turns incoming create, update and close interaction requests into persistence request objects,
 * then either sends them at once through ServiceCenterFacade or stores them for later processing.
 * Each public entry method copies the SOA request's fields into a request made by the finder and
 * passes it to the matching process method, which branches on the request's synchronous flag. On
 * the synchronous path, the facade's InteractionResponse status, messages, return code and ticket
 * details are copied into the SOA response, and checked failures are reported through
 * addErrorInfoToResponse. On the asynchronous path, a copy of the request is saved, then a queue
 * entry naming its request ID and type, and the reply carries an asynchronous success code and
 * that ID.
 */
package com.telravel.gss.peregrine.service.mediator;

import com.telravel.gss.peregrine.exception.ServiceCenterException;
import com.telravel.gss.peregrine.persistence.AbstractFinder;
import com.telravel.gss.peregrine.persistence.ICloseInteractionRequest;
import com.telravel.gss.peregrine.persistence.ICreateInteractionRequest;
import com.telravel.gss.peregrine.persistence.IQueuedAsynchronousRequest;
import com.telravel.gss.peregrine.persistence.IUpdateInteractionRequest;
import com.telravel.gss.peregrine.rule.EventSet;
import com.telravel.gss.peregrine.service.ServiceCenterFacade;
import com.telravel.gss.peregrine.webservice.InteractionResponse;
import com.telravel.gxml.ticket.CloseInteractionRequest;
import com.telravel.gxml.ticket.CloseInteractionResponse;
import com.telravel.gxml.ticket.CreateInteractionRequest;
import com.telravel.gxml.ticket.CreateInteractionResponse;
import com.telravel.gxml.ticket.TicketInfo;
import com.telravel.gxml.ticket.UpdateInteractionRequest;
import com.telravel.gxml.ticket.UpdateInteractionResponse;
import com.peregrine.webservice.common.StringType;

import java.math.BigDecimal;
import java.rmi.RemoteException;
import java.util.Calendar;
import java.util.List;

import javax.xml.rpc.ServiceException;

import org.apache.log4j.Logger;

import weblogic.logging.log4j.Log4jLoggingHelper;

public class InteractionServiceMediator extends AbstractMediator {
	/**
	 * Assigned once in the static block below: the WebLogic server logger is tried first, and both
	 * catch branches fall back to a Log4j logger for this class.
	 */
	private static Logger _log = null;
    /**
     * Put into every error log line so failures can be traced to this mediator.
     */
    public static final String InteractionServiceMediatorClassName = InteractionServiceMediator.class.getName();
	
	static {
		// Catching NoClassDefFoundError lets this class still load where the WebLogic logging
		// helper is not on the classpath.
		try {
		    _log = Log4jLoggingHelper.getLog4jServerLogger();
		} catch (NoClassDefFoundError err) {
			_log = Logger.getLogger(InteractionServiceMediator.class);
			_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", EventSet.class, err.getMessage()));
		} catch (Exception err) {
			_log = Logger.getLogger(InteractionServiceMediator.class);
			_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", EventSet.class, err.getMessage()));
		}
	}	

	/**
	 * Copies fields only and does no checking, so null or empty SOA values pass through unchanged.
	 * The getter and setter names differ in case (getSubcategory to setSubCategory, getDescription
	 * to setInteractionDescription).
	 */
	public CreateInteractionResponse createInteraction(CreateInteractionRequest soaRequest) {	
		ICreateInteractionRequest _request = getFinder().newCreateInteractionRequest();
		_request.setSynchronous(soaRequest.isSynchronous());
		_request.setCategory(soaRequest.getCategory());
		_request.setSubCategory(soaRequest.getSubcategory());
		_request.setProductType(soaRequest.getProducttype());
		_request.setProblemType(soaRequest.getProblemtype());
		_request.setInteractionDescription(soaRequest.getDescription());
		_request.setSeverity(soaRequest.getSeverity());
		_request.setInitialImpact(soaRequest.getInitialimpact());
		_request.setContact(soaRequest.getContact());
		_request.setExtAppKey(soaRequest.getExtappkey());
		_request.setRecipientName(soaRequest.getRecipientname());
		_request.setRecipientDeskNo(soaRequest.getRecipientdeskno());
		_request.setRecipientPhone(soaRequest.getRecipientphone());
		_request.setSource(soaRequest.getSource());
		// processCreateInteractionRequest is public, so a request built elsewhere can skip this
		// field copy and be processed directly.
		return processCreateInteractionRequest(_request);
	}

	/**
	 * Gets its result in one of two ways. When synchronous, it calls the facade and maps its
	 * reply. Otherwise it stores the request and a queue entry, and replies only with the stored
	 * request ID.
	 */
	public CreateInteractionResponse processCreateInteractionRequest(ICreateInteractionRequest _request) {
		InteractionResponse response = null;
		CreateInteractionResponse _response = new CreateInteractionResponse();
		if (_request.getSynchronous()) {
			try {
				// Each of the three checked exceptions is logged and recorded on the response,
				// which is returned without status, message or ticket info set here. Unchecked
				// exceptions are not caught and reach the caller.
				response = ServiceCenterFacade.createInteraction(_request);
			} catch (RemoteException err) {
				_log.error("RemoteException encountered while processing create interaction request in class " + InteractionServiceMediatorClassName, err);
				addErrorInfoToResponse(_response, err);
				return _response;
			} catch (ServiceCenterException err) {
				_log.error("ServiceCenterException encountered while processing create interaction request in class " + InteractionServiceMediatorClassName, err);
				addErrorInfoToResponse(_response, err);
				return _response;
			} catch (ServiceException err) {
				_log.error("ServiceException encountered while processing create interaction request in class " + InteractionServiceMediatorClassName, err);
				addErrorInfoToResponse(_response, err);
				return _response;
			}
			// Runs only after the facade returned normally, copying its messages, status and
			// return code one for one.
			_response.setMessages(response.getMessages());
			_response.setMessage(response.getMessage());
			_response.setStatus(response.getStatus());
			// The SOA response holds the return code as a BigDecimal, so the facade's code is
			// wrapped here.
			_response.setReturncode(new BigDecimal(response.getReturnCode()));
			_response.setTicketinfo(createSOATicketInfo(response));
			return _response;
		} else {
			AbstractFinder finder = getFinder();
			// A new persistent object takes the incoming values through setValue, and that object,
			// not _request, is what gets inserted or updated.
			ICreateInteractionRequest persistentRequest = finder.newCreateInteractionRequest();
			persistentRequest.setValue(_request);
			finder.insertOrUpdateCreateInteractionRequest(persistentRequest);
			// Must come after the insert, because the request ID is read from the stored copy. It
			// is written back so the queue entry and reply message both refer to the stored row.
			_request.setRequestID(persistentRequest.getRequestID());
		    // The isInfoEnabled guard skips building the message, including the request's
		    // toString, when info logging is off.
		    if (_log.isInfoEnabled()) {
		    	StringBuilder message = new StringBuilder();
		    	message.append(getClass().getName());
		    	message.append("::createInteraction ( Request=");
	        	message.append(_request.toString());
	        	message.append(" ) - inserted into database");
		    	_log.info(message.toString());
		    }
			// The queue entry refers to the stored request only by ID and a type string, so the
			// type must match the kind of request saved just above. The timestamp is the current
			// time when queued.
			IQueuedAsynchronousRequest queuedRequest = finder.newQueuedAsynchronousRequest();
			queuedRequest.setRequestID(_request.getRequestID());
			queuedRequest.setRequestType("CreateInteractionRequest");
			queuedRequest.setTimestamp(Calendar.getInstance());
			finder.insertOrUpdateQueuedAsynchronousRequest(queuedRequest);
		    if (_log.isInfoEnabled()) {
		    	StringBuilder message = new StringBuilder();
		    	message.append(getClass().getName());
		    	message.append("::createIncident ( Request=");
	        	message.append(_request.toString());
	        	message.append(" ) - has queued request ");
	        	message.append(queuedRequest.toString());
		    	_log.info(message.toString());
		    }
			// The reply carries only the ID, not ticket data. For example, a stored request with
			// ID 42 gives the message "CreateInteractionRequestID=42".
			_response.setReturncode(RETURN_CODE_ASYNCH_SUCCESS);
			_response.setStatus("SUCCESS");
			_response.setMessage(String.format("CreateInteractionRequestID=%s",_request.getRequestID()));
		}
		return _response;
	}

	/**
	 * Only five values are copied for an update: the synchronous flag, interaction ID, contact
	 * phone, recipient phone and recipient desk number.
	 */
	public UpdateInteractionResponse updateInteraction(UpdateInteractionRequest soaRequest) {	
		IUpdateInteractionRequest _request = getFinder().newUpdateInteractionRequest();
		_request.setSynchronous(soaRequest.isSynchronous());
		_request.setInteractionID(soaRequest.getInteractionid());
		_request.setContactPhone(soaRequest.getContactphone());
		_request.setRecipientPhone(soaRequest.getRecipientphone());
		_request.setRecipientDeskNo(soaRequest.getRecipientdeskno());
		return processUpdateInteractionRequest(_request);
	}

	/**
	 * Follows the same two paths as processCreateInteractionRequest, but calls the facade's
	 * updateInteraction and queues the type "UpdateInteractionRequest".
	 */
	public UpdateInteractionResponse processUpdateInteractionRequest(IUpdateInteractionRequest _request) {
		InteractionResponse response = null;
		UpdateInteractionResponse _response = new UpdateInteractionResponse();
		if (_request.getSynchronous()) {
			try {
				// The same three checked exceptions are caught, each returning the response early
				// with error info added.
				response = ServiceCenterFacade.updateInteraction(_request);
			} catch (RemoteException err) {
				_log.error("RemoteException encountered while processing update interaction request in class " + InteractionServiceMediatorClassName, err);
				addErrorInfoToResponse(_response, err);
				return _response;
			} catch (ServiceCenterException err) {
				_log.error("ServiceCenterException encountered while processing update interaction request in class " + InteractionServiceMediatorClassName, err);
				addErrorInfoToResponse(_response, err);
				return _response;
			} catch (ServiceException err) {
				_log.error("ServiceException encountered while processing update interaction request in class " + InteractionServiceMediatorClassName, err);
				addErrorInfoToResponse(_response, err);
				return _response;
			}
			_response.setMessages(response.getMessages());
			_response.setMessage(response.getMessage());
			_response.setStatus(response.getStatus());
			_response.setReturncode(new BigDecimal(response.getReturnCode()));
			_response.setTicketinfo(createSOATicketInfo(response));
			return _response;
		} else {
			AbstractFinder finder = getFinder();
			IUpdateInteractionRequest persistentRequest = finder.newUpdateInteractionRequest();
			persistentRequest.setValue(_request);
			// As in the create path, the insert comes before the request ID is read back into
			// _request.
			finder.insertOrUpdateUpdateInteractionRequest(persistentRequest);
			_request.setRequestID(persistentRequest.getRequestID());
		    if (_log.isInfoEnabled()) {
		    	StringBuilder message = new StringBuilder();
		    	message.append(getClass().getName());
		    	message.append("::updateInteraction ( Request=");
	        	message.append(_request.toString());
	        	message.append(" ) - inserted into database");
		    	_log.info(message.toString());
		    }
			IQueuedAsynchronousRequest queuedRequest = finder.newQueuedAsynchronousRequest();
			queuedRequest.setRequestID(_request.getRequestID());
			// This type string is the only link from the queue entry to the kind of stored
			// request.
			queuedRequest.setRequestType("UpdateInteractionRequest");
			queuedRequest.setTimestamp(Calendar.getInstance());
			finder.insertOrUpdateQueuedAsynchronousRequest(queuedRequest);
		    if (_log.isInfoEnabled()) {
		    	StringBuilder message = new StringBuilder();
		    	message.append(getClass().getName());
		    	message.append("::createIncident ( Request=");
	        	message.append(_request.toString());
	        	message.append(" ) - has queued request ");
	        	message.append(queuedRequest.toString());
		    	_log.info(message.toString());
		    }
			_response.setReturncode(RETURN_CODE_ASYNCH_SUCCESS);
			_response.setStatus("SUCCESS");
			// For example, a stored ID of 7 gives "UpdateInteractionRequestID=7".
			_response.setMessage(String.format("UpdateInteractionRequestID=%s",_request.getRequestID()));
		}
		return _response;
	}

	/**
	 * For a close, only the synchronous flag, interaction ID, close code and resolution are
	 * copied.
	 */
	public CloseInteractionResponse closeInteraction(CloseInteractionRequest soaRequest) {
		ICloseInteractionRequest _request = getFinder().newCloseInteractionRequest();
		_request.setSynchronous(soaRequest.isSynchronous());
		_request.setInteractionID(soaRequest.getInteractionid());
		_request.setCloseCode(soaRequest.getClosecode());
		_request.setResolution(soaRequest.getResolution());
		return processCloseInteractionRequest(_request);
	}

	/**
	 * Same structure as the other two process methods, with the facade's closeInteraction and the
	 * queue type "CloseInteractionRequest".
	 */
	public CloseInteractionResponse processCloseInteractionRequest(ICloseInteractionRequest _request) {
		InteractionResponse response = null;
		CloseInteractionResponse _response = new CloseInteractionResponse();
		if (_request.getSynchronous()) {
			try {
				response = ServiceCenterFacade.closeInteraction(_request);
			} catch (RemoteException err) {
				_log.error("RemoteException encountered while processing close interaction request in class " + InteractionServiceMediatorClassName, err);
				addErrorInfoToResponse(_response, err);
				return _response;
			} catch (ServiceCenterException err) {
				_log.error("ServiceCenterException encountered while processing close interaction request in class " + InteractionServiceMediatorClassName, err);
				addErrorInfoToResponse(_response, err);
				return _response;
			} catch (ServiceException err) {
				_log.error("ServiceException encountered while processing close interaction request in class " + InteractionServiceMediatorClassName, err);
				addErrorInfoToResponse(_response, err);
				return _response;
			}
			_response.setMessages(response.getMessages());
			_response.setMessage(response.getMessage());
			_response.setStatus(response.getStatus());
			_response.setReturncode(new BigDecimal(response.getReturnCode()));
			_response.setTicketinfo(createSOATicketInfo(response));
			return _response;
		} else {
			AbstractFinder finder = getFinder();
			ICloseInteractionRequest persistentRequest = finder.newCloseInteractionRequest();
			persistentRequest.setValue(_request);
			// The stored copy must be inserted before its request ID is read back on the next
			// line.
			finder.insertOrUpdateCloseInteractionRequest(persistentRequest);
			_request.setRequestID(persistentRequest.getRequestID());
		    if (_log.isInfoEnabled()) {
		    	StringBuilder message = new StringBuilder();
		    	message.append(getClass().getName());
		    	message.append("::closeInteraction ( Request=");
	        	message.append(_request.toString());
	        	message.append(" ) - inserted into database");
		    	_log.info(message.toString());
		    }
			IQueuedAsynchronousRequest queuedRequest = finder.newQueuedAsynchronousRequest();
			queuedRequest.setRequestID(_request.getRequestID());
			// Names the kind of stored request this queue entry points to.
			queuedRequest.setRequestType("CloseInteractionRequest");
			queuedRequest.setTimestamp(Calendar.getInstance());
			finder.insertOrUpdateQueuedAsynchronousRequest(queuedRequest);
		    if (_log.isInfoEnabled()) {
		    	StringBuilder message = new StringBuilder();
		    	message.append(getClass().getName());
		    	message.append("::createIncident ( Request=");
	        	message.append(_request.toString());
	        	message.append(" ) - has queued request ");
	        	message.append(queuedRequest.toString());
		    	_log.info(message.toString());
		    }
			_response.setReturncode(RETURN_CODE_ASYNCH_SUCCESS);
			_response.setStatus("SUCCESS");
			// For example, a stored ID of 15 gives "CloseInteractionRequestID=15".
			_response.setMessage(String.format("CloseInteractionRequestID=%s",_request.getRequestID()));
		}
		return _response;
	}
	
	/**
	 * Builds the ticket section of every synchronous reply by copying the facade's
	 * InteractionResponse field by field. Several fields are renamed on the way: urgency becomes
	 * severity, the contact name fills both contact and contactname, resolutionCatTier3 becomes
	 * the close code, recipientName becomes recipient, and recipientFullName becomes
	 * recipientname.
	 */
	private TicketInfo createSOATicketInfo(InteractionResponse interactionRes) {
		TicketInfo tikRes = new TicketInfo();
		tikRes.setId(interactionRes.getId());
		tikRes.setSeverity(interactionRes.getUrgency());
		tikRes.setContact(interactionRes.getContactName());
		tikRes.setContactname(interactionRes.getContactName());

		tikRes.setOwner(interactionRes.getOwner());
		tikRes.setCategory(interactionRes.getCategory());
		tikRes.setSubcategory(interactionRes.getSubcategory());
		tikRes.setProducttype(interactionRes.getProductType());
		tikRes.setProblemtype(interactionRes.getProblemType());
		tikRes.setImpact(interactionRes.getImpact());
		tikRes.setClosecode(interactionRes.getResolutionCatTier3());
		
		tikRes.setResolution(interactionRes.getResolution());
		tikRes.setTicketstatus(interactionRes.getTicketStatus());
		tikRes.setOpeneddate(interactionRes.getOpenDate());
		tikRes.setCloseddate(interactionRes.getClosedDate());
		tikRes.setOpenedby(interactionRes.getOpenedBy());
		tikRes.setUpdatedby(interactionRes.getUpdateBy());
		tikRes.setClosedby(interactionRes.getClosedBy());
		tikRes.setDescription(interactionRes.getDescription());
		tikRes.setExtappkey(interactionRes.getExtAppKey());
		tikRes.setSource(interactionRes.getSource());
		tikRes.setRecipientphone(interactionRes.getRecipientPhone());
		tikRes.setRecipientdeskno(interactionRes.getRecipientDeskNo());
		tikRes.setRecipient(interactionRes.getRecipientName());
		tikRes.setRecipientname(interactionRes.getRecipientFullName());
		tikRes.setContactlocation(interactionRes.getContactLocation());
		tikRes.setRecipientlocation(interactionRes.getRecipientLocation());
		tikRes.setTickettype(interactionRes.getTicketType());
		
		// Journal updates are appended to the list returned by the TicketInfo getter rather than
		// set as a new list. A null source array leaves that list untouched, and each entry is
		// added in order as its toString text, so three source entries give three strings in the
		// same order.
		List<String> targetJournalUpdates = tikRes.getJournalupdates();
		StringType[] srcJournalUpdates = interactionRes.getJournalUpdates();
		if (srcJournalUpdates != null) {
			for (int i = 0 ; i < srcJournalUpdates.length ; i++) {
				targetJournalUpdates.add(srcJournalUpdates[i].toString());
			}
		}
		return tikRes;
	}
}
