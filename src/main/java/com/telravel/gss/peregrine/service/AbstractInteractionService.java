package com.telravel.gss.peregrine.service;

import com.telravel.gss.peregrine.exception.ServiceCenterException;
import com.telravel.gss.peregrine.service.utility.InteractionManagementServiceUtility;
import com.telravel.gss.peregrine.webservice.InteractionResponse;
import com.peregrine.webservice.ServiceDesk_PortType;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.util.List;

import javax.xml.rpc.ServiceException;

import org.apache.log4j.Logger;

import weblogic.logging.log4j.Log4jLoggingHelper;

/**
 * Base for interaction services. The final execute validates, opens a ServiceDesk port with the
 * given credentials, then sends.
 */
public abstract class AbstractInteractionService implements Serializable {
	
    /*****************************************************************************
     * Variables
     ****************************************************************************/	
	private static final long serialVersionUID = -9190768262960565503L;

    /**
     * This initializer runs before the static block at the end of the class. Moving that block
     * above this line would reset the logger to null.
     */
    private static Logger _log = null;

    /**
     * This method should always be a pass-through.  It receives a service request,
     * receives a request response, and delegates the calling to the abstract
     * methods: validateRequest(), sendRequestToServiceCenter().
     *
     * @param args - The command-line arguments submitted to the service.
     * @return An object representing the service request response.
     * @throws RemoteException
     * @throws ServiceCenterException
     * @throws ServiceException
     */
	public abstract InteractionResponse execute(String[] args)
			throws RemoteException, ServiceCenterException, ServiceException;
	
	/**
	 * This method receives the connection information and the service request,
	 * sends an the request to the service broker, and returns the response.
	 * 
	 * @param request
	 *            - An object representing a service request.
	 * @return An object representing the service request response.
	 * @throws ServiceException
	 */
	public final InteractionResponse execute(Serializable request, String username,
			String password) throws RemoteException, ServiceException {
		// A rejected request is logged and thrown as IllegalArgumentException before any port is
		// opened.
		if (false == this.validateRequest(request)) {
			StringBuilder message = new StringBuilder();

			message.append("Invalid request detected: ");
			message.append(request.toString());

			_log.error(message.toString());

			throw new IllegalArgumentException(message.toString());
		}

		// sendRequestToServiceCenter uses the port set here. Calling it directly uses the previous
		// port, or null on a new instance.
		this.servicePort = InteractionManagementServiceUtility
				.createService(username, password);
		return this.sendRequestToServiceCenter(request);
	}

    /**
     * This method validates the service request object.
     *
     * @param request - An object representing a service request.
     * @return True if the request is valid, otherwise false.
     */
    public abstract boolean validateRequest(Serializable request);

    /**
     * This method sends a service request to the Service Center Web Services
     * interface.  It should never be called except by the abstract method
     * execute().
     *
     * @param request - An object representing a specific request.
     * @return An object representing a request response.
     * @throws RemoteException
     */
    public abstract InteractionResponse sendRequestToServiceCenter(Serializable request) throws RemoteException;


    /**
     * This method receives the list of valid argument literals and populates
     * the list with the valid argument literals supported by this class and
     * it's super classes.
     * 
     * @param validArguments
     */
    public static void addValidArguments(List<String> validArguments) {
  	    validArguments.add(ARGUMENT_USERNAME);
	    validArguments.add(ARGUMENT_PASSWORD);
    	// Appends without checking for duplicates; ARGUMENT_CALL_ID is the literal '-ticketId'.
    	validArguments.add(ARGUMENT_CALL_ID);
    }   
   
    
    /**
     * This method allows child classes to populate any data values they may need
     * before the business logic executes.
     */
    protected final void initialize() {
    }
    
    /*****************************************************************************
     * Constants
     ****************************************************************************/
    public static final String TICKET_TYPE_NAME               = "INTERACTION";
    
    public static final String LIST_DELIMITER                 = ",";
    public static final String TEXT_DELIMITER                 = "\n";
    /**
     * Shares '-ticketId' with the incident service's id argument.
     */
    public static final String ARGUMENT_CALL_ID               = "-ticketId";
    public static final String ARGUMENT_USERNAME              = "-username";
    public static final String ARGUMENT_PASSWORD              = "-password";
    
    public static final String ARGUMENT_CONTACT_NAME          = "-contactName";
    public static final String ARGUMENT_URGENCY               = "-urgency";
    public static final String ARGUMENT_IMPACT                = "-impact";

    public static final String ARGUMENT_DESCRIPTION           = "-description";
    public static final String ARGUMENT_CATEGORY              = "-category";
    public static final String ARGUMENT_SUBCATEGORY           = "-subcategory";
    public static final String ARGUMENT_PRODUCTTYPE           = "-productType";
    public static final String ARGUMENT_PROBLEMTYPE           = "-problemType";
    
    public static final String ARGUMENT_SOURCE                = "-source";
    public static final String ARGUMENT_RECIPIENT_NAME        = "-recipientName";
    public static final String ARGUMENT_EXT_APP_KEY         = "-extAppKey";
    public static final String ARGUMENT_RECIPIENT_PHONE       = "-recipientPhone";
    public static final String ARGUMENT_RECIPIENT_DESK_NO     = "-recipientDeskNo";
    public static final String ARGUMENT_CONTACT_PHONE         = "-contactPhone";
    
    public static final String ARGUMENT_ATTACHMENT_FILE       = "-attachmentFile";
    public static final String ARGUMENT_ATTACHMENT_TYPE       = "-attachmentType";
    
    public static final String ARGUMENT_RECORD_ID             = "-recordid";
    
    public static final String ARGUMENT_RESOLUTION_CATTIER3   = "-resolutionCode";
    public static final String ARGUMENT_RESOLUTION            = "-resolution";
    public static final String ARGUMENT_TICKET_STATUS         = "-ticketStatus";
    public static final String ARGUMENT_GET_ATTACHMENT_INFO   = "-getAttachmentInfo";
    
    public static final String ARGUMENT_QUERY                 = "-query";
    
    public static final String ARGUMENT_TICKET_TYPE           = "-ticketType";

    static {
        // Outside WebLogic the helper class may be absent; falling back keeps class initialisation
        // from failing.
        try {
            _log = Log4jLoggingHelper.getLog4jServerLogger();
        } catch (java.lang.NoClassDefFoundError e) {
            _log = Logger.getLogger(AbstractInteractionService.class);
            
            _log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j",
                                    AbstractInteractionService.class, e.getMessage()));
        } catch (Exception e) {
            _log = Logger.getLogger(AbstractInteractionService.class);
            
            _log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j",
                                    AbstractInteractionService.class, e.getMessage()));
        }
    }
    /*****************************************************************************
     * Member Variables
     ****************************************************************************/  
    protected ServiceDesk_PortType servicePort;
}
