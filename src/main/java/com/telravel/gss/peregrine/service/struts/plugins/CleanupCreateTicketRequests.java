/*
 * Runs as a background thread that periodically removes create-ticket requests older than a set
 * age. Each pass computes a cutoff time, collects matching requests from two finder queries that
 * differ only in their flag, and deletes them. It then pauses for the configured number of
 * seconds. finish() may be called from another thread to stop the loop, and getIsRunning() shows
 * whether run() is still active. processList is a separate aggregation helper.
 */
package com.telravel.gss.peregrine.service.struts.plugins;

import com.telravel.gss.peregrine.persistence.AbstractFinder;
import com.telravel.gss.peregrine.persistence.Configuration;
import com.telravel.gss.peregrine.persistence.ICreateTicketRequest;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.apache.log4j.Logger;

import weblogic.logging.log4j.Log4jLoggingHelper;

public class CleanupCreateTicketRequests extends Thread {
	
    /**
     * Attempt to obtain a Logger instance from Weblogic first, but fail-over
     * to the more general Apache instance if that doesn't work.
     */
    private static Logger _log = null;
    static {
    	try {
    		_log = Log4jLoggingHelper.getLog4jServerLogger();
    	}
    	catch(NoClassDefFoundError ncdfe) {
    		// Caught on its own because it is an Error, thrown when the WebLogic logging class
    		// cannot be loaded.
    		_log = Logger.getLogger(CleanupCreateTicketRequests.class);
    		_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", CleanupCreateTicketRequests.class, ncdfe.getMessage()));
    	}
    	catch(Exception e) {
    		_log = Logger.getLogger(CleanupCreateTicketRequests.class);
    		_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", CleanupCreateTicketRequests.class, e.getMessage()));
    	}
    }	
    
    /**
     * Null until getFinder() first asks the Configuration singleton for it.
     */
    protected AbstractFinder finder = null;
    protected int SecondsBetweenRuns = 30;
    protected int ExpirationAgeInSeconds=90;
    protected volatile boolean IsRunning = false;
    private volatile boolean finishRequested = false;
    
    /**
     * Forces callers to use the constructor that supplies both intervals.
     */
    private CleanupCreateTicketRequests() {
    	
    }
    
    protected AbstractFinder getFinder() {
    	if ( null == finder ) {
    		finder = Configuration.getSingleton().getFinder();	
    	}
    	return finder;
    }
    
    public CleanupCreateTicketRequests(int seconds_between_runs, int expiration_age_in_seconds) {
    	SecondsBetweenRuns = seconds_between_runs;
    	ExpirationAgeInSeconds = expiration_age_in_seconds;
    }
    
    public void run() {
    	// Set here; a finish() call made before the thread starts is still honoured by the loop.
    	IsRunning = true;
    	_log.info("Attempting to obtain finder...");
    	// Evaluated once per pass; a finish() during a pass lets the current deletions and sleep
    	// complete first.
    	while ( true == IsRunning && !finishRequested ) {
    		Calendar searchTimestamp = Calendar.getInstance();
    		// Example: an expiration age of 60 seconds at 09:00:00 selects requests before
    		// 08:59:00.
    		searchTimestamp.add(Calendar.SECOND, (-ExpirationAgeInSeconds));
    		try {
    		List<ICreateTicketRequest> requestsToDelete = getFinder().findAllCreateTicketRequestsBeforeDate(searchTimestamp, true);
    		List<ICreateTicketRequest> unprocessed = getFinder().findAllCreateTicketRequestsBeforeDate(searchTimestamp, false);
    		requestsToDelete.addAll(unprocessed);
    		if ( _log.isInfoEnabled() ) {
    			StringBuilder message = new StringBuilder();
    			message.append(getClass().getName()).append("::run ( searchTimestamp=");
    			message.append(Configuration.sdf.format(searchTimestamp.getTime()));
    			message.append(" ) - found num requests to delete: ").append(requestsToDelete.size());
    			_log.info(message.toString());
    		}
    		
    		// Deletion is per entry, so a failure partway leaves the earlier deletions in place
    		// and the rest for the next pass.
    		for ( int counter=0; counter < requestsToDelete.size(); counter++ ) {
    			ICreateTicketRequest requestToDelete = requestsToDelete.get(counter);
    			if ( _log.isInfoEnabled() ) {
        			StringBuilder message = new StringBuilder();
        			message.append(getClass().getName()).append("::run ( searchTimestamp=");
        			message.append(Configuration.sdf.format(searchTimestamp.getTime()));
        			message.append(" ) - deleting request ").append(requestToDelete.toString());
        			_log.info(message.toString());
        		}
    			getFinder().deleteCreateTicketRequest(requestToDelete);
    		}
    		}
    		catch(RuntimeException e) {
    			// A RuntimeException from the finder ends only this pass; the thread sleeps and
    			// tries again.
    			_log.error("Error in cleanup run: " + e.getMessage(), e);
    		}
    		
    		try {
    			Thread.sleep(SecondsBetweenRuns * 1000);
    		}
    		catch(InterruptedException e) {
    			// Interruption is logged and ignored by the loop, so only finish() stops the
    			// thread.
    			_log.error("Error in sleep: " + e.getMessage(), e);
    		}
    	}
    	IsRunning = false;
    	
    }
    
    /**
     * Sums Object[] rows {group, Long count} into stormStates; with {B=1} and rows [B,2] and
     * [C,5], the map becomes {B=3, C=5}.
     */
    public void processList(HashMap<String, Integer> stormStates, List results) {
		for ( int counter=0; counter < results.size(); counter++ ) {
			Object[] result = (Object[])results.get(counter);
			String assignmentGroup = result[0].toString();
			Integer numRequests = new Integer((int)((Long)result[1]).longValue());
			
			Integer numRequestsByGroup = stormStates.get(assignmentGroup);
			if ( null != numRequestsByGroup ) {
				stormStates.put(assignmentGroup, new Integer(numRequests.intValue() + numRequestsByGroup.intValue()));
			}
			else {
				stormStates.put(assignmentGroup, numRequests);
			}
		}
	}
    
    /**
     * Public method to indicate whether the thread is currently running
     */
    public boolean getIsRunning() {
    	return IsRunning;
    }
    
    /**
     * Public method to indicate finish cleanup thread (i.e. cleanly end)
     */
    public void finish() {
    	finishRequested = true;
    	// Setting both flags stops a loop that is already running and also one that has not
    	// started yet.
    	IsRunning = false;
    }
}
