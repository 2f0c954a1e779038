package com.telravel.gss.peregrine.service.struts.plugins;

import com.telravel.gss.peregrine.persistence.AbstractFinder;
import com.telravel.gss.peregrine.persistence.Configuration;
import com.telravel.gss.peregrine.persistence.ICloseIncidentRequest;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.apache.log4j.Logger;

import weblogic.logging.log4j.Log4jLoggingHelper;

/**
 * Background thread that deletes close-incident requests older than ExpirationAgeInSeconds,
 * processed or not, then sleeps SecondsBetweenRuns seconds and repeats.
 */
public class CleanupCloseIncidentRequests extends Thread {
	private static Logger _log = null;
	static {
		// Only NoClassDefFoundError and Exception fall back to log4j. Any other Error from the
		// lookup escapes class initialization.
		try {
			_log = Log4jLoggingHelper.getLog4jServerLogger();
		} catch (java.lang.NoClassDefFoundError ndfe) {
			// Just in case the WebLogic libraries don't exist, make sure we get some sort of dribble...
			_log = Logger.getLogger(CleanupCloseIncidentRequests.class);
			_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j",
					CleanupCloseIncidentRequests.class, ndfe.getMessage()));
		} catch (Exception ex) {
			_log = Logger.getLogger(CleanupCloseIncidentRequests.class);
			_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j",
					CleanupCloseIncidentRequests.class, ex.getMessage()));
		}
		
	}
	/**
	 * Per instance and fetched lazily, so constructing the thread does not touch Configuration.
	 */
	protected AbstractFinder finder = null;
	protected int SecondsBetweenRuns = 30;
	protected int ExpirationAgeInSeconds = 90;
	protected volatile boolean IsRunning = false;
	private volatile boolean finishRequested = false;
	
	@SuppressWarnings("unused")
	private CleanupCloseIncidentRequests() {
		super();
	}
	
	protected AbstractFinder getFinder() {
		if (null == this.finder)
			this.finder = Configuration.getSingleton().getFinder();
		return this.finder;
	}

	public CleanupCloseIncidentRequests(int seconds_between_runs, int expiration_age_in_seconds) {
		super();

		this.SecondsBetweenRuns = seconds_between_runs;
		this.ExpirationAgeInSeconds = expiration_age_in_seconds;
	}

	@Override
	public void run() {
		// Set here rather than in the constructor. A finish() call made before this point is
		// still honoured, so the loop does not run.
		this.IsRunning = true;
		if (this.finishRequested)
			this.IsRunning = false;
		_log.info("Attempting to obtain finder...");
		while (true == this.IsRunning) {
			Calendar searchTimestamp = Calendar.getInstance();
			// The cutoff is recomputed every pass. For example, with 90 it is the current time
			// minus 90 seconds.
			searchTimestamp.add(Calendar.SECOND, -this.ExpirationAgeInSeconds);
			
			// Both processed and un-processed requests older than the expiration age get deleted
			try {
			List<ICloseIncidentRequest> requestsToDelete =
				this.getFinder().findAllCloseIncidentRequestsBeforeDate(searchTimestamp, true);
			List<ICloseIncidentRequest> unprocessed =
				this.getFinder().findAllCloseIncidentRequestsBeforeDate(searchTimestamp, false);
			// Requires the finder to return a modifiable list.
			requestsToDelete.addAll(unprocessed);

			if (_log.isInfoEnabled()) {
				StringBuilder message = new StringBuilder();
				message.append(this.getClass().getName());
				message.append("::run ( searchTimestamp=");
				message.append(Configuration.sdf.format(searchTimestamp.getTime()));
				message.append(" ) - found num requests to delete: ");
				message.append(requestsToDelete.size());
				_log.info(message.toString());
			}

			// Now, loop through all found candidates that got returned from the search, and delete them:
			for (int counter = 0; counter < requestsToDelete.size(); counter++) {
				ICloseIncidentRequest requestToDelete = requestsToDelete.get(counter);
				if (_log.isInfoEnabled()) {
					StringBuilder message = new StringBuilder();
					message.append(this.getClass().getName());
					message.append("::run ( searchTimestamp=");
					message.append(Configuration.sdf.format(searchTimestamp.getTime()));
					message.append(" ) - deleting request ");
					message.append(requestToDelete.toString());
					_log.info(message.toString());
				}
				// A runtime exception thrown by a query or delete is logged and the pass ends;
				// the thread sleeps and tries again.
				this.getFinder().deleteCloseIncidentRequest(requestToDelete);
			}
			} catch (RuntimeException re) {
				_log.error("Error during cleanup: " + re.getMessage(), re);
			}

			// OK, we're finished - go to sleep
			try {
				// For example, 30 seconds becomes 30000 ms. An interrupt is only logged and the
				// loop goes on, so only finish() stops it, and the flag is checked after this
				// sleep.
				Thread.sleep(this.SecondsBetweenRuns * 1000);
			} catch (InterruptedException ie) {
				_log.error("Error in sleep: " + ie.getMessage(), ie);
			}
		}
		this.IsRunning = false;
	}

	/**
	 * Each row is an Object[] of {group, Long count}. Counts are summed per group into
	 * stormStates, so rows ("A",2) and ("A",3) give A=5. The Long is narrowed to int.
	 */
	public void processList(HashMap<String, Integer> stormStates, List results) {
		for (int counter = 0; counter < results.size(); counter++) {
			Object[] result = (Object[]) results.get(counter);
			String assignmentGroup = result[0].toString();
			Integer numRequests = new Integer((int)((Long) result[1]).longValue());
			Integer numRequestsByGroup = stormStates.get(assignmentGroup);
			if (null != numRequestsByGroup)
				stormStates.put(assignmentGroup, (new Integer(numRequests.intValue() + numRequestsByGroup.intValue())));
			else
				stormStates.put(assignmentGroup, numRequests);
		}
	}
	
	/**
	 * @return the isRunning
	 */
	public boolean getIsRunning() {
		return IsRunning;
	}
	
	/**
	 * Clears the flag and records the request. The loop ends at its next check, after the current pass and sleep.
	 */
	public void finish() {this.finishRequested=true; this.IsRunning=false;}
}
