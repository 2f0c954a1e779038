package com.telravel.gss.peregrine.service;

import com.telravel.gss.peregrine.exception.ServiceCenterException;
import com.telravel.gss.peregrine.service.utility.ArgumentUtility;
import com.telravel.gss.peregrine.service.utility.IncidentManagementServiceUtility;
import com.telravel.gss.peregrine.webservice.IncidentResponse;
import com.peregrine.webservice.IncidentManagement_PortType;

import java.io.IOException;
import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

import javax.xml.rpc.ServiceException;

import org.apache.log4j.Logger;

import weblogic.logging.log4j.Log4jLoggingHelper;

/**
 * Base for incident services. The final execute validates the request, opens a port with the given
 * credentials, and only then sends.
 */
public abstract class AbstractIncidentService implements Serializable {
    
    /*****************************************************************************
     * Variables
     ****************************************************************************/
    private static final long serialVersionUID = 9116645304215837353L;

    /**
     * This initializer runs before the static block further down. Moving that block above this
     * line would let this null overwrite the logger.
     */
    private static Logger _log = null;
    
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
     * @throws IOException
     * @throws ServiceException
     */
    public abstract IncidentResponse execute(String[] args) throws IOException, ServiceException, ServiceCenterException;
    
    /**
     * This method sends a service request to the Service Center Web Services
     * interface.  It should never be called except by the abstract method 
     * execute().
     * 
     * @param request - An object representing a specific request.
     * @return An object representing a request response.
     * @throws IOException
     */
    public abstract IncidentResponse sendRequestToServiceCenter(Serializable request) throws IOException;
    
    /**
     * This method receives the connection information and the service request,
     * sends an the request to the service broker, and returns the response.
     * 
     * @param request - An object representing a service request.
     * @return An object representing the service request response.
     */
    public final IncidentResponse execute(Serializable request, String username, String password) throws IOException, ServiceException {
        // Validation runs before any port is created, so a rejected request never opens a
        // connection. It is logged and surfaces as IllegalArgumentException.
        if (false == this.validateRequest(request)) {
            StringBuilder message = new StringBuilder();
            
            message.append("Invalid request detected: ");
            message.append(request.toString());
            
            _log.error(message.toString());
            
            throw new IllegalArgumentException(message.toString());
        }
     
        // sendRequestToServiceCenter reads the port set here. Calling it directly leaves it with
        // the previous port, or null on a new instance.
        this.servicePort = IncidentManagementServiceUtility.createService(username, password);
        return this.sendRequestToServiceCenter(request);
    }

    /**
     * This method receives the list of valid argument literals and populates
     * the list with the valid argument literals supported by this class and
     * it's super classes.
     * 
     * @param validArguments
     */
    public static void addValidArguments(List<String> validArguments) {
        // Appends without checking for duplicates. Subclasses adding their own literals to the
        // same list may repeat these.
        validArguments.add(ARGUMENT_USERNAME);
        validArguments.add(ARGUMENT_PASSWORD);
        validArguments.add(ARGUMENT_INCIDENT_ID);
    }    
    
    /**
     * This method receives an array of strings that should be validated as
     * arguments against a list of valid arguments then parsed into a hash map
     * consisting of the argument literal and argument value.
     * 
     * @param args - An array of strings that should be validated as arguments.
     * @param validArgs - List of valid argument literals. 
     * @return A HashMap of argument literals and values.
     * @throws IllegalArgumentException
     */
    protected HashMap<String, String> parseArguments(String[] args, List<String> validArgs) throws IllegalArgumentException {
        // A fresh map per call, filled in place by ArgumentUtility against validArgs.
        HashMap<String, String> arguments = new HashMap<String, String>();
        
        ArgumentUtility.parseArguments(args, validArgs, arguments);
        
        return arguments;
    }
    
