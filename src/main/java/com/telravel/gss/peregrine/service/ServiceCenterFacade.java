package com.telravel.gss.peregrine.service;

import com.telravel.gss.peregrine.exception.ServiceCenterException;
import com.telravel.gss.peregrine.persistence.ICloseIncidentRequest;
import com.telravel.gss.peregrine.persistence.ICloseInteractionRequest;
import com.telravel.gss.peregrine.persistence.ICreateIncidentRequest;
import com.telravel.gss.peregrine.persistence.ICreateInteractionRequest;
import com.telravel.gss.peregrine.persistence.IUpdateIncidentRequest;
import com.telravel.gss.peregrine.persistence.IUpdateInteractionRequest;
import com.telravel.gss.peregrine.webservice.IncidentResponse;
import com.telravel.gss.peregrine.webservice.InteractionResponse;

import java.io.IOException;
import java.rmi.RemoteException;

import javax.activation.DataHandler;
import javax.xml.rpc.ServiceException;

import org.apache.log4j.Logger;

import weblogic.logging.log4j.Log4jLoggingHelper;

/**
 * Delegates the content provided by user to corresponding implementation
 * classes.
 * 
 * 
 */
public class ServiceCenterFacade {
	/**
	 * Set once when the class loads. It holds the server's Log4j logger, or a plain Log4j logger
	 * for this class if that logger cannot be obtained.
	 */
	private static Logger _log = null;

	static {
		// NoClassDefFoundError is an Error, not an Exception, so it needs its own catch. It is
		// what is thrown when the WebLogic logging classes are not on the classpath. Both
		// fallbacks log a warning through the logger they just created.
		try {
			_log = Log4jLoggingHelper.getLog4jServerLogger();
		} catch (NoClassDefFoundError error) {
			_log = Logger.getLogger(ServiceCenterFacade.class);
			_log.warn(String.format(
					"Could not instantiate Weblogic log for %s: %s, "
							+ "Defaulting to Apache Log4j",
					ServiceCenterFacade.class, error.getMessage()));
		} catch (Exception exception) {
			_log = Logger.getLogger(ServiceCenterFacade.class);
			_log.warn(String.format(
					"Could not instantiate Weblogic log for %s: %s, "
							+ "Defaulting to Apache Log4j",
					ServiceCenterFacade.class, exception.getMessage()));
		}
	}

	/**
	 * Every public operation is static, so an instance carries no state. The constructor is kept
	 * public so ServiceCenterTicketFacade can extend this class.
	 */
	public ServiceCenterFacade() {
		super();
	}

	/**
	 * Create interaction ticket with associated attachment.
	 * 
	 * @param args
	 * @param attachments
	 * @return
	 * @throws RemoteException
	 * @throws ServiceCenterException
	 * @throws ServiceException
	 */
	public static InteractionResponse createInteraction(String[] args,
			DataHandler[] attachments) throws RemoteException,
			ServiceCenterException, ServiceException {
		// Only a null array selects the overload without attachments. An empty array still goes to
		// the attachment overload.
		if (attachments != null) {
			return new CreateInteractionService().execute(args, attachments);
		}
		return new CreateInteractionService().execute(args);
	}
	
	/**
	 * Same operation, but it takes a prebuilt request object instead of command-line style
	 * arguments.
	 */
	public static InteractionResponse createInteraction(
			ICreateInteractionRequest _request) throws RemoteException,
			ServiceCenterException, ServiceException {
		return new CreateInteractionService().execute(_request);
	}
	
	/**
	 * Create incident.
	 * @param args
	 * @return
	 * @throws IOException
	 * @throws ServiceException
	 * @throws ServiceCenterException
	 */
	public static IncidentResponse createIncident(String[] args)
			throws IOException, ServiceException, ServiceCenterException {
		// Each call builds a new service instance, so no service state is shared between calls or
		// threads.
		return new CreateIncidentService().execute(args);
	}

	/**
	 * Processes incident request
	 * @param _request
	 * @return
	 * @throws IOException
	 * @throws ServiceCenterException
	 * @throws RemoteException
	 * @throws ServiceException
	 */
	public static IncidentResponse createIncident(
			ICreateIncidentRequest _request) throws IOException,
			ServiceException, ServiceCenterException {
		return new CreateIncidentService().execute(_request);
	}

	/**
	 * Create incident ticket with associated attachment.
	 * 
	 * @param args
	 * @param attachment
	 * @return
	 * @throws ServiceCenterException
	 * @throws IOException
	 * @throws ServiceException
	 */
	public static IncidentResponse createIncident(String[] args,
			DataHandler attachment) throws ServiceCenterException, IOException,
			ServiceException {
		// The single attachment is passed on as given. Unlike createInteraction, there is no null
		// check here.
		return new CreateIncidentService().execute(args, attachment);
	}

	/**
	 * Get list of incidents using search criteria.
	 * 
	 * @param args
	 * @return
	 * @throws IOException
	 * @throws ServiceCenterException
	 * @throws ServiceException
	 */
	public static IncidentResponse retrieveIncidentKeys(String[] args)
			throws IOException, ServiceCenterException, ServiceException {
		// Searches by criteria and returns matching keys only; retrieveIncident fetches a single
		// record.
		return new RetrieveIncidentKeysListService().execute(args);
	}

