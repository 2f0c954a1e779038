/*
 * Builds ServiceCenter incident-management and related-records SOAP ports and the key structures
 * passed to them, and writes incident details into a text buffer. Both factory methods follow the
 * same order: create a locator, log the target with the password masked, point it at
 * SERVICECENTER_URL from ServiceUtility, get the port, then apply the base class's authentication
 * and attachment setup. Keys are made from a single id, or in bulk by splitting a delimited id
 * string with ArgumentUtility.parseValueList. detailResponse writes the shared response summary
 * through ServiceUtility, then the incident fields when a model is given.
 */
package com.telravel.gss.peregrine.service.utility;

import com.peregrine.webservice.IncidentInstanceType;
import com.peregrine.webservice.IncidentKeysType;
import com.peregrine.webservice.IncidentManagement_PortType;
import com.peregrine.webservice.IncidentManagement_ServiceLocator;
import com.peregrine.webservice.IncidentModelType;
import com.peregrine.webservice.RelatedRecords_PortType;
import com.peregrine.webservice.RelatedRecords_ServiceLocator;
import com.peregrine.webservice.ScrelationKeysType;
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

public class IncidentManagementServiceUtility extends ServiceUtility
{
  /**
   * Set once in the static block: the WebLogic server logger when it can be obtained, otherwise a
   * Log4j logger for this class plus a warning.
   */
  private static Logger _log =   null;
  
  static {
    try  {
      _log = Log4jLoggingHelper.getLog4jServerLogger();
    }
    catch ( NoClassDefFoundError error ) {
      _log = Logger.getLogger(IncidentManagementServiceUtility.class);
      _log.warn( String.format( "Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", 
              IncidentManagementServiceUtility.class, error.getMessage( ) ) );
    }
    catch ( Exception exception ) {
      _log = Logger.getLogger(IncidentManagementServiceUtility.class);
      _log.warn( String.format( "Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", 
          IncidentManagementServiceUtility.class, exception.getMessage( ) ) );
    }
  }

  // Create the IncidentKeys structure.
  public static IncidentKeysType createIncidentKeys( String incidentId )
  {
	IncidentKeysType keys = new IncidentKeysType( );
    // A null id leaves the incident id unset rather than wrapping null in a StringType.
    if( incidentId != null )
    {
        keys.setIncidentID( new StringType( incidentId ) );
    }
    return( keys );
  }
  
  // Create an empty ScrelationKeysType structure.
  public static ScrelationKeysType createScrelationKeysType( )
  {
	  ScrelationKeysType keys = new ScrelationKeysType( );
    return( keys );
  }

  // Create a list of IncidentKeys structures from a delimited id list.
  public static List<IncidentKeysType> createIncidentKeysList( String idList, String delimiter )
  {
	// Empty tokens are dropped, so "a,,b" with "," yields two keys; each key is built from the
	// token with a null second constructor argument.
	List<String> ids = ArgumentUtility.parseValueList( idList, delimiter);
	List<IncidentKeysType> keys = new ArrayList<IncidentKeysType> ( );
	Iterator<String> idIterator = ids.iterator( );
	while ( idIterator.hasNext( ) ) {
		String id = idIterator.next( );
	    keys.add( new IncidentKeysType( new StringType( id ), null ) );		
	}
    return( keys );
  }

  // Create the ServiceCenter web service.
  public static IncidentManagement_PortType createService( String username, String password ) throws ServiceException
  {
    IncidentManagement_PortType servicePort = null;

    // Create the service locator.
    IncidentManagement_ServiceLocator locator = new IncidentManagement_ServiceLocator( );

    // The password is never written to the log; a fixed mask stands in its place.
    if( _log.isInfoEnabled( ) ) {
      StringBuilder message = new StringBuilder( );
      message.append( IncidentManagementServiceUtility.class.getName( ) ).append( "::createService ( Username=" ).append( username );
      message.append( ", Password=XXXXX ) - attempting to connect to ServiceCenter URL: " ).append( SERVICECENTER_URL );
      _log.info( message.toString( ) );
    }

    // Set the endpoint for the location.
    locator.setIncidentManagementEndpointAddress( SERVICECENTER_URL );

    // Get the port.
    servicePort = locator.getIncidentManagement( );

    // Initialize the service with authentication details.
    initServiceAuthentication( (Stub) servicePort, username, password );
    
    // Initialize the service and specify the service port.
    initServiceForAttachments( (Stub) servicePort );

    return( servicePort );
  }

  // Create the ServiceCenter related records web service.
  public static RelatedRecords_PortType createRelatedRecordsService( String username, String password ) throws ServiceException
  {
	  RelatedRecords_PortType servicePort = null;

    // Create the service locator.
    RelatedRecords_ServiceLocator locator = new RelatedRecords_ServiceLocator( );

    // Same logging, endpoint and initialisation steps as createService, applied to the
    // related-records port.
    if( _log.isInfoEnabled( ) ) {
      StringBuilder message = new StringBuilder( );
      message.append( IncidentManagementServiceUtility.class.getName( ) ).append( "::createService ( Username=" ).append( username );
      message.append( ", Password=XXXXX ) - attempting to connect to ServiceCenter URL: " ).append( SERVICECENTER_URL );
      _log.info( message.toString( ) );
    }

    // Set the endpoint for the location.
    locator.setRelatedRecordsEndpointAddress( SERVICECENTER_URL );

    // Get the port.
    servicePort = locator.getRelatedRecords( );

    // Initialize the service with authentication details.
    initServiceAuthentication( (Stub) servicePort, username, password );
    
    // Initialize the service and specify the service port.
    initServiceForAttachments( (Stub) servicePort );

    return( servicePort );
  }

  // Append the incident details to the buffer.
  public static void detailIncident( IncidentInstanceType instance, StringBuffer buffer )
  {
    if( instance != null )
    {
      detailValue( "Incident ID", instance.getIncidentID( ), buffer);
      // Fields are separated by tabs; the label and value formatting of each field is left to
      // detailValue in ServiceUtility.
      buffer.append( "\t" );
      detailValue( "Status", instance.getIMTicketStatus( ), buffer );
      buffer.append( "\t" );
      detailValue( "Severity", instance.getUrgency( ), buffer );
      buffer.append( "\t" );
      detailValue( "Brief Description", instance.getBriefDescription( ), buffer );
      buffer.append( "\t" );
      detailValue( "Opened by", instance.getOpenedBy( ), buffer );
      buffer.append( "\t" );
      detailValue( "Opened time", instance.getOpenTime( ), buffer );
    }
  }

 
  public static void detailResponse( String action, StatusType status, BigDecimal returnCode, MessagesType messagesType, IncidentModelType model, StringBuffer buffer )
  {
    ServiceUtility.detailResponse( action, status, returnCode, messagesType, buffer );
    // Without a model, only the common status, return code and messages are written.
    if( model != null )
    {
      detailIncident( model.getInstance(), buffer );
    }
  }
}
