package com.telravel.gss.peregrine.service;

import com.telravel.gss.peregrine.exception.ServiceCenterException;
import com.telravel.gss.peregrine.persistence.ICloseTicketRequest;
import com.telravel.gss.peregrine.persistence.ICreateTicketRequest;
import com.telravel.gss.peregrine.persistence.IRetrieveTicketRequest;
import com.telravel.gss.peregrine.persistence.IUpdateTicketRequest;
import com.telravel.gss.peregrine.rule.RuleException;
import com.telravel.gss.peregrine.rule.RuleResponse;
import com.telravel.gss.peregrine.rule.RuleServiceProvider;
import com.telravel.gss.peregrine.service.utility.ArgumentUtility;
import com.telravel.gss.peregrine.webservice.SCRetrieveTicketKeysListResponse;

import java.io.IOException;
import java.rmi.RemoteException;
import java.util.List;
import java.util.Map;

import javax.xml.rpc.ServiceException;

import org.apache.log4j.Logger;

import weblogic.logging.log4j.Log4jLoggingHelper;

/**
 * Delegates the processing of ticket to related services classes for processing. 
 * Ticket processing are backed by rules execution.
 *
 */
public class ServiceCenterTicketFacade extends ServiceCenterFacade {
    /**
     * This field is private and separate from the parent's _log. Each class resolves its own
     * logger at load time.
     */
    private static Logger _log = null;

	static {
		// Same fallback as in ServiceCenterFacade. The Error and the Exception are caught
		// separately because neither type covers the other.
		try {
			_log = Log4jLoggingHelper.getLog4jServerLogger();
		} catch (NoClassDefFoundError error) {
			_log = Logger.getLogger(ServiceCenterTicketFacade.class);
			_log.warn(String.format(
					"Could not instantiate Weblogic log for %s: %s, "
							+ "Defaulting to Apache Log4j",
					ServiceCenterTicketFacade.class, error.getMessage()));
		} catch (Exception exception) {
			_log = Logger.getLogger(ServiceCenterTicketFacade.class);
			_log.warn(String.format(
					"Could not instantiate Weblogic log for %s: %s, "
							+ "Defaulting to Apache Log4j",
					ServiceCenterTicketFacade.class, exception.getMessage()));
		}
	}

    /**
     * All operations are static. The public constructor only keeps this class instantiable like
     * its parent.
     */
    public ServiceCenterTicketFacade() {
        super();
    }    
	
	/**
	 * To create both incident and interaction
	 * @param createTicketRequest
	 * @return
	 * @throws RemoteException
	 * @throws RuleException
	 * @throws ServiceCenterException
	 * @throws ServiceException
	 * @throws IOException
	 */
	public static List<RuleResponse> createTicket(ICreateTicketRequest createTicketRequest) throws RemoteException,
	    	RuleException, ServiceCenterException, ServiceException, IOException{
		
		// Create Incident and Interaction parameters hashmap
		Map<String, String> argMap = CreateIncidentService.getHashMap(createTicketRequest, null);
		// Incident keys are added first, into a new map because null is passed. Interaction keys
		// are then written into that same map. Where both services set a key, the interaction
		// value wins because it is written last.
		CreateInteractionService.getHashMap(createTicketRequest, argMap);
		return processTicketRequest("create", argMap);
	}
	
	/**
	 * To create both incident and interaction
	 * @param args
	 * @return
	 * @throws RemoteException
	 * @throws RuleException
	 * @throws ServiceCenterException
	 * @throws ServiceException
	 * @throws IOException
	 */
	public static List<RuleResponse> createTicket(String[] args) throws RemoteException,
	    	RuleException, ServiceCenterException, ServiceException, IOException{
		// The string arguments go through ArgumentUtility.stringArrayToHashMap, not through each
		// service's own argument parsing.
		return processTicketRequest("create", args);
	}
    
	/**
	 * Retrieve both incident and interaction
	 * @param _request
	 * @return
	 * @throws RemoteException
	 * @throws RuleException
	 * @throws ServiceCenterException
	 * @throws ServiceException
	 * @throws IOException
	 */
	public static List<RuleResponse> retrieveTicket(IRetrieveTicketRequest _request) throws RemoteException,
		RuleException, ServiceCenterException, ServiceException, IOException{
		// Create Incident and Interaction parameters hashmap
		Map<String, String> argMap = RetrieveIncidentService.getHashMap(_request, null);
		RetrieveInteractionService.getHashMap(_request, argMap);
		return processTicketRequest("retrieve", argMap);
	}
	
	/**
	 * To retrieve both incident and interaction
	 * @param args
	 * @return
	 * @throws RemoteException
	 * @throws RuleException
	 * @throws ServiceCenterException
	 * @throws ServiceException
	 * @throws IOException
	 */
	public static List<RuleResponse> retrieveTicket(String[] args) throws RemoteException,
    	RuleException, ServiceCenterException, ServiceException, IOException{
		return processTicketRequest("retrieve", args);
	}
	
