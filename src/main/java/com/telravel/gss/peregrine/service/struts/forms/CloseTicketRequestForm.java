/*
 * Holds a close-ticket request as a Struts form bean that declares every field itself rather than
 * using a shared base class. setValue(IRequest) checks the type and hands off to the typed
 * overload, which copies ticket id, close code, resolution, status, times, request id, synchronous
 * flag and processing outcome from the stored request. Unlike the incident and interaction forms,
 * it builds no Service Center argument list and holds no creator credentials. validate never
 * reports errors, and reset only logs.
 */
package com.telravel.gss.peregrine.service.struts.forms;

import com.telravel.gss.peregrine.persistence.ICloseTicketRequest;
import com.telravel.gss.peregrine.persistence.IRequest;

import java.util.Calendar;

import javax.servlet.http.HttpServletRequest;

import org.apache.log4j.Logger;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;

import weblogic.logging.log4j.Log4jLoggingHelper;

public class CloseTicketRequestForm extends ActionForm implements ICloseTicketRequest {
   
   private static final long serialVersionUID = 1210821482100L;

   private static Logger _log = null;
   
   // Instantiate the logger class
   static { 
      // Catching Throwable covers the missing-class Error as well as exceptions, so a missing
      // WebLogic helper falls back to a Log4j logger instead of failing class loading.
      try { 
         // If we are running this from inside the service, this will work...
         _log = Log4jLoggingHelper.getLog4jServerLogger();
      } 
      catch ( Throwable throwable ) {
         // But if we are running this as a utility outside of the service..this will definitely work...
         _log = Logger.getLogger( CloseTicketRequestForm.class );
         _log.warn( String.format( "Could not instantiate Weblogic log for %s: %s", CloseTicketRequestForm.class, 
               throwable.getMessage() ), throwable );
      } 
   } 
   
   /* (non-Javadoc)
    * @see org.apache.struts.action.ActionForm#validate(org.apache.struts.action.ActionMapping, javax.servlet.http.HttpServletRequest)
    */
   public ActionErrors validate( ActionMapping mapping, HttpServletRequest request ) {
      // Returning an empty ActionErrors means Struts finds no validation errors for any
      // submission.
      ActionErrors errors = new ActionErrors();
      
      return errors;
   }
   
   /* (non-Javadoc)
    * @see org.apache.struts.action.ActionForm#reset(org.apache.struts.action.ActionMapping, javax.servlet.http.HttpServletRequest)
    */
   public void reset( ActionMapping mapping, HttpServletRequest request ) {
      // Only logs; no field is returned to its default.
      _log.warn( String.format( "Called %s::reset()", this.getClass().getName() ) );
   }
   
   /**
    * Copies every field declared in this class from the request. A null request throws
    * NullPointerException at the first getter.
    */
   public void setValue( ICloseTicketRequest request ) {
      this.setTicketID( request.getTicketID() );
      this.setCloseCode( request.getCloseCode() );
      this.setResolution( request.getResolution() );
      this.setIsProcessed( request.getIsProcessed() );
      this.setProcessingStart( request.getProcessingStart() );
      this.setProcessingFinish( request.getProcessingFinish() );
      this.setProcessingHost( request.getProcessingHost() );
      this.setTicketStatus( request.getTicketStatus() );
      this.setConnectionTime( request.getConnectionTime() );
      this.setRequestTime( request.getRequestTime() );
      this.setRequestID( request.getRequestID() );
      this.setSynchronous( request.getSynchronous() );
      this.setProcessedResponse( request.getProcessedResponse() );
      this.setReturnCode( request.getReturnCode() );
      this.setWasSuccessful( request.getWasSuccessful() );
   }

