package com.telravel.gss.peregrine.service.struts.plugins;

import com.telravel.gss.peregrine.persistence.AbstractFinder;
import com.telravel.gss.peregrine.persistence.Configuration;
import com.telravel.gss.peregrine.persistence.IUpdateTicketRequest;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.apache.log4j.Logger;

import weblogic.logging.log4j.Log4jLoggingHelper;

/** 
 * Responsible for cleaning up old UpdateTicketRequest records
 * 
 */
public class CleanupUpdateTicketRequests extends Thread
{
	/** Use Weblogic's logging tools */
	private static Logger _log = null;
	/**
	 * Runs once per class load. NoClassDefFoundError is an Error, not an Exception, so it is
	 * caught separately when the WebLogic helper is missing; either way a plain Log4j logger is
	 * used instead.
	 */
	static
	{
		try
		{
			_log = Log4jLoggingHelper.getLog4jServerLogger();
		}
		catch (NoClassDefFoundError ex)
		{
			_log = Logger.getLogger(CleanupUpdateTicketRequests.class);
			_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", CleanupUpdateTicketRequests.class, ex.getMessage()));						
		}
		catch (Exception ex)
		{
			_log = Logger.getLogger(CleanupUpdateTicketRequests.class);
			_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", CleanupUpdateTicketRequests.class, ex.getMessage()));			
		}
	}	
	
	/** Holds persistence object in private thread */
	protected AbstractFinder finder = null;
	
	/** Number of seconds between runs of this thread */
	protected int SecondsBetweenRuns = 30;
	
	/** Number of seconds that a request will live before it is deleted */
	protected int ExpirationAgeInSeconds = 90;
	
	/** Keeps track of when this thread is running or not */
	protected volatile boolean IsRunning = false;
	
	/** Set by finish() so a stop requested before run begins is not lost */
	private volatile boolean finishRequested = false;
	
	/** Placeholder, since we always want to specify the number of seconds between runs */
	private CleanupUpdateTicketRequests()
	{}	
	
	/**
	 * Gets the finder used to find and delete records
	 * 
	 * @return AbstractFinder 
	 */
	protected AbstractFinder getFinder()
	{
		// Looked up lazily so the constructor does not depend on Configuration; the first finder
		// obtained is kept for every later call.
		if (null == this.finder)
		{
			this.finder = Configuration.getSingleton().getFinder();
		}
		return this.finder;
	}	
	
	/**
	 * Creates a new cleanup thread, with the number of seconds to wait between runs
	 * and the age after which requests are deleted
	 * 
	 */
	public CleanupUpdateTicketRequests(int seconds_between_runs, int expiration_age_in_seconds)
	{
		this.SecondsBetweenRuns = seconds_between_runs;
		this.ExpirationAgeInSeconds = expiration_age_in_seconds;
	}
	
	/**
	 * Thread's run method
	 */
	@Override
	public void run()
	{
		// The flag turns true only once run starts, not when the object is built.
		this.IsRunning = true;
		
		_log.info("Attempting to obtain finder...");
		
		while (IsRunning == true && !finishRequested)
		{
			Calendar search_timestamp = Calendar.getInstance();
			// Requests older than the expiration age are targeted, e.g. at 12:00:00 with 90
			// seconds the cutoff is 11:58:30.
			search_timestamp.add(Calendar.SECOND, -this.ExpirationAgeInSeconds);
			try
			{
			
			// Collect processed and unprocessed requests older than the expiration age
			List<IUpdateTicketRequest> requests_to_delete = getFinder().findAllUpdateTicketRequestsBeforeDate(search_timestamp,true);
			List<IUpdateTicketRequest> unprocessed = getFinder().findAllUpdateTicketRequestsBeforeDate(search_timestamp,false);
			// addAll changes the list returned by the first lookup, so that list must accept
			// additions.
			requests_to_delete.addAll(unprocessed);
			
			if (_log.isInfoEnabled())
			{
				StringBuilder sb = new StringBuilder();
				sb.append(this.getClass().getName()).append("::run ( searchTimestamp=").append(Configuration.sdf.format(search_timestamp.getTime())).append(" ) - found num requests to delete: ").append(requests_to_delete.size());
				_log.info(sb.toString());				
			}			
			
			for (int i=0; i < requests_to_delete.size(); i++)
			{
				IUpdateTicketRequest request_to_delete = (IUpdateTicketRequest) requests_to_delete.get(i);
				
				if (_log.isInfoEnabled())
				{
					StringBuilder sb = new StringBuilder();
					sb.append(this.getClass().getName())
							.append("::run ")
							.append("( searchTimestamp=")
							.append(Configuration.sdf.format(search_timestamp.getTime()))
							.append(" )")
							.append(" - deleting request ")
							.append(request_to_delete.toString())
						;					
					_log.info(sb.toString());
				}
				
				getFinder().deleteUpdateTicketRequest(request_to_delete);					
			}			
			
			}
			catch (RuntimeException e)
			{
				_log.error("Error in cleanup run: " + e.getMessage(), e);
			}
			try
			{
				// The interval is turned into milliseconds with int multiplication, e.g. 30
				// seconds gives 30000.
				Thread.sleep(this.SecondsBetweenRuns * 1000);
			}
			catch (InterruptedException e)
			{
				// The interrupt does not stop the loop; the thread keeps running until finish()
				// clears IsRunning and the while condition is next checked.
				_log.error("Error in sleep: " + e.getMessage(), e);
			}
		}
		this.IsRunning = false;
	}	
	
	/**
	 * Adds totals from a list onto a hashmap
	 * 
	 * @param into HashMap
	 * @param from List
	 * 
	 */
	public void processList(HashMap<String,Integer> into, List from)
	{
		// Rows are Object[] of group name and Long count; the count is cast to int and added to
		// any total already in the map for that group, so ("A",3) and ("A",4) give A=7.
		for (int i=0; i < from.size(); i++)
		{
			Object[] current_row = (Object[]) from.get(i);
			String assignment_group = current_row[0].toString();
			Integer num_requests = new Integer((int) ((Long) current_row[1]).longValue());
			Integer storm_state_totals = into.get(assignment_group);

			if (null != storm_state_totals)
			{
				into.put
				(
						assignment_group, new Integer
						(
								num_requests.intValue() + storm_state_totals.intValue()
						)
				);
			}
			else
			{
				into.put(assignment_group, num_requests);
			}
		}
	}	
	
	/**
	 * Gets the running status of this cleanup thread
	 * 
	 * @return boolean
	 */
	public boolean getIsRunning()
	{
		return this.IsRunning;
	}

	/**
	 * Signals the thread to stop after its current run
	 */
	public void finish() {
		this.finishRequested = true;
		this.IsRunning = false;
	}		
}
