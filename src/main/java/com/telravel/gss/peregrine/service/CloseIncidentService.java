package com.telravel.gss.peregrine.service;

import com.telravel.gss.peregrine.exception.ServiceCenterException;
import com.telravel.gss.peregrine.persistence.ICloseIncidentRequest;
import com.telravel.gss.peregrine.persistence.ICloseTicketRequest;
import com.telravel.gss.peregrine.service.mapper.DataEvent;
import com.telravel.gss.peregrine.service.mapper.DataMappingConfiguration;
import com.telravel.gss.peregrine.service.mapper.DataMappingProperty;
import com.telravel.gss.peregrine.service.mapper.MapperUtility;
import com.telravel.gss.peregrine.service.utility.ArgumentUtility;
import com.telravel.gss.peregrine.service.utility.IncidentManagementServiceUtility;
import com.telravel.gss.peregrine.service.utility.ServiceUtility;
import com.telravel.gss.peregrine.webservice.IncidentResponse;
import com.telravel.gss.peregrine.webservice.SCCloseIncidentResponse;
import com.peregrine.webservice.CloseIncidentRequest;
import com.peregrine.webservice.CloseIncidentResponse;
import com.peregrine.webservice.IncidentInstanceType;
import com.peregrine.webservice.IncidentInstanceTypeSolution;
import com.peregrine.webservice.IncidentModelType;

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
 * This class will handle closing an
 * incident for the user against
 * the web service.
 * 
 */
public class CloseIncidentService extends AbstractIncidentService{

	private static final long serialVersionUID = -1771734511096277584L;
	private static Logger _log = null;
    static {
	    try {_log = Log4jLoggingHelper.getLog4jServerLogger();}
	    catch(NoClassDefFoundError e) {_log = Logger.getLogger(CloseIncidentService.class);_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", CloseIncidentService.class, e.getMessage()));}
	    catch(Exception e) {_log = Logger.getLogger(CloseIncidentService.class);_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", CloseIncidentService.class, e.getMessage()));}
    }
	/** The valid argument list */
	public static final List< String > VALID_ARGUMENTS;
	static
	{
		VALID_ARGUMENTS = new ArrayList< String >();
		VALID_ARGUMENTS.add( "-resolution"	);
		VALID_ARGUMENTS.add("-resolutionCode");

		addValidArguments( VALID_ARGUMENTS );
	}
	
	public IncidentResponse execute(ICloseIncidentRequest serviceRequest) throws IOException, ServiceException, ServiceCenterException {
		Map< String, String > argMap = new HashMap< String, String >();
		
		argMap.put("-ticketId", serviceRequest.getIncidentID());
		argMap.put("-resolution", serviceRequest.getResolution());
		argMap.put("-resolutionCode", serviceRequest.getCloseCode());
		
		
		return execute(argMap);
	}
	
	public static Map< String, String > getHashMap(ICloseTicketRequest serviceRequest, Map< String, String > args) {
		Map< String, String > argMap;
		if (args != null) {
			argMap = args;
		} else {
			argMap = new HashMap< String, String >();
		}
		
		argMap.put("-ticketId", serviceRequest.getTicketID());
		argMap.put("-resolution", serviceRequest.getResolution());
		argMap.put("-resolutionCode", serviceRequest.getCloseCode());
		
		
		return argMap;
	}
	
	
	
	/**
	 * The basic constructor.
	 */
	
	public CloseIncidentService(){}
	
	/**
	 * This method will execute the service 
	 * with the different arguments
	 * 
	 * @param args      The command line 
	 *                  arguments
	 * @return  The service center response.
	 * @throws IOException                                If there is an exception in 
	 *                                                    the command line
	 * @throws ServiceException                           If there is an exception
	 *                                                    while initializing the 
	 *                                                    port.
	 * @throws ServiceCenterException                     If there is an exception
	 *                                                    while executing the request
	 * @throws IllegalArgumentException                   If an invalid argument is 
	 *                                                    passed
	 */
	@Override
	public IncidentResponse execute( String[] args ) 
	throws IOException, ServiceException, ServiceCenterException {

		Map< String, String > arguments = 
			ArgumentUtility.parseArguments( args, VALID_ARGUMENTS );

	
		return execute(arguments);
	}
	/**
	 * This method will execute the service request.
	 * @param arguments    The command line arguments
	 * @return The service response.
	 * @throws IOException                                If there is an exception in 
	 *                                                    the command line
	 * @throws ServiceException                           If there is an exception
	 *                                                    while initializing the 
	 *                                                    port.
	 * @throws ServiceCenterException                     If there is an exception
	 *                                                    while executing the request
	 * @throws IllegalArgumentException                   If an invalid argument is 
	 *                                                    passed
	 */
	public IncidentResponse execute(Map<String, String> arguments) throws IOException, ServiceException, ServiceCenterException {
		CloseIncidentRequest request = createServiceCenterRequest(arguments);

		return execute( request, arguments.get("-username"),	arguments.get( "-password" ));

	}
	
	
	/**
	 * This method will verify that the request
	 * is of valid format.
	 * 
	 * @param request			The request to be validated.
	 * @return True, if the request can be executed.
	 */
	@Override
	public boolean validateRequest( Serializable request ) {
		
		//Add appropriate validations here
		return true;
	}
	
	/**
	 * This method will send the request to service center.
	 * 
	 * @param request The request.
	 * @return The response object.
	 * @throws RemoteException for any errors
	 */
	@Override
	public IncidentResponse sendRequestToServiceCenter( Serializable request )
	throws RemoteException {
		CloseIncidentResponse response = 
			servicePort.closeIncident(( CloseIncidentRequest )request );
		return new SCCloseIncidentResponse( response );
	}
	
	
	/**
	 * This method will prepare the args map so
	 * it can be used for the web service.
	 * 
	 * @param arguments     The arguments
	 * @return  The service request
	 * @throws ServiceCenterException
	 */
	private CloseIncidentRequest createServiceCenterRequest
	( Map< String, String > arguments ) throws ServiceCenterException {
		CloseIncidentRequest request = new CloseIncidentRequest();
		
		IncidentInstanceType instance = new IncidentInstanceType();
		IncidentInstanceTypeSolution resolution = new IncidentInstanceTypeSolution();
				
		IncidentModelType model = new IncidentModelType();
		
		Object valueObj = null;
		
		DataMappingConfiguration dataMapConfig = new DataMappingConfiguration();
		DataEvent dataEvent = dataMapConfig.getDataMappingConfiguration("incident", "close");
		List<DataMappingProperty> mappingProperties = dataEvent.getProperties();
		
		instance.setSolution(resolution);
		String value = arguments.get("-ticketId");
		model.setKeys(IncidentManagementServiceUtility.createIncidentKeys(value));
		model.setInstance(instance);
		request.setModel(model);
	
		for (DataMappingProperty property: mappingProperties) {
			valueObj = ServiceUtility.getRequestProperty(request, arguments, property);
			
			if (valueObj != null) {
				MapperUtility.setProperty(request, property.getName(), valueObj);
			}
		}
		
		return request;
	}
}
