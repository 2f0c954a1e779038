/*
 * Processes one queued ticket-update record, found by the request id given to the constructor, in
 * three database transactions around a ServiceCenter call. The first transaction locks the row and
 * stops if the row is missing, was stamped by a run that finished after this one began, or was
 * already started. Otherwise it claims the row by stamping the start time and host, then commits.
 * Next, ServiceCenterTicketFacade.updateTicket is called and its chain of action responses is
 * logged. A last locked transaction then records success, or the error text on failure. The
 * inherited IsRunning flag is set true on entry and cleared on the normal exit paths, and Marker
 * records how far processing got.
 */
package com.telravel.gss.peregrine.service.struts.plugins;

import com.telravel.gss.peregrine.persistence.IUpdateTicketRequest;
import com.telravel.gss.peregrine.persistence.hibernate.HibernateUpdateTicketRequest;
import com.telravel.gss.peregrine.persistence.hibernate.HibernateUtil;
import com.telravel.gss.peregrine.rule.RuleResponse;
import com.telravel.gss.peregrine.rule.action.TicketActionResponse;
import com.telravel.gss.peregrine.service.ServiceCenterTicketFacade;
import com.telravel.gss.peregrine.service.mediator.TicketServiceMediator;
import com.telravel.gss.peregrine.webservice.IResponse;
import com.telravel.gss.peregrine.webservice.TicketResponse;
import com.telravel.gxml.ticket.TicketInfo;
import com.telravel.gxml.ticket.UpdateTicketResponse;

import java.io.FileInputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Calendar;
import java.util.List;

import org.apache.log4j.Logger;
import org.hibernate.LockMode;
import org.hibernate.Session;
import org.hibernate.Transaction;

import weblogic.logging.log4j.Log4jLoggingHelper;

public class UpdateTicketRequestNotifier extends BaseNotifierThread {

  /**
   * Set once in the static block: the WebLogic server logger when available, otherwise a plain
   * Log4j logger for this class plus a warning.
   */
  private static Logger _log =   null;
  
  static {
    try  {
      _log = Log4jLoggingHelper.getLog4jServerLogger();
    }
    catch ( NoClassDefFoundError error ) {
      _log = Logger.getLogger(UpdateTicketRequestNotifier.class);
      _log.warn( String.format( "Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", 
              UpdateTicketRequestNotifier.class, error.getMessage( ) ) );
    }
    catch ( Exception exception ) {
      _log = Logger.getLogger(UpdateTicketRequestNotifier.class);
      _log.warn( String.format( "Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", 
          UpdateTicketRequestNotifier.class, exception.getMessage( ) ) );
    }
  }
  
  /**
   * Standalone entry point that reads a request id from a file and processes it on the calling
   * thread. run is called directly, not started, so it finishes before the polling loop, which
   * only waits while getIsRunning still reports true.
   */
  public static void main( String[] args ) throws Exception {
    
    FileInputStream infile = new FileInputStream( "c:\\oracle.txt" );
    byte[] file_contents = new byte[1024];
    // A single read of at most 1024 bytes; unfilled bytes stay zero and trim strips them along
    // with line breaks, e.g. a file holding "ABC\n" yields "ABC".
    infile.read( file_contents );
    infile.close( );
    String RequestID = new String( file_contents ).trim( );
    System.out.println( "Retrieved RequestID: " + RequestID );
    UpdateTicketRequestNotifier thread = new UpdateTicketRequestNotifier( RequestID );
    thread.run( );
    
    int sleep_counter = 0;
    while ( thread.getIsRunning( ) ) {
      Thread.sleep( 1000 );
      System.out.println( "Sleeping.... " + sleep_counter++ );
    }
  }

  public UpdateTicketRequestNotifier(String request_id) {
    super( request_id );
  }

