/*
 * Retrieves a single incident from Service Center. Parsed arguments become a
 * RetrieveIncidentRequest whose model carries keys built from -ticketId and an empty instance. The
 * "incident"/"retrieve" data mapping then copies further argument values onto the request by
 * property name. The inherited execute(request, username, password) sends the request via
 * sendRequestToServiceCenter, which wraps the reply in an SCRetrieveIncidentResponse, and
 * getHashMap fills the argument map from an IRetrieveTicketRequest for callers that already hold
 * one.
 */
package com.telravel.gss.peregrine.service;

import com.telravel.gss.peregrine.exception.ServiceCenterException;
import com.telravel.gss.peregrine.persistence.IRetrieveTicketRequest;
import com.telravel.gss.peregrine.service.mapper.DataEvent;
import com.telravel.gss.peregrine.service.mapper.DataMappingConfiguration;
import com.telravel.gss.peregrine.service.mapper.DataMappingProperty;
import com.telravel.gss.peregrine.service.mapper.MapperUtility;
import com.telravel.gss.peregrine.service.utility.ArgumentUtility;
import com.telravel.gss.peregrine.service.utility.IncidentManagementServiceUtility;
import com.telravel.gss.peregrine.service.utility.ServiceUtility;
import com.telravel.gss.peregrine.webservice.IncidentResponse;
import com.telravel.gss.peregrine.webservice.SCRetrieveIncidentResponse;
import com.peregrine.webservice.IncidentInstanceType;
import com.peregrine.webservice.IncidentModelType;
import com.peregrine.webservice.RetrieveIncidentRequest;
import com.peregrine.webservice.RetrieveIncidentResponse;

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
 * RetrieveIncidentService executes Service Center IncidentService's retrieve method
 * 
 */
public class RetrieveIncidentService extends AbstractIncidentService {
	private static final long serialVersionUID = 8461649211382711637L;
	private static Logger _log = null;	
	
	/**
	 * The list of acceptable arguments that this service can accept.
	 */
	public static final List<String> VALID_ARGUMENTS;	

	static {
    	// Falls back to a Log4j logger for this class when the WebLogic logger cannot be obtained;
    	// NoClassDefFoundError needs its own catch since it is not an Exception.
    	try
        {
            _log = Log4jLoggingHelper.getLog4jServerLogger();
        }
        catch (NoClassDefFoundError E)
        {
            _log = Logger.getLogger(RetrieveIncidentService.class);
            _log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j",RetrieveIncidentService.class, E.getMessage()));
        }
    	catch (Exception E)
        {
            _log = Logger.getLogger(RetrieveIncidentService.class);
            _log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j",RetrieveIncidentService.class, E.getMessage()));
        }
    		
		// Only the names from addValidArguments are accepted; this service adds none of its own.
		VALID_ARGUMENTS = new ArrayList<String>();

		addValidArguments(VALID_ARGUMENTS);
	}

	/**
	 * Executes a message request with the given arguments. See {@link RetrieveIncidentService#VALID_ARGUMENTS}
	 * @throws IOException if there is a problem with making a remote request
	 * @throws ServiceCenterException if there is problem processing service center's response. 
	 */
	@Override
	public IncidentResponse execute(String[] args) throws ServiceCenterException, IOException, ServiceException 
	{
		Map<String, String> arguments = ArgumentUtility.parseArguments(args, VALID_ARGUMENTS);

		return execute(arguments);
	}
	
	/**
	 * Get the HashMap of arguments (-ticketId)
	 * @param request: IRetrieveTicketRequest
	 * @param argMap: Map<String, String>
	 * @return Map<String, String>
	 */
	public static Map<String, String> getHashMap(IRetrieveTicketRequest request, Map<String, String> argMap) {
		// Fills the caller's map in place, or a new HashMap when argMap is null. -ticketId is put
		// on every call, overwriting any earlier value, and no -ticketType is added.
		if (argMap == null) {
			argMap = new HashMap<String, String>();
		}
		
		// Add Ticket Id to the arguments
		argMap.put("-ticketId", request.getTicketIDList() );	
		
		return argMap;		
	}

	public IncidentResponse execute(Map<String, String> arguments) throws ServiceCenterException,  IOException, ServiceException 
	{
		Serializable request = createServiceCenterRequest(arguments);
		
		return execute(request, arguments.get("-username"), arguments.get("-password"));
	}

	private RetrieveIncidentRequest createServiceCenterRequest(Map<String, String> arguments) throws ServiceCenterException  {
		RetrieveIncidentRequest request = new RetrieveIncidentRequest();
		IncidentInstanceType instance = new IncidentInstanceType();
		IncidentModelType model = new IncidentModelType();
		Object value = null;

		DataMappingConfiguration dataMapConfig = new DataMappingConfiguration();
   		// A new DataMappingConfiguration is created on each call; the mapping for entity
   		// "incident" and action "retrieve" lists the request properties to fill.
   		DataEvent dataEvent = dataMapConfig.getDataMappingConfiguration("incident", "retrieve");
   		List<DataMappingProperty> mappingProperties = dataEvent.getProperties();

   		String ticketsList = arguments.get("-ticketId");
   		// Keys are set and the model attached before the mapping loop, so the request handed to
   		// getRequestProperty already holds them. A mapped value written later to the same property
   		// name replaces what is set here.
   		model.setKeys(IncidentManagementServiceUtility.createIncidentKeys(ticketsList));
		model.setInstance(instance);
		request.setModel(model);
		
		for (DataMappingProperty property : mappingProperties)
		{
			// A null value leaves the request field as it is; only non-null values are written, by
			// property name, through MapperUtility.
			value = ServiceUtility.getRequestProperty(request, arguments, property);
			if (value != null)
			{
				MapperUtility.setProperty(request, property.getName(), value);
			}
		}

		return request;
	}
	
	@Override
	public boolean validateRequest(Serializable request) {
		return true;
	}

	@Override
	public IncidentResponse sendRequestToServiceCenter(Serializable request) throws RemoteException {
		// The cast expects the request built by createServiceCenterRequest; any other Serializable
		// type throws ClassCastException.
		RetrieveIncidentResponse serviceCenterResponse = servicePort.retrieveIncident((RetrieveIncidentRequest)request);
		return new SCRetrieveIncidentResponse(serviceCenterResponse);
	}
}
