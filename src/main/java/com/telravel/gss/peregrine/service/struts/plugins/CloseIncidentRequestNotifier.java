/*
 * Closes the incident for one stored close incident request, identified by the request ID passed
 * to the constructor. The run locks the request row, rejects rows with no incident ID or rows
 * already started or processed, then claims the row by stamping the start time and host and
 * committing. Only after that commit does it call the service facade to close the incident. A
 * fresh transaction then re-reads the row under an update lock and records the response, or marks
 * the row unsuccessful. Marker is raised at each stage so the last stage reached can be read from
 * the thread.
 */
package com.telravel.gss.peregrine.service.struts.plugins;

import com.telravel.gss.peregrine.persistence.ICloseIncidentRequest;
import com.telravel.gss.peregrine.persistence.hibernate.HibernateCloseIncidentRequest;
import com.telravel.gss.peregrine.persistence.hibernate.HibernateUtil;
import com.telravel.gss.peregrine.service.ServiceCenterFacade;
import com.telravel.gss.peregrine.webservice.IncidentResponse;

import java.io.FileInputStream;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Calendar;

import org.apache.log4j.Logger;
import org.hibernate.LockMode;
import org.hibernate.Session;
import org.hibernate.Transaction;

import weblogic.logging.log4j.Log4jLoggingHelper;

/**
 * Thread that closes the incident belonging to a stored close incident request
 *
 */
public class CloseIncidentRequestNotifier extends BaseNotifierThread
{

	/** Use Weblogic's logging tools */
	private static Logger _log = null;
	/**
	 * Prefers the WebLogic server Log4j logger. If the WebLogic classes are absent
	 * (NoClassDefFoundError) or any Exception occurs, it falls back to a plain Log4j logger for
	 * this class and warns about the fallback.
	 */
	static
	{
		try
		{
			_log = Log4jLoggingHelper.getLog4jServerLogger();
		}
		catch (NoClassDefFoundError ex)
		{
			_log = Logger.getLogger(CloseIncidentRequestNotifier.class);
			_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", CloseIncidentRequestNotifier.class, ex.getMessage()));						
		}
		catch (Exception ex)
		{
			_log = Logger.getLogger(CloseIncidentRequestNotifier.class);
			_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", CloseIncidentRequestNotifier.class, ex.getMessage()));			
		}
	}

	/**
	 * Test interface, you should never have to call this manually
	 * 
	 * @param args
	 * @throws Exception
	 */
	public static void main(String[] args) throws Exception
	{
		
		// Reads at most 1024 bytes from a local file and uses them as the request ID.
		FileInputStream infile = new FileInputStream ( "c:\\oracle.txt" );
		byte[] file_contents = new byte[1024];
		infile.read(file_contents);
		infile.close();
		
		// Uses the platform default charset. Unfilled bytes of the buffer stay zero, and trim()
		// strips those trailing NUL characters along with any whitespace.
		String RequestID = new String(file_contents).trim();
		System.out.println("Retrieved RequestID: " + RequestID);
		CloseIncidentRequestNotifier thread = new CloseIncidentRequestNotifier ( RequestID );
		// run() is called directly rather than start(), so the work happens on the calling thread.
		// The polling loop below only spins if IsRunning is still true after run() returns.
		thread.run();
		int sleep_counter = 0;
		while (thread.getIsRunning() == true) {
			Thread.sleep ( 1000 );
			System.out.println("Sleeping.... " + sleep_counter++);
		}
	}

	/**
	 * Creates an object that can be called as a Thread to close an incident.  
	 * It will update the request record to indicate success or failure.
	 * 
	 * @param request_id
	 */
	public CloseIncidentRequestNotifier ( String request_id )
	{
		super( request_id );
	}

