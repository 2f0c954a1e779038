/*
 * Builds ServiceCenter service-desk SOAP ports and the interaction key structures passed to them,
 * and writes interaction response summaries into a text buffer. createService creates a locator,
 * logs the target with the password masked, points it at SERVICECENTER_URL from ServiceUtility,
 * gets the port, then applies the base class's authentication and attachment setup. Keys are made
 * from one call id, or in bulk from a delimited string split by ArgumentUtility.parseValueList.
 * detailResponse writes the shared summary through ServiceUtility; the interaction step adds
 * nothing.
 */
package com.telravel.gss.peregrine.service.utility;

import com.peregrine.webservice.InteractionInstanceType;
import com.peregrine.webservice.InteractionKeysType;
import com.peregrine.webservice.InteractionModelType;
import com.peregrine.webservice.ServiceDesk_PortType;
import com.peregrine.webservice.ServiceDesk_ServiceLocator;
import com.peregrine.webservice.common.MessagesType;
import com.peregrine.webservice.common.StatusType;
import com.peregrine.webservice.common.StringType;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.xml.rpc.ServiceException;
import javax.xml.rpc.Stub;

import org.apache.log4j.Logger;

import weblogic.logging.log4j.Log4jLoggingHelper;

public class InteractionManagementServiceUtility extends ServiceUtility
{
  /**
   * Set once in the static block: the WebLogic server logger when available, otherwise a Log4j
   * logger for this class plus a warning.
   */
  private static Logger _log =   null;
  
  static {
    try  {
      _log = Log4jLoggingHelper.getLog4jServerLogger();
    }
    catch ( NoClassDefFoundError error ) {
      _log = Logger.getLogger(InteractionManagementServiceUtility.class);
      _log.warn( String.format( "Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", 
              InteractionManagementServiceUtility.class, error.getMessage( ) ) );
    }
    catch ( Exception exception ) {
      _log = Logger.getLogger(InteractionManagementServiceUtility.class);
      _log.warn( String.format( "Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", 
          InteractionManagementServiceUtility.class, exception.getMessage( ) ) );
    }
  }

  // Create the InteractionKeys structure.
  public static InteractionKeysType createInteractionKeys( String callID )
  {
    InteractionKeysType keys = new InteractionKeysType( );
    // A null call id leaves the key's call id unset rather than wrapping null.
    if( callID != null )
    {
        keys.setCallID( new StringType( callID ) );
    }
    return( keys );
  }

  // Create a list of InteractionKeys structures from a delimited id list.
  public static List<InteractionKeysType> createInteractionKeysList( String idList, String delimiter )
  {
	// Empty tokens are skipped, so "a,,b" with "," yields two keys, each built with a null second
	// constructor argument.
	List<String> ids = ArgumentUtility.parseValueList( idList, delimiter);
    List<InteractionKeysType> keys = new ArrayList<InteractionKeysType> ( );
	Iterator<String> idIterator = ids.iterator( );
	while ( idIterator.hasNext( ) ) {
		String id = idIterator.next( );
        keys.add( new InteractionKeysType( new StringType( id ), null ) );		
	}
    return( keys );
  }
    
  // Create the ServiceCenter web service.
  public static ServiceDesk_PortType createService( String username, String password ) throws ServiceException
  {
	ServiceDesk_PortType servicePort = null;

    // Create the service locator.
    ServiceDesk_ServiceLocator locator = new ServiceDesk_ServiceLocator( );

    // The password is replaced by a fixed mask so it never reaches the log.
    if( _log.isInfoEnabled( ) ) {
      StringBuilder message = new StringBuilder( );
      message.append( InteractionManagementServiceUtility.class.getName( ) ).append( "::createService ( Username=" ).append( username );
      message.append( ", Password=XXXXX ) - attempting to connect to ServiceCenter URL: " ).append( SERVICECENTER_URL );
      _log.info( message.toString( ) );
    }

    // Set the endpoint for the location.
    locator.setServiceDeskEndpointAddress( SERVICECENTER_URL );

    // Get the port.
    servicePort = locator.getServiceDesk( );

    // Initialize the service with authentication details.
    initServiceAuthentication( (Stub) servicePort, username, password );
    
    // Initialize the service and specify the service port.
    initServiceForAttachments( (Stub) servicePort );

    return( servicePort );
  }

  // Interaction details are not written to the buffer.
  public static void detailInteraction( InteractionInstanceType instance, StringBuffer buffer )
  {
  }

  public static void detailResponse( String action, StatusType status, BigDecimal returnCode, MessagesType messagesType, InteractionModelType model, StringBuffer buffer)
  {
    ServiceUtility.detailResponse( action, status, returnCode, messagesType, buffer );
    // With a non-null model the output is the same as without one, since detailInteraction writes
    // nothing.
    if( model != null )
    {
      detailInteraction( model.getInstance( ), buffer );
    }
  }
}
