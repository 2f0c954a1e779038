package com.telravel.gss.peregrine.service;

import com.telravel.gss.peregrine.exception.ServiceCenterException;
import com.telravel.gss.peregrine.persistence.IRetrieveTicketRequest;
import com.telravel.gss.peregrine.service.mapper.DataEvent;
import com.telravel.gss.peregrine.service.mapper.DataMappingConfiguration;
import com.telravel.gss.peregrine.service.mapper.DataMappingProperty;
import com.telravel.gss.peregrine.service.mapper.MapperUtility;
import com.telravel.gss.peregrine.service.utility.ArgumentUtility;
import com.telravel.gss.peregrine.service.utility.ServiceUtility;
import com.telravel.gss.peregrine.webservice.InteractionResponse;
import com.telravel.gss.peregrine.webservice.SCRetrieveInteractionKeysListResponse;
import com.peregrine.webservice.InteractionInstanceType;
import com.peregrine.webservice.InteractionKeysType;
import com.peregrine.webservice.InteractionModelType;
import com.peregrine.webservice.RetrieveInteractionKeysListRequest;
import com.peregrine.webservice.RetrieveInteractionKeysListResponse;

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
 * RetrieveInteractionKeysListService executes webservice's method
 * interaction_managementRetrieveInteractionKeysList
 * 
 */
public class RetrieveInteractionKeysListService extends AbstractInteractionService
{
	private static final long serialVersionUID = 5639094162867294878L;
	private static Logger _log = null;
		

	/**
	 * The list of acceptable arguments that this service can accept.
	 */
	public static final List<String> VALID_ARGUMENTS;	

	static {
    	// Falls back to a plain Log4j logger when the WebLogic helper is missing
    	// (NoClassDefFoundError) or fails. The class still loads either way.
    	try
        {
            _log = Log4jLoggingHelper.getLog4jServerLogger();
        }
        catch (NoClassDefFoundError E)
        {
            _log = Logger.getLogger(RetrieveInteractionKeysListService.class);
            _log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j",RetrieveInteractionKeysListService.class, E.getMessage()));
        }
    	catch (Exception E)
        {
            _log = Logger.getLogger(RetrieveInteractionKeysListService.class);
            _log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j",RetrieveInteractionKeysListService.class, E.getMessage()));
        }
    		
		VALID_ARGUMENTS = new ArrayList<String>();

		// The service's own arguments are added first and addValidArguments appends the shared
		// ones. parseArguments rejects or drops names not in this list, so a new filter argument
		// must be added here.
		VALID_ARGUMENTS.add("-contactName");
		VALID_ARGUMENTS.add("-recipientName");
		VALID_ARGUMENTS.add("-ticketStatus");	
		VALID_ARGUMENTS.add("-category");
		VALID_ARGUMENTS.add("-problemType");
		VALID_ARGUMENTS.add("-productType");
		VALID_ARGUMENTS.add("-subcategory");
		VALID_ARGUMENTS.add("-impact");
		VALID_ARGUMENTS.add("-query");
		
		addValidArguments(VALID_ARGUMENTS);
	}

	/**
	 * Executes a request with the given arguments. See {@link RetrieveInteractionKeysListService#VALID_ARGUMENTS}.
	 * @throws RemoteException if there is a problem with making a remote request
	 * @throws ServiceCenterException if there is problem processing service center's response. 
	 */	
	@Override
	public InteractionResponse execute(String[] args) throws RemoteException, ServiceCenterException,
			ServiceException {
		Map<String, String> arguments = ArgumentUtility.parseArguments(args, VALID_ARGUMENTS);

		return execute(arguments);
	}
	
