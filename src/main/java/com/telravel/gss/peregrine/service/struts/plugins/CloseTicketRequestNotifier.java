/*
 * Closes one ticket request row through the rule-driven ticket facade and records the outcome in
 * the database. run loads the row by RequestID under an UPGRADE lock and returns early if the row
 * is missing, if its ConnectionTime lies after this run's start, or if it already has a
 * ProcessingStart or IsProcessed set. Otherwise it commits a claim (ProcessingStart and host)
 * before ServiceCenterTicketFacade.closeTicket runs outside any transaction. The chained action
 * responses are folded into a CloseTicketResponse and a log text, and a new transaction writes
 * success or failure back. Marker steps from 10 to 80 and is logged if a RuntimeException escapes.
 */
package com.telravel.gss.peregrine.service.struts.plugins;

import com.telravel.gss.peregrine.persistence.ICloseTicketRequest;
import com.telravel.gss.peregrine.persistence.hibernate.HibernateCloseTicketRequest;
import com.telravel.gss.peregrine.persistence.hibernate.HibernateUtil;
import com.telravel.gss.peregrine.rule.RuleResponse;
import com.telravel.gss.peregrine.rule.action.TicketActionResponse;
import com.telravel.gss.peregrine.service.ServiceCenterTicketFacade;
import com.telravel.gss.peregrine.service.mediator.TicketServiceMediator;
import com.telravel.gss.peregrine.webservice.IResponse;
import com.telravel.gss.peregrine.webservice.TicketResponse;
import com.telravel.gxml.ticket.CloseTicketResponse;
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

public class CloseTicketRequestNotifier extends BaseNotifierThread
{
	private static Logger _log = null;

	/**
	 * Uses the WebLogic server Log4j logger, and falls back with a warning to a Log4j logger for
	 * this class when the WebLogic class is missing at runtime or the helper throws.
	 */
	static
	{
		try
		{
			_log = Log4jLoggingHelper.getLog4jServerLogger();
		}
		catch (NoClassDefFoundError ncdfe)
		{
			_log = Logger.getLogger(CloseTicketRequestNotifier.class);
			_log.warn(String.format(
					"Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j",
					CloseTicketRequestNotifier.class, ncdfe.getMessage()));
		}
		catch (Exception e)
		{
			_log = Logger.getLogger(CloseTicketRequestNotifier.class);
			_log.warn(String.format(
					"Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j",
					CloseTicketRequestNotifier.class, e.getMessage()));
		}
	}
	
	/**
	 * Command-line entry: the RequestID is the trimmed text of the first 1024 bytes of a fixed
	 * file, and run executes on the calling thread before the wait loop starts.
	 */
	public static void main(String[] args) throws Exception
	{
		FileInputStream infile = new FileInputStream("c:\\oracle.txt");

		byte[] file_contents = new byte[1024];

		infile.read(file_contents);

		infile.close();

		String RequestID = new String(file_contents).trim();

		System.out.println("Retrieved RequestID: " + RequestID);

		CloseTicketRequestNotifier thread = new CloseTicketRequestNotifier(
				RequestID);

		thread.run();

		int sleep_counter = 0;

		while (thread.getIsRunning())
		{
			Thread.sleep(1000L);

			System.out.println("Sleeping.... " + sleep_counter++);
		}
	}

	/**
	 * Notifier constructor. A valid RequestID { @see ICloseTicketRequest }
	 * must be provided.
	 * 
	 * @param request_id
	 */
	public CloseTicketRequestNotifier(String request_id)
	{
		super(request_id);
	}

