package com.telravel.gss.peregrine.service;

import com.telravel.gss.peregrine.exception.ServiceCenterException;
import com.telravel.gss.peregrine.persistence.ICreateIncidentRequest;
import com.telravel.gss.peregrine.persistence.ICreateTicketRequest;
import com.telravel.gss.peregrine.service.mapper.DataEvent;
import com.telravel.gss.peregrine.service.mapper.DataMappingConfiguration;
import com.telravel.gss.peregrine.service.mapper.DataMappingProperty;
import com.telravel.gss.peregrine.service.mapper.MapperUtility;
import com.telravel.gss.peregrine.service.utility.ArgumentUtility;
import com.telravel.gss.peregrine.service.utility.IncidentManagementServiceUtility;
import com.telravel.gss.peregrine.service.utility.ServiceUtility;
import com.telravel.gss.peregrine.webservice.IncidentResponse;
import com.telravel.gss.peregrine.webservice.SCCreateIncidentResponse;
import com.peregrine.webservice.CreateIncidentRequest;
import com.peregrine.webservice.CreateIncidentResponse;
import com.peregrine.webservice.IncidentInstanceType;
import com.peregrine.webservice.IncidentInstanceTypeIncidentDescription;
import com.peregrine.webservice.IncidentModelType;
import com.peregrine.webservice.common.AttachmentType;
import com.peregrine.webservice.common.AttachmentsType;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.activation.DataHandler;
import javax.activation.DataSource;
import javax.activation.FileDataSource;
import javax.xml.rpc.ServiceException;

import org.apache.axis.client.Stub;
import org.apache.log4j.Logger;

import weblogic.logging.log4j.Log4jLoggingHelper;

/**
 * This class will handle creating an
 * incident for the user against
 * the web service.
 * 
 */
public class CreateIncidentService extends AbstractIncidentService{

