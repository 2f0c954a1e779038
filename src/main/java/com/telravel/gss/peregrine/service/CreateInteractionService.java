/*
 * Builds a createInteraction request for the Peregrine service from "-name value" style arguments
 * and sends it, optionally with attachments. Every execute overload funnels into execute(Map): an
 * ICreateInteractionRequest is copied into a map, and a String[] is parsed against
 * VALID_ARGUMENTS. createServiceCenterRequest then swaps the contact and recipient names for IGI
 * values from directory lookups and fills the request through the "interaction"/"create" data
 * mapping. It hands the result to the base class's execute(request, username, password).
 * sendRequestToServiceCenter adds either the DataHandlers stored by execute(String[],
 * DataHandler[]) or the file named by the request's first attachment, then calls createInteraction
 * and wraps the response.
 */
package com.telravel.gss.peregrine.service;

import com.telravel.gss.peregrine.exception.ServiceCenterException;
import com.telravel.gss.peregrine.persistence.ICreateInteractionRequest;
import com.telravel.gss.peregrine.persistence.ICreateTicketRequest;
import com.telravel.gss.peregrine.service.mapper.DataEvent;
import com.telravel.gss.peregrine.service.mapper.DataMappingConfiguration;
import com.telravel.gss.peregrine.service.mapper.DataMappingProperty;
import com.telravel.gss.peregrine.service.mapper.MapperUtility;
import com.telravel.gss.peregrine.service.utility.ArgumentUtility;
import com.telravel.gss.peregrine.service.utility.InteractionManagementServiceUtility;
import com.telravel.gss.peregrine.service.utility.ServiceUtility;
import com.telravel.gss.peregrine.webservice.InteractionResponse;
import com.telravel.gss.peregrine.webservice.SCCreateInteractionResponse;
import com.peregrine.webservice.CreateInteractionRequest;
import com.peregrine.webservice.CreateInteractionResponse;
import com.peregrine.webservice.InteractionInstanceType;
import com.peregrine.webservice.InteractionInstanceTypeDescription;
import com.peregrine.webservice.InteractionModelType;
import com.peregrine.webservice.common.AttachmentType;
import com.peregrine.webservice.common.AttachmentsType;

import java.io.File;
import java.io.Serializable;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.activation.DataHandler;
import javax.activation.FileDataSource;
import javax.xml.rpc.ServiceException;

import org.apache.axis.client.Stub;
import org.apache.log4j.Logger;

import weblogic.logging.log4j.Log4jLoggingHelper;

/**
 * CreateInteractionService Class (CONCRETE)
 * <p>
 * Handles the invocation of the createInteraction() Web Service method.
 * <p>
 * Example: 
 * 		CreateInteractionService service = new CreateInteractionService();
 *		service.execute(args);
 */
public class CreateInteractionService extends AbstractInteractionService {

	private static final long serialVersionUID = -2897087829158243412L;

	/**
	 * Assigned once in the static initializer, either the WebLogic server logger or a plain Log4j
	 * logger for this class.
	 */
	private static Logger _log = null;
	
	// Service Call Arguments
	public static final List<String> VALID_ARGUMENTS;
	
	/**
	 * Written by execute(String[], DataHandler[]) and read by sendRequestToServiceCenter, where a
	 * non-empty array takes priority over any attachment file named inside the request.
	 */
	public DataHandler[] attachmentsArray = null;
	
	static {						
		try {
		    // NoClassDefFoundError is caught on its own because it is an Error, not an Exception,
		    // and it is what surfaces when the WebLogic classes are not on the classpath.
		    _log = Log4jLoggingHelper.getLog4jServerLogger();
		} catch (NoClassDefFoundError error) {
		    //Default to Apache Log4j if not running on Oracle Web Logic
		    _log = Logger.getLogger(CreateInteractionService.class);
		    _log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", CreateInteractionService.class, error.getMessage()));
		} catch (Exception exception) {
		    //Default to Apache Log4j if not running on Oracle Web Logic
		    _log = Logger.getLogger(CreateInteractionService.class);
		    _log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", CreateInteractionService.class, exception.getMessage()));
		}	
		
		//Setup the valid arguments
		VALID_ARGUMENTS = new ArrayList<String>();
		// Only these names are kept by ArgumentUtility.parseArguments in execute(String[]).
		VALID_ARGUMENTS.add("-contactName");
		VALID_ARGUMENTS.add("-urgency");
		VALID_ARGUMENTS.add("-description");
		VALID_ARGUMENTS.add("-category");
		VALID_ARGUMENTS.add("-problemType");
		VALID_ARGUMENTS.add("-productType");
		VALID_ARGUMENTS.add("-subcategory");
		VALID_ARGUMENTS.add("-attachmentFile");
		VALID_ARGUMENTS.add("-attachmentType");
		VALID_ARGUMENTS.add("-impact");
		VALID_ARGUMENTS.add("-recipientName");
		VALID_ARGUMENTS.add("-recipientPhone");
		VALID_ARGUMENTS.add("-recipientDeskNo");
		VALID_ARGUMENTS.add("-contactPhone");
		VALID_ARGUMENTS.add("-recordid");
		VALID_ARGUMENTS.add("-source");
		VALID_ARGUMENTS.add("-extAppKey");
		
		// The list is passed to addValidArguments, so the base class also knows the option names
		// this service accepts.
		addValidArguments(VALID_ARGUMENTS);
	}
	

