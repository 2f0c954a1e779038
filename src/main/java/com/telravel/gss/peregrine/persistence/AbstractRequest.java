/*
 * Base class for requests tracked through processing. It records request, connection and
 * processing start and finish times, the processing host, the response and a return code. From
 * these it decides whether a request finished successfully or stalled and may be recovered.
 * Subclasses supply `getSCReferenceID`, `getValue`, `toString` and `toXML`. The base `toString`
 * and `toXML` throw `RuntimeException`, and `logErrorMessages`, the warning path in
 * `isRecoverable` and debug-level `finalize` call `toString`, so those paths throw unless a
 * subclass overrides it.
 */
package com.telravel.gss.peregrine.persistence;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Vector;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

import weblogic.logging.log4j.Log4jLoggingHelper;

public abstract class AbstractRequest
        extends CommonObject
        implements Serializable {
    private static final long serialVersionUID = 7337106644880375847L;
    private static Logger _log = null;
    protected String RequestID = null;
    protected String TicketID = null;
    /**
     * Both `RequestTime` and `ConnectionTime` start at the moment of construction.
     */
    private Calendar RequestTime = Calendar.getInstance();
    private Calendar ConnectionTime = Calendar.getInstance();
    /**
     * Null until set; whether these two times are null drives both `isRecoverable` and
     * `hasCompletedSuccessfully`.
     */
    private Calendar ProcessingStart = null;
    private Calendar ProcessingFinish = null;
    private String ProcessingHost = null;
    private String ProcessedResponse = null;
    private boolean Synchronous = true;
    private boolean IsProcessed = false;
    private boolean WasSuccessful = false;
    /**
     * Starts at -1, so `hasCompletedSuccessfully` fails until a return code of exactly 0 is
     * stored.
     */
    private int ReturnCode = -1;
    /**
     * Age limit for a started but unfinished request: 300 seconds, that is 5 minutes. It has no
     * setter here.
     */
    private int max_age_in_seconds = 300;

    // Prefer the WebLogic server logger, falling back to plain Log4j outside WebLogic.
    static {
        try {
            _log = Log4jLoggingHelper.getLog4jServerLogger();
        }
        catch (NoClassDefFoundError error) {
            _log = Logger.getLogger(AbstractRequest.class);
            _log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", new Object[]{AbstractRequest.class,
                    error.getMessage()}));
        }
        catch (Exception exception) {
            _log = Logger.getLogger(AbstractRequest.class);
            _log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", new Object[]{AbstractRequest.class,
                    exception.getMessage()}));
        }
    }

    public boolean getSynchronous() {
        return this.Synchronous;
    }

    public void setSynchronous(boolean synchronous) {
        this.Synchronous = synchronous;
    }

    public void setRequestID(String request_id) {
        this.RequestID = request_id;
    }

    public String getRequestID() {
        return this.RequestID;
    }

    public void setRequestTime(Calendar request_time) {
        this.RequestTime = request_time;
    }

    public Calendar getRequestTime() {
        return this.RequestTime;
    }

    public void setConnectionTime(Calendar connection) {
        this.ConnectionTime = connection;
    }

    public Calendar getConnectionTime() {
        return this.ConnectionTime;
    }

    public void setProcessingStart(Calendar processing_start) {
        this.ProcessingStart = processing_start;
    }

    public Calendar getProcessingStart() {
        return this.ProcessingStart;
    }

    public void setProcessingFinish(Calendar processing_finish) {
        this.ProcessingFinish = processing_finish;
    }

    public Calendar getProcessingFinish() {
        return this.ProcessingFinish;
    }

    public void setProcessingHost(String processing_host) {
        this.ProcessingHost = processing_host;
    }

    public String getProcessingHost() {
        return this.ProcessingHost;
    }

    public void setIsProcessed(boolean is_processed) {
        this.IsProcessed = is_processed;
    }

    public boolean getIsProcessed() {
        return this.IsProcessed;
    }

    public void setProcessedResponse(String processed_response) {
        this.ProcessedResponse = processed_response;
    }

    public String getProcessedResponse() {
        return this.ProcessedResponse;
    }

    public void setWasSuccessful(boolean was_successful) {
        this.WasSuccessful = was_successful;
    }

    public boolean getWasSuccessful() {
        return this.WasSuccessful;
    }

    public void setReturnCode(int return_code) {
        this.ReturnCode = return_code;
    }

    public int getReturnCode() {
        return this.ReturnCode;
    }

    public abstract String getSCReferenceID();

    /**
     * Returns a copy of this request of the same class; each request type copies its own fields.
     */
    public abstract AbstractRequest getValue();

    /**
     * Decides whether a request should be picked up again. For a processed request, it is
     * recoverable if any of start, finish or SC reference is missing. For an unprocessed request,
     * it is recoverable only if it started, has not finished, has no SC reference, and started
     * more than `max_age_in_seconds` ago.
     */
    public boolean isRecoverable() {
        if (true == getIsProcessed()) {
            return (null == getProcessingStart()) || (null == getProcessingFinish()) || (null == getSCReferenceID());
        }

        // Never started, so there is nothing to recover.
        if (null == getProcessingStart()) {
            return false;
        }

        // Already finished while still marked unprocessed; this is not treated as recoverable.
        if (null != getProcessingFinish()) {
            return false;
        }

        // A ticket without a finish time is reported as a warning and not retried, so the ticket
        // is not obtained twice.
        if (null != getSCReferenceID()) {
            if (_log.isEnabledFor(Level.WARN)) {
                StringBuilder message = new StringBuilder();
                message.append(toString());
                message.append("::isRecoverable() - has a Service Center ticket number but no ProcessingFinish time");
                _log.warn(message.toString());
            }
            return false;
        }

        // A started but unfinished request is recoverable once it is older than max_age_in_seconds (field 13 is Calendar.SECOND).
        Calendar expirationDate = Calendar.getInstance();
        expirationDate.add(13, -this.max_age_in_seconds);

        // With the 300-second limit, a start 400 seconds ago lies before now minus 300 and returns
        // true. A start 100 seconds ago returns false.
        if (getProcessingStart().before(expirationDate)) {
            return true;
        }

        return false;
    }

    /**
     * Checks in stages, logging every message collected at the stage that fails. The first stage
     * is the processed flag alone. The second is the start and finish times together. The third is
     * the SC reference and return code together.
     */
    public boolean hasCompletedSuccessfully() {
        Vector<String> error_messages = new Vector();

        if (false == getIsProcessed()) {
            error_messages.add("Request has not been processed");

            logErrorMessages(error_messages);

            return false;
        }

        if (null == getProcessingStart()) {
            error_messages.add("Did not start processing");
        }

        if (null == getProcessingFinish()) {
            error_messages.add("Did not finish processing");
        }

        // Stops here so the ticket and return code are judged only when both processing times
        // exist.
        if (error_messages.size() > 0) {
            logErrorMessages(error_messages);

            return false;
        }

        if (null == getSCReferenceID()) {
            error_messages.add("Did not obtain a Service Center Ticket");
        }

        // Any nonzero value fails, including the default -1. For example, a processed request with
        // both times set but no ticket and code -1 logs two messages and returns false.
        if (getReturnCode() != 0) {
            error_messages.add("Bad return code received: " + getReturnCode());
        }

        if (error_messages.size() > 0) {
            logErrorMessages(error_messages);

            return false;
        }

        return true;
    }

    public String toString() {
        StringBuilder message = new StringBuilder();
        message.append(getClass().getName());
        message.append("::toString() - calling default base class -- must be overridden");
        throw new RuntimeException(message.toString());
    }

    public String toXML() {
        StringBuilder message = new StringBuilder();
        message.append(getClass().getName());
        message.append("::toXML() - calling default base class -- must be overridden");
        throw new RuntimeException(message.toString());
    }

    /**
     * Does nothing for a null or empty list. Otherwise it writes one error entry that starts with
     * `toString()` and puts each message on its own indented line.
     */
    public void logErrorMessages(Vector<String> error_messages) {
        if ((null == error_messages) || (error_messages.size() == 0)) {
            return;
        }

        StringBuilder message = new StringBuilder();
        message.append(toString());
        message.append(" has encountered the following errors:\n");
        for (int counter = 0; counter < error_messages.size(); counter++) {
            message.append("    ");
            message.append(error_messages.get(counter));
            message.append("\n");
        }

        _log.error(message.toString());
    }

    /**
     * Only writes a debug trace with the current time in milliseconds. The garbage collector calls
     * this at an unspecified time, or not at all.
     */
    protected void finalize()
    {
        if (_log.isDebugEnabled()) {
            StringBuilder message = new StringBuilder();
            message.append(toString());
            message.append(" - finalize called at SysTimeStamp=");
            message.append(System.currentTimeMillis());
            _log.debug(message.toString());
        }
    }
}
