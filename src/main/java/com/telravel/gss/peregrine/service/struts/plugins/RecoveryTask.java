package com.telravel.gss.peregrine.service.struts.plugins;

import com.telravel.gss.peregrine.persistence.AbstractFinder;
import com.telravel.gss.peregrine.persistence.AbstractRequest;
import com.telravel.gss.peregrine.persistence.Configuration;
import com.telravel.gss.peregrine.persistence.ICloseIncidentRequest;
import com.telravel.gss.peregrine.persistence.ICloseInteractionRequest;
import com.telravel.gss.peregrine.persistence.ICloseTicketRequest;
import com.telravel.gss.peregrine.persistence.ICreateIncidentRequest;
import com.telravel.gss.peregrine.persistence.ICreateInteractionRequest;
import com.telravel.gss.peregrine.persistence.ICreateTicketRequest;
import com.telravel.gss.peregrine.persistence.IQueuedAsynchronousRequest;
import com.telravel.gss.peregrine.persistence.IRequest;
import com.telravel.gss.peregrine.persistence.IUpdateIncidentRequest;
import com.telravel.gss.peregrine.persistence.IUpdateInteractionRequest;
import com.telravel.gss.peregrine.persistence.IUpdateTicketRequest;

import java.util.Calendar;
import java.util.List;

import org.apache.log4j.Logger;

import weblogic.logging.log4j.Log4jLoggingHelper;

/**
 * This class is used to periodically check the status of submitted asynchronous requests.  Currently,
 * it runs once every minute.  Requests in the DATABASE that failed during processing are added to a 
 * failure queue table and reset to an unprocessed state.
 */
public class RecoveryTask extends Thread
{
	// logger
	private static Logger _log = null;
	/**
	 * NoClassDefFoundError is an Error, not an Exception, so it needs its own catch. It is what is
	 * thrown when the WebLogic logging classes are absent, and in that case the plain log4j class
	 * logger is used instead.
	 */
	static
	{
		try
		{
			_log = Log4jLoggingHelper.getLog4jServerLogger();
		}
		catch (NoClassDefFoundError e)
		{
			_log = Logger.getLogger(RecoveryTask.class);
			_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", RecoveryTask.class, e.getMessage()));
		}
		catch(Exception e)
		{
			_log = Logger.getLogger(RecoveryTask.class);
			_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", RecoveryTask.class, e.getMessage()));
		}
	}

	
	/**
	 * List of closeIncident requests
	 */
	private List<? extends IRequest> closeIncidentRequests = null;

	/**
	 * List of close interaction requests
	 */
	private List<? extends IRequest> closeInteractionRequests = null;
	
	/**
	 * List of close ticket requests
	 */
	private List<? extends IRequest> closeTicketRequests = null;
	
	/**
	 * List of create incident requests
	 */
	private List<? extends IRequest> createIncidentRequests = null;

	/**
	 * List of create interation requests
	 */
	private List<? extends IRequest> createInteractionRequests = null;

	/**
	 * List of Create Ticket Requests
	 */
	private List<? extends IRequest> createTicketRequests = null;

	/**
	 * List of retrieve Incidents requests
	 */
	private List<? extends IRequest> retrieveIncidentRequests = null;

	/**
	 * List of Retrieve Interactions Requests
	 */
	private List<? extends IRequest> retrieveInteractionRequests = null;

	/**
	 * List of retrieve Tickets Requests 
	 */
	private List<? extends IRequest> retrieveTicketRequests = null;

	/**
	 * List of update Incidents Requests
	 */
	private List<? extends IRequest> updateIncidentRequests = null;

	/**
	 * List of Update Interactions Requests
	 */
	private List<? extends IRequest> updateInteractionRequests = null;

	/**
	 * List of Update Tickets Requests
	 */
	private List<? extends IRequest> updateTicketRequests = null;

	/**
	 * Variable to store the RecoveryTask state (running or not)
	 */
	private volatile boolean IsRunning = false;
	
