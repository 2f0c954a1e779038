/*
 * Accepts a create-incident form and either creates the incident in Service Center at once or
 * records it for later processing, depending on the form's synchronous flag. In the synchronous
 * path, the form's Service Center arguments go to ServiceCenterFacade.createIncident, with one
 * uploaded file when any is present. The IncidentResponse is put in the session, and the
 * User-Agent header chooses between the "success-perl" and "success" forwards. In the other path,
 * the form is saved through the configured finder as a create-incident request, together with a
 * request-buffer record that points at it. Any exception in either path is logged, kept in the
 * session, and sent to "error".
 */
package com.telravel.gss.peregrine.service.struts.actions;

import com.telravel.gss.peregrine.persistence.AbstractFinder;
import com.telravel.gss.peregrine.persistence.Configuration;
import com.telravel.gss.peregrine.persistence.ICreateIncidentRequest;
import com.telravel.gss.peregrine.persistence.IRequestBufferRecord;
import com.telravel.gss.peregrine.service.AttachmentDataSource;
import com.telravel.gss.peregrine.service.ServiceCenterFacade;
import com.telravel.gss.peregrine.service.struts.forms.CreateIncidentRequestForm;
import com.telravel.gss.peregrine.webservice.IncidentResponse;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import javax.activation.DataHandler;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.upload.FormFile;

import weblogic.logging.log4j.Log4jLoggingHelper;

