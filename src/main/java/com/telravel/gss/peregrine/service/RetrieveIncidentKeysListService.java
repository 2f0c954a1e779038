/*
 * Builds and sends a retrieveIncidentKeysList request that lists incident or interaction tickets
 * matching search criteria such as category, status, contact or a query. Arguments arrive either
 * as a String[] parsed against VALID_ARGUMENTS or as a map filled from an IRetrieveTicketRequest
 * by getHashMap. Both routes then meet in execute(Map). createServiceCenterRequest swaps the
 * contact's Windows id for an IGI and fills the request through the "incident"/"retrieveKeysList"
 * data mapping. The request goes to the base class's execute with the "-username" and "-password"
 * entries. sendRequestToServiceCenter calls retrieveIncidentKeysList and wraps the reply in
 * SCRetrieveIncidentKeysListResponse.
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
import com.telravel.gss.peregrine.webservice.SCRetrieveIncidentKeysListResponse;
import com.peregrine.webservice.IncidentInstanceType;
import com.peregrine.webservice.IncidentKeysType;
import com.peregrine.webservice.IncidentModelType;
import com.peregrine.webservice.RetrieveIncidentKeysListRequest;
import com.peregrine.webservice.RetrieveIncidentKeysListResponse;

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
 * RetrieveIncidentKeysListService class (CONCRETE)
 * <p>
 * Handles the retrieval of an incident/interaction ticket list
 * <p>
 * Example: 
 * 		RetrieveIncidentKeysListService service = new RetrieveIncidentKeysListService();
 *		service.execute(args);
 */
public class RetrieveIncidentKeysListService extends AbstractIncidentService {
	private static final long serialVersionUID = 1897069426924326473L;
	/**
	 * Assigned once in the static initializer, falling back to a Log4j logger for this class when
	 * the WebLogic helper cannot be used.
	 */
	private static Logger _log = null;
	
	// Service Call Arguments
	public static final List<String> VALID_ARGUMENTS;
	
	static {						
		try {
		    // NoClassDefFoundError is an Error, so it needs its own catch when the WebLogic
		    // classes are absent.
		    _log = Log4jLoggingHelper.getLog4jServerLogger();
		} catch (NoClassDefFoundError error) {
		    //Default to Apache Log4j if not running on Oracle Web Logic
		    _log = Logger.getLogger(RetrieveIncidentKeysListService.class);
		    _log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", RetrieveIncidentKeysListService.class, error.getMessage()));
		} catch (Exception exception) {
		    //Default to Apache Log4j if not running on Oracle Web Logic
		    _log = Logger.getLogger(RetrieveIncidentKeysListService.class);
		    _log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", RetrieveIncidentKeysListService.class, exception.getMessage()));
		}	
		
		//Setup the valid arguments
		VALID_ARGUMENTS = new ArrayList<String>();
		// Only these names survive ArgumentUtility.parseArguments in execute(String[]), and the
		// list is also passed to addValidArguments.
		VALID_ARGUMENTS.add("-contactName");
		VALID_ARGUMENTS.add("-ticketStatus");
		VALID_ARGUMENTS.add("-category");
		VALID_ARGUMENTS.add("-problemType");
		VALID_ARGUMENTS.add("-productType");
		VALID_ARGUMENTS.add("-subcategory");
		VALID_ARGUMENTS.add("-extAppKey");
		VALID_ARGUMENTS.add("-impact");	
		VALID_ARGUMENTS.add("-assignmentGroup");
		VALID_ARGUMENTS.add("-query");
		
		addValidArguments(VALID_ARGUMENTS);
	}
	
	@Override
	public IncidentResponse execute(String[] args) throws IOException, ServiceCenterException, ServiceException {
		// Parsed arguments take the same path as a map built by getHashMap.
		Map<String, String> arguments = ArgumentUtility.parseArguments(args, VALID_ARGUMENTS);
		
		return execute(arguments);
	}
	
