/*
 * Runs a polling loop that reads every queued asynchronous request through the finder, starts at
 * most one notifier thread per pass, deletes that request from the queue and then sleeps 60000 /
 * NumTicketsPerMinute milliseconds. Before the loop, run() registers the instance as a JMX MBean
 * and starts a storm calculator, a fault topic listener and nine cleanup tasks, each configured
 * from PeregrineConfigurationSingleton. Create requests must pass finder.incrementStormState with
 * the configured max rate before a thread starts, while close and update requests are dispatched
 * without that check. After stop() clears IsRunning, run() finishes those tasks, closes the
 * listener, waits 15 seconds and sets IsTerminated. The currentThreads list and the per-type
 * counters are written in run() and read through the getters.
 */
package com.telravel.gss.peregrine.service.struts.plugins;

import com.telravel.gss.peregrine.configuration.PeregrineConfigurationSingleton;
import com.telravel.gss.peregrine.messaging.CreateAndRelateIncidentFaultTopicListener;
import com.telravel.gss.peregrine.persistence.AbstractFinder;
import com.telravel.gss.peregrine.persistence.Configuration;
import com.telravel.gss.peregrine.persistence.ICreateIncidentRequest;
import com.telravel.gss.peregrine.persistence.ICreateInteractionRequest;
import com.telravel.gss.peregrine.persistence.ICreateTicketRequest;
import com.telravel.gss.peregrine.persistence.IQueuedAsynchronousRequest;

import java.lang.management.ManagementFactory;
import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Vector;

import javax.jms.JMSException;
import javax.management.MBeanServer;
import javax.management.ObjectName;
import javax.naming.NamingException;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

import weblogic.logging.log4j.Log4jLoggingHelper;