	/**
	 * Until {@link #finishRunning()} is called, retrieves all failed requests of each type once a minute
	 * and adds them to the reprocessing queue.
	 * 
	 * @see 1. Uses a while Loop to execute the logic for the RecoveryTask
	 * 		2. The while Loop creates a Calendar object and logs it using the configured date format.
	 * 		3. Fetches the AbstractFinder and uses it to get all failed requests of each type
	 * 		4. Recovers each list of failed requests
	 *      5. Logs info depending on Logger inforamtion
	 */
	@Override
	public void run()
	{
		// This sets the flag when the loop starts. A finishRunning() call made before this line
		// runs is overwritten here.
		IsRunning = true;
		// Run until told to finish
		while(true == IsRunning)
		{
			// An exception ends only the current pass, and the loop carries on. The sleep at the
			// end of the try is skipped in that case, so the catch waits the same minute before
			// the next pass.
			try
			{
		        // Fetch the Finder
		        AbstractFinder finder = Configuration.getSingleton().getFinder();
		        
		        // Update the log so we can see when this job runs
		        Calendar timestampStart = Calendar.getInstance();

		        // The guard avoids building the message when info logging is off. The unguarded
		        // log call below is written either way.
		        if(_log.isInfoEnabled())
		        {
		        	StringBuilder message = new StringBuilder();
		        	message.append(getClass().getName());
		        	message.append("::run() - Starting at ");
		        	message.append(Configuration.sdf.format(timestampStart.getTime()));
		        	_log.info(message.toString());
		        }
		        
		        // Fetch and recovery all failed requests of each type
		        _log.info("RecoveryTask::run() - start");
				
		        // Find all close incident requests
				closeIncidentRequests = finder.findAllFailedCloseIncidentRequests();
				// size() requires the finder to return a list, not null. A null list throws here,
				// and the catch below then skips every remaining request type for this pass.
				if(_log.isInfoEnabled())
				{
		        	StringBuilder message = new StringBuilder();
		        	message.append(getClass().getName());
		        	message.append("::run() - Recovering number of CloseIncidentRequests: ");
		        	message.append(closeIncidentRequests.size());
		        	_log.info(message.toString());
				}
				// The returned count is not used. The per-type totals are logged from size()
				// instead, and these can be higher if a list holds types recoverRequests does not
				// handle.
				recoverRequests(finder, closeIncidentRequests);
		        
				// Find all close interaction requests
				closeInteractionRequests = finder.findAllFailedCloseInteractionRequests();
				if(_log.isInfoEnabled())
				{
		        	StringBuilder message = new StringBuilder();
		        	message.append(getClass().getName());
		        	message.append("::run() - Recovering number of CloseInteractionRequests: ");
		        	message.append(closeInteractionRequests.size());
		        	_log.info(message.toString());
				}
				// Each type is fetched and recovered before the next is fetched. A failure part
				// way through leaves the earlier types already reset in storage.
				recoverRequests(finder, closeInteractionRequests);
		        
				// Find all close ticket requests
				closeTicketRequests = finder.findAllFailedCloseTicketRequests();
				if(_log.isInfoEnabled())
				{
		        	StringBuilder message = new StringBuilder();
		        	message.append(getClass().getName());
		        	message.append("::run() - Recovering number of CloseTicketRequests: ");
		        	message.append(closeTicketRequests.size());
		        	_log.info(message.toString());
				}
				recoverRequests(finder, closeTicketRequests);
		        
				// Find all create incident requests
		        createIncidentRequests = finder.findAllFailedCreateIncidentRequests();
				if(_log.isInfoEnabled())
				{
		        	StringBuilder message = new StringBuilder();
		        	message.append(getClass().getName());
		        	message.append("::run() - Recovering number of createIncidentRequests: ");
		        	message.append(createIncidentRequests.size());
		        	_log.info(message.toString());
				}
				recoverRequests(finder, createIncidentRequests);
		        
				// Find all create interaction requests
		        createInteractionRequests = finder.findAllFailedCreateInteractionRequests();
				if(_log.isInfoEnabled())
				{
		        	StringBuilder message = new StringBuilder();
		        	message.append(getClass().getName());
		        	message.append("::run() - Recovering number of createInteractionRequests: ");
		        	message.append(createInteractionRequests.size());
		        	_log.info(message.toString());
				}
				recoverRequests(finder, createInteractionRequests);
		        
				// Find all create ticket requests
		        createTicketRequests = finder.findAllFailedCreateTicketRequests();
				if(_log.isInfoEnabled())
				{
		        	StringBuilder message = new StringBuilder();
		        	message.append(getClass().getName());
		        	message.append("::run() - Recovering number of createTicketRequests: ");
		        	message.append(createTicketRequests.size());
		        	_log.info(message.toString());
				}
				recoverRequests(finder, createTicketRequests);

				// Find all update incident requests
		        updateIncidentRequests = finder.findAllFailedUpdateIncidentRequests();
				if(_log.isInfoEnabled())
				{
		        	StringBuilder message = new StringBuilder();
		        	message.append(getClass().getName());
		        	message.append("::run() - Recovering number of updateIncidentRequests: ");
		        	message.append(updateIncidentRequests.size());
		        	_log.info(message.toString());
				}
				recoverRequests(finder, updateIncidentRequests);
		        
				// Find all update interaction requests
		        updateInteractionRequests = finder.findAllFailedUpdateInteractionRequests();
				if(_log.isInfoEnabled())
				{
		        	StringBuilder message = new StringBuilder();
		        	message.append(getClass().getName());
		        	message.append("::run() - Recovering number of updateInteractionRequests: ");
		        	message.append(updateInteractionRequests.size());
		        	_log.info(message.toString());
				}
				recoverRequests(finder, updateInteractionRequests);
		        
				// Find all update ticket requests
		        updateTicketRequests = finder.findAllFailedUpdateTicketRequests();
				if(_log.isInfoEnabled())
				{
		        	StringBuilder message = new StringBuilder();
		        	message.append(getClass().getName());
		        	message.append("::run() - Recovering number of updateTicketRequests: ");
		        	message.append(updateTicketRequests.size());
		        	_log.info(message.toString());
				}
				recoverRequests(finder, updateTicketRequests);

				// Update the log to mark the end of this job
		        Calendar timestampFinish = Calendar.getInstance();

		        if(_log.isInfoEnabled())
		        {
		        	StringBuilder message = new StringBuilder();
		        	message.append(getClass().getName());
		        	message.append("::run() - Finishing at ");
		        	message.append(Configuration.sdf.format(timestampFinish.getTime()));
		        	_log.info(message.toString());
		        }
					        
		        // Wait 1 minute
		        Thread.sleep(1L * 60L * 1000L);
			}
			catch(Exception exception)
			{
	        	StringBuilder message = new StringBuilder();
	        	message.append(getClass().getName());
	        	message.append("::run() - exception encountered: ");
	        	message.append(exception.getMessage());
	        	_log.error(message.toString(), exception);
	        	try
	        	{
	        		// Wait 1 minute before the next pass
	        		Thread.sleep(1L * 60L * 1000L);
	        	}
	        	catch(InterruptedException interrupted)
	        	{
	        		// Woken early; the loop re-checks the flag
	        	}
			}
		}
		// This is reached only after finishRunning() has cleared the flag and the current pass has
		// completed.
		IsRunning = false;		
	}