	private static final long serialVersionUID = 7976371785709766174L;
	private static Logger _log = null;
    static {
	    try {_log = Log4jLoggingHelper.getLog4jServerLogger();}
	    catch(NoClassDefFoundError e) {_log = Logger.getLogger(CreateIncidentService.class);_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", CreateIncidentService.class, e.getMessage()));}
	    catch(Exception e) {_log = Logger.getLogger(CreateIncidentService.class);_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", CreateIncidentService.class, e.getMessage()));}
    }

	private DataHandler _handler = null;
	/** The valid argument list */
	public static final List< String > VALID_ARGUMENTS;
	static
	{
		VALID_ARGUMENTS = new ArrayList< String >();

		VALID_ARGUMENTS.add( "-briefDescription" );
        VALID_ARGUMENTS.add( "-category" );
        VALID_ARGUMENTS.add( "-subcategory" );
        VALID_ARGUMENTS.add( "-problemType" );
        VALID_ARGUMENTS.add( "-productType" );
        VALID_ARGUMENTS.add( "-description" );
        VALID_ARGUMENTS.add( "-impact" );
        VALID_ARGUMENTS.add( "-urgency" );
        VALID_ARGUMENTS.add( "-attachmentFile" );
		VALID_ARGUMENTS.add( "-attachmentType" );
        VALID_ARGUMENTS.add( "-contactName" );
        VALID_ARGUMENTS.add( "-assignmentGroup" );
        VALID_ARGUMENTS.add( "-CIKey" );
        VALID_ARGUMENTS.add( "-extAppKey" );
        VALID_ARGUMENTS.add( "-ticketNotes" );

        VALID_ARGUMENTS.add("-managementArea");
        VALID_ARGUMENTS.add("-serviceCategory");
        VALID_ARGUMENTS.add("-serviceGroup");
        VALID_ARGUMENTS.add("-service");

        VALID_ARGUMENTS.add("-opCatTier1");
        VALID_ARGUMENTS.add("-opCatTier2");
        VALID_ARGUMENTS.add("-opCatTier3");
        VALID_ARGUMENTS.add("-source");	
        VALID_ARGUMENTS.add("-ticketowner");	
        VALID_ARGUMENTS.add("-hostname");	
		
		addValidArguments( VALID_ARGUMENTS );
	}
	
	public IncidentResponse execute(ICreateIncidentRequest serviceRequest) throws IOException, ServiceException, ServiceCenterException {
		Map< String, String > argMap = new HashMap< String, String >();
		
		argMap.put("-briefDescription", serviceRequest.getBriefDescription());
        argMap.put("-category", serviceRequest.getCategory());
        argMap.put("-subcategory", serviceRequest.getSubCategory());
        argMap.put("-problemType", serviceRequest.getProblemType());
        argMap.put("-productType", serviceRequest.getProductType());
        argMap.put("-description", serviceRequest.getIncidentDescription());
        argMap.put("-impact", serviceRequest.getInitialImpact());
        argMap.put("-urgency", serviceRequest.getSeverity());
        argMap.put("-contactName", serviceRequest.getContact());
        argMap.put("-assignmentGroup", serviceRequest.getPrimaryAssignmentGroup());
        argMap.put("-CIKey", serviceRequest.getConfigurationItem());
        argMap.put("-extAppKey", serviceRequest.getExtAppKey());
        argMap.put("-ticketNotes", serviceRequest.getTicketNotes());

        argMap.put("-managementArea", serviceRequest.getManagementArea());
        argMap.put("-serviceCategory", serviceRequest.getServiceCategory());
        argMap.put("-serviceGroup", serviceRequest.getServiceGroup());
        argMap.put("-ticketowner", serviceRequest.getTicketOwner());	
        argMap.put("-hostname", serviceRequest.getHostname());	
        
        
		return execute(argMap);
	}
	
	public static Map< String, String > getHashMap(ICreateTicketRequest serviceRequest, Map< String, String > args) {
		Map< String, String > argMap;
		if (args != null) {
			argMap = args;
		} else {
			argMap = new HashMap< String, String >();
		}
		
		argMap.put("-briefDescription", serviceRequest.getBriefDescription());
        argMap.put("-category", serviceRequest.getCategory());
        argMap.put("-subcategory", serviceRequest.getSubCategory());
        argMap.put("-problemType", serviceRequest.getProblemType());
        argMap.put("-productType", serviceRequest.getProductType());
        argMap.put("-description", serviceRequest.getDescription());
        argMap.put("-impact", serviceRequest.getInitialImpact());
        argMap.put("-urgency", serviceRequest.getSeverity());
        argMap.put("-contactName", serviceRequest.getContact());
        argMap.put("-assignmentGroup", serviceRequest.getAssignmentGroup());
        argMap.put("-CIKey", serviceRequest.getConfigurationItem());
        argMap.put("-extAppKey", serviceRequest.getExtAppKey());
        argMap.put("-ticketNotes", serviceRequest.getTicketNotes());

        argMap.put("-managementArea", serviceRequest.getManagementArea());
        argMap.put("-serviceCategory", serviceRequest.getServiceCategory());
        argMap.put("-serviceGroup", serviceRequest.getServiceGroup());
        argMap.put("-source", serviceRequest.getSource());
        argMap.put("-ticketowner", serviceRequest.getTicketOwner());	
        argMap.put("-hostname", serviceRequest.getHostname());	
        if(serviceRequest.getTicketType()!=null && !serviceRequest.getTicketType().trim().equals(""))
        argMap.put("-ticketType", serviceRequest.getTicketType());	
		
		return argMap;
	}
	
	/**
	 * The basic constructor.
	 */
	public CreateIncidentService(){}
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
	 * This method will execute the service 
	 * with the different arguments and a data
	 * handler for the attachment.
	 * 
	 * @param args      The command line 
	 *                  arguments
	 * @param handler   The attachment data handler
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
	public IncidentResponse execute( String[] args, DataHandler handler) 
	throws ServiceCenterException, IOException, ServiceException {
		Map< String, String > arguments = 
		ArgumentUtility.parseArguments( args, VALID_ARGUMENTS );
	
		return execute(arguments, handler);
	}
	
	private CreateIncidentRequest createServiceCenterRequest
	( Map< String, String > arguments ) throws ServiceCenterException {
		CreateIncidentRequest request = new CreateIncidentRequest();
		
		IncidentInstanceType instance = 
			new IncidentInstanceType();
		
		IncidentInstanceTypeIncidentDescription description = 
			new IncidentInstanceTypeIncidentDescription();
		
		IncidentModelType model = new IncidentModelType();
		
		Object valueObj = null;
		
		DataMappingConfiguration dataMapConfig = new DataMappingConfiguration();
		DataEvent dataEvent = dataMapConfig.getDataMappingConfiguration("incident", "create");
		List<DataMappingProperty> mappingProperties = dataEvent.getProperties();
		
		instance.setIncidentDescription(description);
		String value = arguments.get("-ticketId");
		model.setKeys(IncidentManagementServiceUtility.createIncidentKeys(value));
		model.setInstance(instance);
		request.setModel(model);
		
		value = arguments.get("-contactName");
		if (value != null) {
			// lookup igi by windows id
			String igi = ServiceUtility.getUserIGIByWindowsId(value);
			if (igi != null)
				arguments.put("-contactName", igi);
		}

		for (DataMappingProperty property: mappingProperties) {
			valueObj = ServiceUtility.getRequestProperty(request, arguments, property);
			if (valueObj != null) {
				MapperUtility.setProperty(request, property.getName(), valueObj);
			}
		}
		
		String attachmentType = arguments.get("-attachmentType");
		if(attachmentType != null){
			request.setAttachmentData( Boolean.TRUE );
		}

		return request;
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
	public IncidentResponse execute( Map< String, String > arguments ) 
	throws IOException, ServiceException, ServiceCenterException {
		
		CreateIncidentRequest request = createServiceCenterRequest(arguments);
		return execute( request, 
				arguments.get("-username"),
				arguments.get( "-password" ));

	}
	
	/**
	 * This method will execute the service request.
	 * @param arguments    The command line arguments
	 * @param handler      The attachment data handler
	 * @return The service response.
	 * @throws IOException                                If there is an exception in 
	 *                                                    the command line
	 * @throws ServiceException                           If there is an exception
	 *                                                    while initializing the 
	 *                                                    port.
	 * @throws ServiceCenterException                     If there is an exception
	 *                                                    while executing the request
	 * @throws IllegalArgumentException   
	 *                  If an invalid argument is 
	 *                                    passed
	 */
	public IncidentResponse execute( Map< String, String > arguments, DataHandler handler )
	throws ServiceCenterException, IOException, ServiceException {
		
		CreateIncidentRequest request = 
			createServiceCenterRequest(arguments);
		_handler = handler;
		return execute( request, 
			arguments.get("-username"),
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
	 * @throws IOException
	 */
	@Override
	public IncidentResponse sendRequestToServiceCenter( 
		Serializable request ) throws IOException {
		
		CreateIncidentRequest req = ( CreateIncidentRequest ) request;
		
		Boolean hasAttachment = req.getAttachmentData();
		if (hasAttachment != null && hasAttachment) {
						
			IncidentModelType incidentModelType = req.getModel();
			IncidentInstanceType incidentInstanceType = incidentModelType.getInstance();
									
			if(null != _handler){
				DataSource dataSource = _handler.getDataSource();
							
				//set up the attachment object
				AttachmentsType attachments = new AttachmentsType();
				AttachmentType attachment = new AttachmentType();
				attachment.setAction("add");
				attachment.setName(dataSource.getName());
				InputStream lenStream = dataSource.getInputStream();
				try {
					attachment.setLen(lenStream.available());
				} finally {
					lenStream.close();
				}
				attachment.setType(dataSource.getContentType());
		
				attachments.setAttachment(new AttachmentType[] {attachment});
						
				//set the attachment info to the incident
				incidentInstanceType.setAttachments(attachments);
							
				( ( Stub )servicePort).addAttachment( _handler );
			}
		
			
			AttachmentsType attachmentsType = incidentInstanceType.getAttachments();
			if (null == attachmentsType) {
				throw new IllegalArgumentException("Invalid attachments detected");
			}
			if (null == _handler) {
				AttachmentType attachmentType = attachmentsType.getAttachment(0);
				String strValue = attachmentType.getName();
				
				System.out.println(strValue);
			
				// attach the file named by the first attachment entry
				File file = new File(strValue);
				DataHandler handler = new DataHandler(new FileDataSource(file));
			
				((Stub) servicePort).addAttachment(handler);
			}
			
			

		}
		CreateIncidentResponse response = servicePort.createIncident(req);
		
		return new SCCreateIncidentResponse( response );
	}

}