	/**
	 * Retrieve both incident and interaction by keys.
	 * @param _request
	 * @return
	 * @throws RemoteException
	 * @throws RuleException
	 * @throws ServiceCenterException
	 * @throws ServiceException
	 * @throws IOException
	 */
	public static List<RuleResponse> retrieveTicketByKeys(IRetrieveTicketRequest _request)
			throws RemoteException, RuleException, ServiceCenterException,
			ServiceException, IOException {
		// Create Incident and Interaction parameters hashmap
		Map<String, String> argMap = RetrieveIncidentKeysListService.getHashMap(_request, null);
		RetrieveInteractionKeysListService.getHashMap(_request, argMap);
		// Only the first rule response is read, and it must wrap an
		// SCRetrieveTicketKeysListResponse; any other type throws ClassCastException. The list
		// cannot be empty here, because processTicketRequest throws first.
		List<RuleResponse> ruleResponses = processTicketRequest("retrieveByKeys", argMap);
		SCRetrieveTicketKeysListResponse scTicketRes = (SCRetrieveTicketKeysListResponse)ruleResponses.get(0).getResponse().getResponse(); 
		String[] ticketIds = scTicketRes.getIds();
		// Ids are joined with a comma after each one. For example, {"A","B"} gives "A,B,", and no
		// ids gives an empty string.
		StringBuffer strBuffer = new StringBuffer();
		for (int i = 0; i < ticketIds.length; i++) {
			strBuffer.append(ticketIds[i]).append(",");
		}
		// This overwrites the ticket ID list on the caller's request object. A second rule pass,
		// "retrieveList", then loads the tickets themselves.
		_request.setTicketIDList(strBuffer.toString());
		return retrieveTicketList(_request);
	}
	
	/**
	 * To retrieve both incident and interaction by keys.
	 * @param args
	 * @return
	 * @throws RemoteException
	 * @throws RuleException
	 * @throws ServiceCenterException
	 * @throws ServiceException
	 * @throws IOException
	 */
	public static List<RuleResponse> retrieveTicketByKeys(String[] args) throws RemoteException,
	    	RuleException, ServiceCenterException, ServiceException, IOException{
		// Unlike the request overload, this returns the key lookup result directly and never runs
		// the list retrieval.
		return processTicketRequest("retrieveByKeys", args);
	}
	
	/**
	 * Retrieve both incident and interaction 
	 * @param _request
	 * @return
	 * @throws RemoteException
	 * @throws RuleException
	 * @throws ServiceCenterException
	 * @throws ServiceException
	 * @throws IOException
	 */
	public static List<RuleResponse> retrieveTicketList(IRetrieveTicketRequest _request) throws RemoteException,
		RuleException, ServiceCenterException, ServiceException, IOException{
		// Create Incident and Interaction parameters hashmap
		Map<String, String> argMap = RetrieveIncidentListService.getHashMap(_request, null);
		RetrieveInteractionListService.getHashMap(_request, argMap);
		// The request type strings must match names in the rules definition. An unknown name
		// yields no responses and hits the exception in processTicketRequest.
		return processTicketRequest("retrieveList", argMap);
	}
	
	public static List<RuleResponse> retrieveTicketList(String[] args) throws RemoteException,
    	RuleException, ServiceCenterException, ServiceException, IOException{
		return processTicketRequest("retrieveList", args);
	}

	/**
	 * Update both incident and interaction
	 * @param _request
	 * @return
	 * @throws RemoteException
	 * @throws RuleException
	 * @throws ServiceCenterException
	 * @throws ServiceException
	 * @throws IOException
	 */
	public static List<RuleResponse> updateTicket(IUpdateTicketRequest _request) throws RemoteException,
		RuleException, ServiceCenterException, ServiceException, IOException{
		// Create Incident and Interaction parameters hashmap
		Map<String, String> argMap = UpdateIncidentService.getHashMap(_request, null);
		UpdateInteractionService.getHashMap(_request, argMap);
		return processTicketRequest("update", argMap);
	}
	
	public static List<RuleResponse> updateTicket(String[] args) throws RemoteException,
    	RuleException, ServiceCenterException, ServiceException, IOException{
		return processTicketRequest("update", args);
	}
	
	/**
	 * Close both incident and interaction
	 * @param _request
	 * @return
	 * @throws RemoteException
	 * @throws RuleException
	 * @throws ServiceCenterException
	 * @throws ServiceException
	 * @throws IOException
	 */
	public static List<RuleResponse> closeTicket(ICloseTicketRequest _request) throws RemoteException,
		RuleException, ServiceCenterException, ServiceException, IOException{
		// Create Incident and Interaction parameters hashmap
		Map<String, String> argMap = CloseIncidentService.getHashMap(_request, null);
		CloseInteractionService.getHashMap(_request, argMap);
		return processTicketRequest("close", argMap);
	}
	
	public static List<RuleResponse> closeTicket(String[] args) throws RemoteException,
    	RuleException, ServiceCenterException, ServiceException, IOException{
		return processTicketRequest("close", args);
	}

	/**
	 * Perform request processing for update, create, retrieve, close action.  
	 * @param requestType
	 * @param args
	 * @return
	 * @throws RemoteException
	 * @throws RuleException
	 * @throws ServiceCenterException
	 * @throws ServiceException
	 * @throws IOException
	 */
	private static List<RuleResponse> processTicketRequest(String requestType, String[] args) 
	    	throws RemoteException, RuleException, ServiceCenterException, ServiceException, IOException{
		// The map form does the actual work. This overload only converts the array.
		return processTicketRequest(requestType, ArgumentUtility.stringArrayToHashMap(args));
	}
	
	private static List<RuleResponse> processTicketRequest(String requestType, Map<String, String> args) 
	    	throws RemoteException, RuleException, ServiceCenterException, ServiceException, IOException{
		// A new provider is built for every request, so no rule state carries over between calls.
		RuleServiceProvider ruleSvc = new RuleServiceProvider();
        List<RuleResponse> ruleRes = ruleSvc.executeRules(requestType, args);
        
        // A null or empty result means no rule handled this request type. It is reported as an unchecked
        // IllegalStateException rather than as one of the declared checked exceptions.
        if(null == ruleRes || ruleRes.isEmpty()){
        	throw new IllegalStateException("Fail to process request. Check ServiceCenter rules definition.");
        }
        
        return ruleRes;
	}
	
    
}