	/**
	 * This will recover a request that failed during processing.<br>
	 * <br>
	 * Recovery consists of both adding an entry to the failure queue table as well as resetting the request
	 * back to an unprocessed state.
	 * 
	 * @param finder is not null;
	 * @param requests is not null;
	 * @return "numRequestsRecovered", the number of requests recovered.
	 */
	protected int recoverRequests(AbstractFinder finder, List<? extends IRequest> requests)
	{
		// An empty list returns 0 without touching the finder. A null list throws
		// NullPointerException.
		int numRequestsRecovered = 0;
		
		for(int counter = 0; counter < requests.size(); counter++)
		{
			// Only the first matching branch runs, in the order Create, Close, Update. A request
			// implementing several of these interfaces is treated as the first one. A request
			// matching none is skipped and not counted.
			IRequest request = requests.get(counter);
			
			// A request that a notifier thread has started is recovered only once isRecoverable()
			// finds it stale; one never started is re-queued as before.
			if(null != ((AbstractRequest)request).getProcessingStart() && !((AbstractRequest)request).isRecoverable())
			{
				continue;
			}
			
			// A new queue record is made on each iteration. It is stored only when no entry for
			// this type and ID already exists.
			IQueuedAsynchronousRequest queuedRequest = finder.newQueuedAsynchronousRequest();
			IQueuedAsynchronousRequest searchRequest = null;

			// Add a record to the queued asynchronous requests table to indicate the failure
			queuedRequest.setRequestID(request.getRequestID());
			
			// CreateIncidentRequest
			if(request instanceof ICreateIncidentRequest)
			{
				// The queue entry must be written before the reset below. Its timestamp reads
				// getProcessingStart(), which the reset sets to null.
				ICreateIncidentRequest convertedRequest = (ICreateIncidentRequest)request;
				
				// Avoid adding duplicate request entries to the queue
				searchRequest = finder.findQueuedAsynchronousRequest("CreateIncidentRequest", convertedRequest.getRequestID());
				// Duplicates are keyed on the type string plus the request ID. An existing entry
				// is left as it is, with its old timestamp, but the request below is still reset
				// and counted.
				if(null == searchRequest)
				{
					// This must be the same string used in the lookup above. If the two differ,
					// the duplicate check never matches and a new entry is added on every pass.
					queuedRequest.setRequestType("CreateIncidentRequest");
					queuedRequest.setTimestamp(convertedRequest.getProcessingStart());
					
					// Update or insert the queued asynchronous request
					finder.insertOrUpdateQueuedAsynchronousRequest(queuedRequest);
				}
				
				// Reset the contents of the request
				convertedRequest.setIsProcessed(false);
				// Together, these four values mark the request as unprocessed, which is the state
				// the rest of the system treats as not yet run.
				convertedRequest.setWasSuccessful(false);
				convertedRequest.setProcessingStart(null);
				convertedRequest.setProcessingFinish(null);
				
				// Update or insert the request
				finder.insertOrUpdateCreateIncidentRequest(convertedRequest);
				_log.info("Recovered " + convertedRequest.toString());
				// This counts every reset request, including those whose queue entry already
				// existed.
				numRequestsRecovered++;
			}
			
			// CreateInteractionRequest
			else if(request instanceof ICreateInteractionRequest)
			{
				ICreateInteractionRequest convertedRequest = (ICreateInteractionRequest)request;
				
				// Avoid adding duplicate request entries to the queue
				searchRequest = finder.findQueuedAsynchronousRequest("CreateInteractionRequest", convertedRequest.getRequestID());
				if(null == searchRequest)
				{
					queuedRequest.setRequestType("CreateInteractionRequest");
					queuedRequest.setTimestamp(convertedRequest.getProcessingStart());
					
					// Update or insert the queued asynchronous request
					finder.insertOrUpdateQueuedAsynchronousRequest(queuedRequest);
				}
				
				// Reset the contents of the request
				convertedRequest.setIsProcessed(false);
				convertedRequest.setWasSuccessful(false);
				convertedRequest.setProcessingStart(null);
				convertedRequest.setProcessingFinish(null);
				
				// Update or insert the request
				finder.insertOrUpdateCreateInteractionRequest(convertedRequest);
				_log.info("Recovered " + convertedRequest.toString());
				numRequestsRecovered++;
			}
			
			// CreateTicketRequest
			else if(request instanceof ICreateTicketRequest)
			{
				ICreateTicketRequest convertedRequest = (ICreateTicketRequest)request;
				
				// Avoid adding duplicate request entries to the queue
				searchRequest = finder.findQueuedAsynchronousRequest("CreateTicketRequest", convertedRequest.getRequestID());
				if(null == searchRequest)
				{
					queuedRequest.setRequestType("CreateTicketRequest");
					queuedRequest.setTimestamp(convertedRequest.getProcessingStart());
					
					// Update or insert the queued asynchronous request
					finder.insertOrUpdateQueuedAsynchronousRequest(queuedRequest);
				}
				
				// Reset the contents of the request
				convertedRequest.setIsProcessed(false);
				convertedRequest.setWasSuccessful(false);
				convertedRequest.setProcessingStart(null);
				convertedRequest.setProcessingFinish(null);
				
				// Update or insert the request
				finder.insertOrUpdateCreateTicketRequest(convertedRequest);
				_log.info("Recovered " + convertedRequest.toString());
				numRequestsRecovered++;
			}
			
			// CloseIncidentRequest
			else if(request instanceof ICloseIncidentRequest)
			{
				ICloseIncidentRequest convertedRequest = (ICloseIncidentRequest)request;
				
				// Avoid adding duplicate request entries to the queue
				searchRequest = finder.findQueuedAsynchronousRequest("CloseIncidentRequest", convertedRequest.getRequestID());
				if(null == searchRequest)
				{
					queuedRequest.setRequestType("CloseIncidentRequest");
					queuedRequest.setTimestamp(convertedRequest.getProcessingStart());
					
					// Update or insert the queued asynchronous request
					finder.insertOrUpdateQueuedAsynchronousRequest(queuedRequest);
				}
				
				// Reset the contents of the request
				convertedRequest.setIsProcessed(false);
				convertedRequest.setWasSuccessful(false);
				convertedRequest.setProcessingStart(null);
				convertedRequest.setProcessingFinish(null);
				
				// Update or insert the request
				finder.insertOrUpdateCloseIncidentRequest(convertedRequest);
				_log.info("Recovered " + convertedRequest.toString());
				numRequestsRecovered++;
			}

			// CloseInteractionRequest
			else if(request instanceof ICloseInteractionRequest)
			{
				ICloseInteractionRequest convertedRequest = (ICloseInteractionRequest)request;
				
				// Avoid adding duplicate request entries to the queue
				searchRequest = finder.findQueuedAsynchronousRequest("CloseInteractionRequest", convertedRequest.getRequestID());
				if(null == searchRequest)
				{
					queuedRequest.setRequestType("CloseInteractionRequest");
					queuedRequest.setTimestamp(convertedRequest.getProcessingStart());
					
					// Update or insert the queued asynchronous request
					finder.insertOrUpdateQueuedAsynchronousRequest(queuedRequest);
				}
				
				// Reset the contents of the request
				convertedRequest.setIsProcessed(false);
				convertedRequest.setWasSuccessful(false);
				convertedRequest.setProcessingStart(null);
				convertedRequest.setProcessingFinish(null);
				
				// Update or insert the request
				finder.insertOrUpdateCloseInteractionRequest(convertedRequest);
				_log.info("Recovered " + convertedRequest.toString());
				numRequestsRecovered++;
			}
			
			// CloseTicketRequest
			else if(request instanceof ICloseTicketRequest)
			{
				ICloseTicketRequest convertedRequest = (ICloseTicketRequest)request;
				
				// Avoid adding duplicate request entries to the queue
				searchRequest = finder.findQueuedAsynchronousRequest("CloseTicketRequest", convertedRequest.getRequestID());
				if(null == searchRequest)
				{
					queuedRequest.setRequestType("CloseTicketRequest");
					queuedRequest.setTimestamp(convertedRequest.getProcessingStart());
					
					// Update or insert the queued asynchronous request
					finder.insertOrUpdateQueuedAsynchronousRequest(queuedRequest);
				}
				
				// Reset the contents of the request
				convertedRequest.setIsProcessed(false);
				convertedRequest.setWasSuccessful(false);
				convertedRequest.setProcessingStart(null);
				convertedRequest.setProcessingFinish(null);
				
				// Update or insert the request
				finder.insertOrUpdateCloseTicketRequest(convertedRequest);
				_log.info("Recovered " + convertedRequest.toString());
				numRequestsRecovered++;
			}
			
			// UpdateIncidentRequest
			else if(request instanceof IUpdateIncidentRequest)
			{
				IUpdateIncidentRequest convertedRequest = (IUpdateIncidentRequest)request;
				
				// Avoid adding duplicate request entries to the queue
				searchRequest = finder.findQueuedAsynchronousRequest("UpdateIncidentRequest", convertedRequest.getRequestID());
				if(null == searchRequest)
				{
					queuedRequest.setRequestType("UpdateIncidentRequest");
					queuedRequest.setTimestamp(convertedRequest.getProcessingStart());
					
					// Update or insert the queued asynchronous request
					finder.insertOrUpdateQueuedAsynchronousRequest(queuedRequest);
				}
				
				// Reset the contents of the request
				convertedRequest.setIsProcessed(false);
				convertedRequest.setWasSuccessful(false);
				convertedRequest.setProcessingStart(null);
				convertedRequest.setProcessingFinish(null);
				
				// Update or insert the request
				finder.insertOrUpdateUpdateIncidentRequest(convertedRequest);
				_log.info("Recovered " + convertedRequest.toString());
				numRequestsRecovered++;
			}
			
			// UpdateInteractionRequest
			else if(request instanceof IUpdateInteractionRequest)
			{
				IUpdateInteractionRequest convertedRequest = (IUpdateInteractionRequest)request;
				
				// Avoid adding duplicate request entries to the queue
				searchRequest = finder.findQueuedAsynchronousRequest("UpdateInteractionRequest", convertedRequest.getRequestID());
				if(null == searchRequest)
				{
					queuedRequest.setRequestType("UpdateInteractionRequest");
					queuedRequest.setTimestamp(convertedRequest.getProcessingStart());
					
					// Update or insert the queued asynchronous request
					finder.insertOrUpdateQueuedAsynchronousRequest(queuedRequest);
				}
				
				// Reset the contents of the request
				convertedRequest.setIsProcessed(false);
				convertedRequest.setWasSuccessful(false);
				convertedRequest.setProcessingStart(null);
				convertedRequest.setProcessingFinish(null);
				
				// Update or insert the request
				finder.insertOrUpdateUpdateInteractionRequest(convertedRequest);
				_log.info("Recovered " + convertedRequest.toString());
				numRequestsRecovered++;
			}
			
			// UpdateTicketRequest
			else if(request instanceof IUpdateTicketRequest)
			{
				IUpdateTicketRequest convertedRequest = (IUpdateTicketRequest)request;
				
				// Avoid adding duplicate request entries to the queue
				searchRequest = finder.findQueuedAsynchronousRequest("UpdateTicketRequest", convertedRequest.getRequestID());
				if(null == searchRequest)
				{
					queuedRequest.setRequestType("UpdateTicketRequest");
					queuedRequest.setTimestamp(convertedRequest.getProcessingStart());
					
					// Update or insert the queued asynchronous request
					finder.insertOrUpdateQueuedAsynchronousRequest(queuedRequest);
				}
				
				// Reset the contents of the request
				convertedRequest.setIsProcessed(false);
				convertedRequest.setWasSuccessful(false);
				convertedRequest.setProcessingStart(null);
				convertedRequest.setProcessingFinish(null);
				
				// Update or insert the request
				finder.insertOrUpdateUpdateTicketRequest(convertedRequest);
				_log.info("Recovered " + convertedRequest.toString());
				numRequestsRecovered++;
			}
		}
		
		// This equals the number of list entries that matched one of the nine request interfaces.
		return numRequestsRecovered;
	}
	
