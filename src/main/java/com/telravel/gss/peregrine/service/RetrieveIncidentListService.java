/*
 * Retrieves a list of incidents from Service Center by ticket id. Arguments are parsed against
 * VALID_ARGUMENTS, and the -ticketId value becomes an array of incident keys. The inherited
 * execute(request, username, password) sends that request through sendRequestToServiceCenter,
 * which wraps the reply in an SCRetrieveIncidentListResponse. getHashMap builds the same argument
 * map from an IRetrieveTicketRequest, so callers can skip the string array and call execute(Map)
 * directly.
 */
package com.telravel.gss.peregrine.service;

import com.telravel.gss.peregrine.persistence.IRetrieveTicketRequest;
import com.telravel.gss.peregrine.service.utility.ArgumentUtility;
import com.telravel.gss.peregrine.service.utility.IncidentManagementServiceUtility;
import com.telravel.gss.peregrine.webservice.IncidentResponse;
import com.telravel.gss.peregrine.webservice.SCRetrieveIncidentListResponse;
import com.peregrine.webservice.IncidentKeysType;
import com.peregrine.webservice.RetrieveIncidentListRequest;
import com.peregrine.webservice.RetrieveIncidentListResponse;

import java.io.IOException;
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
 * RetrieveIncidentListService executes Service Center webservice's incident_managementRetrieveIncidentList
 * method
 * 
 */
public class RetrieveIncidentListService extends AbstractIncidentService {
	private static final long serialVersionUID = -5830369471082163741L;
	private static Logger _log = null;
		

	/**
	 * The list of acceptable arguments that this service can accept.
	 */
	public static final List<String> VALID_ARGUMENTS;	

	static {
    	// The WebLogic server logger is tried first. NoClassDefFoundError needs its own catch
    	// because it is an Error, not an Exception, so either kind of failure falls back to a
    	// plain Log4j logger for this class.
    	try
        {
            _log = Log4jLoggingHelper.getLog4jServerLogger();
        }
        catch (NoClassDefFoundError E)
        {
            _log = Logger.getLogger(RetrieveIncidentListService.class);
            _log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j",RetrieveIncidentListService.class, E.getMessage()));
        }
    	catch (Exception E)
        {
            _log = Logger.getLogger(RetrieveIncidentListService.class);
            _log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j",RetrieveIncidentListService.class, E.getMessage()));
        }
    		
		// VALID_ARGUMENTS is final, so it is assigned exactly once here; this service adds no
		// names of its own and accepts only those that addValidArguments supplies.
		VALID_ARGUMENTS = new ArrayList<String>();

		addValidArguments(VALID_ARGUMENTS);
	}

	/**
	 * Executes a message request with the given arguments. See {@link RetrieveIncidentListService#VALID_ARGUMENTS}
	 * @throws IOException if there is a problem with making a remote request
	 */
	@Override
	public IncidentResponse execute(String[] args) throws IOException, ServiceException {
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
		// A null map is replaced by a new HashMap; otherwise the caller's map is filled in place
		// and returned, and any earlier -ticketId entry is overwritten, even with null.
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

	private RetrieveIncidentListRequest createServiceCenterRequest(Map<String, String> arguments) {
		RetrieveIncidentListRequest request = new RetrieveIncidentListRequest();
		
		String value = arguments.get("-ticketId");
		// The -ticketId value is passed with a comma as separator, e.g. "A,B", and the resulting
		// key list is copied into an IncidentKeysType array for the request.
		request.setKeys((IncidentKeysType[])IncidentManagementServiceUtility.createIncidentKeysList(value, ",").toArray(new IncidentKeysType[0]));
		
		return request;
	}

	public IncidentResponse execute(Map<String, String> arguments) throws  IOException, ServiceException {
		Serializable request = createServiceCenterRequest(arguments);
		
		// Credentials come from the same map; if -username or -password was not given, null is
		// passed on.
		return execute(request, arguments.get("-username"), arguments.get("-password"));
	}
	
	@Override
	public boolean validateRequest(Serializable request) {
		return true;
	}

	@Override
	public IncidentResponse sendRequestToServiceCenter(Serializable request) throws RemoteException {
		// The cast expects the request built by createServiceCenterRequest; any other Serializable
		// type throws ClassCastException here.
		RetrieveIncidentListResponse serviceCenterResponse = servicePort.retrieveIncidentList((RetrieveIncidentListRequest)request);
		return new SCRetrieveIncidentListResponse(serviceCenterResponse);
	}
}
