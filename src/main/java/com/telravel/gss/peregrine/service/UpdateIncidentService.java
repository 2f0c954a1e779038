/*
 * Updates an incident in ServiceCenter, or reopens it instead when the reopen flag is true.
 * Request objects and string arrays are first turned into a map keyed by flags, so every path ends
 * in execute(Map). On the reopen branch, the whole map goes to ReopenIncidentService and its
 * result is wrapped as an update response. Otherwise, createServiceCenterRequest builds an
 * UpdateIncidentRequest keyed by -ticketId and fills it from the "incident"/"update" mapping
 * properties; sendRequestToServiceCenter then passes it to servicePort.updateIncident and wraps
 * the reply. getHashMap lets a combined ticket request put the same keys into a map shared with
 * the interaction service.
 */
package com.telravel.gss.peregrine.service;

import com.telravel.gss.peregrine.exception.ServiceCenterException;
import com.telravel.gss.peregrine.persistence.IUpdateIncidentRequest;
import com.telravel.gss.peregrine.persistence.IUpdateTicketRequest;
import com.telravel.gss.peregrine.service.mapper.DataEvent;
import com.telravel.gss.peregrine.service.mapper.DataMappingConfiguration;
import com.telravel.gss.peregrine.service.mapper.DataMappingProperty;
import com.telravel.gss.peregrine.service.mapper.MapperUtility;
import com.telravel.gss.peregrine.service.utility.ArgumentUtility;
import com.telravel.gss.peregrine.service.utility.IncidentManagementServiceUtility;
import com.telravel.gss.peregrine.service.utility.ServiceUtility;
import com.telravel.gss.peregrine.webservice.IncidentResponse;
import com.telravel.gss.peregrine.webservice.SCReopenIncidentResponse;
import com.telravel.gss.peregrine.webservice.SCUpdateIncidentResponse;
import com.peregrine.webservice.IncidentInstanceType;
import com.peregrine.webservice.IncidentInstanceTypeJournalUpdates;
import com.peregrine.webservice.IncidentModelType;
import com.peregrine.webservice.UpdateIncidentRequest;
import com.peregrine.webservice.UpdateIncidentResponse;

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
 * The class is responsible for processing update incident requests by updating
 * data into ServiceCenter.
 * 
 * 
 */
public class UpdateIncidentService extends AbstractIncidentService {

	private static final long serialVersionUID = -3848428099820412606L;
	private static Logger _log = null;

	static {
		try {
			_log = Log4jLoggingHelper.getLog4jServerLogger();
		} catch (NoClassDefFoundError error) {
			_log = Logger.getLogger(UpdateIncidentService.class);
			_log.warn(String.format(
					"Could not instantiate Weblogic log for %s: %s, "
							+ "Defaulting to Apache Log4j",
					UpdateIncidentService.class, error.getMessage()));
		} catch (Exception exception) {
			_log = Logger.getLogger(UpdateIncidentService.class);
			_log.warn(String.format(
					"Could not instantiate Weblogic log for %s: %s, "
							+ "Defaulting to Apache Log4j",
					UpdateIncidentService.class, exception.getMessage()));
		}
	}

	/**
	 * Flags this service accepts beyond the shared ones; the static block registers them through
	 * addValidArguments when the class loads.
	 */
	public static final List<String> VALID_ARGUMENTS = new ArrayList<String>();
	static {
		VALID_ARGUMENTS.add("-journalUpdates");
		VALID_ARGUMENTS.add("-reopenTicket");
		VALID_ARGUMENTS.add("-ticketowner");
		VALID_ARGUMENTS.add("-hostname");
		addValidArguments(VALID_ARGUMENTS);
	}

	/**
	 * Builds the same map that parsed command-line arguments produce. No -username or -password
	 * key is set, so execute(Map) passes null for both.
	 */
	public IncidentResponse execute(IUpdateIncidentRequest request)
			throws IOException, ServiceException, ServiceCenterException {
		Map<String, String> argMap = new HashMap<String, String>();
		argMap.put("-ticketId", request.getIncidentID());
		argMap.put("-journalUpdates", request.getJournalUpdates());
		argMap.put("-ticketowner", request.getTicketOwner());
		argMap.put("-hostname", request.getHostname());
		// Stores the flag as the text "true" or "false", because execute(Map) reads the map value
		// back as a string.
		argMap.put("-reopenTicket", 
				new Boolean(request.getReopenIncident()).toString());
		return execute(argMap);
	}

	@Override
	public IncidentResponse execute(String[] args) throws IOException,
			ServiceException, ServiceCenterException {
		// The parsed map takes the same route as the request-object variant.
		Map<String, String> arguments = ArgumentUtility.parseArguments(args);
		return execute(arguments);
	}

