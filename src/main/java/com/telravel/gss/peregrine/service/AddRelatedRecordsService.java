package com.telravel.gss.peregrine.service;

import com.telravel.gss.peregrine.service.utility.ArgumentUtility;
import com.telravel.gss.peregrine.service.utility.IncidentManagementServiceUtility;
import com.telravel.gss.peregrine.webservice.AddRelatedRecordsResponse;
import com.peregrine.webservice.CreateScrelationRequest;
import com.peregrine.webservice.CreateScrelationResponse;
import com.peregrine.webservice.ScrelationInstanceType;
import com.peregrine.webservice.ScrelationModelType;
import com.peregrine.webservice.common.StringType;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.util.Map;

import javax.xml.rpc.ServiceException;

import org.apache.log4j.Logger;

import weblogic.logging.log4j.Log4jLoggingHelper;

/**
 * This class creates linked relationships between two tickets.
 */
public class AddRelatedRecordsService extends AbstractRelatedRecordsService {
	
    /*****************************************************************************
     * Variables
     ****************************************************************************/
    private static final long serialVersionUID = 3078694419886725468L;
    
    /**
     * This initializer runs before the static block at the end of the class. Moving that block
     * above this line would reset the logger to null.
     */
    private static Logger _log = null;

    /**
     * This method receives the service request object, uses that object to
     * create a request that uses the Service Center Web Service stubs, and then
     * returns an object representing the request.
     * 
     * @param arguments - A map of argument literals and arguments values.
     * @return An object representing a request using the Service Center WSDL.
     */
    private CreateScrelationRequest createServiceCenterRequest(Map<String, String> arguments) {
        // Maps the source and related ticket arguments onto one relation instance and attaches the
        // relation keys.
        CreateScrelationRequest request = new CreateScrelationRequest();
        ScrelationInstanceType instance = new ScrelationInstanceType();
        ScrelationModelType model = new ScrelationModelType();
        
        String value;
        
        // An absent key gives null, which is wrapped as-is. Nothing checks it afterwards, since
        // validateRequest accepts every request.
        value = arguments.get(ARGUMENT_SOURCE);
        instance.setSource(new StringType(value));

        value = arguments.get(ARGUMENT_SOURCE_TICKET_TYPE);
        instance.setSourceTicketType(new StringType(value));

        value = arguments.get(ARGUMENT_RELATED);
        // The related ticket and its type go into the depend fields of the instance.
        instance.setDepend(new StringType(value));
        
        value = arguments.get(ARGUMENT_RELATED_TICKET_TYPE);
        instance.setDependTicketType(new StringType(value));
        
        // The relation type is fixed; no argument changes it.
        instance.setType(new StringType("DEFAULT"));
        
        model.setKeys(IncidentManagementServiceUtility.createScrelationKeysType());
        model.setInstance(instance);
        
        request.setModel(model);
        
        return request;
    }

    /**
     * This method receives the arguments used to create the request, uses those
     * arguments to create the request, uses the request object to delegate the
     * call to execute, and then returns an object representing the request
     * response.
     * 
     * @param args - The command-line arguments submitted to the service.
     * @return An object representing the service request response.
     * @throws RemoteException
     * @throws ServiceException
     */
    @Override
    public AddRelatedRecordsResponse execute(String[] args) throws RemoteException, ServiceException {
      	// Parsed without a valid-argument list. Username and password are read from the same map
      	// later.
      	final Map<String, String> arguments = ArgumentUtility.parseArguments(args);
      	
       	return execute(arguments);
    }

    /**
     * Lets callers pass an already parsed map; credentials must be in it under the -username and
     * -password keys.
     */
    public AddRelatedRecordsResponse execute(Map<String, String> arguments) throws RemoteException, ServiceException {
    	CreateScrelationRequest request = createServiceCenterRequest(arguments);
    	
    	return execute(request, 
    			arguments.get(ARGUMENT_USERNAME), arguments.get(ARGUMENT_PASSWORD));
    }
  
    /**
     * This method sends a service request to the Service Center Web Services
     * interface.  It should never be called except by the abstract method 
     * execute().
     * 
     * @param request - An object representing a specific request.
     * @return An object representing a request response.
     * @throws RemoteException
     */
    @Override
    public AddRelatedRecordsResponse sendRequestToServiceCenter(Serializable request) throws RemoteException {
        // The cast holds only for requests built by createServiceCenterRequest; any other
        // Serializable throws ClassCastException.
        CreateScrelationResponse response = servicePort.createScrelation((CreateScrelationRequest) request); 
    	return new AddRelatedRecordsResponse(response);
    }

    /**
     * This method validates the service request object.
     * 
     * @param request - An object representing a service request.
     * @return True if the request is valid, otherwise false.
     */
    @Override
    public boolean validateRequest(Serializable request) {
        // Accepts every request, so the final execute always opens the port and sends.
        return true;
    }
    
    static {
        try {
            _log = Log4jLoggingHelper.getLog4jServerLogger();
        } catch (java.lang.NoClassDefFoundError e) {
            _log = Logger.getLogger(AddRelatedRecordsService.class);
            
            _log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j",
                                    AddRelatedRecordsService.class, e.getMessage()));
        } catch (Exception e) {
            _log = Logger.getLogger(AddRelatedRecordsService.class);
            
            _log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j",
                                    AddRelatedRecordsService.class, e.getMessage()));
        }
    }
}