	/**
	 * Notifier thread execution start point - updates the persistence
	 * database with operation results.
	 */
	public void run()
	{
		IsRunning = true;

		// Taken before the session is opened and the row lock is acquired; it is compared with the
		// row's ConnectionTime further down.
		Calendar timestamp = Calendar.getInstance();
		Session session;
		Transaction tx;
		// Opens a transaction with a 2-second timeout; if getting the session or beginning fails,
		// run logs, clears IsRunning and returns without touching any row.
		try
		{
			session = HibernateUtil.getCurrentSession();
			tx = session.getTransaction();
			tx.setTimeout(2);
			tx.begin();
		}
		catch (RuntimeException ex)
		{
			_log.error(ex);
			IsRunning = false;
			return;
		}
		Marker = 10;

		try
		{
			// LockMode.UPGRADE holds a pessimistic row lock until this transaction ends, so a
			// second notifier for the same RequestID waits here until the first commits its claim.
			ICloseTicketRequest request = (ICloseTicketRequest) session.get(
					HibernateCloseTicketRequest.class, RequestID,
					LockMode.UPGRADE);

			if (null == request)
			{
				StringBuilder message = new StringBuilder();

				message.append(getClass().getName());
				message
						.append("::run() - could not find record with RequestID=");
				message.append(RequestID);

				_log.error(message.toString());

				IsRunning = false;

				tx.commit();

				return;
			}

			Marker = 20;

			// Calendar.before returns false for a null argument, so a row with no ConnectionTime
			// passes. The success path stamps ConnectionTime at its end, so a value later than
			// this run's start, e.g. stamped 3 seconds after timestamp while this run waited for
			// the lock, counts as already processed; the commit only ends the unchanged
			// transaction.
			if ( timestamp.before ( request.getConnectionTime () ) )
			{
				StringBuilder message = new StringBuilder ();

				message.append ( getClass ().getName () );
				message.append ( "::run() - RequestID=" );
				message.append ( RequestID );
				message.append ( " has already been locked and processed at " );
				message.append ( formatDate ( request.getConnectionTime () ) );
				message.append ( ", timestamp=" );
				message.append ( formatDate ( timestamp ) );

				_log.error ( message.toString () );

				IsRunning = false;

				tx.commit ();

				return;
			}

			Marker = 30;

			// A ProcessingStart or the IsProcessed flag means already processed; the TicketID names
			// the ticket to close.
			if (null != request.getProcessingStart()
					|| request.getIsProcessed())
			{
				StringBuilder message = new StringBuilder();

				message.append(getClass().getName());
				message.append("::run ( Request=");
				message.append(request.toString());
				message
						.append(" ) - has already been processed ( ProcessingStart=");
				if (null != request.getProcessingStart())
				{
					message.append(formatDate(request.getProcessingStart()));
				}
				else
				{
					message.append("null");
				}

				message.append(", ProcessingFinish=");
				if (null != request.getProcessingFinish())
				{
					message.append(formatDate(request.getProcessingFinish()));
				}
				else
				{
					message.append("null");
				}

				message.append(" )");

				// Logged at error level and committed rather than rolled back; no field of the row
				// was changed.
				_log.error(message.toString());

				IsRunning = false;

				tx.commit();

				return;
			}

			Marker = 40;

			// No session.update is called for the claim; the row was loaded by this session, so
			// Hibernate's dirty checking writes ProcessingStart, IsProcessed and the host when the
			// transaction commits.
			Calendar processingStart = Calendar.getInstance();
			request.setProcessingStart(processingStart);
			request.setIsProcessed(false);

			if (_log.isInfoEnabled())
			{
				StringBuilder message = new StringBuilder();

				message.append(getClass().getName());
				message.append("::run ( Request=");
				message.append(request.toString());
				message.append(" ) - started processing at ");
				message.append(formatDate(processingStart));

				_log.info(message.toString());
			}

			try
			{
				request.setProcessingHost(InetAddress.getLocalHost()
						.getCanonicalHostName());
			}
			catch (UnknownHostException uhe)
			{
				StringBuilder error = new StringBuilder();

				error.append("ERROR: ");
				error.append(uhe.getMessage());

				request.setProcessingHost(error.substring(0,
						Math.min(error.length(), 127)));
			}

			// Committing the claim before the remote call releases the row lock while closeTicket
			// runs.
			tx.commit();

			Marker = 50;
			
			List<RuleResponse> ruleResponses = null;
			StringBuilder id_list = null;
			StringBuilder logMessage = new StringBuilder();
			CloseTicketResponse _response = null;
			TicketResponse ticketResponse = null;
			IResponse scCloseTicketRes = null;
			try
			{	
				// Only the first RuleResponse seeds _response. An empty list makes get(0) throw,
				// and a response of another type makes the cast throw; the catch below records
				// either one as a failure.
				ruleResponses = ServiceCenterTicketFacade.closeTicket(request);
				
				TicketActionResponse ruleActionResponse = (TicketActionResponse) ruleResponses
				.get(0).getResponse();
				
				_response = new CloseTicketResponse();
				scCloseTicketRes = ruleActionResponse.getResponse();
				
				_response.setMessages(scCloseTicketRes
								.getMessages());
				_response.setMessage(scCloseTicketRes.getMessage
								());
				_response.setStatus(scCloseTicketRes.getStatus());
				// The return code is held as a BigDecimal and read back with intValue when the row
				// is updated.
				_response.setReturncode(new BigDecimal(scCloseTicketRes.getReturnCode()));
				logMessage = new StringBuilder();
				// Walks the chain through getActionResponse until it returns null. Each response
				// that is a TicketResponse and yields a non-null TicketInfo adds its Message and
				// Messages lines to logMessage, e.g. a chain of two such responses produces two
				// pairs of lines.
				while (ruleActionResponse != null)
				{
					if (scCloseTicketRes instanceof TicketResponse)
					{
						ticketResponse = (TicketResponse) scCloseTicketRes;
						
						TicketInfo ticket_info = TicketServiceMediator
								.createSOATicketInfo(ticketResponse);
		
						if (null != ticket_info)
						{
							logMessage.append("\nMessage="+ticketResponse.getMessage());
							logMessage.append("\nMessages="+ticketResponse.getMessages());
							logMessage.append("\n");
							
						}
					}
					ruleActionResponse = (TicketActionResponse) ruleActionResponse
								.getActionResponse();
		
					if (ruleActionResponse != null)
					{
						scCloseTicketRes = ruleActionResponse.getResponse();
					}
				}
				_log.info ( logMessage.toString() );
			}
			catch (Exception e)
			{
				StringBuilder message = new StringBuilder();

				message.append(getClass().getName());
				message.append("::run ( Request=");
				message.append(request.toString());
				message.append(" ) - ");
				message.append(e.toString());
				message.append(" - ");
				message.append(e.getMessage());

				_log.error(message.toString(), e);

				// The claim was committed, so the failure is written in a new transaction that
				// reloads the row; it keeps the claim's processingStart and sets finish to now.
				session = HibernateUtil.getCurrentSession();
				tx = session.beginTransaction();
				request = (ICloseTicketRequest) session.get(
						HibernateCloseTicketRequest.class, RequestID,
						LockMode.UPGRADE);

				Calendar endTimestamp = Calendar.getInstance();
				request.setProcessedResponse(message.toString());
				request.setProcessingStart(processingStart);
				request.setProcessingFinish(endTimestamp);
				request.setIsProcessed(true);

				request.setWasSuccessful(false);

				session.update(request);
				tx.commit();
				IsRunning = false;
				return;
			}

			Marker = 60;

			session = HibernateUtil.getCurrentSession();
			tx = session.beginTransaction();

			request = (ICloseTicketRequest) session.get(
					HibernateCloseTicketRequest.class, RequestID,
					LockMode.UPGRADE);

			// ProcessedResponse is the accumulated chain text, which is empty when no
			// TicketResponse in the chain produced a TicketInfo.
			request.setProcessedResponse(logMessage.toString());
			request.setWasSuccessful(true);
			request.setReturnCode(_response.getReturncode().intValue());

			Calendar processingFinish = Calendar.getInstance();
			request.setProcessingFinish(processingFinish);
			request.setIsProcessed(true);
			request.setReturnCode(_response.getReturncode().intValue());
			request.setProcessedResponse(logMessage.toString());

			if (_log.isInfoEnabled())
			{
				StringBuilder message = new StringBuilder();

				message.append(getClass().getName());
				message.append("::run ( Request=");
				message.append(request.toString());
				message.append(" ) - finished processing at ");
				message.append(formatDate(processingFinish));

				_log.info(message.toString());
			}

			// The ConnectionTime written here is what a later run checks against its own start
			// time near the top of run.
			request.setConnectionTime(Calendar.getInstance());

			session.update(request);
			tx.commit();

			Marker = 70;
		}
		catch (RuntimeException ex)
		{
			// Marker names the last stage reached, e.g. Marker=60 means the failure came while
			// writing the success result. The row is not marked failed here; if the claim was
			// already committed, ProcessingStart stays set and later runs skip the row.
			_log.error(getClass().getName() + "::run() - RequestID=" + RequestID
					+ " failed at Marker=" + Marker + " - " + ex.toString(), ex);

			tx.rollback();
		}

		Marker = 80;

		IsRunning = false;
	}
}
