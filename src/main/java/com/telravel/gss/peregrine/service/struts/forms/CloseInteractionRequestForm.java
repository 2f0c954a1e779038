/*
 * Carries a close-interaction request as a Struts form bean built on the shared interaction base
 * class, adding close code, resolution and processing outcome fields. setValue copies a stored
 * ICloseInteractionRequest into the bean, and getServiceCenterArguments combines the inherited
 * credentials with the close fields and the interaction id into flag/value pairs. The interaction
 * id and the call id are two names for one field, so Struts can bind either parameter. validate
 * never reports errors, and reset only logs.
 */
package com.telravel.gss.peregrine.service.struts.forms;

import com.telravel.gss.peregrine.persistence.ICloseInteractionRequest;
import com.telravel.gss.peregrine.persistence.IRequest;

import java.util.Calendar;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import org.apache.log4j.Logger;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;

import weblogic.logging.log4j.Log4jLoggingHelper;

public class CloseInteractionRequestForm extends AbstractServiceCenterInteractionForm implements ICloseInteractionRequest {
   
   private static final long serialVersionUID = 1210003482010L;

   /**
    * This static logger hides the base class's logger of the same name, so messages from this
    * class go through the logger set up here.
    */
   private static Logger _log = null;
   
   // Instantiate the logger class
   static { 
      try { 
         // If we are running this from inside the service, this will work...
         _log = Log4jLoggingHelper.getLog4jServerLogger();
      } 
      catch ( Throwable throwable ) {
         // But if we are running this as a utility outside of the service..this will definitely work...
         _log = Logger.getLogger( CloseInteractionRequestForm.class );
         _log.warn( String.format( "Could not instantiate Weblogic log for %s: %s", CloseInteractionRequestForm.class, 
               throwable.getMessage() ), throwable );
      } 
   } 
   
   /* (non-Javadoc)
    * @see org.apache.struts.action.ActionForm#validate(org.apache.struts.action.ActionMapping, javax.servlet.http.HttpServletRequest)
    */
   public ActionErrors validate( ActionMapping mapping, HttpServletRequest request ) {
      ActionErrors errors = new ActionErrors();
      
      return errors;
   }
   
   /* (non-Javadoc)
    * @see org.apache.struts.action.ActionForm#reset(org.apache.struts.action.ActionMapping, javax.servlet.http.HttpServletRequest)
    */
   public void reset( ActionMapping mapping, HttpServletRequest request ) {
      // Fields are not cleared here, so values set on a reused form instance stay until they are
      // overwritten.
      _log.warn( String.format( "Called %s::reset()", this.getClass().getName() ) );
   }

   /*    
    * Attributes 
    */ 
   protected String RequestID = null;
   /**
    * This CallID hides the base class field of the same name; the overridden setCallID and
    * getCallID below read and write this one, keeping it in step with the interaction id.
    */
   protected String CallID = null;
   protected String CloseCode = null;
   protected String Resolution = null;
   protected boolean IsProcessed = false;
   protected Calendar ProcessingStart = null;
   protected Calendar ProcessingFinish = null;
   protected String ProcessingHost = null;
   protected String ProcessedResponse = null;
   /**
    * Starts at -1 until setValue or setReturnCode supplies a value.
    */
   protected int ReturnCode = -1;
   protected boolean WasSuccessful = false;

   /*** 
    * METHODS 
    */

   public void setValue( IRequest abstract_request ) {
      // The cast is unchecked: an argument of another type throws ClassCastException, and null
      // passes the cast but throws NullPointerException at the first getter.
      ICloseInteractionRequest request = ( ICloseInteractionRequest ) abstract_request;
      this.setRequestID( request.getRequestID() );
      // Sets the interaction id, which writes CallID; the ticket creator, password and synchronous
      // flag keep whatever values they had.
      this.setInteractionID( request.getInteractionID() );
      this.setRequestTime( request.getRequestTime() );
      this.setConnectionTime( request.getConnectionTime() );
      this.setCloseCode( request.getCloseCode() );
      this.setResolution( request.getResolution() );
      this.setIsProcessed( request.getIsProcessed() );
      this.setProcessingStart( request.getProcessingStart() );
      this.setProcessingFinish( request.getProcessingFinish() );
      this.setProcessingHost( request.getProcessingHost() );
      this.setProcessedResponse( request.getProcessedResponse() );
      this.setReturnCode( request.getReturnCode() );
      this.setWasSuccessful( request.getWasSuccessful() );
   }

   public void setRequestID( String request_id ) {
      RequestID = request_id;
   }

   public String getRequestID() {
      return RequestID;
   }

   // The interaction id is the form's CallID.
   public void setInteractionID( String interaction_id ) {
      CallID = interaction_id;
   }

   public String getInteractionID() {
      return CallID;
   }

   /**
    * Overridden so that Struts binding of callID and setInteractionID both write the field that
    * getServiceCenterArguments reads.
    */
   @Override
   public void setCallID( String call_id ) {
      CallID = call_id;
   }

   @Override
   public String getCallID() {
      return CallID;
   }

   public void setCloseCode( String close_code ) {
      CloseCode = close_code;
   }
   
   public String getCloseCode() {
      return CloseCode;
   }
   
   public void setResolution( String resolution ) {
      Resolution = resolution;
   }
   
   public String getResolution() {
      return Resolution;
   }
   
   public void setIsProcessed( boolean is_processed ) {
      this.IsProcessed = is_processed;
   }

   public boolean getIsProcessed() {
      return this.IsProcessed;
   }

   public void setProcessingStart( Calendar processing_start ) {
      ProcessingStart = processing_start;
   }
   
   public Calendar getProcessingStart() {
      return ProcessingStart;
   }

   public void setProcessingFinish( Calendar processing_finish ) {
      ProcessingFinish = processing_finish;
   }
   
   public Calendar getProcessingFinish() {
      return ProcessingFinish;
   }

   public void setProcessingHost( String processing_host ) {
      ProcessingHost = processing_host;
   }
   
   public String getProcessingHost() {
      return ProcessingHost;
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
   
   /**
    * Pair order is username, password, resolutionCode, resolution, ticketId. For example, CloseCode
    * "DONE" and CallID "C1" alone give ["-resolutionCode", "DONE", "-ticketId", "C1"].
    */
   public String[] getServiceCenterArguments() {
      Vector<String> arguments = new Vector<String>();
      
      // username
      if ( null != this.TicketCreator && this.TicketCreator.trim().length() > 0 ) {
         arguments.add( "-username" );
         arguments.add( this.TicketCreator.trim() );
      }
      
      // password
      if ( null != this.TicketCreatorPassword ) {
         arguments.add( "-password" );
         arguments.add( this.TicketCreatorPassword.trim() );
      }
      
      // resolution code
      if ( null != this.CloseCode ) {
         arguments.add( "-resolutionCode" );
         arguments.add( this.CloseCode.trim() );
      }
      
      // resolution
      if ( null != this.Resolution ) {
         arguments.add( "-resolution" );
         arguments.add( this.Resolution.trim() );
      }
      // The ticket id comes last here, unlike in the incident form, and carries the interaction id
      // held in CallID.
      if ( null != this.CallID ) {
			arguments.add( "-ticketId" );
			arguments.add( this.CallID.trim() );
		}
      
      // Each present field adds two entries, so the array length is even, and it is zero when
      // nothing is set.
      String[] arrayArguments = new String[arguments.size()];
      for ( int counter=0; counter < arguments.size(); counter++ ) {
         arrayArguments[counter] = arguments.get( counter );
      }
      
      return arrayArguments;
   }
}