public class CreateIncidentRequestAction extends Action
   {
    /**
     * Assigned once by the static initializer and shared by all requests.
     */
    private static Logger _log = null;
    
    /**
     * The WebLogic server logger is tried first, and a class-named Log4j logger is the fallback.
     * NoClassDefFoundError is an Error, so it needs a catch of its own.
     */
    static
       {
        try
           {
            _log = Log4jLoggingHelper.getLog4jServerLogger();
           }
        catch( NoClassDefFoundError exception )
           {
            _log = Logger.getLogger( CreateIncidentRequestAction.class );
            _log.warn( String.format( "Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", CreateIncidentRequestAction.class, exception.getMessage() ) );
           }
        catch( Exception exception )
           {
            _log = Logger.getLogger( CreateIncidentRequestAction.class );
            _log.warn( String.format( "Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", CreateIncidentRequestAction.class, exception.getMessage() ) );
           }
       }
    
    public CreateIncidentRequestAction()
       {
       }

   /* (non-Javadoc)
    * @see org.apache.struts.action.Action#execute(org.apache.struts.action.ActionMapping, org.apache.struts.action.ActionForm, javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse)
    */
   public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request,HttpServletResponse response)
       {
	try
	   {
		_log.info( String.format( "%s::execute()" , this.getClass().getName() ) );

		CreateIncidentRequestForm               data_form = (CreateIncidentRequestForm) form;

		// This flag decides whether the incident is created inside this HTTP request or only
		// persisted and queued.
		Boolean                 isSynchronous = new Boolean( data_form.getIsSynchronous() );
		
		if( true == isSynchronous.booleanValue() )
		   {
			boolean                 hasAttachments = false;
			// Slots are checked in order 01 to 05, and each non-null slot overwrites this
			// variable. A form with files in slots 02 and 04 therefore sends only the file from
			// slot 04.
			FormFile				attachment = null;
			
			if( null != data_form.getAttachment01() )
			   {
				attachment = data_form.getAttachment01();
				
				_log.info( "Found attachment #01 of type=" + attachment.getContentType() + " and size=" + attachment.getFileSize() + " and name=" + attachment.getFileName() );
				
				hasAttachments = true;
			   }
			if( null != data_form.getAttachment02() )
			   {
				attachment = data_form.getAttachment02();
				
				_log.info( "Found attachment #02 of type=" + attachment.getContentType() + " and size=" + attachment.getFileSize() + " and name=" + attachment.getFileName() );
				
				hasAttachments = true;
			   }
			if( null != data_form.getAttachment03() )
			   {
				attachment = data_form.getAttachment03();
				
				_log.info( "Found attachment #03 of type=" + attachment.getContentType() + " and size=" + attachment.getFileSize() + " and name=" + attachment.getFileName() );
				
				hasAttachments = true;
			   }
			if( null != data_form.getAttachment04() )
			   {
				attachment = data_form.getAttachment04();
				
				_log.info( "Found attachment #04 of type=" + attachment.getContentType() + " and size=" + attachment.getFileSize() + " and name=" + attachment.getFileName() );
				
				hasAttachments = true;
			   }
			if( null != data_form.getAttachment05() )
			   {
				attachment = data_form.getAttachment05();
				
				_log.info( "Found attachment #05 of type=" + attachment.getContentType() + " and size=" + attachment.getFileSize() + " and name=" + attachment.getFileName() );
				
				hasAttachments = true;
			   }

			// The logged time is in milliseconds and covers the facade call plus, with an
			// attachment, reading the upload into memory.
			long                    timestamp1 = System.currentTimeMillis();
			String[]				incidentArguments = data_form.getServiceCenterArguments();
			IncidentResponse                    incidentResponse = null;

			if( false == hasAttachments )
			   {
				// Without uploads, the single-argument overload is used and no DataHandler is
				// built.
				incidentResponse = ServiceCenterFacade.createIncident( incidentArguments );
			   }
			else
			   {
				AttachmentDataSource			dataSource = null;
				// The whole upload is copied into a byte array before the data source is built, so
				// the attachment is held fully in memory.
				ByteArrayInputStream			bais = new ByteArrayInputStream( convertInputStreamToByteArray( attachment.getInputStream() ) );
				
				if( null != attachment )
				   {
					dataSource = new AttachmentDataSource();
					
					dataSource.setContentType( attachment.getContentType() );
					dataSource.setName( attachment.getFileName() );
					dataSource.setInputStream( bais );
				   }
				
				// The DataHandler wraps the data source so the facade receives the content
				// together with its content type and file name.
				DataHandler         handler = new DataHandler( dataSource );
			
				incidentResponse = ServiceCenterFacade.createIncident( incidentArguments , handler );
			   }
			
			long                    timestamp2 = System.currentTimeMillis();

			if( _log.isInfoEnabled() )
			   {
				_log.info( "Create Execution time: " + ( timestamp2 - timestamp1 ) );
			   }
			

			HttpSession              session = request.getSession( );
			
			// The session keeps the response after the forward; a later create in the same session
			// replaces it under this key.
			session.setAttribute( "session-service-center-create-incident-response" , incidentResponse );
			
			String                  user_agent = request.getHeader( "user-agent" );
			
			// A missing header is only warned about, and the request still takes the plain
			// "success" forward.
			if( null == user_agent && _log.isEnabledFor( Level.WARN ) )
			   {
				StringBuilder       message = new StringBuilder( this.getClass().getName() );
				
				message.append( "::execute() - null User Agent detected" );
				
				_log.warn( message.toString() );
			   }
			// Any User-Agent containing the text libwww-perl gets the "success-perl" forward
			// instead of "success".
			if( null != user_agent && user_agent.indexOf( "libwww-perl" ) >= 0 )
			   {
				if( _log.isInfoEnabled() )
				   {
					StringBuilder       message = new StringBuilder( this.getClass().getName() );
					
					message.append( "::execute() - Perl Agent detected" );
					
					_log.info( message.toString() );
				   }
				return mapping.findForward( "success-perl" );
			   }
			else
			   {
				return mapping.findForward( "success" );
			   }
		   }
		else
		   {
			// persist the submission and queue it in the request buffer
			AbstractFinder finder = Configuration.getSingleton().getFinder();
			
			// The new request is filled from the whole form and saved first. The buffer record
			// built next copies this request's ID and request time.
			ICreateIncidentRequest           persistentRequest = finder.newCreateIncidentRequest();
			
			persistentRequest.setValue( data_form );
			
			finder.insertOrUpdateCreateIncidentRequest( persistentRequest );
			
			IRequestBufferRecord             record = finder.newRequestBufferRecord();

			// The buffer record carries only the type tag, ID and time, not the form data, which
			// lives in the saved request.
			record.setRequestType( "create-incident" );
			record.setRequestID( persistentRequest.getRequestID() );
			record.setRequestTime( persistentRequest.getRequestTime() );
			
			finder.insertOrUpdateRequestBufferRecord( record );
			
			return mapping.findForward( "success" );
		   }
		}
        catch( Exception exception )
		   {
            // Catching Exception covers both paths and the persistence calls. The exception object
            // itself is placed in the session so the "error" view can read it.
            _log.error( "Exception encountered: " + exception.getMessage() , exception );

            HttpSession              session = request.getSession( );
            
            session.setAttribute( "session-service-center-exception" , exception );

            return mapping.findForward( "error" );
		   }
   	   }
   
   /**
    * Reads the stream to its end into a buffer whose capacity is the available() count taken at
    * the start, then closes the stream. The returned array has that initial length. If an
    * IOException occurs while reading, the error is logged and null is returned.
    */
   protected static byte[] convertInputStreamToByteArray( InputStream is )
	  {
	  ByteBuffer            bb = null;
	  
	  try
		 {
		 bb = ByteBuffer.allocate( is.available() );

		 byte[]           contents = new byte[1024];
		
		 int                      num_bytes_read = 0;
		 int                      total_read = 0;
	     
		 while( true )
		 	{
	         // A read of zero bytes neither stores data nor ends the loop; only a return of -1
	         // ends it.
	         if( ( num_bytes_read = is.read( contents ) ) > 0 )
	        	 {
	        	 bb.put( contents , 0 , num_bytes_read );

	        	 // total_read accumulates the bytes stored, but the returned array is sized by the
	        	 // initial available() count, not by this total.
	        	 total_read += num_bytes_read;
	        	 }
	         else if( num_bytes_read < 0 )
	        	 {
	        	 break;
	        	 }
	    	}
		 }
	  catch( IOException exception )
	     {
         _log.error( "Could not convert InputStream: " + exception.getMessage() , exception );
	     return null;
	     }
	  finally
	     {
	     try
	        {
	        // Runs on both the normal and the IOException path, and a failure to close is only
	        // logged as a warning.
	        is.close();
	        }
	     catch( IOException exception )
	        {
	        _log.warn( "Could not close InputStream: " + exception.getMessage() );
	        }
	     }
	  
      return bb.array();
	}
   
   }