  @Override
  public void run() {
    IsRunning = true; 

    // Taken before the row lock is requested; compared with the row's connection time below, so a
    // run that stamped the row after this moment makes this run stop.
    Calendar timestamp = Calendar.getInstance( );
    
    Session session;
    Transaction tx;
    try {
      session = HibernateUtil.getCurrentSession( );
      tx = session.getTransaction( );

      // The timeout must be set before begin to apply to this transaction; it bounds the first
      // transaction, including the wait for the row lock.
      tx.setTimeout( 2 );
      tx.begin( );
    }
    catch ( RuntimeException exception ) {
      // No session or transaction means nothing is locked yet, so the run just stops.
      _log.error( exception );
      IsRunning = false;  // halt processing
      return;
    }
    // Marker steps through 10 to 80 as stages complete, letting a caller see where a run stopped.
    Marker = 10;
    try {
      // get the request record and lock it for update
      IUpdateTicketRequest request = (IUpdateTicketRequest)session.get( HibernateUpdateTicketRequest.class, RequestID, LockMode.UPGRADE );
      // LockMode.UPGRADE takes a row lock, so concurrent runs for the same id wait here one at a
      // time; a null result means no row with this id exists.
      if( null == request ) {
        StringBuilder message = new StringBuilder( );
        message.append( getClass( ).getName( ) ).append( "::run() - could not find record with RequestID=" ).append( RequestID );
        _log.error( message.toString( ) );
        IsRunning = false;  // halt processing
        tx.commit( );       // commit the transaction to release any locks that might have been obtained
        return;
      }

      Marker = 20;
      // The connection time is set to "now" only at the very end of a successful run. Example:
      // this run starts at t=0, waits for the lock while another run finishes and stamps t=5; 0 is
      // before 5, so this run stops.
      if( timestamp.before( request.getConnectionTime( ) ) ) {
        StringBuilder message = new StringBuilder( );
        message.append( getClass( ).getName( ) ).append( "::run() - RequestID=" ).append( RequestID );
        message.append( " has already been locked and processed at " ).append( formatDate( request.getConnectionTime( ) ) ).append( ", timestamp=" ).append( formatDate( timestamp ) );
        _log.error( message.toString( ) );
        IsRunning = false;  // halt processing
        tx.commit( );       // commit the transaction to release the lock that has already been obtained
        return;
      }

      Marker = 30;
      // verify that this request has not already been processed
      if( ( null != request.getProcessingStart( ) ) || request.getIsProcessed( ) ) {
        StringBuilder message = new StringBuilder( );
        message.append( getClass( ).getName( ) ).append( "::run ( Request=" );
        message.append( request.toString( ) ).append( " ) - has already been processed ( ProcessingStart=" );
        // A null start time is printed as the literal text "null" so the message always shows both
        // fields.
        if( null != request.getProcessingStart( ) ) {
          message.append( formatDate( request.getProcessingStart( ) ) );
        }
        else {
          message.append( "null" );
        }
        message.append( ", ProcessingFinish=" );
        if( null != request.getProcessingFinish( ) ) {
          message.append( formatDate( request.getProcessingFinish( ) ) );
        }
        else {
          message.append( "null" );
        }

        message.append( " )" );
        _log.error( message.toString( ) );

        IsRunning = false;  // halt processing
        tx.commit( );       // commit the transaction to release the lock that has already been obtained
        return;
      }

      Marker = 40;
      // otherwise, tag the processing start time and date, and update the process status flag
      Calendar processingStart = Calendar.getInstance( );
      // A non-null start is exactly what the check above rejects, so once this commits, every
      // later run for the same id stops at that check.
      request.setProcessingStart( processingStart );
      request.setIsProcessed( false );
      if( _log.isInfoEnabled( ) ) {
        StringBuilder message = new StringBuilder( );
        message.append( getClass( ).getName( ) ).append( "::run ( Request=" ).append( request.toString( ) );
        message.append( " ) - started processing at " ).append( formatDate( processingStart ) );
        _log.info( message.toString( ) );
      }

      Marker = 50;
      try {
        // set the name of the host on which the API is starting to process the request
        request.setProcessingHost( InetAddress.getLocalHost( ).getCanonicalHostName( ) );
      }
      catch ( java.net.UnknownHostException exception ) {
        // The stored host becomes "ERROR: " plus the lookup message, cut to its first 127
        // characters, e.g. a 200-character message gives 207 characters trimmed to 127.
        StringBuilder error = new StringBuilder( );
        error.append( "ERROR: " ).append( exception.getMessage( ) );
        request.setProcessingHost( error.substring( 0, Math.min( 127, error.length( ) ) ) );
      }

      // Committing here writes the claim and releases the row lock before the remote call, so
      // other runs are not blocked while ServiceCenter responds.
      tx.commit( );

      Marker = 60;

      List<RuleResponse> ruleResponses = null;
      StringBuilder id_list = null;
      
      StringBuilder logMessage = new StringBuilder( );

      UpdateTicketResponse _response = null;
      IResponse scUpdateTicketRes = null;
      // send the request data over to ServiceCenter
      try {
        
        // Only the first returned rule response starts the chain; an empty list makes get(0)
        // throw, which the catch below records as a failed run.
        ruleResponses = ServiceCenterTicketFacade.updateTicket( request );
        
        TicketActionResponse ruleActionResponse = (TicketActionResponse)ruleResponses.get( 0 ).getResponse( );
        _response = new UpdateTicketResponse( );
        scUpdateTicketRes = ruleActionResponse.getResponse( );
        _response.setMessages( scUpdateTicketRes.getMessages( ) );
        _response.setMessage( scUpdateTicketRes.getMessage( ) );
        _response.setStatus( scUpdateTicketRes.getStatus( ) );
        _response.setReturncode( new BigDecimal( scUpdateTicketRes.getReturnCode( ) ) );        

        logMessage = new StringBuilder( );


        // Follows the linked action responses through getActionResponse until it returns null,
        // appending text only for TicketResponse entries for which createSOATicketInfo returns
        // non-null.
        while ( ruleActionResponse != null ) { 
          if ( scUpdateTicketRes instanceof TicketResponse ) {
            TicketResponse ticketResponse = (TicketResponse) scUpdateTicketRes;
            //generate TicketInfo object
            TicketInfo ticket_info = TicketServiceMediator.createSOATicketInfo( ticketResponse );
            if ( null != ticket_info ) {
              logMessage.append("\nMessage=" + ticketResponse.getMessage() );
              logMessage.append("\nMessages=" + ticketResponse.getMessages() );
              logMessage.append("\n");
            }
          } 
          ruleActionResponse = (TicketActionResponse) ruleActionResponse.getActionResponse();
          // The response is advanced only for a non-null successor, so the loop ends with
          // scUpdateTicketRes still holding the last response seen.
          if (ruleActionResponse != null) {
            scUpdateTicketRes = ruleActionResponse.getResponse();
          }           
        }
        _log.info( logMessage.toString() );
      }
      catch ( Exception e ) { 
        // This text, exception string plus message, is what gets stored as the record's processed
        // response.
        StringBuilder message = new StringBuilder( );
        message.append( getClass( ).getName( ) ).append( "::run ( Request=" ).append( request.toString( ) ).append( " ) - ").append( e.toString( ) );
        message.append(" - ").append( e.getMessage() );
        _log.error( message.toString( ), e );
  
        // The first transaction is already committed, so a new one is begun and the row is re-read
        // under a fresh lock before being marked finished.
        session = HibernateUtil.getCurrentSession( );
        tx = session.beginTransaction( );
        
        // get the record again, and lock it for update
        request = (IUpdateTicketRequest) session.get( HibernateUpdateTicketRequest.class, RequestID, LockMode.UPGRADE );
        
        // set the processing success flag, and tag the finishing time
        Calendar endTimestamp = Calendar.getInstance( );
        request.setProcessedResponse( message.toString( ) );
        // On failure, start and finish are both set to the same end time, and the row is marked
        // processed but not successful.
        request.setProcessingStart( endTimestamp );
        request.setProcessingFinish( endTimestamp );
        request.setIsProcessed( true );
        request.setWasSuccessful( false );
        session.update( request );
        tx.commit( );
  
        IsRunning = false;  // halt processing
        return;
      }  

      Marker = 60; 
  
      // re-attach the record
      session = HibernateUtil.getCurrentSession( );
      // A new transaction and a locked re-read are needed because the claim transaction was
      // committed before the remote call.
      tx = session.beginTransaction( );
    
      // get the record again, and lock it for update
      request = (IUpdateTicketRequest) session.get( HibernateUpdateTicketRequest.class, RequestID, LockMode.UPGRADE );
      // set the processing success flag, and tag the finishing time
      request.setWasSuccessful( true );
      Calendar processingFinish = Calendar.getInstance( );
      request.setProcessingFinish( processingFinish );
      request.setIsProcessed( true );
      // The return code comes from the first response in the chain only.
      request.setReturnCode( _response.getReturncode( ).intValue( ) );
      // The accumulated log text is stored first, then replaced by the first response's message
      // because _response is always set on this path.
      request.setProcessedResponse( logMessage.toString( ) );
      if( null != _response ) {
        request.setProcessedResponse( _response.getMessage( ) ); 
      }
  
      // now, finally update the record
      if( _log.isInfoEnabled( ) ) {
          StringBuilder message = new StringBuilder( );
          message.append( getClass( ).getName( ) ).append( "::run ( Request=" );
          message.append( request.toString( ) ).append( " ) - finished processing at " ).append( formatDate( processingFinish ) );
          _log.info( message.toString( ) );
      }
      // This stamp is what the timestamp check compares against, turning away runs that began
      // before this moment.
      request.setConnectionTime( Calendar.getInstance( ) );
      session.update( request );
      tx.commit( );

      Marker = 70; 
    }
    catch ( RuntimeException exception ) {
      // Any runtime failure in the locked steps rolls back whichever transaction tx last referred
      // to, then falls through to clear IsRunning.
      _log.error( exception );
      tx.rollback( );
    }
  
    // Reached after a completed run or a rolled-back one; the early-exit paths return before this.
    Marker = 80;
    // stop the thread execution
    IsRunning = false;
  }
  
}
