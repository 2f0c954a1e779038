package com.telravel.gss.peregrine.service;

import com.telravel.gss.peregrine.exception.ServiceCenterException;
import com.telravel.gss.peregrine.service.mapper.DataEvent;
import com.telravel.gss.peregrine.service.mapper.DataMappingConfiguration;
import com.telravel.gss.peregrine.service.mapper.DataMappingProperty;
import com.telravel.gss.peregrine.service.mapper.MapperUtility;
import com.telravel.gss.peregrine.service.utility.ArgumentUtility;
import com.telravel.gss.peregrine.service.utility.IncidentManagementServiceUtility;
import com.telravel.gss.peregrine.service.utility.ServiceUtility;
import com.telravel.gss.peregrine.webservice.IncidentResponse;
import com.telravel.gss.peregrine.webservice.SCReopenIncidentResponse;
import com.peregrine.webservice.IncidentInstanceType;
import com.peregrine.webservice.IncidentInstanceTypeJournalUpdates;
import com.peregrine.webservice.IncidentModelType;
import com.peregrine.webservice.ReopenIncidentRequest;
import com.peregrine.webservice.ReopenIncidentResponse;

import java.io.IOException;
import java.io.Serializable;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.xml.rpc.ServiceException;

import org.apache.log4j.Logger;

import weblogic.logging.log4j.Log4jLoggingHelper;

/**
 * ReopenIncidentService class (CONCRETE)
 * <p>
 * Handles the reopening of a ticket via the reopenIncident() Web Service method.
 * <p>
 * Example: 
 * 		ReopenIncidentService service = new ReopenIncidentService();
 *		service.execute(args);
 */
public class ReopenIncidentService extends AbstractIncidentService {
	
	private static final long serialVersionUID = -3848428099820412706L;

	private static Logger _log = null;
		
	// Service Call Arguments
	public static final List<String> VALID_ARGUMENTS;
	
	static {						
		try {
		    _log = Log4jLoggingHelper.getLog4jServerLogger();
		} catch (NoClassDefFoundError error) {
		    //Default to Apache Log4j if not running on Oracle Web Logic
		    _log = Logger.getLogger(ReopenIncidentService.class);
		    _log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", ReopenIncidentService.class, error.getMessage()));
		} catch (Exception exception) {
		    //Default to Apache Log4j if not running on Oracle Web Logic
		    _log = Logger.getLogger(ReopenIncidentService.class);
		    _log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", ReopenIncidentService.class, exception.getMessage()));
		}	
		
		//Setup the valid arguments
		VALID_ARGUMENTS = new ArrayList<String>();
		VALID_ARGUMENTS.add("-journalUpdates");
		
		addValidArguments(VALID_ARGUMENTS);
	}
		
	/**
	 * Main method that performs all the work for reopenIncident()
	 * Web Service integration and invoking the Web Service method.
	 */
	@Override
	public IncidentResponse execute(String[] args) throws IOException, ServiceException, ServiceCenterException  {
		Map<String, String> arguments = ArgumentUtility.parseArguments(args, VALID_ARGUMENTS);
		
		return execute(arguments);
	}
	
	public SCReopenIncidentResponse execute(Map<String, String> arguments) throws IOException, ServiceException, ServiceCenterException {
		ReopenIncidentRequest request = createServiceCenterRequest(arguments);
		
		return (SCReopenIncidentResponse)execute(request, arguments.get("-username"), arguments.get("-password"));
	}
	
	
	/**
	 * validateRequest simply validates the ReopenIncident request to the Peregrine service 
	 */
	@Override
	public boolean validateRequest(Serializable request) {
		//Perform validation here...
		return true;
	}
	
	/**
	 * sendRequestToServiceCenter sends the ReopenIncident request to the Peregrine service
	 * via the Web Service method invocation and returns the response.
	 * @return Response from the Service Center ReopenIncident request
	 */
	@Override
	public SCReopenIncidentResponse sendRequestToServiceCenter(Serializable request) throws RemoteException  {
		//Send the request, getting a response
		ReopenIncidentResponse response = servicePort.reopenIncident((ReopenIncidentRequest)request);
		return new SCReopenIncidentResponse(response);
	}

	/**
	 * createServiceCenterRequest constructs the ReopenIncident request
	 * required by the Peregrine service
	 * 
	 */
	public ReopenIncidentRequest createServiceCenterRequest(Map<String, String> arguments) throws ServiceCenterException {
		//Construct the main request object
		ReopenIncidentRequest request = new ReopenIncidentRequest();
		IncidentInstanceType instance = new IncidentInstanceType();
		IncidentInstanceTypeJournalUpdates updates = new IncidentInstanceTypeJournalUpdates();
		IncidentModelType model = new IncidentModelType();
		Object valueObj = null;
		
		//Load the mapping configuration
		DataMappingConfiguration dataMapConfig = new DataMappingConfiguration();
		DataEvent dataEvent = dataMapConfig.getDataMappingConfiguration("incident", "update");
		List<DataMappingProperty> mappingProperties = dataEvent.getProperties();
				
		instance.setJournalUpdates(updates);
		
		//Create Ticket ID
		String value = arguments.get("-ticketId");
		model.setKeys(IncidentManagementServiceUtility.createIncidentKeys(value));
		model.setInstance(instance);
		
		//Set the model
		request.setModel(model);
		
		for(DataMappingProperty property : mappingProperties) {
			valueObj = ServiceUtility.getRequestProperty(request, arguments, property);
			
			//If there's a value to be set, set it
			if(valueObj != null) {
				MapperUtility.setProperty(request, property.getName(), valueObj);
			}
		}
		
		return request;
	}
	
}
