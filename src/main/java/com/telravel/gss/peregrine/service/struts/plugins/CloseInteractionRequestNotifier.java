/*
 * Closes one interaction request row through a remote service call and records the outcome in the
 * database. run loads the row by RequestID under an UPGRADE lock and returns early if the row is
 * missing, lacks an InteractionID, or already has a ProcessingStart or IsProcessed set. Otherwise
 * it stamps ProcessingStart and the host and commits that claim before
 * ServiceCenterFacade.closeInteraction runs outside any transaction. Afterwards a new transaction
 * reloads the row and writes success or failure. Marker steps from 10 to 100 through the stages,
 * and IsRunning is set on entry and cleared on the normal exits.
 */
package com.telravel.gss.peregrine.service.struts.plugins;

import com.telravel.gss.peregrine.persistence.ICloseInteractionRequest;
import com.telravel.gss.peregrine.persistence.hibernate.HibernateCloseInteractionRequest;
import com.telravel.gss.peregrine.persistence.hibernate.HibernateUtil;
import com.telravel.gss.peregrine.service.ServiceCenterFacade;
import com.telravel.gss.peregrine.webservice.InteractionResponse;

import java.io.FileInputStream;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Calendar;

import org.apache.log4j.Logger;
import org.hibernate.LockMode;
import org.hibernate.Session;
import org.hibernate.Transaction;

import weblogic.logging.log4j.Log4jLoggingHelper;

public class CloseInteractionRequestNotifier extends BaseNotifierThread
{
	private static Logger _log = null;

	/**
	 * Uses the WebLogic server Log4j logger, and falls back with a warning to a Log4j logger for
	 * this class when the WebLogic class is absent at runtime (NoClassDefFoundError) or the helper
	 * throws.
	 */
	static
	{
		try
		{
			_log = Log4jLoggingHelper.getLog4jServerLogger();
		}
		catch ( NoClassDefFoundError ncdfe )
		{
			_log = Logger.getLogger ( CloseInteractionRequestNotifier.class );
			_log.warn ( String.format (
				"Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j",
				CloseInteractionRequestNotifier.class,
				ncdfe.getMessage () ) );
		}
		catch ( Exception e )
		{
			_log = Logger.getLogger ( CloseInteractionRequestNotifier.class );
			_log.warn ( String.format (
				"Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j",
				CloseInteractionRequestNotifier.class,
				e.getMessage () ) );
		}
	}

	/**
	 * Command-line entry: the RequestID is the trimmed text of the first 1024 bytes read from a
	 * fixed file.
	 */
	public static void main ( String[] args ) throws Exception
	{
		FileInputStream infile = new FileInputStream ( "c:\\oracle.txt" );

		byte[] file_contents = new byte[1024];

		infile.read ( file_contents );

		infile.close ();

		String RequestID = new String ( file_contents ).trim ();

		System.out.println ( "Retrieved RequestID: " + RequestID );

		CloseInteractionRequestNotifier thread = new CloseInteractionRequestNotifier (
			RequestID );

		// run is called directly on this thread, so it returns before the loop begins; the loop
		// only prints once a second while getIsRunning still reports true.
		thread.run ();

		int sleep_counter = 0;

		while ( thread.getIsRunning () )
		{
			Thread.sleep ( 1000L );

			System.out.println ( "Sleeping.... " + sleep_counter++ );
		}
	}

	/**
	 * Notifier constructor. A valid RequestID { @see ICloseInteractionRequest }
	 * must be provided.
	 * 
	 * @param request_id
	 */
	public CloseInteractionRequestNotifier ( String request_id )
	{
		super ( request_id );
	}

