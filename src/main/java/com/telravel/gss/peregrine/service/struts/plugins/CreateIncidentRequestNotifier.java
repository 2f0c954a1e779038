/*
 * Claims one stored incident-creation request by primary key, asks the Service Center facade to
 * create the incident, and records the outcome on the same row. run works in three database phases
 * on one shared request ID. First it reads the row under a pessimistic lock and gives up if the
 * row is missing, recently finished or already claimed. If not, it stamps the claim and commits
 * before the remote call. After the call it re-reads and re-locks the row to write either the
 * failure text or the returned incident data. The inherited IsRunning and Marker fields expose
 * whether run is active and which step it reached.
 */
package com.telravel.gss.peregrine.service.struts.plugins;

import com.telravel.gss.peregrine.persistence.ICreateIncidentRequest;
import com.telravel.gss.peregrine.persistence.hibernate.HibernateCreateIncidentRequest;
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
 * Notifies the Peregrine Service of the creation of a new Peregrine Incident.
 */
public class CreateIncidentRequestNotifier extends BaseNotifierThread {

    /**
     * Shared by every instance and assigned once in the static block below. The WebLogic server
     * logger is preferred, and a Log4j logger named after this class is the fallback.
     */
    private static Logger _log = null;

    static { // ensure logging is initialized.
        try {
            // NoClassDefFoundError is an Error rather than an Exception, so it needs its own
            // catch. It is raised when the WebLogic logging classes are absent from the classpath,
            // as when main runs outside the server.
            _log = Log4jLoggingHelper.getLog4jServerLogger();
        } catch (NoClassDefFoundError ncdfe) {
            _log = Logger.getLogger(CreateIncidentRequestNotifier.class);
            _log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j",
                    CreateIncidentRequestNotifier.class, ncdfe.getMessage()));
        } catch (Exception e) {
            _log = Logger.getLogger(CreateIncidentRequestNotifier.class);
            _log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j",
                    CreateIncidentRequestNotifier.class, e.getMessage()));
        }
    }

    /**
     * For testing.
     */
    public static void main(String args[]) throws Exception {
        // The request ID is read from a file of at most 1024 bytes. For a 12-byte file the
        // remaining 1012 bytes stay zero, and trim strips them together with any trailing newline,
        // because it removes every char up to a space.
        FileInputStream infile = new FileInputStream("c:\\oracle.txt");
        byte[] b = new byte[1024];
        infile.read(b);
        infile.close();
        String RequestID = new String(b).trim();
        System.out.println("Retrieved RequestID: " + RequestID);
        
        CreateIncidentRequestNotifier thread = new CreateIncidentRequestNotifier(RequestID);
        thread.run();
        int x = 0;
        while (thread.getIsRunning()) {
            Thread.sleep(1000);
            System.out.println("Sleeping.... " + x++);
        } // end of while (thread.getIsRunning())

    }


    /**
     * The ID is handed to the superclass and later used as the primary key in each session.get
     * call.
     */
    public CreateIncidentRequestNotifier(String requestID) {
        super(requestID);
    }


   
    public void run() {
        IsRunning = true;
        // Captured before locking, so that step 20 can tell whether another run finished the row
        // after this one started.
        Calendar now = Calendar.getInstance();
        
        Session session;
        Transaction trans;
        try {
            session = HibernateUtil.getCurrentSession();
            trans = session.getTransaction();
            // Transaction timeout of 2 seconds. If getting the session or beginning the
            // transaction fails, run logs, clears IsRunning and returns without reading anything.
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
            // UPGRADE takes a pessimistic row lock, so a second notifier for the same RequestID
            // blocks here until this transaction ends and then sees the claim written below.
            ICreateIncidentRequest currentRequest = (ICreateIncidentRequest)session.get(HibernateCreateIncidentRequest.class,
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
                // Nothing was changed, so the commit only ends the transaction.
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
            // Any of the three signs means the row is claimed or done. Rolling back releases the
            // lock without writing anything.
            if (null != currentRequest.getProcessingStart() || currentRequest.getIsProcessed() || currentRequest.getIncidentID() != null) {
                if (_log.isInfoEnabled()) {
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
                    _log.info(sb.toString());
                } // end of if (_log.isInfoEnabled())
                IsRunning = false;
                trans.rollback();
                return;
            } // end of if (null != currentRequest.getProcessingStart() || currentRequest.getIsProcessed())

            // The claim is stamped and committed before the remote call, so the lock is not held
            // while the service is contacted. A concurrent run then stops at step 30 because
            // ProcessingStart is no longer null.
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
                // Caps the stored host text at 127 chars. With a 150-char message the string is
                // 157 chars long and is cut to its first 127, while a 20-char message is kept
                // whole.
                currentRequest.setProcessingHost(sb.substring(0, Math.min(sb.length(), 127)));
            } // end of catch (UnknownHostException uhe)

            session.update(currentRequest);
            trans.commit();
            
            IncidentResponse incidentResponse = null;
            Marker = 60;
            try {
                incidentResponse = ServiceCenterFacade.createIncident( currentRequest );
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
                currentRequest = (ICreateIncidentRequest)session.get(HibernateCreateIncidentRequest.class,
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
            // The earlier transaction was committed, so the row is fetched and locked again before
            // the result is written.
            session = HibernateUtil.getCurrentSession();
            trans = session.beginTransaction();
            currentRequest = (ICreateIncidentRequest)session.get(HibernateCreateIncidentRequest.class,
                                                                      RequestID,
                                                                      LockMode.UPGRADE );
            // With a null response the incident ID, return code and response text are left as they
            // were, yet the row is still marked successful.
            if (null != incidentResponse) {
                currentRequest.setIncidentID(incidentResponse.getId());
                currentRequest.setReturnCode(incidentResponse.getReturnCode());
            }
            currentRequest.setWasSuccessful(true);
            Calendar procFinish = Calendar.getInstance();            
            currentRequest.setProcessingFinish(procFinish);
            currentRequest.setIsProcessed(true);
            if (null != incidentResponse) {
                currentRequest.setProcessedResponse(incidentResponse.getMessage());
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
            // This stamp is the connection time that a later run compares against its own start at
            // step 20.
            currentRequest.setConnectionTime(Calendar.getInstance());
            // update incidentRequest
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

}
