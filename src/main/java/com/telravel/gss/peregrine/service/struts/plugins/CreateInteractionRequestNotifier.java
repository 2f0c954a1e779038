/*
 * Claims one stored interaction-creation request, asks the Service Center facade to create the
 * interaction, and writes the outcome back to that row. run takes the row under a pessimistic
 * Hibernate lock. It stops when the row is missing, finished after this run began, or already
 * claimed, and otherwise commits a claim stamp before the remote call. It then re-reads and
 * re-locks the row to record either the error text or the returned interaction data. run2 follows
 * the same claim, call and record sequence through the finder from the base class, with no
 * explicit transaction or lock. Both methods report activity through the inherited IsRunning
 * field.
 */
package com.telravel.gss.peregrine.service.struts.plugins;

import com.telravel.gss.peregrine.persistence.ICreateInteractionRequest;
import com.telravel.gss.peregrine.persistence.hibernate.HibernateCreateInteractionRequest;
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

public class CreateInteractionRequestNotifier extends BaseNotifierThread {

    /**
     * Assigned once in the static block. The WebLogic server logger is used when available, and
     * otherwise a Log4j logger named after this class.
     */
    private static Logger _log = null;

    static { // ensure logging is initialized.
        try {
            // The separate NoClassDefFoundError catch is needed because that Error, raised when
            // WebLogic classes are missing, would escape a catch of Exception.
            _log = Log4jLoggingHelper.getLog4jServerLogger();
        } catch (NoClassDefFoundError ncdfe) {
            _log = Logger.getLogger(CreateInteractionRequestNotifier.class);
            _log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j",
                    CreateInteractionRequestNotifier.class, ncdfe.getMessage()));
        } catch (Exception e) {
            _log = Logger.getLogger(CreateInteractionRequestNotifier.class);
            _log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j",
                    CreateInteractionRequestNotifier.class, e.getMessage()));
        }
    }

    /**
     * For testing.
     */
    public static void main(String args[]) throws Exception {
        // Reads up to 1024 bytes as the request ID. Unused zero bytes and line endings are removed
        // by trim, since it strips every char at or below a space.
        FileInputStream infile = new FileInputStream("c:\\oracle.txt");
        byte[] b = new byte[1024];
        infile.read(b);
        infile.close();
        String RequestID = new String(b).trim();
        System.out.println("Retrieved RequestID: " + RequestID);
        
        CreateInteractionRequestNotifier thread = new CreateInteractionRequestNotifier(RequestID);
        thread.run();
        int x = 0;
        while (thread.getIsRunning()) {
            Thread.sleep(1000);
            System.out.println("Sleeping.... " + x++);
        } // end of while (thread.getIsRunning())

    }

    /**
     * Passes the ID to the superclass, where it becomes the RequestID used as the lookup key.
     */
    public CreateInteractionRequestNotifier(String requestID) {
        super(requestID);
    }
    
    public void run() {
        IsRunning = true;
        // Taken before the lock is acquired, so step 20 can spot a row that another run completed
        // after this one started.
        Calendar now = Calendar.getInstance();
        
        Session session;
        Transaction trans;
        try {
            session = HibernateUtil.getCurrentSession();
            trans = session.getTransaction();
            // If the transaction cannot be set up, run returns at once with IsRunning cleared and
            // Marker unchanged.
            trans.setTimeout(2);
            trans.begin();
        }
        catch( RuntimeException e ) {
            _log.error( e );
            IsRunning = false;
            return;
        }
        
        // Select (with Lock), return immediately
        Marker = 10;
        try {
            ICreateInteractionRequest currentRequest = (ICreateInteractionRequest)session.get(HibernateCreateInteractionRequest.class,
                                                                                   RequestID,
                                                                                   LockMode.UPGRADE );
            if( null == currentRequest ) { // no record found
                StringBuilder sb = new StringBuilder();
                sb.append(getClass().getName());
                sb.append("::run()");
                sb.append(" - could not find record with RequestID=");
                sb.append(RequestID);
                _log.error(sb.toString());
                IsRunning = false;
                trans.commit();
                return;
            }
            Marker = 20;
            if ( now.before( currentRequest.getConnectionTime() ) ) {
                StringBuilder sb = new StringBuilder();
                sb.append(getClass().getName());
                sb.append("::run()");
                sb.append(" - RequestID=");
                sb.append(RequestID);
                sb.append(" has already been locked and processed at ");
                sb.append(formatDate(currentRequest.getConnectionTime()));
                sb.append(", timestamp=");
                sb.append(formatDate(now));
                _log.error(sb.toString());
                IsRunning = false;
                trans.commit();
                return;
            }
            
            Marker = 30;
            // This duplicate case is logged as an error whether or not info logging is on. The
            // rollback frees the lock and leaves the row unchanged.
            if (null != currentRequest.getProcessingStart() || currentRequest.getIsProcessed() || currentRequest.getInteractionID() != null) {
                StringBuilder sb = new StringBuilder();
                sb.append(getClass().getName());
                sb.append("::run ( Request=");
                sb.append(currentRequest.toString());
                sb.append(" ) - has already been processed ( ProcessingStart=");
                if (null != currentRequest.getProcessingStart()) {
                    sb.append(formatDate(currentRequest.getProcessingStart()));
                } else {
                    sb.append("null");
                } // end of else
                sb.append(", ProcessingFinish=");
                if (null != currentRequest.getProcessingFinish()) {
                    sb.append(formatDate(currentRequest.getProcessingFinish()));
                } else {
                    sb.append("null");
                } // end of else
                sb.append(" )");
                _log.error(sb.toString());
                IsRunning = false;
                trans.rollback();
                return;
            } // end of if (null != currentRequest.getProcessingStart() || currentRequest.getIsProcessed())

            Marker = 40;
            Calendar procStart = Calendar.getInstance();
            currentRequest.setProcessingStart(procStart);
            currentRequest.setIsProcessed(false);
            if (_log.isInfoEnabled()) {
                StringBuilder sb = new StringBuilder();
                sb.append(getClass().getName());
                sb.append("::run ( Request=");
                sb.append(currentRequest.toString());
                sb.append(" ) - started processing at ");
                sb.append(formatDate(procStart));
                _log.info(sb.toString());
            } // end of if (_log.isInfoEnabled())

            Marker = 50;
            try {
                currentRequest.setProcessingHost(InetAddress.getLocalHost().getCanonicalHostName());
            } // end of try
            catch (UnknownHostException uhe) {
                StringBuilder sb = new StringBuilder();
                sb.append("ERROR: ");
                sb.append(uhe.getMessage());
                // Stores at most 127 chars. "ERROR: " plus a 130-char message is 137 chars and is
                // cut to 127.
                currentRequest.setProcessingHost(sb.substring(0, Math.min(sb.length(), 127)));
            } // end of catch (UnknownHostException uhe)

            session.update(currentRequest);
            // Committing here releases the lock before the remote call, so the lock is not held
            // while waiting on the service.
            trans.commit();
            
            InteractionResponse interactionResponse = null;
            Marker = 60;
            try {
                interactionResponse = ServiceCenterFacade.createInteraction( currentRequest );
            } // end of try
            catch (Exception e) {
                StringBuilder sb = new StringBuilder();
                sb.append(getClass().getName());
                sb.append("::run ( Request=");
                sb.append(currentRequest.toString());
                sb.append(" ) - ");
                sb.append(e.toString());
                sb.append(" - ");
                sb.append(e.getMessage());
                _log.error(sb.toString(), e);
                // reopen hibernate session and verify control
                session = HibernateUtil.getCurrentSession();
                trans = session.beginTransaction();
                currentRequest = (ICreateInteractionRequest)session.get(HibernateCreateInteractionRequest.class,
                        RequestID,
                        LockMode.UPGRADE );                    
                Calendar timestamp = Calendar.getInstance();
                currentRequest.setProcessedResponse(sb.toString());
                currentRequest.setProcessingStart(timestamp);
                currentRequest.setProcessingFinish(timestamp);
                currentRequest.setIsProcessed(true);
                currentRequest.setWasSuccessful(false);
                session.update(currentRequest);
                trans.commit();                
                IsRunning = false;
                return;
            } // end of catch (Exception e)
            
            // reopen hibernate session and verify control
            Marker = 70;
            session = HibernateUtil.getCurrentSession();
            trans = session.beginTransaction();
            // The row is reloaded because the claim transaction has already been committed.
            currentRequest = (ICreateInteractionRequest)session.get(HibernateCreateInteractionRequest.class,
                                                                      RequestID,
                                                                      LockMode.UPGRADE );
            currentRequest.setWasSuccessful(true);
            Calendar procFinish = Calendar.getInstance();            
            currentRequest.setProcessingFinish(procFinish);
            currentRequest.setIsProcessed(true);
            // The interaction ID, return code and response text are copied only from a non-null
            // response. The success flag and finish time are set either way.
            if (null != interactionResponse) {
                currentRequest.setInteractionID(interactionResponse.getId());
                currentRequest.setReturnCode(interactionResponse.getReturnCode());
                currentRequest.setProcessedResponse(interactionResponse.getMessage());
            }
            Marker = 80;
            if (_log.isInfoEnabled()) {
                StringBuilder sb = new StringBuilder();
                sb.append(getClass().getName());
                sb.append("::run ( Request=");
                sb.append(currentRequest.toString());
                sb.append(" ) - finished processing at ");
                sb.append(formatDate(procFinish));
                _log.info(sb.toString());
            } // end of if (_log.isInfoEnabled())
            // Later runs compare their start time against this value at step 20.
            currentRequest.setConnectionTime(Calendar.getInstance());
            // update interactionRequest
            session.update(currentRequest);
            trans.commit();
            Marker = 90;
        } // end of try
        catch( RuntimeException e ) {
            _log.error( e );
            trans.rollback();
        } // end of catch( RuntimeException e )
        
        Marker = 100;
        IsRunning = false;
    }

    /**
     * Works through the finder with no explicit transaction or lock. Claiming, calling the service
     * and recording the result follow the same order as run, but the connection-time check is
     * absent and the connection time is never set.
     */
    public void run2() {
        IsRunning = true;
        ICreateInteractionRequest currentRequest = getFinder().selectCreateInteractionRequest( RequestID );
        // The same three claimed-or-done signs as run. Here the method simply returns, because no
        // transaction is open.
        if (null != currentRequest.getProcessingStart() || currentRequest.getIsProcessed() || currentRequest.getInteractionID() != null)
        {
            StringBuilder sb = new StringBuilder();
            sb.append(getClass().getName());
            sb.append("::run ( Request=");
            sb.append(currentRequest.toString());
            sb.append(" ) - has already been processed ( ProcessingStart=");
            if (null != currentRequest.getProcessingStart()) {
                sb.append(formatDate(currentRequest.getProcessingStart()));
            } else {
                sb.append("null");
            } // end of else
            sb.append(", ProcessingFinish=");
            if (null != currentRequest.getProcessingFinish()) {
                sb.append(formatDate(currentRequest.getProcessingFinish()));
            } else {
                sb.append("null");
            } // end of else
            sb.append(" )");
            _log.error(sb.toString());
            IsRunning = false;
            return;
        }

        Calendar procStart = Calendar.getInstance();
        currentRequest.setProcessingStart(procStart);
        currentRequest.setIsProcessed(false);
        // Persists the claim before the remote call, so other readers of the row see
        // ProcessingStart set.
        getFinder().insertOrUpdateCreateInteractionRequest( currentRequest );
        if (_log.isInfoEnabled()) {
            StringBuilder sb = new StringBuilder();
            sb.append(getClass().getName());
            sb.append("::run ( Request=");
            sb.append(currentRequest.toString());
            sb.append(" ) - started processing at ");
            sb.append(formatDate(procStart));
            _log.info(sb.toString());
        }

        InteractionResponse interactionResponse = null;
        try {
            interactionResponse = ServiceCenterFacade.createInteraction( currentRequest );
            // getId and the setters share the try with the remote call. A failure in any of them
            // lands in the catch and sets WasSuccessful false.
            currentRequest.setInteractionID(interactionResponse.getId());
            currentRequest.setWasSuccessful(true);
            currentRequest.setReturnCode(interactionResponse.getReturnCode());
        } // end of try
        catch (Exception e){
            StringBuilder sb = new StringBuilder();
            sb.append(getClass().getName());
            sb.append("::run ( Request=");
            sb.append(currentRequest.toString());
            sb.append(" ) - ");
            // Unlike run, only the message is appended here, not the exception's toString.
            sb.append(e.getMessage());
            _log.error(sb.toString(), e);
            currentRequest.setWasSuccessful(false);
            currentRequest.setProcessedResponse(sb.toString());
        } // end of catch (Exception e)

        Calendar procFinish = Calendar.getInstance();
        currentRequest.setProcessingFinish(procFinish);
        currentRequest.setIsProcessed(true);
        if (null != interactionResponse) {
            currentRequest.setProcessedResponse(interactionResponse.getMessage());
        }

        // Second write through the finder, carrying the finish time, the processed flag and the
        // outcome.
        getFinder().insertOrUpdateCreateInteractionRequest( currentRequest );
        if (_log.isInfoEnabled()) {
            StringBuilder sb = new StringBuilder();
            sb.append(getClass().getName());
            sb.append("::run ( Request=");
            sb.append(currentRequest.toString());
            sb.append(" ) - finished processing at ");
            sb.append(formatDate(procFinish));
            _log.info(sb.toString());
        }
        IsRunning = false;
    }
}
