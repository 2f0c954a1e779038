/*
 * Mediates incident create, update and close requests between the SOA ticket types and the Service
 * Center layer. Each public entry method copies a SOA request onto a request object made by the
 * shared finder, then hands it to the matching process method. When the request is synchronous,
 * the process method calls ServiceCenterFacade at once and maps the returned IncidentResponse into
 * a SOA response with createSOATicketInfo. Otherwise it saves the request through the finder, adds
 * a queue entry pointing at it, and answers with code 5000 and the saved request ID. Caught
 * failures of the direct call become failure responses through the base class helper.
 */
package com.telravel.gss.peregrine.service.mediator;

import com.telravel.gss.peregrine.exception.ServiceCenterException;
import com.telravel.gss.peregrine.persistence.AbstractFinder;
import com.telravel.gss.peregrine.persistence.Configuration;
import com.telravel.gss.peregrine.persistence.ICloseIncidentRequest;
import com.telravel.gss.peregrine.persistence.ICreateIncidentRequest;
import com.telravel.gss.peregrine.persistence.IQueuedAsynchronousRequest;
import com.telravel.gss.peregrine.persistence.IUpdateIncidentRequest;
import com.telravel.gss.peregrine.rule.EventSet;
import com.telravel.gss.peregrine.service.ServiceCenterFacade;
import com.telravel.gss.peregrine.webservice.IncidentResponse;
import com.telravel.gxml.ticket.CloseIncidentRequest;
import com.telravel.gxml.ticket.CloseIncidentResponse;
import com.telravel.gxml.ticket.CreateIncidentRequest;
import com.telravel.gxml.ticket.CreateIncidentResponse;
import com.telravel.gxml.ticket.TicketInfo;
import com.telravel.gxml.ticket.UpdateIncidentRequest;
import com.telravel.gxml.ticket.UpdateIncidentResponse;
import com.peregrine.webservice.common.StringType;

import java.io.IOException;
import java.math.BigDecimal;
import java.rmi.RemoteException;
import java.util.Calendar;
import java.util.List;

import javax.xml.rpc.ServiceException;

import org.apache.log4j.Logger;

import weblogic.logging.log4j.Log4jLoggingHelper;

public class IncidentServiceMediator extends AbstractMediator {
	/**
	 * This class keeps its own logger, set up the same way as the base class logger: WebLogic's
	 * server logger first, then a Log4j logger named for this class.
	 */
	private static Logger _log = null;
	