	/**
	 * Encapsulates update ticket data into hashmap structure.
	 * 
	 * @param request
	 * @param argMap
	 * @return
	 */
	public static Map<String, String> getHashMap(
			IUpdateTicketRequest request, Map<String, String> argMap) {
		// With a null map a new one is created; otherwise the caller's map is filled in place and
		// returned. Any keys already there, such as -ticketId, are overwritten.
		if (argMap == null) {
			argMap = new HashMap<String, String>();
		}
		argMap.put("-ticketId", request.getTicketID());
		argMap.put("-journalUpdates", request.getJournalUpdates());
		argMap.put("-ticketowner", request.getTicketOwner());
		argMap.put("-hostname", request.getHostname());
		argMap.put("-reopenTicket", 
				new Boolean(request.getReopenTicket()).toString());
		return argMap;
	}

	/**
	 * Construct prerequisite class for processing of this service class.
	 * 
	 * @param arguments
	 * @return
	 * @throws ServiceCenterException
	 */
	public SCUpdateIncidentResponse execute(Map<String, String> arguments)
			throws IOException, ServiceException, ServiceCenterException {
		// new Boolean(String) is true only for "true" in any letter case, so a value like "yes" or
		// "1" falls through to a plain update. When reopening, no update request is built or sent.
		if (arguments.get("-reopenTicket") != null
				&& new Boolean(arguments.get("-reopenTicket"))) {
			ReopenIncidentService reopenSvc = new ReopenIncidentService();
			SCReopenIncidentResponse _response = reopenSvc
					.execute(arguments);
			SCUpdateIncidentResponse updateResponse = new SCUpdateIncidentResponse();
			updateResponse.setValue(_response);
			
			return updateResponse;
		}
		
		// The cast relies on the response built by sendRequestToServiceCenter being the one
		// returned through the three-argument execute.
		UpdateIncidentRequest request = this
				.createServiceCenterRequest(arguments);
		
		// Process and return result
		return (SCUpdateIncidentResponse) execute(request,
				arguments.get("-username"), arguments.get("-password"));
	}

	/**
	 * Implement interface for internal processing.
	 * 
	 * @param request
	 *            Request which to be sent to ServiceCenter
	 * @return
	 */
	@Override
	public boolean validateRequest(Serializable request) {
		// Every request passes; no field is checked before sending.
		return true;
	}

	/**
	 * To process update incident request and obtain the response from
	 * ServiceCenter.
	 * 
	 * @param request
	 * @return
	 * @throws RemoteException
	 */
	@Override
	public SCUpdateIncidentResponse sendRequestToServiceCenter(
			Serializable request) throws RemoteException {
		// Only a request built by createServiceCenterRequest fits this cast; any other
		// Serializable throws ClassCastException.
		UpdateIncidentResponse response = servicePort
				.updateIncident((UpdateIncidentRequest) request);
		return new SCUpdateIncidentResponse(response);
	}

	/**
	 * Update existing incident construct.
	 * 
	 * @param arguments
	 * @return
	 * @throws ServiceCenterException
	 */
	@SuppressWarnings("unchecked")
	public UpdateIncidentRequest createServiceCenterRequest(
			Map<String, String> arguments) throws ServiceCenterException {

		UpdateIncidentRequest request = new UpdateIncidentRequest();
		IncidentInstanceType instance = new IncidentInstanceType();
		// The empty journal-updates holder is attached to the instance before mapping, so it
		// exists when mapped properties are set on it.
		IncidentInstanceTypeJournalUpdates updates = new IncidentInstanceTypeJournalUpdates();
		IncidentModelType model = new IncidentModelType();
		Object valueObj = null;

		// Assemble for property data
		DataMappingConfiguration dataMapConfig = new DataMappingConfiguration();
		DataEvent dataEvent = dataMapConfig.getDataMappingConfiguration(
				"incident", "update");
		List<DataMappingProperty> mappingProperties = dataEvent.getProperties();

		// Metadata
		instance.setJournalUpdates(updates);

		// Model keys
		String value = arguments.get("-ticketId");
		// The keys come from -ticketId alone; the other arguments only reach the request through
		// the mapping loop below.
		model.setKeys(IncidentManagementServiceUtility
				.createIncidentKeys(value));

		model.setInstance(instance);

		// The model, with its keys and instance, is attached before the loop, so properties set by
		// name on the request find it in place.
		request.setModel(model);

		// Parse through each property
		for (DataMappingProperty property : mappingProperties) {
			valueObj = ServiceUtility.getRequestProperty(request, arguments,
					property);
			// Map Model/Instance based properties
			if (valueObj != null) {
				// Null values are skipped, so those fields stay unset in the request rather than
				// being sent empty.
				MapperUtility.setProperty(request, property.getName(), valueObj);
			}
		}

		return request;
	}
}