	   /**
	    * Writes into the caller's map, or a new HashMap when argMap is null, and returns that map.
	    * Null getter values become null entries. "-ticketType" is added only when it is non-blank
	    * after trimming.
	    */
	   public static Map<String,String> getHashMap (IRetrieveTicketRequest request,Map<String,String> argMap) {

	        if (argMap == null) {
	            argMap = new HashMap<String, String>();
	        }
	        argMap.put("-category", request.getCategory());
	        argMap.put("-subcategory", request.getSubcategory());
	        argMap.put("-problemType", request.getProblemType());
	        argMap.put("-productType", request.getProductType());
	        argMap.put("-impact", request.getImpact());
	        argMap.put("-extAppKey", request.getExtAppKey());
	        argMap.put("-assignmentGroup", request.getAssignmentGroup());
	        argMap.put("-contactName", request.getContact());
	        argMap.put("-ticketStatus", request.getTicketStatus());
	        argMap.put("-query", request.getQuery());
	        
	        if ((request.getTicketType() != null) && (!request.getTicketType().trim().equals("")))
	            argMap.put("-ticketType", request.getTicketType());

	        return argMap;
	    }
	
	   /**
	    * The model with its keys and instance is attached to the request before the mapping loop
	    * runs, so the loop works on a complete request.
	    */
	   private RetrieveIncidentKeysListRequest createServiceCenterRequest(Map<String, String> arguments) throws ServiceCenterException {
	        //Construct the main request object
	        RetrieveIncidentKeysListRequest request = new RetrieveIncidentKeysListRequest();
	        IncidentInstanceType instance = new IncidentInstanceType();
	        
	        IncidentModelType model = new IncidentModelType();
	        Object valueObj = null;
	        
	        //Load the mapping configuration
	        DataMappingConfiguration dataMapConfig = new DataMappingConfiguration();
	        DataEvent dataEvent = dataMapConfig.getDataMappingConfiguration("incident", "retrieveKeysList");
	        List<DataMappingProperty> mappingProperties = dataEvent.getProperties();
	        	        
	        //Create Ticket ID
	        String value = arguments.get("-ticketId");
	        // "-ticketId" is read here and may be absent, in which case null is passed to
	        // createIncidentKeys.
	        model.setKeys(IncidentManagementServiceUtility.createIncidentKeys(value));
	        model.setInstance(instance);
	        
	        //Set the model
	        request.setModel(model);
	        
	        //Get the user's IGI using their windows login id
	        value = arguments.get("-contactName");
	        // The caller's map is updated in place with the IGI when the lookup finds one;
	        // otherwise the Windows id stays.
	        if (value != null) {
	            String igi = ServiceUtility.getUserIGIByWindowsId(value);
	            if(igi != null) {
	                arguments.put("-contactName", igi);
	            }
	        }

	        // Properties listed for the "incident"/"retrieveKeysList" event are copied into the
	        // request. Null values are skipped, leaving those fields unset.
	        for(DataMappingProperty property : mappingProperties) {
	            valueObj = ServiceUtility.getRequestProperty(request, arguments, property);
	            
	            //If there's a value to be set, set it
	            if(valueObj != null) {
	                MapperUtility.setProperty(request, property.getName(), valueObj);
	            }
	        }
	     
	        model.setInstance(instance);
	        
	        request.setModel(model);
	        
	        return request;
	}
	
	/**
	 * A missing "-username" or "-password" entry yields null for the corresponding argument.
	 */
	public IncidentResponse execute(Map<String, String> arguments) throws IOException, ServiceCenterException, ServiceException {
		
		Serializable request = createServiceCenterRequest(arguments);
				
		return execute(request, arguments.get("-username"), arguments.get("-password"));
	}

	@Override
	public boolean validateRequest(Serializable task) {
		//Perform validation here...
		return true;
	}

	@Override
	public IncidentResponse sendRequestToServiceCenter(Serializable request) throws RemoteException  {
		//Send the request, getting a response
		RetrieveIncidentKeysListResponse response = servicePort.retrieveIncidentKeysList((RetrieveIncidentKeysListRequest)request);
		// The raw web service response is wrapped so callers receive an IncidentResponse.
		return new SCRetrieveIncidentKeysListResponse(response);
	}
	
}