    static {
        try {
            _log = Log4jLoggingHelper.getLog4jServerLogger();
        } catch (NoClassDefFoundError classError) {
            _log = Logger.getLogger(IncidentServiceMediator.class);
            _log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", 
                        EventSet.class, classError.getMessage()));
        } catch (Exception ex) {
            _log = Logger.getLogger(IncidentServiceMediator.class);
            _log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", 
                        EventSet.class, ex.getMessage()));
        }           
    }
    
    
    /**
     * Fully qualified class name, appended to each error log line in the catch blocks below.
     */
    public static final String IncidentServiceMediatorClassName = IncidentServiceMediator.class.getName();
    
	/**
	 * Several fields change name on the way: description becomes IncidentDescription, impact
	 * becomes InitialImpact, assignee becomes TicketOwner and assignmentgroup becomes
	 * PrimaryAssignmentGroup. The method depends on the finder from the base class static block,
	 * since getFinder() is dereferenced at once.
	 */
	public CreateIncidentResponse createIncident(CreateIncidentRequest soaRequest) {
		ICreateIncidentRequest _request = getFinder().newCreateIncidentRequest();
		
		_request.setSynchronous(soaRequest.isSynchronous());
		_request.setBriefDescription(soaRequest.getBriefdescription());
		_request.setCategory(soaRequest.getCategory());
		_request.setSubCategory(soaRequest.getSubcategory());
		_request.setProductType(soaRequest.getProducttype());
		_request.setProblemType(soaRequest.getProblemtype());
		_request.setIncidentDescription(soaRequest.getDescription());
		_request.setSeverity(soaRequest.getSeverity());
		_request.setInitialImpact(soaRequest.getImpact());
		_request.setContact(soaRequest.getContact());
		_request.setPrimaryAssignmentGroup(soaRequest.getAssignmentgroup());
		_request.setExtAppKey(soaRequest.getExtappkey());
		_request.setTicketOwner(soaRequest.getAssignee());
        _request.setHostname(soaRequest.getHostname());
		
		return processCreateIncidentRequest(_request);
	}
	
	/**
	 * The request's synchronous flag picks the path, either a direct Service Center call or
	 * storing and queuing. Of the three process methods, only this one logs start and end
	 * timestamps around the direct call.
	 */
	public CreateIncidentResponse processCreateIncidentRequest(ICreateIncidentRequest _request) {
		// The start time is taken before any work, so the elapsed time logged later covers the
		// whole facade call.
		Calendar startTimestamp = Calendar.getInstance();
		// The guard skips building the message, including the request's toString, when info
		// logging is off.
		if (_log.isInfoEnabled()) {
			StringBuilder message = new StringBuilder();
			message.append(getClass().getName());
			message.append("::processCreateIncidentRequest ( Request=");
			message.append(_request.toString());
			message.append(" ) - startTimestamp=");
			message.append(Configuration.sdf.format(startTimestamp.getTime()));
			_log.info(message.toString());
		}
		
		IncidentResponse response = null;
		CreateIncidentResponse _response = new CreateIncidentResponse();
		
		// Synchronous requests are answered with the real Service Center result; all others are
		// only recorded and acknowledged.
		if (_request.getSynchronous()) {
			try {
				response = ServiceCenterFacade.createIncident(_request);
				
				Calendar endTimestamp = Calendar.getInstance();
				if (_log.isInfoEnabled()) {
					StringBuilder message = new StringBuilder();
					message.append(getClass().getName());
					message.append("::processCreateIncidentRequest ( Request=");
					message.append(_request.toString());
					message.append(" ) - endTimestamp=");
					message.append(Configuration.sdf.format(endTimestamp.getTime()));
					message.append(" - Execution time: ");
					// Elapsed milliseconds come from the two Date epoch values, for example 1000
					// ms at start and 1250 ms at end gives "Execution time: 250 ms".
					message.append(endTimestamp.getTime().getTime() - startTimestamp.getTime().getTime());
					message.append(" ms");
					_log.info(message.toString());
				}				
			} catch (RemoteException err) {
			    _log.error("RemoteException encountered while processing create incident request in class "+IncidentServiceMediatorClassName, err);
			    addErrorInfoToResponse(_response, err);
			    return _response;
			} catch (ServiceCenterException err) {
                _log.error("ServiceCenterException encountered while processing create incident request in class "+IncidentServiceMediatorClassName, err);
                addErrorInfoToResponse(_response, err);
                return _response;
			} catch (ServiceException err) {
                _log.error("ServiceException encountered while processing create incident request in class "+IncidentServiceMediatorClassName, err);
                addErrorInfoToResponse(_response, err);
                return _response;
			} catch (IOException err) {
                _log.error("IOException encountered while processing create incident request in class "+IncidentServiceMediatorClassName, err);
                addErrorInfoToResponse(_response, err);
                return _response;
			} catch (RuntimeException err) {
			    _log.error("Unexpected RuntimeException encountered while processing create incident request in class "+IncidentServiceMediatorClassName, err);
                addErrorInfoToResponse(_response, err);
                return _response;
			}
			
			// This point is reached only when the facade call returned without a caught exception.
			// Messages, status and return code are copied straight from its IncidentResponse.
			_response.setMessages(response.getMessages());
			_response.setMessage(response.getMessage());
			_response.setStatus(response.getStatus());
			// The facade's return code is wrapped in a BigDecimal because the SOA response carries
			// codes in that type.
			_response.setReturncode(new BigDecimal(response.getReturnCode()));
			_response.setTicketinfo(createSOATicketInfo(response));
			
		} else {
			// The queued path is not wrapped in any try block, so an exception from the finder
			// reaches the caller.
			AbstractFinder finder = getFinder();
			ICreateIncidentRequest persistentRequest = finder.newCreateIncidentRequest();
			// A fresh persistent object is made by the finder and takes its values from the
			// incoming request through setValue before it is stored.
			persistentRequest.setValue(_request);
			finder.insertOrUpdateCreateIncidentRequest(persistentRequest);
			// The ID is read from persistentRequest after the insert and copied onto _request, so
			// the log lines, queue entry and response message below carry the stored ID.
			_request.setRequestID(persistentRequest.getRequestID());
			if (_log.isInfoEnabled()) {
				StringBuilder message = new StringBuilder();
				message.append(getClass().getName());
				message.append("::createIncident ( Request=");
				message.append(_request.toString());
				message.append(" ) - inserted into database");
				_log.info(message.toString());
			}
			// The queue entry holds only the request ID, a type label and the enqueue time, so it
			// must be written after the request row whose ID it references.
			IQueuedAsynchronousRequest queuedRequest = finder.newQueuedAsynchronousRequest();
			queuedRequest.setRequestID(_request.getRequestID());
			queuedRequest.setRequestType("CreateIncidentRequest");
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
			// The async success code 5000 only says the request was stored and queued, not that
			// Service Center accepted it.
			_response.setReturncode(RETURN_CODE_ASYNCH_SUCCESS);
			_response.setStatus(RETURN_STATUS_ASYNCH_SUCCESS);
			// With a stored ID of 42 the message reads "CreateIncidentRequestID=42".
			_response.setMessage(String.format("CreateIncidentRequestID=%s", _request.getRequestID()));
		}		
		return _response;
	}
	
	/**
	 * Only the incident ID, journal updates, assignee (stored as TicketOwner), hostname and
	 * synchronous flag are carried over.
	 */
	public UpdateIncidentResponse updateIncident(UpdateIncidentRequest soaRequest) {
		IUpdateIncidentRequest _request = getFinder().newUpdateIncidentRequest();
		
		_request.setSynchronous(soaRequest.isSynchronous());
		_request.setIncidentID(soaRequest.getIncidentid());
		_request.setJournalUpdates(soaRequest.getJournalupdates());
        _request.setTicketOwner(soaRequest.getAssignee());
        _request.setHostname(soaRequest.getHostname());
        
		return processUpdateIncidentRequest(_request);
	}
	
	/**
	 * Follows the same two paths as processCreateIncidentRequest, without timing logs.
	 */
	public UpdateIncidentResponse processUpdateIncidentRequest(IUpdateIncidentRequest _request) {
		IncidentResponse response = null;
		UpdateIncidentResponse _response = new UpdateIncidentResponse();
		
		if (_request.getSynchronous()) {
			try {
				response = ServiceCenterFacade.updateIncident(_request);
			} catch (RemoteException err) {
                _log.error("RemoteException encountered while processing update incident request in class "+IncidentServiceMediatorClassName, err);
                addErrorInfoToResponse(_response, err);
                return _response;
			} catch (ServiceCenterException err) {
                _log.error("ServiceCenterException encountered while processing update incident request in class "+IncidentServiceMediatorClassName, err);
                addErrorInfoToResponse(_response, err);
                return _response;
			} catch (ServiceException err) {
                _log.error("ServiceException encountered while processing update incident request in class "+IncidentServiceMediatorClassName, err);
                addErrorInfoToResponse(_response, err);
                return _response;
			} catch (IOException err) {
                _log.error("IOException encountered while processing update incident request in class "+IncidentServiceMediatorClassName, err);
                addErrorInfoToResponse(_response, err);
                return _response;
			}
			
			// The result is mapped exactly as in the create path, including the full ticket
			// snapshot from createSOATicketInfo.
			_response.setMessages(response.getMessages());
			_response.setMessage(response.getMessage());
			_response.setStatus(response.getStatus());
			_response.setReturncode(new BigDecimal(response.getReturnCode()));
			_response.setTicketinfo(createSOATicketInfo(response));
			
		} else {
			// The request is stored first and its ID copied back before the queue entry of type
			// "UpdateIncidentRequest" is written.
			AbstractFinder finder = getFinder();
			IUpdateIncidentRequest persistentRequest = finder.newUpdateIncidentRequest();
			persistentRequest.setValue(_request);
			finder.insertOrUpdateUpdateIncidentRequest(persistentRequest);
			_request.setRequestID(persistentRequest.getRequestID());
			if (_log.isInfoEnabled()) {
				StringBuilder message = new StringBuilder();
				message.append(getClass().getName());
				message.append("::updateIncident ( Request=");
				message.append(_request.toString());
				message.append(" ) - inserted into database");
				_log.info(message.toString());
			}
			IQueuedAsynchronousRequest queuedRequest = finder.newQueuedAsynchronousRequest();
			queuedRequest.setRequestID(_request.getRequestID());
			queuedRequest.setRequestType("UpdateIncidentRequest");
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
			_response.setStatus(RETURN_STATUS_ASYNCH_SUCCESS);
			// With a stored ID of 7 the message reads "UpdateIncidentRequestID=7".
			_response.setMessage(String.format("UpdateIncidentRequestID=%s", _request.getRequestID()));
		}
		return _response;
	}
	
	/**
	 * Copies the incident ID, close code, resolution and synchronous flag onto a finder-made close
	 * request.
	 */
	public CloseIncidentResponse closeIncident(CloseIncidentRequest soaRequest) {
		ICloseIncidentRequest _request = getFinder().newCloseIncidentRequest();
		
		_request.setSynchronous(soaRequest.isSynchronous());
		_request.setIncidentID(soaRequest.getIncidentid());
		_request.setCloseCode(soaRequest.getClosecode());
		_request.setResolution(soaRequest.getResolution());
		
		return processCloseIncidentRequest(_request);
	}
	
	/**
	 * Follows the same two paths as the update method, with a queue type of
	 * "CloseIncidentRequest".
	 */
	public CloseIncidentResponse processCloseIncidentRequest(ICloseIncidentRequest _request) {
		IncidentResponse response = null;
		CloseIncidentResponse _response = new CloseIncidentResponse();
		
		if (_request.getSynchronous()) {
			try {
				response = ServiceCenterFacade.closeIncident(_request);
			} catch (RemoteException err) {
                _log.error("RemoteException encountered while processing close incident request in class "+IncidentServiceMediatorClassName, err);
                addErrorInfoToResponse(_response, err);
                return _response;
			} catch (ServiceCenterException err) {
                _log.error("ServiceCenterException encountered while processing close incident request in class "+IncidentServiceMediatorClassName, err);
                addErrorInfoToResponse(_response, err);
                return _response;
			} catch (ServiceException err) {
                _log.error("ServiceException encountered while processing close incident request in class "+IncidentServiceMediatorClassName, err);
                addErrorInfoToResponse(_response, err);
                return _response;
			} catch (IOException err) {
                _log.error("IOException encountered while processing close incident request in class "+IncidentServiceMediatorClassName, err);
                addErrorInfoToResponse(_response, err);
                return _response;
			}
			
			_response.setMessages(response.getMessages());
			_response.setMessage(response.getMessage());
			_response.setStatus(response.getStatus());
			_response.setReturncode(new BigDecimal(response.getReturnCode()));
			_response.setTicketinfo(createSOATicketInfo(response));
			
		} else {
			// The save, ID copy-back and queue insert follow the same order as the other queued
			// paths, and for the same reason.
			AbstractFinder finder = getFinder();
			ICloseIncidentRequest persistentRequest = finder.newCloseIncidentRequest();
			persistentRequest.setValue(_request);
			finder.insertOrUpdateCloseIncidentRequest(persistentRequest);
			_request.setRequestID(persistentRequest.getRequestID());
			if (_log.isInfoEnabled()) {
				StringBuilder message = new StringBuilder();
				message.append(getClass().getName());
				message.append("::closeIncident ( Request=");
				message.append(_request.toString());
				message.append(" ) - inserted into database");
				_log.info(message.toString());
			}
			IQueuedAsynchronousRequest queuedRequest = finder.newQueuedAsynchronousRequest();
			queuedRequest.setRequestID(_request.getRequestID());
			queuedRequest.setRequestType("CloseIncidentRequest");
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
			_response.setStatus(RETURN_STATUS_ASYNCH_SUCCESS);
			// With a stored ID of 9 the message reads "CloseIncidentRequestID=9".
			_response.setMessage(String.format("CloseIncidentRequestID=%s", _request.getRequestID()));
		}
		
		return _response;
	}
	
	/**
	 * Builds a SOA TicketInfo from a Service Center IncidentResponse, one field at a time, then
	 * appends the array-valued fields to its lists.
	 */
	private TicketInfo createSOATicketInfo(IncidentResponse incidentRes) {
		TicketInfo tikRes = new TicketInfo();

		tikRes.setId(incidentRes.getId());
		// The SOA severity is filled from the Service Center urgency, not from a severity field.
		tikRes.setSeverity(incidentRes.getUrgency());
		tikRes.setContact(incidentRes.getContactName());
		// Both contact and contactname receive the same contact name value.
		tikRes.setContactname(incidentRes.getContactName()); 
		tikRes.setOwner(incidentRes.getOwner());
		tikRes.setCategory(incidentRes.getCategory());
		tikRes.setSubcategory(incidentRes.getSubcategory());
		tikRes.setProducttype(incidentRes.getProductType());
		tikRes.setProblemtype(incidentRes.getProblemType());
		tikRes.setImpact(incidentRes.getImpact());
		// The close code is taken from the third-tier resolution category.
		tikRes.setClosecode(incidentRes.getResolutionCatTier3());
		tikRes.setResolution(incidentRes.getResolution());
		tikRes.setTicketstatus(incidentRes.getTicketStatus());
		tikRes.setOpeneddate(incidentRes.getOpenDate());
		tikRes.setCloseddate(incidentRes.getClosedDate());
		tikRes.setOpenedby(incidentRes.getOpenedBy());
		tikRes.setUpdatedby(incidentRes.getUpdateBy());
		tikRes.setClosedby(incidentRes.getClosedBy());
		tikRes.setBriefdescription(incidentRes.getBriefDescription());
		tikRes.setDescription(incidentRes.getDescription());
		tikRes.setAlertstatus(incidentRes.getAlertStatus());
		tikRes.setAssignmentgroup(incidentRes.getAssignmentGroup());
		tikRes.setAssignee(incidentRes.getAssignee());
		tikRes.setSource(incidentRes.getSource());     
		tikRes.setExtappkey(incidentRes.getExtAppKey());
		tikRes.setTickettype(incidentRes.getTicketType());
		tikRes.setHostname(incidentRes.getHostname());
				
		// Entries are appended to the list returned by getCikey instead of set; a null source
		// array leaves that list untouched.
		List<String> ciKeysList = tikRes.getCikey();
		String[] ciKeysArray = incidentRes.getCIKey();
		if (ciKeysArray != null) {
			for(int i=0; i<ciKeysArray.length; i++) {
				ciKeysList.add(ciKeysArray[i]);
			}
		}
		
		List<String> ticketNotesList = tikRes.getTicketnotes();
		String[] srcTicketNotesArray = incidentRes.getTicketNotes();
		if (srcTicketNotesArray != null) {
			for(int i=0; i<srcTicketNotesArray.length; i++) {
				ticketNotesList.add(srcTicketNotesArray[i]);
			}
		}
		
		List<String> targetJournalUpdates = tikRes.getJournalupdates();		
		// Each journal update is converted with toString, so a null element in the array throws
		// NullPointerException, whereas null entries in the two string arrays above are added as
		// they are.
		StringType[] srcJournalUpdates = incidentRes.getJournalUpdates();
		if (srcJournalUpdates != null) {
			for(int i=0; i<srcJournalUpdates.length; i++) {
				targetJournalUpdates.add(srcJournalUpdates[i].toString());
			}
		}

		return tikRes;
	}

}
