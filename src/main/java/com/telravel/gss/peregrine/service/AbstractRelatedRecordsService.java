package com.telravel.gss.peregrine.service;

import com.telravel.gss.peregrine.service.utility.ArgumentUtility;
import com.telravel.gss.peregrine.service.utility.IncidentManagementServiceUtility;
import com.telravel.gss.peregrine.webservice.AddRelatedRecordsResponse;
import com.peregrine.webservice.RelatedRecords_PortType;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.util.HashMap;

import javax.xml.rpc.ServiceException;

import org.apache.log4j.Logger;

import weblogic.logging.log4j.Log4jLoggingHelper;

/**
 * Base for services that link two tickets. The final execute validates, opens a related-records
 * port, then sends.
 */
public abstract class AbstractRelatedRecordsService implements Serializable {
    
    /*****************************************************************************
     * Constants
     ****************************************************************************/
    public static final String LIST_DELIMITER                 = ",";
    
    public static final String ARGUMENT_USERNAME              = "-username";
    public static final String ARGUMENT_PASSWORD              = "-password";
    
    public static final String ARGUMENT_SOURCE                = "-source";
    public static final String ARGUMENT_SOURCE_TICKET_TYPE    = "-sourceTicketType";

    public static final String ARGUMENT_RELATED               = "-related";
    public static final String ARGUMENT_RELATED_TICKET_TYPE   = "-relatedTicketType";

    /*****************************************************************************
     * Variables
     ****************************************************************************/
    private static final long serialVersionUID = -4115696266282648882L;
    /**
     * This initializer runs before the static block at the end of the class. Moving that block
     * above this line would reset the logger to null.
     */
    private static Logger _log = null;

    /*****************************************************************************
     * Member Variables
     ****************************************************************************/    
    protected RelatedRecords_PortType servicePort;
    
    /**
     * This method allows child classes to populate any data values they may need
     * before the business logic executes.
     */
    protected void initialize() {}
    
    /**
     * This method validates the service request object.
     * 
     * @param request - An object representing a service request.
     * @return True if the request is valid, otherwise false.
     */
    public abstract boolean validateRequest(Serializable request);
    
    /**
     * This method should always be a pass-through.  It receives a service request,
     * receives a request response, and delegates the calling to the abstract
     * methods: validateRequest(), sendRequestToServiceCenter().
     * 
     * @param args - The command-line arguments submitted to the service.
     * @return An object representing the service request response.
     * @throws ServiceException
     * @throws RemoteException
     */
    public abstract AddRelatedRecordsResponse execute(String[] args) throws RemoteException, ServiceException;
    
    /**
     * This method sends a service request to the Service Center Web Services
     * interface.  It should never be called except by the abstract method 
     * execute().
     * 
     * @param request - An object representing a specific request.
     * @return An object representing a request response.
     * @throws RemoteException
     */
    public abstract AddRelatedRecordsResponse sendRequestToServiceCenter(Serializable request) throws RemoteException;
    
    /**
     * This method receives the connection information and the service request,
     * sends an the request to the service broker, and returns the response.
     * 
     * @param request - An object representing a service request.
     * @return An object representing the service request response.
     * @throws RemoteException
     * @throws ServiceException
     */
    public final AddRelatedRecordsResponse execute(Serializable request, String username, String password) throws ServiceException, RemoteException {
        // A rejected request is logged and thrown as IllegalArgumentException before any port is
        // opened.
        if (false == this.validateRequest(request)) {
            StringBuilder message = new StringBuilder();
            
            message.append("Invalid request detected: ");
            message.append(request.toString());
            
            _log.error(message.toString());
            
            throw new IllegalArgumentException(message.toString());
        }
     
        // The related-records port is built by IncidentManagementServiceUtility with the caller's
        // credentials. sendRequestToServiceCenter depends on it being set here first.
        this.servicePort = IncidentManagementServiceUtility.createRelatedRecordsService(username, password);
        return this.sendRequestToServiceCenter(request);
    }
    
    /**
     * This method receives an array of strings and parses them into a hash map
     * consisting of the argument literal and argument value.
     * 
     * @param args - An array of strings that should be parsed as arguments.
     * @return A HashMap of argument literals and values.
     * @throws IllegalArgumentException
     */
    protected HashMap<String, String> parseArguments(String[] args) throws IllegalArgumentException {
        // No valid-argument list is given here, unlike the incident base, so the single-list
        // overload of ArgumentUtility is used.
        HashMap<String, String> arguments = new HashMap<String, String>();
        
        ArgumentUtility.parseArguments(args, arguments);
        
        return arguments;
    }
    
    static {
        // Outside WebLogic the helper class may be absent; falling back keeps class initialisation
        // from failing.
        try {
            _log = Log4jLoggingHelper.getLog4jServerLogger();
        } catch (java.lang.NoClassDefFoundError e) {
            _log = Logger.getLogger(AbstractRelatedRecordsService.class);
            
            _log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j",
                                    AbstractRelatedRecordsService.class, e.getMessage()));
        } catch (Exception e) {
            _log = Logger.getLogger(AbstractRelatedRecordsService.class);
            
            _log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j",
                                    AbstractRelatedRecordsService.class, e.getMessage()));
        }
    }
}