	/**
	 * Notifier thread execution start point - updates the persistence
	 * database with operation results.
	 */
	public void run ()
	{
		IsRunning = true;

		Session session;
		Transaction tx;
		Calendar timestamp;
		Calendar processingStart;

		timestamp = Calendar.getInstance ();
		// Opens a transaction with a 2-second timeout; if getting the session or beginning fails,
		// run logs, clears IsRunning and returns without touching any row.
		try
		{
			session = HibernateUtil.getCurrentSession ();
			tx = session.getTransaction ();
			tx.setTimeout ( 2 );
			tx.begin ();
		}
		catch ( RuntimeException ex )
		{
			_log.error ( ex );
			IsRunning = false;
			return;
		}
		Marker = 10;

		try
		{
			// With LockMode.UPGRADE, Hibernate reads the row under a pessimistic lock held until
			// this transaction ends, so a second notifier for the same RequestID waits here until
			// the first commits its claim or rolls back.
			ICloseInteractionRequest request = (ICloseInteractionRequest)session
				.get ( HibernateCloseInteractionRequest.class, RequestID,
					LockMode.UPGRADE );

			if ( null == request )
			{
				StringBuilder message = new StringBuilder ();

				message.append ( getClass ().getName () );
				message
					.append ( "::run() - could not find record with RequestID=" );
				message.append ( RequestID );

				_log.error ( message.toString () );

				IsRunning = false;

				tx.commit ();

				return;
			}

			Marker = 20;

			// A row without an InteractionID gets identical start and finish times and is
			// committed, but its IsProcessed and WasSuccessful values are left as they were.
			if ( null == request.getInteractionID () )
			{
				StringBuilder message = new StringBuilder ();

				message.append ( getClass ().getName () );
				message.append ( "::run ( Request=" );
				message.append ( request.toString () );
				message.append ( " ) - missing InteractionID number" );

				_log.error ( message.toString () );

				Calendar endTimestamp = Calendar.getInstance ();

				request.setProcessingStart ( endTimestamp );
				request.setProcessingFinish ( endTimestamp );

				session.update ( request );

				tx.commit ();

				IsRunning = false;

				return;
			}

			Marker = 30;
			// A non-null ProcessingStart means an earlier run claimed the row even if it never
			// finished; nothing changed, so the transaction is rolled back.
			if ( null != request.getProcessingStart ()
				|| request.getIsProcessed () )
			{
				if ( _log.isInfoEnabled () )
				{
					StringBuilder message = new StringBuilder ();

					message.append ( getClass ().getName () );
					message.append ( "::run ( Request=" );
					message.append ( request.toString () );
					message
						.append ( " ) - has already been processed ( ProcessingStart=" );
					if ( null != request.getProcessingStart () )
					{
						message.append ( formatDate ( request
							.getProcessingStart () ) );
					}
					else
					{
						message.append ( "null" );
					}

					message.append ( ", ProcessingFinish=" );
					if ( null != request.getProcessingFinish () )
					{
						message.append ( formatDate ( request
							.getProcessingFinish () ) );
					}
					else
					{
						message.append ( "null" );
					}

					message.append ( " )" );

					_log.info ( message.toString () );
				}

				IsRunning = false;

				tx.rollback ();

				return;
			}

			Marker = 40;

			// Claims the row: ProcessingStart and a cleared IsProcessed are committed before the
			// remote call, so later runs take the already-processed branch above.
			processingStart = Calendar.getInstance ();
			request.setProcessingStart ( processingStart );
			request.setIsProcessed ( false );

			if ( _log.isInfoEnabled () )
			{
				StringBuilder message = new StringBuilder ();

				message.append ( getClass ().getName () );
				message.append ( "::run ( Request=" );
				message.append ( request.toString () );
				message.append ( " ) - started processing at " );
				message.append ( formatDate ( processingStart ) );

				_log.info ( message.toString () );
			}

			Marker = 50;
			try
			{
				request.setProcessingHost ( InetAddress.getLocalHost ()
					.getCanonicalHostName () );
			}
			catch ( UnknownHostException uhe )
			{
				StringBuilder error = new StringBuilder ();

				error.append ( "ERROR: " );
				error.append ( uhe.getMessage () );

				// The fallback text is cut to at most 127 characters, e.g. a 200-character "ERROR:
				// ..." string keeps only its first 127.
				request.setProcessingHost ( error.substring ( 0,
					Math.min ( error.length (), 127 ) ) );
			}

			session.update ( request );
			tx.commit ();

			Marker = 60;
			InteractionResponse interactionResponse = null;
			try
			{
				// The remote close runs after the claim's commit, with no transaction open, so the
				// row lock is not held during the call.
				interactionResponse = ServiceCenterFacade
					.closeInteraction ( request );
			}
			catch ( Exception e )
			{
				StringBuilder message = new StringBuilder ();

				message.append ( getClass ().getName () );
				message.append ( "::run ( Request=" );
				message.append ( request.toString () );
				message.append ( " ) - " );
				message.append ( e.toString () );
				message.append ( " - " );
				message.append ( e.getMessage () );

				_log.error ( message.toString (), e );

				// The earlier transaction was committed, so the failure is written in a new
				// transaction that reloads the row under a fresh UPGRADE lock; ProcessingStart is
				// overwritten with the failure time, making start and finish equal.
				session = HibernateUtil.getCurrentSession ();

				tx = session.beginTransaction ();

				request = (ICloseInteractionRequest)session
					.get ( HibernateCloseInteractionRequest.class, RequestID,
						LockMode.UPGRADE );

				Calendar endTimestamp = Calendar.getInstance ();
				// Store operation results
				request.setProcessedResponse ( message.toString () );
				request.setProcessingStart ( endTimestamp );
				request.setProcessingFinish ( endTimestamp );
				request.setIsProcessed ( true );
				request.setWasSuccessful ( false );

				session.update ( request );
				tx.commit ();

				IsRunning = false;

				return;
			}

			Marker = 70;

			session = HibernateUtil.getCurrentSession ();
			tx = session.beginTransaction ();

			request = (ICloseInteractionRequest)session.get (
				HibernateCloseInteractionRequest.class, RequestID,
				LockMode.UPGRADE );

			request.setWasSuccessful ( true );

			Calendar processingFinish = Calendar.getInstance ();
			request.setProcessingFinish ( processingFinish );
			request.setIsProcessed ( true );

			// A null response still marks the row successful and processed; only InteractionID,
			// ReturnCode and ProcessedResponse are left unchanged.
			if ( null != interactionResponse )
			{
				request.setInteractionID ( interactionResponse.getId () );
				request.setReturnCode ( interactionResponse.getReturnCode () );
				request.setProcessedResponse ( interactionResponse.getMessage () );
			}

			Marker = 80;
			if ( _log.isInfoEnabled () )
			{
				StringBuilder message = new StringBuilder ();

				message.append ( getClass ().getName () );
				message.append ( "::run ( Request=" );
				message.append ( request.toString () );
				message.append ( " ) - finished processing at " );
				message.append ( formatDate ( processingFinish ) );

				_log.info ( message.toString () );
			}

			request.setConnectionTime ( Calendar.getInstance () );

			session.update ( request );

			tx.commit ();

			Marker = 90;
		}
		catch ( RuntimeException ex )
		{
			_log.error ( ex );

			// The transaction may already have been committed when a later stage throws, hence the
			// isActive check. The row is then reloaded in a new transaction and marked
			// unsuccessful with start and finish set to now, while IsProcessed keeps the value
			// last committed, e.g. false after the claim.
			if ( tx.isActive () )
			{
				tx.rollback ();
			}

			Calendar endTimestamp = Calendar.getInstance ();
			session = HibernateUtil.getCurrentSession ();
			tx = session.beginTransaction ();

			ICloseInteractionRequest request = (ICloseInteractionRequest)session
				.get ( HibernateCloseInteractionRequest.class, RequestID,
					LockMode.UPGRADE );

			request.setWasSuccessful ( false );
			request.setProcessingStart ( endTimestamp );
			request.setProcessingFinish ( endTimestamp );

			session.update ( request );
			tx.commit ();
		}

		Marker = 100;

		IsRunning = false;
	}
}