// Polls the queued asynchronous requests at a fixed rate and hands each one to its own notifier thread.
// When too many threads are active, completed threads are removed from the collection.
public class Notifier implements Runnable, NotifierMBean
{
	// In order to be able to include this class in a running WebLogic server, we have to do some double-checking...
	private static Logger _log = null;
	/**
	 * Picks the WebLogic server logger when its helper class can be loaded, and otherwise falls
	 * back to a Log4j logger named after this class and logs a warning.
	 */
	static
    {
        try
        {
        	_log = Log4jLoggingHelper.getLog4jServerLogger();
        }
        catch(NoClassDefFoundError ex)
        {
        	// NoClassDefFoundError is an Error rather than an Exception, so the catch below would
        	// not see it and it needs its own clause.
        	_log = Logger.getLogger(Notifier.class);
        	_log.warn( String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", Notifier.class, ex.getMessage()) );
        }
        catch(Exception ex)
        {
        	_log = Logger.getLogger(Notifier.class);
        	_log.warn( String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", Notifier.class, ex.getMessage()) );        	
        }
    }
	
	/* Start Static Members */
	public static void main(String[] args) throws Exception
	{
		// launch the recovery task in its own thread before starting the main thread loop
		RecoveryTask recoveryTask = new RecoveryTask();
		// The recovery task runs on its own thread, because the call to run() below occupies the
		// main thread until IsRunning is cleared through stop().
		recoveryTask.start();
		// At 12 per minute the constructor derives SleepTime = 60000 / 12 = 5000 ms and a
		// heartbeat frequency of 12 * 5 = 60 passes.
		Notifier notifier = new Notifier( 12 ); // 12 tickets per minute

		notifier.run();	
		// Reached only after run() returns, so the recovery task is asked to finish only once the
		// loop and its shutdown wait are over.
		recoveryTask.finishRunning();
		// Keeps the main thread alive for 30 seconds after asking the recovery task to finish.
		Thread.sleep(30000);
	}
	
	/**
	 * Pattern "00" zero-pads to two digits, so 5 formats as "05".
	 */
	private static DecimalFormat df2 = new DecimalFormat( "00" );
	/**
	 * Pattern "0000" zero-pads the thread index in the thread log, so index 7 prints as "0007".
	 */
	private static DecimalFormat df4 = new DecimalFormat( "0000" );
	/* End Static Members */	
	
	private static Calendar StartupTimestamp = null;
	/**
	 * This block repeats the logger selection above. Static initializers run in textual order, so
	 * the logger chosen here is the _log the class goes on to use.
	 */
	static
	{
        try
        {
        	_log = Log4jLoggingHelper.getLog4jServerLogger();
        }
        catch(NoClassDefFoundError ex)
        {
        	_log = Logger.getLogger(Notifier.class);
        	_log.warn( String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", Notifier.class, ex.getMessage()) );
        }
        catch(Exception ex)
        {
        	_log = Logger.getLogger(Notifier.class);
        	_log.warn( String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", Notifier.class, ex.getMessage()) );        	
        }		
	}

	// Example: 12 tickets per minute = 5 seconds per ticket
	private int NumTicketsPerMinute = 0;
	/**
	 * Counted in loop passes, not in time. At 12 per minute, 60 passes of at least 5000 ms each
	 * put heartbeats at least five minutes apart, since processing time adds to every pass.
	 */
	private int NotifierHeartBeatRecordingFrequency = 0; // record a heartbeat every n loops
	/**
	 * Milliseconds slept after every pass, whether or not a request was dispatched, and also after
	 * a pass that ends in an exception.
	 */
	private int SleepTime = 0;
	/**
	 * Read from configuration once, in the constructor. When currentThreads reaches this size,
	 * requests are skipped and finished threads are pruned.
	 */
	private int MaxNumActiveThreads = 0;
	/**
	 * Each counter is incremented in run() only after a thread for that request type has been
	 * started and its queue entry deleted, so it counts dispatches rather than completed
	 * notifications.
	 */
	private int NumCloseIncidentRequests = 0;
	private int NumCloseInteractionRequests = 0;
	private int NumCloseTicketRequests = 0;
	private int NumCreateIncidentRequests = 0;
	private int NumCreateInteractionRequests = 0;	
	private int NumCreateTicketRequests = 0;
	private int NumUpdateIncidentRequests = 0;
	private int NumUpdateInteractionRequests = 0;	
	private int NumUpdateTicketRequests = 0;
	private int NumRetrieveIncidentRequests = 0;
	private int NumRetrieveInteractionRequests = 0;	
	private int NumRetrieveTicketRequests = 0;

	/**
	 * Incremented for TestTicketCreate and TestTicketUpdate entries. Those entries are deleted
	 * without any thread being started.
	 */
	private int NumTestCreateRequests = 0;
	private int NumTestUpdateRequests = 0;	
	
	/**
	 * Stays null if constructing the listener throws a NamingException or JMSException. The
	 * shutdown code closes it only when it is non-null.
	 */
	private CreateAndRelateIncidentFaultTopicListener msgListener = null;
	/**
	 * Created just before the loop and used only when the pass counter reaches
	 * NotifierHeartBeatRecordingFrequency.
	 */
	private NotifierHeartBeatRecorder notiferHeartBeatRecorder = null;
	/**
	 * Starts at 1 and is compared for equality with the frequency. With a frequency of 60, the
	 * heartbeat is recorded on the 60th pass and the counter goes back to 1.
	 */
	private int notifierHeartBeatCounter = 1;
	
	/**
	 * Each cleanup task is built in run() from a configured interval and maximum age, started
	 * before the loop and finished after it.
	 */
	CleanupCreateIncidentRequests cleanupCreateIncidentRequests = null;
	CleanupCloseIncidentRequests cleanupCloseIncidentRequests = null;
	CleanupUpdateIncidentRequests cleanupUpdateIncidentRequests = null;
	CleanupCreateInteractionRequests cleanupCreateInteractionRequests = null;
	CleanupCloseInteractionRequests cleanupCloseInteractionRequests = null;
	CleanupUpdateInteractionRequests cleanupUpdateInteractionRequests = null;
	CleanupCreateTicketRequests cleanupCreateTicketRequests = null;
	CleanupCloseTicketRequests cleanupCloseTicketRequests = null;
	CleanupUpdateTicketRequests cleanupUpdateTicketRequests = null;
	
	// this thread is how we track the state of the storm
	StormCalculator stormCalculator = null;
	
	// Each request is handled by a new thread kept in this list; finished threads are removed from it.
	List<Thread> currentThreads = null;
	
	/**
	 * Being private, it routes every instance through the rate constructor, which derives
	 * SleepTime, the heartbeat frequency and the thread list.
	 */
	private Notifier()
	{
		// Lock out instantiation
	}
	
	/**
	 * num_tickets_per_minute must be nonzero, because 60000 / 0 throws an ArithmeticException. Any
	 * value above 60000 makes SleepTime 0, so the passes run without sleeping.
	 */
	public Notifier( int num_tickets_per_minute )
	{
		NumTicketsPerMinute = num_tickets_per_minute;
		SleepTime = 60000 / NumTicketsPerMinute;
		// A Vector's methods are synchronized, which matters because the JMX getter copies this
		// list from another thread while run() adds and removes entries.
		currentThreads = new Vector<Thread>();
		NotifierHeartBeatRecordingFrequency = NumTicketsPerMinute * 5;
		MaxNumActiveThreads = PeregrineConfigurationSingleton.getInstance().getCleanupProperty_MaxNumThreads();
		// StartupTimestamp is static, so every construction overwrites it and the getter reports
		// the time of the most recent construction.
		StartupTimestamp = Calendar.getInstance();
	}

	/**
	 * Volatile, so that a stop() call made on another thread, such as through JMX, is seen by the
	 * loop's condition check.
	 */
	private volatile boolean IsRunning = true;
	/**
	 * Becomes true only as the last step of run(), after the tasks are finished and the 15-second
	 * wait has passed.
	 */
	private boolean IsTerminated = false;
		
	public void run()
	{
		// Fetched once; every queue read, queue delete, request lookup and storm-state update in
		// the loop goes through this finder.
		AbstractFinder finder = Configuration.getSingleton().getFinder();
		// Passed unchanged to incrementStormState for the three create request types. No other
		// branch consults it.
		int limit = PeregrineConfigurationSingleton.getInstance().getTrafficProperty_MaxRate();
		
		try
		{
			// the counters are read over JMX; a notifier started later takes the place of an earlier one
			MBeanServer mbeanServer = ManagementFactory.getPlatformMBeanServer();
			// The name is fixed, so only one Notifier can be registered per MBean server at a
			// time.
			ObjectName mbeanName = new ObjectName( "com.telravel.gss.peregrine:type=Notifier" );
			if( mbeanServer.isRegistered( mbeanName ) )
				mbeanServer.unregisterMBean( mbeanName );
			mbeanServer.registerMBean( this, mbeanName );
		}
		catch(Exception ex)
		{
			// A registration failure is only logged; the notifier still runs, but its counters are
			// not exposed over JMX.
			_log.error(ex);
		}

		// this thread is how we track the state of the storm
		stormCalculator = new StormCalculator(60);
		// Started before any request is processed and finished after the loop ends.
		stormCalculator.start();

		try
		{
			// If the lookup or the JMS setup fails, the error is logged, msgListener stays null
			// and the loop still starts.
			msgListener = new CreateAndRelateIncidentFaultTopicListener();
		}
		catch(NamingException ne)
		{
			_log.error(ne);
		}
		catch(JMSException je)
		{
			_log.error(je);
		}

		// the following code is for cleaning up create incident requests
		int check_interval = PeregrineConfigurationSingleton.getInstance().getCleanupProperty_CreateIncidentRequests_Interval();
		// The same two locals are reused for all nine tasks, so each pair has to be read just
		// before the constructor that takes it.
		int expiration_age = PeregrineConfigurationSingleton.getInstance().getCleanupProperty_CreateIncidentRequests_MaxAge();
		_log.info( String.format("Starting CleanupCreateIncidentRequests task ( Duration=%d, ExpirationAge=%d )", check_interval, expiration_age ) );
		cleanupCreateIncidentRequests = new CleanupCreateIncidentRequests( check_interval, expiration_age );
		cleanupCreateIncidentRequests.start();

		// the following code is for cleaning up close incident requests
		check_interval = PeregrineConfigurationSingleton.getInstance().getCleanupProperty_CloseIncidentRequests_Interval();
		expiration_age = PeregrineConfigurationSingleton.getInstance().getCleanupProperty_CloseIncidentRequests_MaxAge();
		_log.info(String.format("Starting CleanupCloseIncidentRequests task ( Duration=%d, ExpirationAge=%d )", check_interval, expiration_age) );
		cleanupCloseIncidentRequests = new CleanupCloseIncidentRequests( check_interval, expiration_age);
		cleanupCloseIncidentRequests.start();

		// the following code is for cleaning up update incident requests
		check_interval = PeregrineConfigurationSingleton.getInstance().getCleanupProperty_UpdateIncidentRequests_Interval();
		expiration_age = PeregrineConfigurationSingleton.getInstance().getCleanupProperty_UpdateIncidentRequests_MaxAge();
		_log.info(String.format("Starting CleanupUpdateIncidentRequests task ( Duration=%d, ExpirationAge=%d )", check_interval, expiration_age) );
		cleanupUpdateIncidentRequests = new CleanupUpdateIncidentRequests( check_interval, expiration_age);
		cleanupUpdateIncidentRequests.start();

		// the following code is for cleaning up create interaction requests
		check_interval = PeregrineConfigurationSingleton.getInstance().getCleanupProperty_CreateInteractionRequests_Interval();
		expiration_age = PeregrineConfigurationSingleton.getInstance().getCleanupProperty_CreateInteractionRequests_MaxAge();
		_log.info( String.format("Starting CleanupCreateInteractionRequests task ( Duration=%d, ExpirationAge=%d )", check_interval, expiration_age) );
		cleanupCreateInteractionRequests = new CleanupCreateInteractionRequests( check_interval, expiration_age );
		cleanupCreateInteractionRequests.start();

		// the following code is for cleaning up close interaction requests
		check_interval = PeregrineConfigurationSingleton.getInstance().getCleanupProperty_CloseInteractionRequests_Interval();
		expiration_age = PeregrineConfigurationSingleton.getInstance().getCleanupProperty_CloseInteractionRequests_MaxAge();
		_log.info(String.format("Starting CleanupCloseInteractionRequests task ( Duration=%d, ExpirationAge=%d )", check_interval, expiration_age) );
		cleanupCloseInteractionRequests = new CleanupCloseInteractionRequests( check_interval, expiration_age);					
		cleanupCloseInteractionRequests.start();
		
		// the following code is for cleaning up update interaction requests
		check_interval = PeregrineConfigurationSingleton.getInstance().getCleanupProperty_UpdateInteractionRequests_Interval();
		expiration_age = PeregrineConfigurationSingleton.getInstance().getCleanupProperty_UpdateInteractionRequests_MaxAge();
		_log.info(String.format("Starting CleanupUpdateInteractionRequests task ( Duration=%d, ExpirationAge=%d )", check_interval, expiration_age) );
		cleanupUpdateInteractionRequests = new CleanupUpdateInteractionRequests( check_interval, expiration_age);
		cleanupUpdateInteractionRequests.start();
		
		// the following code is for cleaning up create ticket requests
		check_interval = PeregrineConfigurationSingleton.getInstance().getCleanupProperty_CreateTicketRequests_Interval();
		expiration_age = PeregrineConfigurationSingleton.getInstance().getCleanupProperty_CreateTicketRequests_MaxAge();
		_log.info( String.format("Starting CleanupCreateTicketRequests task ( Duration=%d, ExpirationAge=%d )", check_interval, expiration_age) );
		cleanupCreateTicketRequests = new CleanupCreateTicketRequests( check_interval, expiration_age );
		cleanupCreateTicketRequests.start();

		// the following code is for cleaning up close ticket requests
		check_interval = PeregrineConfigurationSingleton.getInstance().getCleanupProperty_CloseTicketRequests_Interval();
		expiration_age = PeregrineConfigurationSingleton.getInstance().getCleanupProperty_CloseTicketRequests_MaxAge();
		_log.info(String.format("Starting CleanupCloseTicketRequests task ( Duration=%d, ExpirationAge=%d )", check_interval, expiration_age) );
		cleanupCloseTicketRequests = new CleanupCloseTicketRequests( check_interval, expiration_age);			
		cleanupCloseTicketRequests.start();
		
		// the following code is for cleaning up update ticket requests
		check_interval = PeregrineConfigurationSingleton.getInstance().getCleanupProperty_UpdateTicketRequests_Interval();
		expiration_age = PeregrineConfigurationSingleton.getInstance().getCleanupProperty_UpdateTicketRequests_MaxAge();
		_log.info(String.format("Starting CleanupUpdateTicketRequests task ( Duration=%d, ExpirationAge=%d )", check_interval, expiration_age) );
		cleanupUpdateTicketRequests = new CleanupUpdateTicketRequests( check_interval, expiration_age);
		cleanupUpdateTicketRequests.start();

		// Created after every task is started, right before the first pass.
		notiferHeartBeatRecorder = new NotifierHeartBeatRecorder();

		// Checked once per pass, so after stop() the loop still finishes the current pass and its
		// sleep, which can take up to SleepTime plus processing time.
		while( true == IsRunning )
		{
			try
			{
				Calendar timestamp = Calendar.getInstance(); // current timestamp
				Calendar searchTime = Calendar.getInstance(); // timestamp to use when recovering requests
				searchTime.setTimeInMillis( timestamp.getTimeInMillis() );
				// searchTime is five minutes ahead of the pass time. In this method it only
				// appears in log text; the queue query below takes no time argument.
				searchTime.add(Calendar.MINUTE, 5 ); // add 5 minutes to the search timestamp
				if( _log.isDebugEnabled() )
					_log.debug( "Running Notifier at " + timestamp.getTime().toString() );

				// report on the size of the current thread list
				if( _log.isInfoEnabled() )
				{
					// Runs before any pruning, so the listing includes threads that have already
					// finished but are still in the list.
					_log.info( "Current Num Active Threads (pre-run): " + currentThreads.size() );
					StringBuilder message = new StringBuilder();
					for(int i=0; i<currentThreads.size(); i++)
					{
						Thread currentThread = currentThreads.get(i);
						// Every thread added to currentThreads must be a BaseNotifierThread.
						// Otherwise this cast throws, and the outer catch skips the rest of the
						// pass, including the heartbeat.
						BaseNotifierThread threadToLog = (BaseNotifierThread)currentThread;
						message.append("Thread #");
						message.append( df4.format(i) );
						message.append(": ");
						message.append( threadToLog.toString() );
						message.append(" - RequestID: ");
						message.append( threadToLog.getRequestID() );
						message.append(", Created at ");
						message.append( Configuration.sdf.format(threadToLog.getTimestamp().getTime()) );
						message.append(", IsRunning=");
						message.append( Boolean.toString(threadToLog.getIsRunning()) );						
						message.append(", Marker=");
						message.append( threadToLog.getMarker() );
						message.append("\n");
					}
					_log.info( message.toString() );					
				}				

				// Returns every queued request in whatever order the finder supplies. The whole
				// list is re-read on each pass, so entries skipped in this pass are seen again in
				// the next one.
				List<IQueuedAsynchronousRequest> requestQueue = finder.selectAllQueuedAsynchronousRequests();
				if( requestQueue.size() > 0 )
				{
					// walk the queue until one request has been handed off to a new thread
					for( int request_counter=0; request_counter < requestQueue.size(); request_counter++)
					{
						// Sits inside the loop, so a pass that steps over several requests logs
						// the whole queue once for each request it looks at.
						if( _log.isInfoEnabled() )
						{
							StringBuilder message = new StringBuilder();
							message.append(this.getClass().getName());
							message.append("::run() - Num requests found before ");
							message.append( formatDate(searchTime.getTime()) );
							message.append(": ");
							message.append( requestQueue.size() );
							if( _log.isInfoEnabled() )
							{
								for(int d=0; d< requestQueue.size(); d++)
								{
									message.append("\n    Request #");
									message.append( d+1 );
									message.append(": ");
									message.append( requestQueue.get(d).toString() );
								}
							}
							_log.info( message.toString() );							
						}

						// The request type and ID are read before the capacity check, but they are
						// used only when there is room for another thread.
						IQueuedAsynchronousRequest request = requestQueue.get( request_counter );
						String requestType = request.getRequestType();
						String requestID = request.getRequestID();
						// Requests are handled only below the cap. At the cap, the current request
						// is left queued, dead threads are pruned, and the loop moves on to the
						// next request, which is checked against the pruned list.
						if( currentThreads.size() < MaxNumActiveThreads )
						{
							try
							{
								_log.info( "Current Num Active Threads: " + currentThreads.size() );
								_log.info( "Request Type: " + requestType );
								// An entry with no type can never be dispatched, so it is deleted.
								// Because there is no break, the loop goes on to the next request
								// in the same pass.
								if( null == requestType )
								{
									if( _log.isEnabledFor(Level.WARN) )
									{
										StringBuilder message = new StringBuilder();
										message.append(this.getClass().getName());
										message.append("::run() - Unknown Request Type: ");
										message.append(requestType);
										message.append(" encountered at ");
										message.append( formatDate(timestamp.getTime()) );
										message.append(" - Object to delete: ");
										message.append( request.toString() );
										_log.warn( message.toString() );										
									}								
									finder.deleteQueuedAsynchronousRequest(request);							
								}
								else if( null == requestID )
								{
									if( _log.isEnabledFor(Level.WARN) )
									{
										StringBuilder message = new StringBuilder();
										message.append(this.getClass().getName());
										message.append("::run() - Unknown Request ID: ");
										message.append(requestID);
										message.append(" encountered at ");
										message.append( formatDate(timestamp.getTime()) );
										message.append(" - Object to delete: ");
										message.append( request.toString() );
										_log.warn( message.toString() );										
									}
									finder.deleteQueuedAsynchronousRequest(request);	
								}
								else if( true == requestType.equals("CreateIncidentRequest") )
								{
									if( _log.isInfoEnabled() )
										_log.info( "Processing CREATE INCIDENT REQUEST: " + request.toString() );

									_log.info( "Begin updating storm state..." );
									ICreateIncidentRequest createIncidentReq = finder.selectCreateIncidentRequest( request.getRequestID() );
									_log.info( "Finish updating storm state..." );
									
									if( null == createIncidentReq )
									{
										StringBuilder message = new StringBuilder();
										message.append(getClass().getName());
										message.append("::run() - could not find request of type ");
										message.append("CreateIncidentRequest");
										message.append(" and RequestID=");
										message.append(request.getRequestID());										
										_log.error( message.toString() );										
										finder.deleteQueuedAsynchronousRequest(request);
										continue;
									}

									if( finder.incrementStormState( createIncidentReq.getPrimaryAssignmentGroup(), limit) )
									{
										// The thread is started and added to the list before the
										// queue entry is deleted. If the delete throws, the inner
										// catch logs the error, the counter is not incremented and
										// the loop continues with the next request.
										Thread newThread = new CreateIncidentRequestNotifier( request.getRequestID() );
										newThread.start();							
										currentThreads.add(newThread);							
										finder.deleteQueuedAsynchronousRequest(request);
										NumCreateIncidentRequests++;
										break; // we do this so that we can trigger our timestamp counters
									}
									else
									{
										if( _log.isDebugEnabled() )
										{
											StringBuilder message = new StringBuilder();
											message.append(getClass().getName());
											message.append("::run() - attempted to process request ");
											message.append(createIncidentReq.toString());
											message.append(", but was past the limit of ");
											message.append(limit);
											_log.debug( message.toString() );
										}
									}
								} // end if
								else if( true == requestType.equals("CreateInteractionRequest") )
								{
									if( _log.isInfoEnabled() )
										_log.info( "Processing CREATE INTERACTION REQUEST: " + request.toString() );

									ICreateInteractionRequest createInteractionReq = finder.selectCreateInteractionRequest( request.getRequestID() );
									if( null == createInteractionReq )
									{
										StringBuilder message = new StringBuilder();
										message.append(getClass().getName());
										message.append("::run() - could not find request of type ");
										message.append("CreateInteractionRequest");
										message.append(" and RequestID=");
										message.append(request.getRequestID());										
										_log.error( message.toString() );										
										finder.deleteQueuedAsynchronousRequest(request);
										continue;
									}

									if( finder.incrementStormState( createInteractionReq.getPrimaryAssignmentGroup(), limit) )
									{
										Thread newThread = new CreateInteractionRequestNotifier( request.getRequestID() );
										newThread.start();							
										currentThreads.add(newThread);							
										finder.deleteQueuedAsynchronousRequest(request);
										NumCreateInteractionRequests++;
										break; // we do this so that we can trigger our timestamp counters
									}
									else
									{
										if( _log.isDebugEnabled() )
										{
											StringBuilder message = new StringBuilder();
											message.append(getClass().getName());
											message.append("::run() - attempted to process request ");
											message.append(createInteractionReq.toString());
											message.append(", but was past the limit of ");
											message.append(limit);
											_log.debug( message.toString() );
										}
									}

								} // end else-if
								else if( true == requestType.equals("CreateTicketRequest") )
								{
									if( _log.isInfoEnabled() )
										_log.info( "Processing CREATE TICKET REQUEST: " + request.toString() );

									ICreateTicketRequest createTicketReq = finder.selectCreateTicketRequest( request.getRequestID() );
									if( null == createTicketReq )
									{
										StringBuilder message = new StringBuilder();
										message.append(getClass().getName());
										message.append("::run() - could not find request of type ");
										message.append("CreateTicketRequest");
										message.append(" and RequestID=");
										message.append(request.getRequestID());										
										_log.error( message.toString() );										
										finder.deleteQueuedAsynchronousRequest(request);
										continue;
									}
									
									if( finder.incrementStormState( createTicketReq.getAssignmentGroup(), limit) )
									{
										Thread newThread = new CreateTicketRequestNotifier( request.getRequestID() );
										newThread.start();							
										currentThreads.add(newThread);							
										finder.deleteQueuedAsynchronousRequest(request);
										NumCreateTicketRequests++;
										break; // we do this so that we can trigger our timestamp counters
									}
									else
									{
										if( _log.isDebugEnabled() )
										{
											StringBuilder message = new StringBuilder();
											message.append(getClass().getName());
											message.append("::run() - attempted to process request ");
											message.append(createTicketReq.toString());
											message.append(", but was past the limit of ");
											message.append(limit);
											_log.debug( message.toString() );
										}
									}
								} // end else-if
								else if( true == requestType.equals("CloseIncidentRequest") )
								{								
									if( _log.isInfoEnabled() )
									{							
										_log.info( "Processing CLOSE INCIDENT REQUEST: " + request.toString() );
										// Logs the counter before this request's increment further
										// down, so the value shown excludes the current request.
										_log.info( "Num Close Incident Requests processed: " + getNumCloseIncidentRequests() );
									}								
									if( _log.isDebugEnabled() )
									{
										StringBuilder message = new StringBuilder();
										message.append(getClass().getName());
										message.append("::run() - attempting to process request: ");
										message.append( request.toString() );
										_log.debug( message.toString() );
									}								
									Thread newThread = new CloseIncidentRequestNotifier( request.getRequestID() );
									newThread.start();							
									currentThreads.add(newThread);
									
									if( _log.isDebugEnabled() )
									{
										StringBuilder message = new StringBuilder();
										message.append(getClass().getName());
										message.append("::run() - deleting request from queue: ");
										message.append( request.toString() );
										_log.debug( message.toString() );
									}								
									finder.deleteQueuedAsynchronousRequest( request );								
									NumCloseIncidentRequests++;
									break;
								}
								else if( true == requestType.equals("CloseInteractionRequest") )
								{								
									if( _log.isInfoEnabled() )
										_log.info( "Processing CLOSE INTERACTION REQUEST: " + request.toString() );
									if( _log.isDebugEnabled() )
									{
										StringBuilder message = new StringBuilder();
										message.append(getClass().getName());
										message.append("::run() - attempting to process request: ");
										message.append( request.toString() );
										_log.debug( message.toString() );
									}								
									Thread newThread = new CloseInteractionRequestNotifier( request.getRequestID() );
									newThread.start();							
									currentThreads.add(newThread);
									
									if( _log.isDebugEnabled() )
									{
										StringBuilder message = new StringBuilder();
										message.append(getClass().getName());
										message.append("::run() - deleting request from queue: ");
										message.append( request.toString() );
										_log.debug( message.toString() );
									}								
									finder.deleteQueuedAsynchronousRequest( request );								
									NumCloseInteractionRequests++;
									break;
								}
								else if( true == requestType.equals("CloseTicketRequest") )
								{								
									if( _log.isInfoEnabled() )
										_log.info( "Processing CLOSE TICKET REQUEST: " + request.toString() );
									if( _log.isDebugEnabled() )
									{
										StringBuilder message = new StringBuilder();
										message.append(getClass().getName());
										message.append("::run() - attempting to process request: ");
										message.append( request.toString() );
										_log.debug( message.toString() );
									}								
									Thread newThread = new CloseTicketRequestNotifier( request.getRequestID() );
									newThread.start();							
									currentThreads.add(newThread);
									
									if( _log.isDebugEnabled() )
									{
										StringBuilder message = new StringBuilder();
										message.append(getClass().getName());
										message.append("::run() - deleting request from queue: ");
										message.append( request.toString() );
										_log.debug( message.toString() );
									}								
									finder.deleteQueuedAsynchronousRequest( request );								
									NumCloseTicketRequests++;
									break;
								}
								else if( true == requestType.equals("UpdateIncidentRequest") )
								{								
									if( _log.isInfoEnabled() )
										_log.info( "Processing UPDATE INCIDENT REQUEST: " + request.toString() );
									if( _log.isDebugEnabled() )
									{
										StringBuilder message = new StringBuilder();
										message.append(getClass().getName());
										message.append("::run() - attempting to process request: ");
										message.append( request.toString() );
										_log.debug( message.toString() );
									}								
									Thread newThread = new UpdateIncidentRequestNotifier( request.getRequestID() );
									newThread.start();							
									currentThreads.add(newThread);
									
									if( _log.isDebugEnabled() )
									{
										StringBuilder message = new StringBuilder();
										message.append(getClass().getName());
										message.append("::run() - deleting request from queue: ");
										message.append( request.toString() );
										_log.debug( message.toString() );
									}								
									finder.deleteQueuedAsynchronousRequest( request );								
									NumUpdateIncidentRequests++;
									break;
								}
								else if( true == requestType.equals("UpdateInteractionRequest") )
								{								
									if( _log.isInfoEnabled() )
										_log.info( "Processing UPDATE INTERACTION REQUEST: " + request.toString() );
									if( _log.isDebugEnabled() )
									{
										StringBuilder message = new StringBuilder();
										message.append(getClass().getName());
										message.append("::run() - attempting to process request: ");
										message.append( request.toString() );
										_log.debug( message.toString() );
									}								
									Thread newThread = new UpdateInteractionRequestNotifier( request.getRequestID() );
									newThread.start();							
									currentThreads.add(newThread);
									
									if( _log.isDebugEnabled() )
									{
										StringBuilder message = new StringBuilder();
										message.append(getClass().getName());
										message.append("::run() - deleting request from queue: ");
										message.append( request.toString() );
										_log.debug( message.toString() );
									}								
									finder.deleteQueuedAsynchronousRequest( request );								
									NumUpdateInteractionRequests++;
									break;
								}
								else if( true == requestType.equals("UpdateTicketRequest") )
								{								
									if( _log.isInfoEnabled() )
										_log.info( "Processing UPDATE TICKET REQUEST: " + request.toString() );
									if( _log.isDebugEnabled() )
									{
										StringBuilder message = new StringBuilder();
										message.append(getClass().getName());
										message.append("::run() - attempting to process request: ");
										message.append( request.toString() );
										_log.debug( message.toString() );
									}								
									Thread newThread = new UpdateTicketRequestNotifier( request.getRequestID() );
									newThread.start();							
									currentThreads.add(newThread);
									
									if( _log.isDebugEnabled() )
									{
										StringBuilder message = new StringBuilder();
										message.append(getClass().getName());
										message.append("::run() - deleting request from queue: ");
										message.append( request.toString() );
										_log.debug( message.toString() );
									}								
									finder.deleteQueuedAsynchronousRequest( request );								
									NumUpdateTicketRequests++;
									break;
								}
								else if( true == requestType.equals("TestRequestType") )
								{
									_log.info( "Found Test Queued Request: " + request.toString() );
									finder.deleteQueuedAsynchronousRequest( request );
								}
								else if( true == requestType.equals("TestTicketCreate") )
								{
									NumTestCreateRequests++;
									finder.deleteQueuedAsynchronousRequest( request );
								}
								else if( true == requestType.equals("TestTicketUpdate") )
								{
									NumTestUpdateRequests++;
									finder.deleteQueuedAsynchronousRequest( request );
								}							
								else
								{
									StringBuilder message = new StringBuilder();
									message.append(this.getClass().getName());
									message.append("::run() - Unknown Request Type: ");
									message.append(requestType);
									message.append(" encountered at ");
									message.append( formatDate(timestamp) );
									_log.error( message.toString() );
								} // end if
							} // end inner try
							catch( Exception e )
							{
								_log.error(e);
							} // end inner catch
						}
						else
						{
							if( _log.isEnabledFor(Level.WARN) )
							{
								StringBuilder message = new StringBuilder();
								message.append(this.getClass().getName());
								message.append("::run() - Too many active requests in the queue at ");
								message.append( formatDate(timestamp) );
								_log.warn( message.toString() );
							}	

							// remove threads that have finished running
							Calendar cleanupTimestamp = Calendar.getInstance();
							// remove(Object) shifts later elements left, so i-- keeps the index on
							// the element that moved into slot i. For example, with [A dead, B
							// alive], removing A at i=0 sets i to -1, and i++ brings it back to 0,
							// which is now B.
							for(int i = 0; i<currentThreads.size(); i++)
							{
								Thread currentThread = currentThreads.get(i);							
								if( _log.isEnabledFor(Level.WARN) )
								{
									// The cast here also throws if a non-BaseNotifierThread is in
									// the list, and the outer catch then ends the pass.
									BaseNotifierThread threadToLog = (BaseNotifierThread)currentThread;
									StringBuilder message = new StringBuilder( "Cleanup Timestamp ( " );
									message.append( Configuration.sdf.format(cleanupTimestamp.getTime()) );
									message.append( " ) - Thread index=" );
									message.append( i );
									message.append( " - " );
									message.append( threadToLog.getRequestID() );
									_log.warn( message.toString() );
								}
								// A thread is not alive once its run() has returned. Every thread
								// in the list was started before it was added, so a dead entry is
								// a finished one.
								if( false == currentThread.isAlive() )
								{
									currentThreads.remove(currentThread);
									i--;
								}
							}
							if( _log.isEnabledFor(Level.WARN) )
							{
								StringBuilder message = new StringBuilder( "Cleanup Timestamp ( " );
								message.append( Configuration.sdf.format(cleanupTimestamp.getTime()) );
								message.append( " ) - finished" );
								_log.warn( message.toString() );
							}
						}
					} // end for
				} // end if
				else
				{
					if( _log.isDebugEnabled() )
					{
						StringBuilder message = new StringBuilder();
						message.append(getClass().getName());
						message.append("::run() - no pending requests found at ");
						message.append( formatDate(searchTime.getTime()) );
						_log.debug( message.toString() );
					}
				}
			
				try
				{
					// The counter advances on every pass that reaches this point, including passes
					// with an empty queue, so heartbeats are spaced by pass count whatever the
					// load.
					if( NotifierHeartBeatRecordingFrequency == notifierHeartBeatCounter )
					{
						notiferHeartBeatRecorder.recordHeartBeat(timestamp.getTime().toString());
						notifierHeartBeatCounter = 1; // reset this
					}
					else
						notifierHeartBeatCounter++;
				
					// This sleep sets the maximum dispatch rate. At 5000 ms and one dispatch per
					// pass, at most 12 threads start per minute, plus the time each pass takes.
					Thread.sleep(SleepTime);	// sleep no longer than x milliseconds.  Give the thread time to wake up, etc.		
				}
				catch( InterruptedException ie )
				{
					// An interrupt is only logged. The loop keeps running, because only IsRunning
					// ends it.
					_log.error(ie);
				}
			} // end try
			catch(Exception ex)
			{
				// Any exception escaping a pass is logged and the loop continues after the
				// usual sleep.
				_log.fatal( "Unknown Exception: " + ex.toString() );
				try
				{
					// A pass that ends here does not advance the heartbeat counter, but it still
					// waits SleepTime before the next pass.
					Thread.sleep(SleepTime);
				}
				catch( InterruptedException ie )
				{
					_log.error(ie);
				}
			} // end catch

		} // end while
		
		// the tasks and the listener started above end with the loop
		stormCalculator.finish();
		// Each task is finished in the order it was started. What finish() waits for is up to each
		// task.
		cleanupCreateIncidentRequests.finish();
		cleanupCloseIncidentRequests.finish();
		cleanupUpdateIncidentRequests.finish();
		cleanupCreateInteractionRequests.finish();
		cleanupCloseInteractionRequests.finish();
		cleanupUpdateInteractionRequests.finish();
		cleanupCreateTicketRequests.finish();
		cleanupCloseTicketRequests.finish();
		cleanupUpdateTicketRequests.finish();
		if( null != msgListener )
			msgListener.close();

		// gracefully exiting. . . .
		if( _log.isInfoEnabled() )
		{
			StringBuilder message = new StringBuilder();
			message.append(getClass().getName());
			message.append("::run() - performing graceful shutdown.  Waiting 60 seconds for all tasks to complete execution...");
			_log.info( message.toString() );
		}
		
		try
		{
			// This fixed 15-second wait is the only delay before termination is reported. The
			// notifier threads in currentThreads are not joined.
			Thread.sleep(15000);
		} 
		catch (InterruptedException ex)
		{
			_log.error(ex);
		}
		// Set as the last step, so a caller polling getIsTerminated sees true only after the tasks
		// are finished and the wait has passed.
		IsTerminated = true;
	}
	
	public void stop()
	{
		// Only clears the flag. run() notices it at the next loop check and then carries out the
		// shutdown steps on its own thread.
		IsRunning = false;
	}
	
	public boolean getIsTerminated()
	{
		return IsTerminated;
	}	
	
	public boolean getIsRunning()
	{
		return IsRunning;
	}

	/**
	 * Returns the static field, which holds the time the most recent Notifier was constructed, not
	 * necessarily the time this one was.
	 */
	public Calendar getStartupTimestamp()
	{
		return StartupTimestamp;
	}
	
	public Vector<BaseNotifierThread> getNotifierThreads()
	{
		// Copies the list, so the caller gets a snapshot that later adds and removes in run() do
		// not change. The raw constructor returns the Thread elements as BaseNotifierThread
		// without any check.
		return new Vector( currentThreads );
	}

	public int getNumCloseIncidentRequests()
 	{
		// The count covers dispatched close incident requests; a thread that was started may still
		// be running or may have failed.
		return NumCloseIncidentRequests;
	}

	public int getNumCloseInteractionRequests()
	{
			return NumCloseInteractionRequests;
	}

	public int getNumCloseTicketRequests()
 	{
		return NumCloseTicketRequests;
	}

	public int getNumCreateIncidentRequests()
 	{
		return NumCreateIncidentRequests;
	}

	public int getNumCreateInteractionRequests()
 	{
		return NumCreateInteractionRequests;
	}

	public int getNumCreateTicketRequests()
 	{
		return NumCreateTicketRequests;
	}
	
	public int getNumUpdateIncidentRequests()
 	{
		return NumUpdateIncidentRequests;
	}

	public int getNumUpdateInteractionRequests()
	{
			return NumUpdateInteractionRequests;
	}

	public int getNumUpdateTicketRequests()
 	{
		return NumUpdateTicketRequests;
	}

	public int getNumRetrieveIncidentRequests()
 	{
		return NumRetrieveIncidentRequests;
	}

	public int getNumRetrieveInteractionRequests()
 	{
		return NumRetrieveInteractionRequests;
	}

	public int getNumRetrieveTicketRequests()
 	{
		return NumRetrieveTicketRequests;
	}

	public int getNumTestCreateRequests()
 	{
		// Counts TestTicketCreate entries that were deleted from the queue. No thread is involved.
		return NumTestCreateRequests;
	}

	public int getNumTestUpdateRequests()
 	{
		return NumTestUpdateRequests;
	}

	protected String formatDate( Calendar calendar )
	{
		// A null Calendar gives the text "null", so the log builders never have to check it
		// themselves.
		if( null == calendar )
			return "null";
		return formatDate( calendar.getTime() );
	}
	
	protected String formatDate( Date date )
	{
		if( null == date )
			return "null";
		// Uses the shared Configuration.sdf formatter, the same one the thread and cleanup log
		// lines use, so all timestamps appear in one format.
		return Configuration.sdf.format( date );
	}
	
}
