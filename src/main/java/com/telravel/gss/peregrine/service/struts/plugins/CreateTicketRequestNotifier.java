/*
 * Processes one stored ticket-creation request, named by its request ID, on a notifier thread.
 * run() locks the request row and rejects it if it is missing, was stamped by a later run, or was
 * already started or finished. Otherwise it marks the processing start and host and commits, so
 * the lock is released before the slow ticket call. It then asks the service-center facade to
 * create the ticket, walks the chain of action responses to gather ticket IDs, and records success
 * or failure in a second locked transaction. The inherited Marker and IsRunning fields show
 * progress and completion.
 */
package com.telravel.gss.peregrine.service.struts.plugins;

import com.telravel.gss.peregrine.persistence.ICreateTicketRequest;
import com.telravel.gss.peregrine.persistence.hibernate.HibernateCreateTicketRequest;
import com.telravel.gss.peregrine.persistence.hibernate.HibernateUtil;
import com.telravel.gss.peregrine.rule.RuleResponse;
import com.telravel.gss.peregrine.rule.action.TicketActionResponse;
import com.telravel.gss.peregrine.service.ServiceCenterTicketFacade;
import com.telravel.gss.peregrine.service.mediator.TicketServiceMediator;
import com.telravel.gss.peregrine.webservice.IResponse;
import com.telravel.gss.peregrine.webservice.TicketResponse;
import com.telravel.gxml.ticket.CreateTicketResponse;
import com.telravel.gxml.ticket.TicketInfo;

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