	@Override
	public void run()
	{
		IsRunning = true;
		Calendar rightnow = Calendar.getInstance();
		Session session;
		Transaction tx = null;
		try
		{
			session = HibernateUtil.getCurrentSession();
			tx = session.getTransaction();
			// The 2 second timeout must be set before begin() to apply to this transaction. If
			// getting the session or beginning the transaction fails, the method logs, clears
			// IsRunning and returns without touching the record.
			tx.setTimeout(2);
			tx.begin();
		}
		catch ( RuntimeException e )
		{
			_log.error ( e );
			IsRunning = false;
			return;
		}
		
		Marker = 10;
		try
		{
			// Obtain a lock on this record
			ICloseIncidentRequest request = (ICloseIncidentRequest) session.get
			(
					HibernateCloseIncidentRequest.class, RequestID, LockMode.UPGRADE
			);
			// The get with LockMode.UPGRADE takes a row lock, so notifiers working on the same ID
			// run one after another. When no row exists, the empty transaction is committed to
			// release it.
			if ( null == request ) {
				StringBuilder sb = new StringBuilder();
				sb.append ( getClass().getName() )
				.append ( "::" ).append ( "run()" )
				.append ( " - could not find record with RequestID=" ).append ( RequestID )
				;
				_log.error ( sb.toString() );
				IsRunning = false;
				tx.commit();
				return;
			}

			Marker = 20;
			
			// Setting ProcessingStart here means a later run will take the already-processed
			// branch below instead of retrying this record.
			if (null == request.getIncidentID())
			{
				StringBuilder sb = new StringBuilder();
				sb.append ( getClass().getName() )
				.append ( "::" ).append ( "run" )
				.append ( " ( Request=" ).append ( request.toString() ).append ( " )" )
				.append ( " - missing IncidentID number" )
				;
				_log.error ( sb.toString() );				
				Calendar current = Calendar.getInstance();	
				request.setProcessingStart ( current );
				request.setProcessingFinish ( current );
				
				session.update ( request );
				tx.commit();
				IsRunning = false;
				return;
			}			
			
			Marker = 30;

			// A non-null ProcessingStart or a true IsProcessed means an earlier run has claimed or
			// finished this row. Rolling back releases the lock without changing anything.
			if ( request.getProcessingStart() != null || true == request.getIsProcessed()) {
				if ( _log.isInfoEnabled() == true ) {
					StringBuilder sb = new StringBuilder();
					sb.append ( getClass().getName() )
					.append ( "::" ).append ( "run" )
					.append ( " ( Request=" ).append ( request.toString() ).append ( " )" )
					.append ( " - has already been processed" )
					.append ( " ( ProcessingStart=" )
					;
					if ( request.getProcessingStart() != null ) {
						sb.append ( formatDate ( request.getProcessingStart() ) );
					}
					else {
						sb.append ( "null" );
					}
					sb.append ( ", ProcessingFinish=" );
					if ( request.getProcessingFinish() != null ) {
						sb.append ( formatDate ( request.getProcessingFinish() ) );
					}
					else {
						sb.append ( "null" );
					}
					sb.append ( " )" );
					_log.info ( sb.toString() );
				}
				// Record has already been processed, abort
				IsRunning = false;
				tx.rollback();
				return;
			}

			Marker = 40;

			// This claim is committed before the remote call. Other runs then see ProcessingStart
			// and skip the row, and the row lock is not held during the web service call.
			Calendar starttime = Calendar.getInstance();
			request.setProcessingStart ( starttime );
			request.setIsProcessed(false);
			if ( true == _log.isInfoEnabled() ) {
				StringBuilder sb = new StringBuilder();
				sb.append ( getClass().getName() )
				.append ( "::" ).append ( "run" )
				.append ( " ( Request=" ).append ( request.toString() ).append ( " )" )
				.append ( " - started processing at " ).append ( formatDate ( starttime ) )
				;
				_log.info ( sb.toString() );
			}
			
			Marker = 50;

			try
			{
				request.setProcessingHost(InetAddress.getLocalHost().getCanonicalHostName());
			}
			catch (UnknownHostException uhe)
			{
				StringBuilder err = new StringBuilder();
				err.append ( "ERROR: " ).append ( uhe.getMessage() );
				// The stored host becomes "ERROR: " plus the message, cut to at most 127
				// characters. For example, a 200 character message is stored as only its first 127
				// characters.
				request.setProcessingHost(err.substring(0,Math.min(127, err.length())));
			}			
			session.update ( request );
			tx.commit();

			Marker = 60;

			// Try to invoke the Peregrine web service
			IncidentResponse response = null;

			// Invoke peregrine web service
			try
			{
				// On any exception, the earlier transaction is already committed, so a new one
				// re-reads the locked row. It stores the error text and marks the row processed
				// and unsuccessful, with start and finish both set to the failure time.
				response = ServiceCenterFacade.closeIncident(request);				
			}
			catch (Exception e)
			{
				// Error occurred, save error info to bean
				StringBuilder sb = new StringBuilder();
				sb.append ( getClass().getName() )
				.append ( "::" ).append ( "run" )
				.append ( " ( Request=" ).append ( request.toString() ).append ( " )" )
				.append ( " - " )
				.append ( e.toString() )
				.append ( " - " )
				.append ( e.getMessage() )
				;
				_log.error ( sb.toString(), e );

				request.setWasSuccessful(false);

				// Get a new session/transaction object
				session = HibernateUtil.getCurrentSession();
				tx = session.beginTransaction();
				request = (ICloseIncidentRequest) session.get
				(
						HibernateCloseIncidentRequest.class, RequestID, LockMode.UPGRADE
				);				

				// Stamp down the time, update the database
				Calendar finishTime = Calendar.getInstance();
				request.setProcessedResponse(sb.toString());
				request.setProcessingStart(finishTime);
				request.setProcessingFinish(finishTime);
				request.setIsProcessed(true);
				request.setWasSuccessful(false);

				session.update ( request );
				tx.commit();

				// Immediately end thread since we already used our database transaction
				IsRunning = false;
				return;
			}

			Marker = 70;
			// Get a new session/transaction object
			session = HibernateUtil.getCurrentSession();
			// A new transaction and re-read are needed because the claim transaction was
			// committed. The row is locked again before the result is written.
			tx = session.beginTransaction();
			request = (ICloseIncidentRequest) session.get
			(
					HibernateCloseIncidentRequest.class, RequestID, LockMode.UPGRADE
			);				

			Marker = 80;

			// Update the local database
			request.setIncidentID ( response.getId() );
			request.setWasSuccessful ( true );
			request.setReturnCode ( response.getReturnCode() );
			Calendar finishtime = Calendar.getInstance();					
			request.setProcessingFinish ( finishtime );
			request.setIsProcessed(true);
			if ( null != response ) {
				request.setProcessedResponse ( response.getMessage() );
			}
			
			if ( true == _log.isInfoEnabled() ) {
				StringBuilder sb = new StringBuilder();
				sb.append ( getClass().getName() )
				.append ( "::" ).append ( "run" )
				.append ( " ( Request=" ).append ( request.toString() ).append ( " )" )
				.append ( " - finished processing at " ).append ( formatDate ( finishtime ) )
				;
				_log.info ( sb.toString() );
			}
			
			// The connection time is stamped just before the final update, so it is persisted in
			// the same commit as the result.
			request.setConnectionTime(Calendar.getInstance());
			session.update ( request );
			tx.commit();
			Marker = 90;
		}
		catch ( RuntimeException e )
		{
			// Catches runtime failures after the transaction began. If the transaction is still
			// active it is rolled back, then a new transaction marks the row unsuccessful with
			// equal start and finish times. IsProcessed is not changed here, but the non-null
			// ProcessingStart makes later runs skip the row.
			_log.error ( e );
			Calendar finishtime;
			// The open transaction is rolled back, then a new one re-reads the record and marks it
			// unsuccessful with equal start and finish times.
			try
			{
				if ( tx.isActive() ) {
					tx.rollback(); // Close the transaction
				}
			}
			catch ( RuntimeException re )
			{
				_log.error ( re );
			}
			finishtime = Calendar.getInstance();
			session = HibernateUtil.getCurrentSession();
			tx = session.beginTransaction();
			ICloseIncidentRequest request = (ICloseIncidentRequest) session.get
			(
					HibernateCloseIncidentRequest.class, RequestID, LockMode.UPGRADE
			);
			request.setWasSuccessful ( false );
			request.setProcessingStart(finishtime);
			request.setProcessingFinish ( finishtime );				
			session.update ( request );
			tx.commit();
		}
		// Reached after a normal finish or after the recovery in the catch block. The early
		// returns above clear IsRunning themselves.
		Marker = 100;
		IsRunning = false;
	}
}