	/**
	 * This gets all failed Close Incident Requests
	 * 
	 * @return closeIncidentRequests which is the list of failed Incident requests to do
	 */
	public List<? extends IRequest> getCloseIncidentRequests()
	{
		// This returns the list from the most recent pass of run(). It is null until that pass
		// reaches this type, and it is written by the task thread.
		return closeIncidentRequests;
	}
	
	/**
	 * This method gets all failed Close Interaction requests
	 * 
	 * @return closedInteractionRequests which is the list of failed Interaction requests to do
	 */
	public List<? extends IRequest> getCloseInteractionRequests() 
	{
		return closeInteractionRequests;
	}
	
	/**
	 * This gets all failed Close Ticket Requests
	 * 
	 * @return closeTicketRequests which is the list of failed Ticket Requests it needs to do 
	 */
	public List<? extends IRequest> getCloseTicketRequests() 
	{
		return closeTicketRequests;
	}

	/**
	 * This gets all failed create incidient reqests 
	 * 
	 * @return createIncidentRequests which is the list of failed incdent requests that need to be done again.
	 */
	public List<? extends IRequest> getCreateIncidentRequests() 
	{
		return createIncidentRequests;
	}

	/**
	 * This gets the list of failed ReInteractions to perform again
	 * 
	 * @return createInteractionRequests which is the list of failed REcreatedInteractions to do.
	 */
	public List<? extends IRequest> getCreateInteractionRequests() 
	{
		return createInteractionRequests;
	}

