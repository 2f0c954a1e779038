package com.telravel.gss.peregrine.service;

import com.telravel.gss.peregrine.exception.ServiceCenterException;
import com.telravel.gss.peregrine.persistence.ICloseInteractionRequest;
import com.telravel.gss.peregrine.persistence.ICloseTicketRequest;
import com.telravel.gss.peregrine.service.mapper.DataEvent;
import com.telravel.gss.peregrine.service.mapper.DataMappingConfiguration;
import com.telravel.gss.peregrine.service.mapper.DataMappingProperty;
import com.telravel.gss.peregrine.service.mapper.MapperUtility;
import com.telravel.gss.peregrine.service.utility.ArgumentUtility;
import com.telravel.gss.peregrine.service.utility.InteractionManagementServiceUtility;
import com.telravel.gss.peregrine.service.utility.ServiceUtility;
import com.telravel.gss.peregrine.webservice.InteractionResponse;
import com.telravel.gss.peregrine.webservice.SCCloseInteractionResponse;
import com.peregrine.webservice.CloseInteractionRequest;
import com.peregrine.webservice.CloseInteractionResponse;
import com.peregrine.webservice.InteractionInstanceType;
import com.peregrine.webservice.InteractionInstanceTypeResolution;
import com.peregrine.webservice.InteractionModelType;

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
 * interaction for the user against
 * the web service.
 * 
 */
public class CloseInteractionService extends AbstractInteractionService {
	private static final long serialVersionUID = 3078694419886721762L;

	private static Logger _log = null;
    static {
	    try {_log = Log4jLoggingHelper.getLog4jServerLogger();}
	    catch(NoClassDefFoundError e) {_log = Logger.getLogger(CloseInteractionService.class);_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", CloseInteractionService.class, e.getMessage()));}
	    catch(Exception e) {_log = Logger.getLogger(CloseInteractionService.class);_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", CloseInteractionService.class, e.getMessage()));}
    }

    public static final String ARGUMENT_RESOLUTION	= "-resolution";
	
	/** The valid argument list */
	public static final List< String > VALID_ARGUMENTS;
	static
	{
		VALID_ARGUMENTS = new ArrayList< String >();
		VALID_ARGUMENTS.add( ARGUMENT_RESOLUTION	);
		VALID_ARGUMENTS.add("-resolutionCode");
		
		addValidArguments( VALID_ARGUMENTS );
	}

	public InteractionResponse execute(ICloseInteractionRequest serviceRequest) throws RemoteException, ServiceCenterException, ServiceException {
		Map< String, String > argMap = new HashMap< String, String >();
			
		argMap.put("-ticketId", serviceRequest.getInteractionID());
		argMap.put(ARGUMENT_RESOLUTION, serviceRequest.getResolution());	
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
		argMap.put(ARGUMENT_RESOLUTION, serviceRequest.getResolution());	
		argMap.put("-resolutionCode", serviceRequest.getCloseCode());
		
		return argMap;
	}
	
	/**
	 * The basic constructor.
	 */
	public CloseInteractionService(){}
	
	/**
	 * This method will execute the service 
	 * with the different arguments
	 * 
	 * @param args      The command line 
	 *                  arguments
	 * @return  The service center response.
	 * @throws RemoteException                            If there is an exception
	 *                                                    while calling the service
	 * @throws ServiceException                           If there is an exception
	 *                                                    while initializing the 
	 *                                                    port.
	 * @throws ServiceCenterException                     If there is an exception
	 *                                                    while executing the request
	 * @throws IllegalArgumentException                   If an invalid argument is 
	 *                                                    passed
	 */
	@Override
	public InteractionResponse execute( String[] args ) 
	throws RemoteException, ServiceCenterException, ServiceException {
		Map< String, String > arguments = 
			ArgumentUtility.parseArguments( args, VALID_ARGUMENTS );
		
		return execute(arguments);
	}
	private CloseInteractionRequest createServiceCenterRequest
	( Map< String, String > arguments ) throws ServiceCenterException {
		CloseInteractionRequest request = new CloseInteractionRequest();
		InteractionInstanceType instance = new InteractionInstanceType();
		InteractionModelType model = new InteractionModelType();
		InteractionInstanceTypeResolution resolution = new InteractionInstanceTypeResolution();
		
		Object valueObj = null;
		
		DataMappingConfiguration dataMapConfig = new DataMappingConfiguration();
		DataEvent dataEvent = dataMapConfig.getDataMappingConfiguration("interaction", "close");
		List<DataMappingProperty> mappingProperties = dataEvent.getProperties();
		
		instance.setResolution(resolution);
		
		String value = arguments.get("-ticketId");
		model.setKeys(InteractionManagementServiceUtility.createInteractionKeys(value));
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
	/**
	 * This method will execute the service request.
	 * @param arguments    The command line arguments
	 * @return The service response.
	 */
	public InteractionResponse execute( Map< String, String > arguments ) 
	throws RemoteException, ServiceCenterException, ServiceException {
		
		Serializable request = createServiceCenterRequest(arguments);
		return execute( request, arguments.get("-username"),
				arguments.get( "-password" ));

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
	 */
	@Override
	public InteractionResponse sendRequestToServiceCenter( Serializable request )
	throws RemoteException {
		CloseInteractionResponse response = 
			servicePort.closeInteraction(( CloseInteractionRequest ) request ); 
		return new SCCloseInteractionResponse( response );
	}
}