	public InteractionResponse execute(ICreateInteractionRequest request)
		throws RemoteException, ServiceCenterException, ServiceException
	{
		// Uses the same keys as the String[] form so both routes meet in execute(Map). Null getter
		// values are stored as null entries. No "-username" or "-password" is put here, so
		// execute(Map) passes null for both.
		Map<String, String> argMap = new HashMap<String, String> ();
		argMap.put("-category", request.getCategory());
		argMap.put("-subcategory", request.getSubCategory());
		argMap.put("-problemType", request.getProblemType());
		argMap.put("-productType", request.getProductType());
		argMap.put("-description", request.getInteractionDescription());
		argMap.put("-impact", request.getInitialImpact());
		argMap.put("-urgency", request.getSeverity());
		argMap.put("-contactName", request.getContact());
		argMap.put("-recipientDeskNo", request.getRecipientDeskNo());
		argMap.put("-recipientName", request.getRecipientName());
		argMap.put("-recipientPhone", request.getRecipientPhone());
		argMap.put("-contactPhone", request.getContactPhone());
		argMap.put("-source", request.getSource());
		argMap.put("-extAppKey", request.getExtAppKey());

		
		return execute(argMap);
	}

	

	/**
	 * Fills the caller's map in place and returns that same instance, or a new HashMap when argMap
	 * is null. Existing entries with these keys are overwritten and other entries are kept.
	 * "-ticketType" is added only when it is non-blank; for example "  " trims to "" and is
	 * skipped.
	 */
	public static Map<String,String> getHashMap (ICreateTicketRequest request,Map<String,String> argMap) {

		if (argMap == null) {
			argMap = new HashMap<String, String>();
		}

		argMap.put("-category", request.getCategory());
		argMap.put("-subcategory", request.getSubCategory());
		argMap.put("-problemType", request.getProblemType());
		argMap.put("-productType", request.getProductType());
		argMap.put("-description", request.getDescription());
		argMap.put("-impact", request.getInitialImpact());
		argMap.put("-urgency", request.getSeverity());
		argMap.put("-contactName", request.getContact());
		argMap.put("-recipientDeskNo", request.getRecipientDeskNo());
		argMap.put("-recipientName", request.getRecipientName());
		argMap.put("-recipientPhone", request.getRecipientPhone());
		argMap.put("-contactPhone", request.getContactPhone());
		argMap.put("-source", request.getSource());
		argMap.put("-extAppKey", request.getExtAppKey());

		if ((request.getTicketType() != null) && (!request.getTicketType().trim().equals("")))
			argMap.put("-ticketType", request.getTicketType());

		return argMap;
	}
	

	/**
	 * Main method that performs all the work for createInteraction()
	 * Web Service integration and invoking the Web Service method.
	 */
	@Override
	public InteractionResponse execute(String[] args) throws RemoteException, ServiceCenterException, ServiceException {
		// Arguments outside VALID_ARGUMENTS are handled by ArgumentUtility.parseArguments, then
		// the parsed map takes the same path as the other overloads.
		Map<String, String> arguments = ArgumentUtility.parseArguments(args, VALID_ARGUMENTS);
		
		return execute(arguments);
	}

	public InteractionResponse execute(String[] args, DataHandler[] attachments)
			throws RemoteException, ServiceCenterException, ServiceException 
	{
		// Stored before delegating because sendRequestToServiceCenter reads attachmentsArray
		// later, not a parameter.
		attachmentsArray = attachments;
		
		return execute(args);
	}
	
	
	public InteractionResponse execute(Map<String, String> arguments)
			throws ServiceCenterException, RemoteException, ServiceException {
		Serializable request = createServiceCenterRequest(arguments);
		// A missing "-username" or "-password" entry yields null here.
		return execute(request, arguments.get("-username"), arguments.get("-password"));
		
	}
	

	/**
	 * validateRequest simply validates the CreateInteraction request to the Peregrine service 
	 */
	@Override
	public boolean validateRequest(Serializable request) {
		//Perform validation here...
		return true;
	}

