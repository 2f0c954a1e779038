package com.telravel.gss.peregrine.service;

import com.telravel.gss.peregrine.exception.ServiceCenterException;
import com.telravel.gss.peregrine.persistence.IUpdateInteractionRequest;
import com.telravel.gss.peregrine.persistence.IUpdateTicketRequest;
import com.telravel.gss.peregrine.service.mapper.DataEvent;
import com.telravel.gss.peregrine.service.mapper.DataMappingConfiguration;
import com.telravel.gss.peregrine.service.mapper.DataMappingProperty;
import com.telravel.gss.peregrine.service.mapper.MapperUtility;
import com.telravel.gss.peregrine.service.utility.ArgumentUtility;
import com.telravel.gss.peregrine.service.utility.InteractionManagementServiceUtility;
import com.telravel.gss.peregrine.service.utility.ServiceUtility;
import com.telravel.gss.peregrine.webservice.InteractionResponse;
import com.telravel.gss.peregrine.webservice.SCUpdateInteractionResponse;
import com.peregrine.webservice.InteractionInstanceType;
import com.peregrine.webservice.InteractionModelType;
import com.peregrine.webservice.UpdateInteractionRequest;
import com.peregrine.webservice.UpdateInteractionResponse;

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
 * The class is responsible for processing update interaction requests by updating data into
 * ServiceCenter.
 * 
 * 
 */
public class UpdateInteractionService extends AbstractInteractionService {

	private static final long serialVersionUID = -7267582758413119108L;
	private static Logger _log = null;

	static {
		try {
			_log = Log4jLoggingHelper.getLog4jServerLogger();
		} catch (NoClassDefFoundError error) {
			_log = Logger.getLogger(UpdateInteractionService.class);
			_log.warn(String.format(
					"Could not instantiate Weblogic log for %s: %s, "
							+ "Defaulting to Apache Log4j",
					UpdateInteractionService.class, error.getMessage()));
		} catch (Exception exception) {
			_log = Logger.getLogger(UpdateInteractionService.class);
			_log.warn(String.format(
					"Could not instantiate Weblogic log for %s: %s, "
							+ "Defaulting to Apache Log4j",
					UpdateInteractionService.class, exception.getMessage()));
		}
	}

	/**
	 * These three flags are added to the base set. They must be in the list before
	 * addValidArguments runs in this static block.
	 */
	public static final List<String> VALID_ARGUMENTS = new ArrayList<String>();
	static {
		VALID_ARGUMENTS.add("-recipientPhone");
		VALID_ARGUMENTS.add("-recipientDeskNo");
		VALID_ARGUMENTS.add("-contactPhone");
		addValidArguments(VALID_ARGUMENTS);
	}

	/**
	 * Construction for update interaction request.
	 * 
	 * @param arguments
	 * @return
	 * @throws ServiceCenterException
	 */
	@SuppressWarnings("unchecked")
	private UpdateInteractionRequest createServiceCenterRequest(
			Map<String, String> arguments) throws ServiceCenterException {

		// Unlike the incident update, no journal updates object is attached to the instance here.
		UpdateInteractionRequest request = new UpdateInteractionRequest();
		InteractionInstanceType instance = new InteractionInstanceType();
		InteractionModelType model = new InteractionModelType();
		Object valueObj = null;

		// Assemble for property data
		DataMappingConfiguration dataMapConfig = new DataMappingConfiguration();
		// The "interaction"/"update" mapping entry decides which properties are copied from the
		// arguments.
		DataEvent dataEvent = dataMapConfig.getDataMappingConfiguration(
				"interaction", "update");
		List<DataMappingProperty> mappingProperties = dataEvent.getProperties();

		// Model keys
		String value = arguments.get("-ticketId");
		// Keys come from -ticketId. The model and instance are linked to the request before the
		// loop, because the mapping helpers work on the request object.
		model.setKeys(InteractionManagementServiceUtility
				.createInteractionKeys(value));

		model.setInstance(instance);

		request.setModel(model);

		// Parse through each property
		for (DataMappingProperty property : mappingProperties) {
			valueObj = ServiceUtility.getRequestProperty(request, arguments,
					property);
			// Map Model/Instance based properties
			if (valueObj != null) {
				MapperUtility.setProperty(request, property.getName(), valueObj);
			}
		}

		return request;
	}

	/**
	 * Processes update interaction request data.
	 * 
	 * @param request
	 * @return
	 * @throws RemoteException 
	 * @throws ServiceException 
	 * @throws ServiceCenterException 
	 */
	public InteractionResponse execute(
			IUpdateInteractionRequest request) throws RemoteException, ServiceCenterException, ServiceException {
		// No -username or -password entry is put into this map, so the service call receives null
		// credentials.
		Map<String, String> argMap = new HashMap<String, String>();
		argMap.put("-ticketId", request.getInteractionID());
		argMap.put("-recipientDeskNo", request.getRecipientDeskNo());
		argMap.put("-recipientPhone", request.getRecipientPhone());
		argMap.put("-contactPhone", request.getContactPhone());
		return execute(argMap);
	}
	
	/**
	 * Encapsulates update ticket data into hashmap structure.
	 * @param request
	 * @param argMap
	 * @return
	 */
	public static Map<String, String> getHashMap(
			IUpdateTicketRequest request, Map<String, String> argMap) {
		// A null map starts a new one. Otherwise keys are written into the caller's map, and
		// -ticketId replaces any value already there.
		if (argMap == null) {
			argMap = new HashMap<String, String>();
		}
		
		// Encapsulate data to hashmap according to specification
		argMap.put("-ticketId", request.getTicketID());
		argMap.put("-recipientDeskNo", request.getRecipientDeskNo());
		argMap.put("-recipientPhone", request.getRecipientPhone());
		argMap.put("-contactPhone", request.getContactPhone());
		return argMap;
	}
	
	/**
	 * To set up update interaction information prior to process.
	 * 
	 * @param args
	 * @return
	 * @throws RemoteException 
	 * @throws ServiceCenterException 
	 * @throws ServiceException 
	 */
	@Override
	public InteractionResponse execute(String[] args) throws RemoteException, ServiceCenterException, ServiceException {
		// Parsing is checked against VALID_ARGUMENTS, unlike the incident update, which passes no
		// list.
		Map<String, String> arguments = ArgumentUtility.parseArguments(args,
				VALID_ARGUMENTS);
		return execute(arguments);
	}
	
	public InteractionResponse execute(Map<String, String> arguments) throws ServiceCenterException, 
			RemoteException, ServiceException {
		// The request is built first, then sent with the credentials from the map.
		Serializable request = this.createServiceCenterRequest(arguments);
		return this.execute(request, arguments.get("-username"), arguments
				.get("-password"));
	}

	/**
	 * Implement interface contract method for internal usage.
	 * 
	 * @param request
	 *            Request which to be sent to ServiceCenter
	 * @return
	 */
	@Override
	public boolean validateRequest(Serializable request) {
		// Every request is accepted; this service does no validation of its own.
		return true;
	}
	
	/**
	 * To invoke existing service center interaction methods to process update
	 * interaction information.
	 * 
	 * @param request
	 * @return
	 * @throws RemoteException 
	 */
	@Override
	public InteractionResponse sendRequestToServiceCenter(Serializable request) throws RemoteException {
		// The cast requires the UpdateInteractionRequest built by createServiceCenterRequest.
		UpdateInteractionResponse response = servicePort
				.updateInteraction((UpdateInteractionRequest) request);
		return new SCUpdateInteractionResponse(response);
	}

}
