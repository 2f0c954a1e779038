/*
 * Retrieves a single interaction from Service Center, optionally with its attachments. Parsed
 * arguments become a RetrieveInteractionRequest: a -getAttachmentInfo flag switches on attachment
 * info and data, and keys from -ticketId go into a model with an empty instance. The
 * "interaction"/"retrieve" data mapping then copies further argument values onto the request by
 * property name. The inherited execute(request, username, password) sends it via
 * sendRequestToServiceCenter, which wraps the reply in an SCRetrieveInteractionResponse, and
 * getHashMap fills the argument map from an IRetrieveTicketRequest.
 */
package com.telravel.gss.peregrine.service;

import com.telravel.gss.peregrine.exception.ServiceCenterException;
import com.telravel.gss.peregrine.persistence.IRetrieveTicketRequest;
import com.telravel.gss.peregrine.service.mapper.DataEvent;
import com.telravel.gss.peregrine.service.mapper.DataMappingConfiguration;
import com.telravel.gss.peregrine.service.mapper.DataMappingProperty;
import com.telravel.gss.peregrine.service.mapper.MapperUtility;
import com.telravel.gss.peregrine.service.utility.ArgumentUtility;
import com.telravel.gss.peregrine.service.utility.InteractionManagementServiceUtility;
import com.telravel.gss.peregrine.service.utility.ServiceUtility;
import com.telravel.gss.peregrine.webservice.InteractionResponse;
import com.telravel.gss.peregrine.webservice.SCRetrieveInteractionResponse;
import com.peregrine.webservice.InteractionInstanceType;
import com.peregrine.webservice.InteractionModelType;
import com.peregrine.webservice.RetrieveInteractionRequest;
import com.peregrine.webservice.RetrieveInteractionResponse;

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
 * RetrieveInteractionService executes webservice's method
 * interaction_managementRetrieveInteraction
 * 
 */
public class RetrieveInteractionService extends AbstractInteractionService
{
	private static final long serialVersionUID = 5675803907168491272L;
	private static Logger _log = null;	
	/**
	 * The list of acceptable arguments that this service can accept.
	 */
	public static final List<String> VALID_ARGUMENTS;	

	static {
    	// Tries the WebLogic server logger first and falls back to Log4j for this class;
    	// NoClassDefFoundError has its own catch because it is not an Exception.
    	try
        {
            _log = Log4jLoggingHelper.getLog4jServerLogger();
        }
        catch (NoClassDefFoundError E)
        {
            _log = Logger.getLogger(RetrieveInteractionService.class);
            _log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j",RetrieveInteractionService.class, E.getMessage()));
        }
    	catch (Exception E)
        {
            _log = Logger.getLogger(RetrieveInteractionService.class);
            _log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j",RetrieveInteractionService.class, E.getMessage()));
        }
    		
		VALID_ARGUMENTS = new ArrayList<String>();
		// -getAttachmentInfo is this service's one extra name, listed so it is among the names
		// passed to parseArguments along with those from addValidArguments.
		VALID_ARGUMENTS.add("-getAttachmentInfo");
		
		addValidArguments(VALID_ARGUMENTS);
	}
	
	/**
	 * Executes a request with the given arguments. See {@link RetrieveInteractionService#VALID_ARGUMENTS}.
	 * @throws RemoteException if there is a problem with making a remote request
	 * @throws ServiceCenterException if there is problem processing service center's response. 
	 */
	@Override
	public InteractionResponse execute(String[] args) throws RemoteException,
			ServiceCenterException, ServiceException 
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
		// Fills the caller's map in place, or a new HashMap when argMap is null; -ticketId is
		// always overwritten and nothing else is added.
		if (argMap == null) {
			argMap = new HashMap<String, String>();
		}
		// Add Ticket Id to the arguments
		argMap.put("-ticketId", request.getTicketIDList() );
		return argMap;		
	}
	
	private RetrieveInteractionRequest createServiceCenterRequest(Map<String, String> arguments) throws ServiceCenterException
	{
		RetrieveInteractionRequest request = new RetrieveInteractionRequest();
		InteractionInstanceType instance = new InteractionInstanceType();
		InteractionModelType model = new InteractionModelType();
		Object value = null;

		DataMappingConfiguration dataMapConfig = new DataMappingConfiguration();
   		DataEvent dataEvent = dataMapConfig.getDataMappingConfiguration("interaction", "retrieve");
   		List<DataMappingProperty> mappingProperties = dataEvent.getProperties();

   		String getAttachmentInfo = arguments.get("-getAttachmentInfo");
		// Only the exact, case-sensitive text "true" turns attachments on; "TRUE", "yes" or an
		// absent argument leave both switches unset by this method.
		if ( getAttachmentInfo != null && getAttachmentInfo.equals("true") )
		{			
			// to get the Attachment Info the retrieve is called with these switches set
			request.setAttachmentInfo(true);
			request.setAttachmentData(true);			
		}
		
		String inKeyValue = null;
		String tickets = arguments.get("-ticketId");
		// The -ticketId value is used as-is for the keys; when the argument is absent, null is
		// passed to createInteractionKeys.
		inKeyValue = tickets;
	
		// Keys and model are attached before the mapping loop, so the request seen by
		// getRequestProperty already holds them, and a mapped value later written to the same
		// property replaces them.
		model.setKeys(InteractionManagementServiceUtility.createInteractionKeys(inKeyValue));
		model.setInstance(instance);
		request.setModel(model);
		
		for (DataMappingProperty property : mappingProperties)
		{
			// Null values are skipped, so fields already set, such as the attachment switches,
			// stay unchanged unless a mapping supplies a non-null value.
			value = ServiceUtility.getRequestProperty(request, arguments, property);
			if (value != null)
			{
				MapperUtility.setProperty(request, property.getName(), value);
			}
		}

		return request;
	}

	public InteractionResponse execute(Map<String, String> arguments) throws ServiceCenterException, RemoteException, ServiceException 
	{
		Serializable request = createServiceCenterRequest(arguments);
		// Credentials are read from the same map and are null when not given.
		return execute(request, arguments.get("-username"), arguments.get("-password"));	
	}
	
	@Override
	public boolean validateRequest(Serializable request) {
		return true;
	}

	@Override
	public InteractionResponse sendRequestToServiceCenter(Serializable request) throws RemoteException {
		// The cast expects the request built by createServiceCenterRequest; any other Serializable
		// type throws ClassCastException.
		RetrieveInteractionResponse serviceCenterResponse = servicePort.retrieveInteraction((RetrieveInteractionRequest)request);
		return new SCRetrieveInteractionResponse(serviceCenterResponse);
	}
}