    static {
        // Outside WebLogic the helper class may be absent; falling back keeps class initialisation
        // from failing.
        try {
            _log = Log4jLoggingHelper.getLog4jServerLogger();
        } catch (java.lang.NoClassDefFoundError e) {
            _log = Logger.getLogger(AbstractIncidentService.class);
            
            _log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j",
                                    AbstractIncidentService.class, e.getMessage()));
        } catch (Exception e) {
            _log = Logger.getLogger(AbstractIncidentService.class);
            
            _log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j",
                                    AbstractIncidentService.class, e.getMessage()));
        }
    }
    
    /*****************************************************************************
     * Constants
     ****************************************************************************/
    public static final String TICKET_TYPE_NAME               = "INCIDENT";
    
    public static final String LIST_DELIMITER                 = ",";
    public static final String TEXT_DELIMITER                 = "\n";

    /**
     * Same '-ticketId' literal as the interaction call id, so one argument array can carry the id
     * for either service.
     */
    public static final String ARGUMENT_INCIDENT_ID           = "-ticketId";
    public static final String ARGUMENT_USERNAME              = "-username";
    public static final String ARGUMENT_PASSWORD              = "-password";

    public static final String ARGUMENT_TICKET_TYPE           = "-ticketType";
    public static final String ARGUMENT_CONTACT_NAME          = "-contactName";
    public static final String ARGUMENT_URGENCY               = "-urgency";
    public static final String ARGUMENT_IMPACT                = "-impact";
    
    public static final String ARGUMENT_DESCRIPTION           = "-description";
    public static final String ARGUMENT_CATEGORY              = "-category";
    public static final String ARGUMENT_SUBCATEGORY           = "-subcategory";
    public static final String ARGUMENT_PRODUCTTYPE           = "-productType";
    public static final String ARGUMENT_PROBLEMTYPE           = "-problemType";    
    public static final String ARGUMENT_BRIEF_DESCRIPTION     = "-briefDescription";
    public static final String ARGUMENT_ASSIGNMENT_GROUP      = "-assignmentGroup";
    public static final String ARGUMENT_JOURNAL_UPDATES       = "-journalUpdates";
    public static final String ARGUMENT_EXT_APP_KEY         = "-extAppKey";
    public static final String ARGUMENT_CONFIGURATION_ITEM    = "-CIKey";
    public static final String ARGUMENT_TICKET_NOTES          = "-ticketNotes";
    public static final String ARGUMENT_MANAGEMENT_AREA       = "-managementArea";
    public static final String ARGUMENT_SERVICE               = "-service";
    public static final String ARGUMENT_SERVICE_CATEGORY      = "-serviceCategory";
    public static final String ARGUMENT_SERVICE_GROUP         = "-serviceGroup";

    public static final String ARGUMENT_ATTACHMENT_FILE       = "-attachmentFile";
    public static final String ARGUMENT_ATTACHMENT_TYPE       = "-attachmentType";
    
    /**
     * Keys are looked up by exact string in the parsed map, so '-recordid' and '-ticketowner' must
     * stay lower case as written.
     */
    public static final String ARGUMENT_RECORD_ID             = "-recordid";
    public static final String ARGUMENT_REOPEN_TICKET         = "-reopenTicket";

    public static final String ARGUMENT_SOURCE                = "-source";
    public static final String ARGUMENT_TICKET_OWNER          = "-ticketowner";

    public static final String ARGUMENT_HOSTNAME              = "-hostname";
    public static final String ARGUMENT_RESOLUTION_CATTIER3   = "-resolutionCode";
    public static final String ARGUMENT_RESOLUTION            = "-resolution";
    public static final String ARGUMENT_OP_CAT_TIER1          = "-opCatTier1";
    public static final String ARGUMENT_OP_CAT_TIER2          = "-opCatTier2";
    public static final String ARGUMENT_OP_CAT_TIER3          = "-opCatTier3";
    public static final String ARGUMENT_TICKET_STATUS         = "-ticketStatus";
    public static final String ARGUMENT_ALERT_STATUS          = "-alertStatus";

    public static final String ARGUMENT_QUERY                 = "-query";

    /*****************************************************************************
     * Member Variables
     ****************************************************************************/  
    protected IncidentManagement_PortType servicePort;
}