	/**
	 * Get list of interactions using search criteria.
	 * 
	 * @param args
	 * @return
	 * @throws RemoteException
	 * @throws ServiceCenterException
	 * @throws ServiceException
	 */
	public static InteractionResponse retrieveInteractionKeys(String[] args)
			throws RemoteException, ServiceCenterException, ServiceException {
		return new RetrieveInteractionKeysListService().execute(args);
	}

	/**
	 * Get individual incident information.
	 * 
	 * @param args
	 * @return
	 * @throws ServiceCenterException
	 * @throws IOException
	 * @throws ServiceException
	 */
	public static IncidentResponse retrieveIncident(String[] args)
			throws ServiceCenterException, IOException, ServiceException {
		return new RetrieveIncidentService().execute(args);
	}

	/**
	 * Retrieve individual interaction information.
	 * 
	 * @param args
	 * @return
	 * @throws RemoteException
	 * @throws ServiceCenterException
	 * @throws ServiceException
	 */
	public static InteractionResponse retrieveInteraction(String[] args)
			throws RemoteException, ServiceCenterException, ServiceException {
		return new RetrieveInteractionService().execute(args);
	}

	/**
	 * Retrieve group incidents information.
	 * 
	 * @param args
	 * @return
	 * @throws IOException
	 * @throws ServiceException
	 */
	public static IncidentResponse retrieveIncidentList(String[] args)
			throws IOException, ServiceException {
		// The list operations declare no ServiceCenterException, so the compiler will not let
		// their services throw that checked exception.
		return new RetrieveIncidentListService().execute(args);
	}

	/**
	 * Retrieve group interactions information.
	 * 
	 * @param args
	 * @return
	 * @throws RemoteException
	 * @throws ServiceException
	 */
	public static InteractionResponse retrieveInteractionList(String[] args)
			throws RemoteException, ServiceException {
		return new RetrieveInteractionListService().execute(args);
	}
	
	/**
	 * Update incident.
	 * 
	 * @param args
	 * @return
	 * @throws IOException
	 * @throws ServiceException
	 * @throws ServiceCenterException
	 * @throws RemoteException
	 */
	public static IncidentResponse updateIncident(String[] args)
			throws IOException, ServiceException, ServiceCenterException {
		// String form. The request-object overload below builds the same argument map from the
		// request's getters.
		return new UpdateIncidentService().execute(args);
	}

	/**
	 * Processes update incident data.
	 * 
	 * @param _request
	 * @return
	 * @throws IOException
	 * @throws ServiceException
	 * @throws ServiceCenterException
	 * @throws RemoteException
	 */
	public static IncidentResponse updateIncident(
			IUpdateIncidentRequest _request) throws IOException,
			ServiceException, ServiceCenterException {
		return new UpdateIncidentService().execute(_request);
	}
	
	/**
	 * Update existing interaction
	 * @param args
	 * @return
	 * @throws RemoteException
	 * @throws ServiceCenterException
	 * @throws ServiceException
	 */
	public static InteractionResponse updateInteraction(String[] args)
			throws RemoteException, ServiceCenterException, ServiceException {
		return new UpdateInteractionService().execute(args);
	}

	/**
	 * Processes update interaction ticket information.
	 * 
	 * @param _request
	 * @return
	 * @throws RemoteException
	 * @throws ServiceCenterException
	 * @throws ServiceException
	 */
	public static InteractionResponse updateInteraction(
			IUpdateInteractionRequest _request) throws RemoteException,
			ServiceCenterException, ServiceException {
		return new UpdateInteractionService().execute(_request);
	}

	/**
	 * Close an existing incident.
	 * 
	 * @param args
	 * @return
	 * @throws IOException
	 * @throws ServiceException
	 * @throws ServiceCenterException
	 */
	public static IncidentResponse closeIncident(String[] args)
			throws IOException, ServiceException, ServiceCenterException {
		// Closing is delegated like the other operations. Any rule about which tickets may be
		// closed lives in CloseIncidentService.
		return new CloseIncidentService().execute(args);
	}

	/**
	 * Processes close incident data.
	 * 
	 * @param _request
	 * @return
	 * @throws IOException
	 * @throws ServiceException
	 * @throws ServiceCenterException
	 */
	public static IncidentResponse closeIncident(
			ICloseIncidentRequest _request)
			throws IOException, ServiceException, ServiceCenterException {
		return new CloseIncidentService().execute(_request);
	}
	
	/**
	 * Close an interaction ticket.
	 * 
	 * @param args
	 * @return
	 * @throws RemoteException
	 * @throws ServiceCenterException
	 * @throws ServiceException
	 */
	public static InteractionResponse closeInteraction(String[] args)
			throws RemoteException, ServiceCenterException, ServiceException {
		return new CloseInteractionService().execute(args);
	}
	
	/**
	 * Processes close interaction data.
	 * 
	 * @param _request
	 * @return
	 * @throws RemoteException
	 * @throws ServiceCenterException
	 * @throws ServiceException
	 */
	public static InteractionResponse closeInteraction(
			ICloseInteractionRequest _request) throws RemoteException,
			ServiceCenterException, ServiceException {
		return new CloseInteractionService().execute(_request);
	}
}