	/**
	 * createServiceCenterRequest constructs the createInteraction request
	 * required by the Peregrine service
	 * 
	 */
	private CreateInteractionRequest createServiceCenterRequest(Map<String, String> arguments) throws ServiceCenterException {
		//Construct the main request object
		CreateInteractionRequest request = new CreateInteractionRequest();
		// The object graph is assembled before the mapping loop: description inside instance, and
		// instance plus keys inside model. The loop therefore receives a request whose model is
		// already attached.
		InteractionInstanceType instance = new InteractionInstanceType();
		InteractionInstanceTypeDescription description = new InteractionInstanceTypeDescription();
		InteractionModelType model = new InteractionModelType();
		Object valueObj = null;
		
		//Load the mapping configuration
		DataMappingConfiguration dataMapConfig = new DataMappingConfiguration();
		// The properties of the "interaction"/"create" event decide which request fields are
		// filled from the argument map.
		DataEvent dataEvent = dataMapConfig.getDataMappingConfiguration("interaction", "create");
		List<DataMappingProperty> mappingProperties = dataEvent.getProperties();
		
		instance.setDescription(description);
		
		//Replace this with your actual keys you're updating
		model.setKeys(InteractionManagementServiceUtility.createInteractionKeys(null));
		model.setInstance(instance);
		
		//Set the model
		request.setModel(model);
		
		// A Windows id in "-contactName" is replaced in the caller's map by the IGI when the
		// lookup returns one; otherwise the original value stays.
		String value = arguments.get("-contactName");
		if (value != null){
			String igi = ServiceUtility.getUserIGIByWindowsId(value);
			if(igi != null)
				arguments.put("-contactName", igi);
		}
		
		//If it does exists, then we have to get the user's stuff, such as their recipient desk number
		value = arguments.get("-recipientName");
		// Explicit "-recipientPhone" and "-recipientDeskNo" values win. The LDAP "telephoneNumber"
		// and "co" attributes only fill them when they are absent. "-recipientName" becomes the
		// parsed "employeeID" when that is non-null.
		if (value != null) {
			Map<String, String> userAttributes = ServiceUtility.retrieveUserAttributesByUsername(value);
			String igi = ServiceUtility.parseLdapAttribute(userAttributes.get("employeeID"));
			if(igi != null)
				arguments.put("-recipientName", igi);
			
			if(arguments.get("-recipientPhone") == null){
				//Set the recipient phone with the parsed LDAP attribute
				arguments.put("-recipientPhone", ServiceUtility.parseLdapAttribute(userAttributes.get("telephoneNumber")));
			}
			if (arguments.get("-recipientDeskNo") == null){
				arguments.put("-recipientDeskNo", ServiceUtility.parseLdapAttribute(userAttributes.get("co")));
			}

		}
		
		// A property whose value resolves to null is skipped, leaving that request field as built
		// above.
		for(DataMappingProperty property : mappingProperties) {
			valueObj = ServiceUtility.getRequestProperty(request, arguments, property);
			
			//If there's a value to be set, set it
			if(valueObj != null) {
				MapperUtility.setProperty(request, property.getName(), valueObj);
			}
		}
		
		String attachmentType = arguments.get("-attachmentType");
		// Any "-attachmentType" value, even an empty string, sets attachmentData to TRUE. That
		// flag is what makes sendRequestToServiceCenter look for an attachment file.
		if ( attachmentType != null) {
			request.setAttachmentData(Boolean.TRUE);
		}
		
		return request;
	}
	
	/**
	 * sendRequestToServiceCenter sends the createInteraction request to the Peregrine service
	 * via the Web Service method invocation and returns the response.
	 * @return Response from the Service Center createInteraction request
	 */
	@Override
	public InteractionResponse sendRequestToServiceCenter(Serializable request) throws RemoteException {
		
		// The cast expects the CreateInteractionRequest built by createServiceCenterRequest; any
		// other Serializable throws ClassCastException.
		CreateInteractionRequest req = (CreateInteractionRequest)request;
		//Create the Web Service method invocation via the call object.
		
		Stub scServicePort = (Stub) servicePort;
		
		// Handlers passed in through execute(String[], DataHandler[]) are used when present, and
		// the flag is forced TRUE even if no "-attachmentType" was given.
		if (attachmentsArray != null && attachmentsArray.length > 0) {
			req.setAttachmentData(Boolean.TRUE);
			for (int i=0; i<attachmentsArray.length; i++)
				scServicePort.addAttachment(attachmentsArray[i]);
		}
		else {
			Boolean hasAttachment = req.getAttachmentData();
			// The null check comes first because comparing a null Boolean with true would unbox it
			// and throw NullPointerException.
			if (hasAttachment != null && hasAttachment == true){
				InteractionModelType interactionModelType = req.getModel();
				InteractionInstanceType interactionInstanceType = interactionModelType.getInstance();
				AttachmentsType attachmentsType = interactionInstanceType.getAttachments();
	
				// A TRUE flag with no attachments container is rejected. When a container exists,
				// only attachment index 0 is used, and its name is treated as a file path.
				if (null == attachmentsType) {
					throw new IllegalArgumentException("Invalid attachments detected");
				}
	
				AttachmentType attachmentType =  attachmentsType.getAttachment(0);
				String attachmentName = attachmentType.getName();
				System.out.println(attachmentName);
				File file = new File(attachmentName);
	
				DataHandler handler = new DataHandler(new FileDataSource(file));
				scServicePort.addAttachment(handler);
			}
		}
		
		// Any attachments added to the stub above travel with this createInteraction call.
		CreateInteractionResponse response = servicePort.createInteraction(req);
		return new SCCreateInteractionResponse(response);
	}
	
}
