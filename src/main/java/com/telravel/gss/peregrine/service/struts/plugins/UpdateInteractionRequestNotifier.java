/*
 * Handles one stored update-interaction request, named by the inherited RequestID, and passes it
 * to ServiceCenterFacade.updateInteraction. It first locks the row and checks that it exists,
 * carries an InteractionID and has not been started or processed. It then stamps the start time
 * and processing host and commits before the remote call. Afterwards a fresh transaction reloads
 * the row and stores either the response or the error. The inherited Marker advances in steps of
 * 10 up to 100 as stages complete. IsRunning is true while run executes and is cleared on its
 * normal exits.
 */
package com.telravel.gss.peregrine.service.struts.plugins;

import com.telravel.gss.peregrine.persistence.IUpdateInteractionRequest;
import com.telravel.gss.peregrine.persistence.hibernate.HibernateUpdateInteractionRequest;
import com.telravel.gss.peregrine.persistence.hibernate.HibernateUtil;
import com.telravel.gss.peregrine.service.ServiceCenterFacade;
import com.telravel.gss.peregrine.webservice.InteractionResponse;

import java.io.FileInputStream;
import java.util.Calendar;

import org.hibernate.LockMode;
import org.hibernate.Session;
import org.hibernate.Transaction;

public class UpdateInteractionRequestNotifier
       extends BaseNotifierThread
{
  private static org.apache.log4j.Logger _log = null;

  /**
   * Prefers the WebLogic server log4j logger and falls back to a log4j logger for this class, with
   * a warning, when it cannot be obtained.
   */
  static
  {
	// Initialize the logger.
	try
	{					
	  _log = weblogic.logging.log4j.Log4jLoggingHelper.getLog4jServerLogger();
	}
	catch (NoClassDefFoundError error)
	{
	  _log = org.apache.log4j.Logger.getLogger ( UpdateInteractionRequestNotifier.class );
	  _log.warn ( String.format ( "Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", UpdateInteractionRequestNotifier.class, error.getMessage ( ) ) );
	}
	catch (Exception exception)
	{
	  _log = org.apache.log4j.Logger.getLogger ( UpdateInteractionRequestNotifier.class );
	  _log.warn ( String.format ( "Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", UpdateInteractionRequestNotifier.class, exception.getMessage ( ) ) );
	}			
  }
  
  /**
   * Main method.
   */
  public static void main ( String[] args )
         throws Exception
  {
    // Manual driver: reads up to 1024 bytes from a fixed file, decodes them with the platform
    // default charset and trims them into a request id. run executes synchronously on this thread,
    // so the polling loop normally finds IsRunning already false.
    FileInputStream infile = new FileInputStream ( "c:\\oracle.txt" );
    byte[] file_contents = new byte[1024];
    infile.read ( file_contents );
    infile.close ( );

    String RequestID = new String ( file_contents ).trim ( );
    System.out.println ( "Retrieved RequestID: " + RequestID );

    UpdateInteractionRequestNotifier thread = new UpdateInteractionRequestNotifier ( RequestID );
    thread.run ( );

    int sleep_counter = 0;
    while ( true == thread.getIsRunning ( ) )
    {
      Thread.sleep ( 1000 );
      System.out.println ( "Sleeping.... " + sleep_counter++ );
    }
    
    return;
  }

  /**
   * Main constructor.
   */
  public UpdateInteractionRequestNotifier ( String request_id )
  {
    super ( request_id );
  }
  
  @Override
  public void run ( )
  {
	this.IsRunning = true;
    Calendar timestamp_now = Calendar.getInstance ( );
    Session session;
    Transaction tx;
    try
    {
      session = HibernateUtil.getCurrentSession ( );
      tx = session.getTransaction ( );
      // The timeout of 2 seconds covers this first transaction only. A failure in getting the
      // session or beginning it is logged, and run returns without reading the record.
      tx.setTimeout ( 2 );
      tx.begin ( );
    }
    catch (RuntimeException exception)
    {
      _log.error(exception);
      this.IsRunning = false;
      return;
    }
    
    this.Marker = 10;
    try
    {
      // The UPGRADE lock keeps the row locked until this transaction ends, so concurrent runs for
      // the same RequestID take turns; a later one sees ProcessingStart already set and backs out.
      IUpdateInteractionRequest request = (IUpdateInteractionRequest) session.get ( HibernateUpdateInteractionRequest.class, this.RequestID, LockMode.UPGRADE );
      
      // First, verify the state of that record in the database: it might have already been processed.
      if ( null == request )
      {
        StringBuilder error_message = new StringBuilder ( );
        error_message.append ( this.getClass ( ).getName ( ) );
        error_message.append ( "::run() - could not find record with RequestID=" );
        error_message.append ( this.RequestID );
        _log.error ( error_message.toString ( ) );
        this.IsRunning = false;
        // Ends the transaction, which made no changes; Marker remains 10.
        tx.commit ( );
        return;
      }
 
      // Must also verify that some data was set on the record.
      this.Marker = 20;
      // A record without one is stamped as handled, written and not sent.
      if ( null == request.getInteractionID ( ) )
      {
        StringBuilder error_message = new StringBuilder ( );
        error_message.append ( this.getClass ( ).getName ( ) );
        error_message.append ( "::run ( Request=" );
        error_message.append ( request.toString ( ) );
        error_message.append ( " ) - missing InteractionID number" );
        _log.error ( error_message.toString ( ) );
        Calendar timestamp_end = Calendar.getInstance ( );
        request.setProcessingStart ( timestamp_end );
        request.setProcessingFinish ( timestamp_end );
        session.update ( request );
        tx.commit ( );
        this.IsRunning = false;
        return;
      }
      
      // If it has a ProcessingStart set or is already processed, then it's most likely already
      // being handled. Skip it to avoid processing the ticket twice.
      this.Marker = 30;
      if ( ( null != request.getProcessingStart ( ) ) || ( request.getIsProcessed ( ) ) )
      {
        if ( _log.isInfoEnabled ( ) )
        {
          StringBuilder info = new StringBuilder ( );
          info.append ( this.getClass ( ).getName ( ) );
          info.append ( "::run ( Request=" );
          info.append ( request.toString ( ) );
          info.append ( " ) - has already been processed ( ProcessingStart=" );
          if ( null != request.getProcessingStart ( ) )
          {
            info.append ( formatDate ( request.getProcessingStart ( ) ) );
          }
          else
          {
            info.append ( "null" );
          }
          info.append ( ", ProcessingFinish=" );
          if ( null != request.getProcessingFinish ( ) )
          {
            info.append ( formatDate ( request.getProcessingFinish ( ) ) );
          }
          else
          {
            info.append ( "null" );
          }
          info.append ( " )" );
          _log.info ( info.toString ( ) );
        }
        this.IsRunning = false;
        // Releases the lock with no writes; Marker remains 30.
        tx.rollback ( );
        return;
      }
      
      // At this point, we have a valid request for an Interaction ID that needs processing.
      // Mark the processing start time.
      this.Marker = 40;
      Calendar timestamp_start = Calendar.getInstance ( );
      request.setProcessingStart ( timestamp_start );
      request.setIsProcessed ( false );
      if ( _log.isInfoEnabled ( ) )
      {
        StringBuilder info = new StringBuilder ( );
        info.append ( this.getClass ( ).getName ( ) );
        info.append ( "::run ( Request=" );
        info.append ( request.toString ( ) );
        info.append ( " ) - started processing at " );
        info.append ( formatDate ( timestamp_start ) );
        _log.info ( info.toString ( ) );
      }

      try
      {
        this.Marker = 50;
        request.setProcessingHost ( java.net.InetAddress.getLocalHost ( ).getCanonicalHostName ( ) );
      }
      catch (java.net.UnknownHostException exception)
      {
        StringBuilder message = new StringBuilder ( );
        message.append ( "ERROR: " );
        message.append ( exception.getMessage ( ) );
        // On lookup failure, the stored host is the error text limited to 127 characters, e.g. 150
        // characters become the first 127.
        request.setProcessingHost ( message.substring ( 0, Math.min ( message.length ( ), 127 ) ) );
      }
      session.update ( request );
      // This commit makes ProcessingStart visible and frees the row lock before the slow call, so
      // other runs skip this request instead of sending it twice.
      tx.commit ( );

      // Now run the section that is slow.
      this.Marker = 60;
      InteractionResponse interactionResponse = null;
      try
      {
        // No transaction is open during the call; any Exception it throws is caught just below,
        // not by the outer handler.
        interactionResponse = ServiceCenterFacade.updateInteraction ( request );
      }
      catch (Exception e)
      {
        StringBuilder message = new StringBuilder ( );
        message.append ( this.getClass ( ).getName ( ) );
        message.append ( "::run ( Request=" );
        message.append ( request.toString ( ) );
        message.append ( " ) - " );
        message.append ( e.toString ( ) );
        message.append ( " - " );
        message.append ( e.getMessage ( ) );
        _log.error ( message.toString ( ), e );
                              
        // The row is fetched again under a new transaction because the earlier one was committed.
        // Start and finish get the same time, IsProcessed becomes true, WasSuccessful false, and
        // the logged text is saved as ProcessedResponse. Marker remains 60.
        session = HibernateUtil.getCurrentSession ( );      
        tx = session.beginTransaction ( );
      
        request = (IUpdateInteractionRequest) session.get ( HibernateUpdateInteractionRequest.class, this.RequestID, LockMode.UPGRADE );
        
        Calendar timestamp_finish = Calendar.getInstance ( );
        request.setProcessedResponse ( message.toString ( ) );
        request.setProcessingStart ( timestamp_finish );
        request.setProcessingFinish ( timestamp_finish );
        request.setIsProcessed ( true );
        request.setWasSuccessful ( false );
        session.update ( request );
        tx.commit ( );
        this.IsRunning = false;
        return;
      }

      // We're done. Mark the end time for this thread.
      this.Marker = 70;
      session = HibernateUtil.getCurrentSession ( );      
      tx = session.beginTransaction ( );
      
      request = (IUpdateInteractionRequest) session.get ( HibernateUpdateInteractionRequest.class, this.RequestID, LockMode.UPGRADE );
      request.setWasSuccessful ( true );
      Calendar timestamp_finish = Calendar.getInstance ( );
      request.setProcessingFinish ( timestamp_finish );
      request.setIsProcessed ( true );
      // With a null response the request is still marked successful and finished, but
      // InteractionID, ReturnCode and ProcessedResponse keep their stored values.
      if ( null != interactionResponse )
      {
        request.setInteractionID ( interactionResponse.getId ( ) );
        request.setReturnCode ( interactionResponse.getReturnCode ( ) );
        request.setProcessedResponse ( interactionResponse.getMessage ( ) );        
      }
      
      this.Marker = 80;
      if ( _log.isInfoEnabled ( ) )
      {
        StringBuilder info = new StringBuilder ( );
        info.append ( this.getClass ( ).getName ( ) );
        info.append ( "::run ( Request=" );
        info.append ( request.toString ( ) );
        info.append ( " ) - finished processing at " );
        info.append ( formatDate ( timestamp_finish ) );
        _log.info ( info.toString ( ) );
      }

      // Commit the ticket.
      request.setConnectionTime ( Calendar.getInstance ( ) );
      session.update ( request );
      tx.commit ( );

      this.Marker = 90;
    }  
    catch (RuntimeException exception)
    {
      // Rolls back the open transaction, then a fresh one marks the request unsuccessful with start
      // equal to finish. IsProcessed is left as it was.
      _log.error(exception);
      // Rolls back only if a transaction is still active, since the exception may have come after
      // a commit.
      if ( tx.isActive ( ) )
      {
        tx.rollback ( );
      }
     
      // Assume failure.
      timestamp_now = Calendar.getInstance ( );
      // A new transaction reloads the row under lock to record the failure, whichever stage,
      // Marker 10 to 80, threw.
      session = HibernateUtil.getCurrentSession ( );      
      tx = session.beginTransaction ( );
      
      IUpdateInteractionRequest request = (IUpdateInteractionRequest) session.get ( HibernateUpdateInteractionRequest.class, this.RequestID, LockMode.UPGRADE );
      request.setWasSuccessful ( false );
      request.setProcessingStart ( timestamp_now );
      request.setProcessingFinish ( timestamp_now );
      session.update ( request );
      tx.commit ( ); 
    }
    
    // Reached after normal completion or after the RuntimeException handler; the early returns
    // above leave Marker at their own stage.
    this.Marker = 100;
    this.IsRunning = false;
    
    return;
  }  
}