//-----------------------------------------------------------------------------
public
class CreateTicketRequestNotifier
extends BaseNotifierThread
{
  /**
   * Set once by the static block below and shared by all instances.
   */
  private static Logger _log = null;

  //---------------------------------------------------------------------------
  static
  {
    // Prefers the WebLogic server logger; if its class is absent at runtime (NoClassDefFoundError)
    // or it throws, falls back to a plain Log4j logger for this class and warns about the
    // fallback.
    try
    {
      _log = Log4jLoggingHelper.getLog4jServerLogger(); 
    }
    catch ( NoClassDefFoundError _error )
    {
      _log = Logger.getLogger( CreateTicketRequestNotifier.class );

      _log.warn
      ( String.format
        ( "Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j",
          CreateTicketRequestNotifier.class,
          _error.getMessage()
        )
      );
    }
    catch ( Exception _error )
    {
      _log = Logger.getLogger( CreateTicketRequestNotifier.class );

      _log.warn
      ( String.format
        ( "Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j",
          CreateTicketRequestNotifier.class,
          _error.getMessage()
        )
      );
    }
  }
  
  //---------------------------------------------------------------------------
  //---------------------------------------------------------------------------
  public static
  void main( String[] args ) throws Exception
  {
    // Standalone harness: the request ID is read from a local file, at most 1024 bytes, and trim()
    // strips surrounding whitespace and the zero bytes left in the unused tail of the buffer.
    FileInputStream infile = new FileInputStream ( "c:\\oracle.txt" );
    byte[] file_contents   = new byte[ 1024 ];
    
    infile.read( file_contents );
    infile.close();

    String RequestID = new String ( file_contents ).trim();
    System.out.println ( "Retrieved RequestID: " + RequestID );

    CreateTicketRequestNotifier thread = new CreateTicketRequestNotifier( RequestID );
    // run() is called directly rather than through start(), so processing happens on this thread
    // and ends before the loop; the loop then polls IsRunning once a second in case it is still
    // set.
    thread.run();
    
    int sleep_counter = 0;
    while ( thread.getIsRunning() )
    {
      Thread.sleep( 1000 );
      System.out.println ( "Sleeping.... " + sleep_counter++ );
    }
  }
  
  //---------------------------------------------------------------------------
  //---------------------------------------------------------------------------
  public
  CreateTicketRequestNotifier( String request_id )
  {
    super( request_id );
  }

  //---------------------------------------------------------------------------
  // run database query to determine request and initiate processing of it 
  // if appropriate
  //---------------------------------------------------------------------------
  public 
  void run() {
    // Set first; each return below, and the end of the method, set it back to false.
    IsRunning = true;
    // Captured before locking and compared with the record's connection time to detect a run that
    // finished after this one began.
    Calendar now = Calendar.getInstance();

    ICreateTicketRequest request = null;
    CreateTicketResponse _response = null;
    List<RuleResponse> ruleResponses = null;
    IResponse scCreateTicketRes = null;
    StringBuilder id_list = null;
    StringBuilder logMessage = new StringBuilder();

    Session session;
    Transaction tx;
    try {
      session = HibernateUtil.getCurrentSession();
      tx = session.getTransaction();
      // Bounds this first transaction at two seconds.
      tx.setTimeout(2);
      tx.begin();
    }
    catch (RuntimeException e) {
      // If no session or transaction can be obtained, the request is left untouched and the thread
      // simply ends.
      _log.error(e);
      this.IsRunning = false;
      return;
    }

    // Marker holds the last step reached; the outer catch logs it so a failure can be placed
    // between numbered steps.
    Marker = 10;
    try {
      // LockMode.UPGRADE takes a pessimistic row lock, so two notifiers given the same ID cannot
      // both pass the checks below at once.
      request = (ICreateTicketRequest) session.get(
          HibernateCreateTicketRequest.class, RequestID, LockMode.UPGRADE);

      if (null == request) {
        StringBuilder message = new StringBuilder();
        message.append(this.getClass().getName());
        message.append("::run() - could not find record with RequestID=");
        message.append(this.RequestID);
        _log.error(message.toString());
        this.IsRunning = false;
        // The transaction is committed even though nothing changed, so it is closed before
        // returning.
        tx.commit();

        return;
      }

      Marker = 20;
      // The success path stamps the connection time when it finishes, so a connection time later
      // than this run's start means another run completed the request meanwhile. Example: now is
      // 10:00:00 and the connection time is 10:00:05, so the request is rejected.
      if (now.before(request.getConnectionTime())) {
        StringBuilder message = new StringBuilder();
        message.append(this.getClass().getName());
        message.append("::run() - RequestID=");
        message.append(this.RequestID);
        message.append(" has already been locked and processed at ");
        message.append(this.formatDate(request.getConnectionTime()));
        message.append(", timestamp=");
        message.append(this.formatDate(now));
        _log.error(message.toString());
        this.IsRunning = false;
        tx.commit();

        return;
      }

      Marker = 30;
      // A start time, the processed flag or an existing ticket ID each mean the request was
      // already taken, so it is logged and left unchanged.
      if ((null != request.getProcessingStart()) || (request.getIsProcessed())
          || (request.getTicketID() != null)) {
        StringBuilder message = new StringBuilder();
        message.append(this.getClass().getName());
        message.append("::run ( Request=");
        message.append(request.toString());
        message
            .append(" ) - has already been processed ( ProcessingStart=");

        if (null != request.getProcessingStart()) {
          message.append(this.formatDate(request.getProcessingStart()));
        } else {
          message.append("null");
        }

        message.append(", ProcessingFinish=");

        if (null != request.getProcessingFinish()) {
          message.append(this.formatDate(request.getProcessingFinish()));
        } else {
          message.append("null");
        }

        message.append(" )");
        _log.error(message.toString());
        this.IsRunning = false;
        tx.commit();
        return;
      }

      Marker = 40;
      // Setting ProcessingStart and committing claims the request: later runs hit the check above
      // and stop.
      Calendar processingStart = Calendar.getInstance();
      request.setProcessingStart(processingStart);
      request.setIsProcessed(false);

      if (_log.isInfoEnabled()) {
        StringBuilder message = new StringBuilder();
        message.append(this.getClass().getName());
        message.append("::run ( Request=");
        message.append(request.toString());
        message.append(" ) - started processing at ");
        message.append(this.formatDate(processingStart));

        _log.info(message.toString());
      }

      Marker = 50;
      try {
        // Records which host claimed the request; if the lookup fails, the error text is stored
        // instead, cut to at most 127 characters (a 200-character text keeps its first 127).
        request.setProcessingHost(InetAddress.getLocalHost()
            .getCanonicalHostName());
      } catch (UnknownHostException e) {
        StringBuilder error = new StringBuilder();
        error.append("ERROR: ");
        error.append(e.getMessage());

        request
            .setProcessingHost(error.substring(0, Math.min(error.length(), 127)));
      }

      session.update(request);
      // Committing here ends the locked transaction before the remote ticket call, so the row is
      // not held while the service center responds.
      tx.commit();

      Marker = 60;
      try {
        _log.info("Ticket type:" + request.getTicketType());
        ruleResponses = ServiceCenterTicketFacade.createTicket(request);
        
        // Only the first rule response is read; an empty list or a response of another type
        // throws, and the catch below turns that into a failed record.
        TicketActionResponse ruleActionResponse = (TicketActionResponse)ruleResponses.get(0).getResponse();
        _response = new CreateTicketResponse();
        
        scCreateTicketRes = ruleActionResponse.getResponse();
        _response.setMessages(scCreateTicketRes.getMessages());
        _response.setMessage(scCreateTicketRes.getMessage());
        _response.setStatus(scCreateTicketRes.getStatus());
        _response.setReturncode( new BigDecimal(scCreateTicketRes.getReturnCode()));
        List<TicketInfo> ticketInfoList = _response.getTicketinfo();
        
        // The action responses form a linked chain. Each node whose response is a TicketResponse
        // adds a TicketInfo to the reply and its ID to id_list; for example, IDs A then B give
        // "A,B". Nodes of other types add nothing but are still followed.
        while(ruleActionResponse != null){
          if(scCreateTicketRes instanceof TicketResponse) {
            TicketInfo ticket_info = TicketServiceMediator.createSOATicketInfo((TicketResponse) scCreateTicketRes);
            if (null != id_list) {
              id_list.append(",");
              id_list.append(ticket_info.getId());
              logMessage.append("Ticket info: "+ticket_info.getId());
            } else {
              id_list = new StringBuilder(ticket_info.getId());
              logMessage.append("Ticket info: "+ticket_info.getId());
            }
            
            ticketInfoList.add(ticket_info);
          }
          
          ruleActionResponse = (TicketActionResponse)ruleActionResponse.getActionResponse();
  
          if(ruleActionResponse != null){
            scCreateTicketRes = ruleActionResponse.getResponse();
          }
        }
        
        _log.info(logMessage.toString());
            
      } catch (Exception e) {
        // When the ticket call fails, the exception text is logged and also saved as the processed
        // response.
        StringBuilder message = new StringBuilder();
        message.append(this.getClass().getName());
        message.append("::run ( Request=");
        message.append(request.toString());
        message.append(" ) - ");
        message.append(e.toString());
        message.append(" - ");
        message.append(e.getMessage());

        _log.error(message.toString(), e);

        // The first transaction was already committed, so a fresh locked transaction reloads the
        // request. Start and finish get the same timestamp, and the record is marked processed but
        // unsuccessful, so the already-processed check rejects any later run.
        session = HibernateUtil.getCurrentSession();
        tx = session.beginTransaction();
        request = (ICreateTicketRequest) session.get(
            HibernateCreateTicketRequest.class, RequestID, LockMode.UPGRADE);

        Calendar endTimestamp = Calendar.getInstance();

        request.setProcessedResponse(message.toString());
        request.setProcessingStart(endTimestamp);
        request.setProcessingFinish(endTimestamp);
        request.setIsProcessed(true);
        request.setWasSuccessful(false);

        session.update(request);
        tx.commit();

        this.IsRunning = false;

        return;
      }

      Marker = 70;
      // Success is recorded in a new locked transaction: the finish time, the return code, the
      // logged ticket text and the comma-separated IDs, which stay null when no TicketResponse was
      // found.
      session = HibernateUtil.getCurrentSession();
      tx = session.beginTransaction();
      request = (ICreateTicketRequest) session.get(
          HibernateCreateTicketRequest.class, RequestID, LockMode.UPGRADE);

      Calendar processingFinish = Calendar.getInstance();
      request.setProcessingFinish(processingFinish);
      request.setIsProcessed(true);
      request.setWasSuccessful(true);
      request.setReturnCode(_response.getReturncode().intValue());
      request.setProcessedResponse(logMessage.toString());
      request.setCommaDelimitedTicketList(null == id_list ? null : id_list.toString());
      

      if (_log.isInfoEnabled()) {
        StringBuilder message = new StringBuilder();
        message.append(this.getClass().getName());
        message.append("::run ( Request=");
        message.append(request.toString());
        message.append(" ) - finished processing at ");
        message.append(this.formatDate(processingFinish));

        _log.info(message.toString());
      }

      // This connection time is the value the later-time check near the top of run() compares
      // against.
      request.setConnectionTime(Calendar.getInstance());
      session.update(request);
      tx.commit();

      Marker = 80;
    }
    
    catch (RuntimeException e)
    {
      // Any runtime failure outside the ticket call is logged with the last Marker, and whichever
      // transaction tx currently refers to is rolled back; the method still reaches the final
      // Marker and clears IsRunning.
      _log.error(this.getClass().getName() + "::run() - RequestID=" + this.RequestID
          + " failed at Marker=" + Marker + " - " + e.toString(), e);
      tx.rollback();
    }
    Marker = 90;
    this.IsRunning = false;
  }
}
