package com.telravel.gss.peregrine.service.struts.plugins;

import com.telravel.gss.peregrine.persistence.AbstractFinder;
import com.telravel.gss.peregrine.persistence.Configuration;
import com.telravel.gss.peregrine.persistence.IUpdateInteractionRequest;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.apache.log4j.Logger;

import weblogic.logging.log4j.Log4jLoggingHelper;

/** 
 * Responsible for cleaning up old UpdateInteractionRequest records
 * 
 */
public class CleanupUpdateInteractionRequests extends Thread
{
	/** Use Weblogic's logging tools */
	private static Logger _log = null;
	/**
	 * Runs once per class load. NoClassDefFoundError is an Error rather than an Exception, so it
	 * needs its own catch for when the WebLogic helper class is absent; both catches fall back to
	 * a plain Log4j logger.
	 */
	static
	{
		try
		{
			_log = Log4jLoggingHelper.getLog4jServerLogger();
		}
		catch (NoClassDefFoundError ex)
		{
			_log = Logger.getLogger(CleanupUpdateInteractionRequests.class);
			_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", CleanupUpdateInteractionRequests.class, ex.getMessage()));						
		}
		catch (Exception ex)
		{
			_log = Logger.getLogger(CleanupUpdateInteractionRequests.class);
			_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", CleanupUpdateInteractionRequests.class, ex.getMessage()));			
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
	
	/** Set once finish() has been called, so a stop requested before run() begins is kept */
	private volatile boolean finishRequested = false;
	
	/** Placeholder, since we always want to specify the number of seconds between runs */
	private CleanupUpdateInteractionRequests()
	{}	
	
	/**
	 * Gets the finder used to find and delete records
	 * 
	 * @return AbstractFinder 
	 */
	protected AbstractFinder getFinder()
	{
		// Fetched on first use rather than in the constructor, so creating the thread never
		// touches Configuration; later calls reuse the same finder.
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
	public CleanupUpdateInteractionRequests(int seconds_between_runs, int expiration_age_in_seconds)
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
		// Set here rather than in the constructor, so getIsRunning reports false until the thread
		// has actually started.
		this.IsRunning = true;
		
		_log.info("Attempting to obtain finder...");
		
		while (IsRunning == true && !this.finishRequested)
		{
			Calendar search_timestamp = Calendar.getInstance();
			// Cutoff is now minus the expiration age, e.g. 12:00:00 with an age of 90 gives
			// 11:58:30; only requests dated before that are returned.
			search_timestamp.add(Calendar.SECOND, -this.ExpirationAgeInSeconds);
			try
			{
			
			// Collect processed and unprocessed requests older than the expiration age
			List<IUpdateInteractionRequest> requests_to_delete = getFinder().findAllUpdateInteractionRequestsBeforeDate(search_timestamp,true);
			List<IUpdateInteractionRequest> unprocessed = getFinder().findAllUpdateInteractionRequestsBeforeDate(search_timestamp,false);
			// Both finder results are merged, so the processed list must be modifiable for addAll
			// to succeed.
			requests_to_delete.addAll(unprocessed);
			
			if (_log.isInfoEnabled())
			{
				StringBuilder sb = new StringBuilder();
				sb.append(this.getClass().getName()).append("::run ( searchTimestamp=").append(Configuration.sdf.format(search_timestamp.getTime())).append(" ) - found num requests to delete: ").append(requests_to_delete.size());
				_log.info(sb.toString());				
			}			
			
			for (int i=0; i < requests_to_delete.size(); i++)
			{
				IUpdateInteractionRequest request_to_delete = (IUpdateInteractionRequest) requests_to_delete.get(i);
				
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
				
				getFinder().deleteUpdateInteractionRequest(request_to_delete);					
			}			
			
			}
			catch (RuntimeException e)
			{
				_log.error("Error in cleanup run: " + e.getMessage(), e);
			}
			try
			{
				// Seconds are converted to milliseconds in int arithmetic, e.g. 30 becomes 30000.
				Thread.sleep(this.SecondsBetweenRuns * 1000);
			}
			catch (InterruptedException e)
			{
				// An interrupt is only logged and the loop carries on; only finish() clearing
				// IsRunning ends it, checked after the sleep.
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
		// Each row is an Object[] with the group at index 0 and a Long count at index 1, narrowed
		// to int. Counts for a repeated group are summed, e.g. ("A",3) then ("A",4) leaves A=7. An
		// empty list leaves the map unchanged.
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