	private RetrieveInteractionKeysListRequest createServiceCenterRequest(Map<String, String> arguments) throws ServiceCenterException  {
		RetrieveInteractionKeysListRequest request = new RetrieveInteractionKeysListRequest();		
		InteractionInstanceType instance = new InteractionInstanceType();
		InteractionModelType model = new InteractionModelType();		
		Object value = null;

		DataMappingConfiguration dataMapConfig = new DataMappingConfiguration();
   		// A new configuration is read on every call. The ("interaction", "retrieveKeysList") event
   		// lists the properties mapped from the arguments.
   		DataEvent dataEvent = dataMapConfig.getDataMappingConfiguration("interaction", "retrieveKeysList");
   		List<DataMappingProperty> mappingProperties = dataEvent.getProperties();
		
		// The model gets an empty keys object and an empty instance before mapping, so the request
		// carries a complete model for the loop below.
		model.setInstance(instance);
		model.setKeys(new InteractionKeysType());
		request.setModel(model);
		
		// Replace the contact's Windows id with the user's IGI when one is found
		String contactName = arguments.get("-contactName");
		// The substitution writes into the caller's map, so the caller sees the IGI after this
		// call. When no IGI is found the Windows id is left as given. It must happen before the
		// mapping loop, or the request would get the Windows id.
		if ( contactName != null )
		{
			String igi = ServiceUtility.getUserIGIByWindowsId(contactName);
			if ( igi != null )
				arguments.put("-contactName", igi);
		}
		
		// Same substitution for the recipient. It also changes the caller's map and keeps the
		// original value when no IGI is found.
		String recipientName = arguments.get("-recipientName");
		if ( recipientName != null )
		{
			String igi = ServiceUtility.getUserIGIByWindowsId(recipientName);
			if ( igi != null )
				arguments.put("-recipientName", igi);
		}
		
		for (DataMappingProperty property : mappingProperties)
		{
			// A null value skips the property, so whatever the request already holds for it stays.
			value = ServiceUtility.getRequestProperty(request, arguments, property);
			if (value != null)
			{
				MapperUtility.setProperty(request, property.getName(), value);
			}
		}

		return request;
	}

	public InteractionResponse execute(Map<String, String> arguments)
			throws RemoteException, ServiceCenterException, ServiceException 
	{
		Serializable request = createServiceCenterRequest(arguments);
		
		// Credentials come from the same map. An absent -username or -password is passed on as
		// null.
		return execute(request, arguments.get("-username"), arguments.get("-password"));
	}
	
	/**
	 * Get the HashMap of arguments (-category, -subcategory, -problemType, -productType, -impact,
	 * -contactName, -recipientName, -ticketStatus, -query, -ticketType)
	 * @param request: IRetrieveTicketRequest
	 * @param argMap: Map<String, String>
	 * @return Map<String, String>
	 */
	public static Map<String, String> getHashMap(IRetrieveTicketRequest request, Map<String, String> argMap) {
		// All nine fields are put even when the getter returns null. A null therefore overwrites
		// any earlier entry in argMap; HashMap allows null values. A null argMap gives a new map.
		if (argMap == null) {
			argMap = new HashMap<String, String>();
		}
		
		// Add Category to the arguments
		argMap.put("-category", request.getCategory() );
		
		// Add Subcategory to the arguments
		argMap.put("-subcategory", request.getSubcategory() );
		
		// Add ProblemType to the arguments
		argMap.put("-problemType", request.getProblemType() );
		
		// Add ProductType to the arguments
		argMap.put("-productType", request.getProductType() );		
		
		// Add Impact to the arguments
		argMap.put("-impact", request.getImpact() );
		
		// Add Contact to the arguments
		argMap.put("-contactName", request.getContact() );
		
		// Add Recipient to the arguments
		argMap.put("-recipientName", request.getRecipient() );
		
		// Add Ticket Status to the arguments
		argMap.put("-ticketStatus", request.getTicketStatus() );
		
		// Add query to the arguments
		argMap.put("-query", request.getQuery() );
		
		// Add Ticket Type to the arguments
		if (request.getTicketType() != null && ! request.getTicketType().trim().equals("")) {
			// A blank or whitespace-only ticket type is not put. Any -ticketType already in argMap
			// is then kept.
			argMap.put("-ticketType", request.getTicketType() );
		}
		
		return argMap;		
	}

	@Override
	public boolean validateRequest(Serializable request) {
		// Every request is accepted; no checks are made here.
		return true;
	}

	@Override
	public InteractionResponse sendRequestToServiceCenter(Serializable request)
			throws RemoteException 
	{
		// The request must be a RetrieveInteractionKeysListRequest, or the cast throws
		// ClassCastException.
		RetrieveInteractionKeysListResponse serviceCenterResponse = servicePort.retrieveInteractionKeysList((RetrieveInteractionKeysListRequest)request);
		return new SCRetrieveInteractionKeysListResponse(serviceCenterResponse);
	}
}