   public void setValue( IRequest request ) {
      // instanceof is false for null, so a null request also reaches the else branch, where
      // request.toString() throws NullPointerException before the IllegalArgumentException is
      // built.
      if ( request instanceof ICloseTicketRequest ) {
         // The cast gives the static type ICloseTicketRequest, so the next call binds to
         // setValue(ICloseTicketRequest) instead of recursing.
         ICloseTicketRequest convertedRequest = ( ICloseTicketRequest ) request;
         this.setValue( convertedRequest );
      }
      else {
         StringBuilder message = new StringBuilder();
         message.append( this.getClass().getName() );
         message.append( "::setValue ( Request=" );
         // The message names the rejected object through its toString; for example, a request
         // whose toString returns X gives "...CloseTicketRequestForm::setValue ( Request=X ) -
         // invalid argument type".
         message.append( request.toString() );
         message.append( " ) - invalid argument type" );
         
         throw new IllegalArgumentException( message.toString() );
      }
   }
   
   /**
    * Each field below has one getter and one setter that read and write it directly, with no
    * checks or trimming.
    */
   protected String TicketID = null;
   protected String CloseCode = null;
   protected String Resolution = null;
   protected boolean IsProcessed = false;
   protected Calendar ProcessingStart = null;
   protected Calendar ProcessingFinish = null;
   protected String ProcessingHost = null;
   protected String TicketStatus = null;
   protected Calendar ConnectionTime = null;
   /**
    * Defaults to the construction time; setValue replaces it with the stored request's time.
    */
   protected Calendar RequestTime = Calendar.getInstance();
   protected String RequestID = null;
   /**
    * Only a boolean setter exists for this flag, unlike the String overloads in the incident and
    * interaction forms.
    */
   protected boolean Synchronous = false;
   protected String ProcessedResponse = null;
   /**
    * Starts at -1 until setValue or setReturnCode replaces it.
    */
   protected int ReturnCode = -1;
   protected boolean WasSuccessful = false;
   
   public String getTicketID() {
      return TicketID;
   }

   public void setTicketID( String ticketID ) {
      TicketID = ticketID;
   }

   public String getCloseCode() {
      return CloseCode;
   }

   public void setCloseCode( String closeCode ) {
      CloseCode = closeCode;
   }

   public String getResolution() {
      return Resolution;
   }
   
   public void setResolution( String resolution ) {
      Resolution = resolution;
   }
   
   public boolean getIsProcessed() {
      return IsProcessed;
   }
   
   public void setIsProcessed( boolean isProcessed ) {
      IsProcessed = isProcessed;
   }
   
   public Calendar getProcessingStart() {
      return ProcessingStart;
   }
   
   public void setProcessingStart( Calendar processingStart ) {
      ProcessingStart = processingStart;
   }

   public Calendar getProcessingFinish() {
      return ProcessingFinish;
   }
   
   public void setProcessingFinish( Calendar processingFinish ) {
      ProcessingFinish = processingFinish;
   }
   
   public void setProcessingHost( String processing_host ) {
      ProcessingHost = processing_host;
   }
   
   public String getProcessingHost() {
      return ProcessingHost;
   }

   public String getTicketStatus() {
      return TicketStatus;
   }

   public void setTicketStatus( String ticketStatus ) {
      TicketStatus = ticketStatus;
   }

   public Calendar getConnectionTime() {
      return ConnectionTime;
   }

   public void setConnectionTime( Calendar connectionTime ) {
      ConnectionTime = connectionTime;
   }

   public Calendar getRequestTime() {
      return RequestTime;
   }

   public void setRequestTime( Calendar requestTIme ) {
      RequestTime = requestTIme;
   }

   public String getRequestID() {
      return RequestID;
   }

   public void setRequestID( String requestID ) {
      RequestID = requestID;
   }

   public boolean getSynchronous() {
      return Synchronous;
   }

   public void setSynchronous( boolean synchronous ) {
      Synchronous = synchronous;
   }

   public void setProcessedResponse( String processed_response ) {
      ProcessedResponse = processed_response;
   }
   
   public String getProcessedResponse() {
      return ProcessedResponse;
   }

   public void setReturnCode( int return_code ) {
      ReturnCode = return_code;
   }

   public int getReturnCode() {
      return this.ReturnCode;
   }

   public void setWasSuccessful( boolean was_successful ) {
      this.WasSuccessful = was_successful;
   }

   public boolean getWasSuccessful() {
      return this.WasSuccessful;
   }

}
