/*
 * Retrieves a list of interactions from Service Center by ticket id. Parsed arguments give a
 * -ticketId value that becomes an array of interaction keys. The inherited execute(request,
 * username, password) sends that request through sendRequestToServiceCenter, which wraps the reply
 * in an SCRetrieveInteractionListResponse. getHashMap builds the same argument map from an
 * IRetrieveTicketRequest so callers can use execute(Map) without a string array.
 */
package com.telravel.gss.peregrine.service;

import com.telravel.gss.peregrine.persistence.IRetrieveTicketRequest;
import com.telravel.gss.peregrine.service.utility.ArgumentUtility;
import com.telravel.gss.peregrine.service.utility.InteractionManagementServiceUtility;
import com.telravel.gss.peregrine.webservice.InteractionResponse;
import com.telravel.gss.peregrine.webservice.SCRetrieveInteractionListResponse;
import com.peregrine.webservice.InteractionKeysType;
import com.peregrine.webservice.RetrieveInteractionListRequest;
import com.peregrine.webservice.RetrieveInteractionListResponse;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.rpc.ServiceException;

import org.apache.log4j.Logger;

import weblogic.logging.log4j.Log4jLoggingHelper;

/**
 * RetrieveInteractionListService executes webservice's method
 * interaction_managementRetrieveInteractionList
 * 
 */
public class RetrieveInteractionListService extends AbstractInteractionService {	
	private static final long serialVersionUID = -6287418776879104265L;
	private static Logger _log = null;

	/**
	 * The list of acceptable arguments that this service can accept.
	 */
	public static final List<String> VALID_ARGUMENTS;	

	static {
    	// Uses the WebLogic server logger when it can be obtained, otherwise a Log4j logger for
    	// this class; NoClassDefFoundError is caught apart because it is an Error.
    	try
        {
            _log = Log4jLoggingHelper.getLog4jServerLogger();
        }
        catch (NoClassDefFoundError E)
        {
            _log = Logger.getLogger(RetrieveInteractionListService.class);
            _log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j",RetrieveInteractionListService.class, E.getMessage()));
        }
    	catch (Exception E)
        {
            _log = Logger.getLogger(RetrieveInteractionListService.class);
            _log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j",RetrieveInteractionListService.class, E.getMessage()));
        }
    		
		// Assigned once as a final field; only the names from addValidArguments are accepted.
		VALID_ARGUMENTS = new ArrayList<String>();
		addValidArguments(VALID_ARGUMENTS);
	}

	/**
	 * Executes a request with the given arguments. See {@link RetrieveInteractionListService#VALID_ARGUMENTS}.
	 * @throws RemoteException if there is a problem with making a remote request
	 */	
	@Override
	public InteractionResponse execute(String[] args) throws RemoteException, ServiceException
	{
		Map<String, String> arguments = ArgumentUtility.parseArguments(args, VALID_ARGUMENTS);
		return execute(arguments);
	}
	
	/**
	 * Get the HashMap of arguments (-ticketId, -ticketType)
	 * @param request: IRetrieveTicketRequest
	 * @param argMap: Map<String, String>
	 * @return Map<String, String>
	 */
	public static Map<String, String> getHashMap(IRetrieveTicketRequest request, Map<String, String> argMap) {
		// A null map becomes a new HashMap; otherwise the caller's map is changed in place, and
		// -ticketId is overwritten even when the request returns null.
		if (argMap == null) {
			argMap = new HashMap<String, String>();
		}
		
		// Add Ticket Id to the arguments
		argMap.put("-ticketId", request.getTicketIDList() );	
		
		// Add Ticket Type to the arguments
		if (request.getTicketType() != null && ! request.getTicketType().trim().equals("")) {
			argMap.put("-ticketType", request.getTicketType() );
		}
		
		return argMap;		
	}

	private RetrieveInteractionListRequest createServiceCenterRequest(Map<String, String> arguments)
	{
		RetrieveInteractionListRequest request = new RetrieveInteractionListRequest();
		String value = arguments.get("-ticketId");
		// The -ticketId value is split using a comma as separator, e.g. "A,B", and the key list is
		// copied into an InteractionKeysType array.
		request.setKeys((InteractionKeysType[])InteractionManagementServiceUtility.createInteractionKeysList(value, ",").toArray(new InteractionKeysType[0]));
		return request;
	}

	public InteractionResponse execute(Map<String, String> arguments)  throws RemoteException, ServiceException
	{
		Serializable request = createServiceCenterRequest(arguments);
		// Missing -username or -password entries are passed on as null.
		return execute(request, arguments.get("-username"), arguments.get("-password"));
	}
	
	@Override
	public boolean validateRequest(Serializable request) {
		return true;
	}

	@Override
	public InteractionResponse sendRequestToServiceCenter(Serializable request) throws RemoteException {
		// The cast expects a RetrieveInteractionListRequest; any other request type throws
		// ClassCastException.
		RetrieveInteractionListResponse serviceCenterResponse = servicePort.retrieveInteractionList((RetrieveInteractionListRequest)request);
		return new SCRetrieveInteractionListResponse(serviceCenterResponse);
	}
}