	/**
	 * This returns the reCreated failed createTicketRequests that need to be reDone
	 * 
	 * @return createTicketRequests which is a list of the failed tickets to reCreate
	 */
	public List<? extends IRequest> getCreateTicketRequests()
	{
		return createTicketRequests;
	}

	/**
	 * this returns the failed incident list to redo 
	 * 
	 * @return retrieveIncidentRequests which is the list of failed incident requests to perform again
	 */
	public List<? extends IRequest> getRetrieveIncidentRequests() 
	{
		// No code shown in this class ever assigns this field, so it keeps its initial null.
		return retrieveIncidentRequests;
	}

	/**
	 * This retrieves a list of the failed interactions that need to be retrieved again
	 * 
	 * @return retrieveInteractionRequests which is a list of all the failed interactions to reRequestr
	 */
	public List<? extends IRequest> getRetrieveInteractionRequests() 
	{
		return retrieveInteractionRequests;
	}

	/**
	 * This is a list of all the ticket requests to re-process
	 * 
	 * @return retrieveTicketRequests which is list of ticket requests to redo
	 */
	public List<? extends IRequest> getRetrieveTicketRequests() 
	{
		return retrieveTicketRequests;
	}

	/**
	 * THis return s a list of the incidents to update again
	 * 
	 * @return updateIncidentRequests which is the list of failed incidents to update
	 */
	public List<? extends IRequest> getUpdateIncidentRequests() 
	{
		return updateIncidentRequests;
	}

	/**
	 * This returns a list of failed update interactions requests to do
	 *  
	 * @return updateInteractionRequests which is the list of the failed update interactions reQuery
	 */
	public List<? extends IRequest> getUpdateInteractionRequests() 
	{
		return updateInteractionRequests;
	}

	/**
	 * Getter method which returns a list of the ticket requests to update again
	 *  
	 * @return updateTicketRequests which is the list of failed ticket requests to update again
	 */
	public List<? extends IRequest> getUpdateTicketRequests() 
	{
		return updateTicketRequests;
	}
	
    /**
     * The loop checks the flag only at the top of each pass. A pass in progress, and its
     * one-minute sleep, complete before the thread stops.
     */
    public void finishRunning()
    {
    	IsRunning = false;
    }
    
    public boolean getIsRunning()
    {
    	return IsRunning;
    }
    
    
	/**
	 * This calls run() directly on the calling thread instead of start(), so it blocks here. It
	 * needs Configuration.getSingleton() to supply a finder, or every pass fails in the catch.
	 */
	public static void main(String[] args) {
		RecoveryTask myRecovery = new RecoveryTask();
		myRecovery.run();
		
	}
}
