/*
 * Holds the identity of a queued asynchronous request (timestamp, request type and request ID)
 * plus a storage `RowID`, with value equality, hashing, copying and a readable string form.
 * `equals` and `setValue` use only `Timestamp`, `RequestType` and `RequestID`. `getValue` creates
 * a new instance of the runtime class and fills it through `setValue`, so the copy's `RowID` stays
 * null.
 */
package com.telravel.gss.peregrine.persistence;

import java.io.Serializable;
import java.util.Calendar;

import org.apache.log4j.Logger;

import weblogic.logging.log4j.Log4jLoggingHelper;

public abstract class AbstractQueuedAsynchronousRequest
        extends CommonObject
        implements Serializable, IQueuedAsynchronousRequest {
    private static final long serialVersionUID = 4486692386963748571L;
    private static Logger _log = null;
    protected String RowID = null;
    protected Calendar Timestamp = null;
    protected String RequestType = null;
    protected String RequestID = null;

    // Prefer the WebLogic server logger, falling back to plain Log4j outside WebLogic.
    static {
        try {
            _log = Log4jLoggingHelper.getLog4jServerLogger();
        }
        catch (NoClassDefFoundError error) {
            _log = Logger.getLogger(AbstractQueuedAsynchronousRequest.class);
            _log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", new Object[]{AbstractQueuedAsynchronousRequest.class,
                    error.getMessage()}));
        }
        catch (Exception exception) {
            _log = Logger.getLogger(AbstractQueuedAsynchronousRequest.class);
            _log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", new Object[]{AbstractQueuedAsynchronousRequest.class,
                    exception.getMessage()}));
        }
    }

    public boolean equals(Object object) {
        if (object instanceof IQueuedAsynchronousRequest) {
            IQueuedAsynchronousRequest request = (IQueuedAsynchronousRequest) object;
            // The timestamp comparison seeds the result and the string checks are ANDed onto it. A
            // null or non-`IQueuedAsynchronousRequest` argument skips all of this and returns
            // false.
            boolean matched = compareCalendars(getTimestamp(), request.getTimestamp());
            matched = (matched) && (compareStrings(getRequestType(), request.getRequestType()));
            matched = (matched) && (compareStrings(getRequestID(), request.getRequestID()));
            return matched;
        }
        return false;
    }

    /**
     * Uses the 17/31 scheme over `RequestType` and `RequestID` only, leaving out `Timestamp` and
     * `RowID`. Requests that differ only in time therefore hash alike. With both fields null:
     * 17*31 = 527, then 527*31 = 16337.
     */
    public int hashCode() {
        int hash = 17;
        hash = 31 * hash + (getRequestType() == null ? 0 : getRequestType().hashCode());
        hash = 31 * hash + (getRequestID() == null ? 0 : getRequestID().hashCode());
        return hash;
    }

    public void setValue(IQueuedAsynchronousRequest request) {
        setTimestamp(request.getTimestamp());
        setRequestType(request.getRequestType());
        setRequestID(request.getRequestID());
    }

    public IQueuedAsynchronousRequest getValue() {
        try {
            Class c = getClass();
            // Requires an accessible no-argument constructor on the concrete class. On failure the
            // exception is logged and control falls through to return null.
            IQueuedAsynchronousRequest object = (IQueuedAsynchronousRequest) c.newInstance();

            // `setValue` copies the timestamp, type and ID only; the `Calendar` is passed as is,
            // not cloned here.
            object.setValue(this);

            return object;
        } catch (IllegalAccessException exception) {
            _log.error(exception.getMessage(), exception);
        } catch (InstantiationException exception) {
            _log.error(exception.getMessage(), exception);
        }
        return null;
    }

    /**
     * Includes `RowID`, which `equals` ignores, so two equal requests can print differently. The
     * timestamp is rendered through `formatDate`.
     */
    public String toString() {
        StringBuilder message = new StringBuilder();
        message.append(getClass().getName());
        message.append(" ( RowID=");
        message.append(getRowID());
        message.append(", Timestamp=");
        message.append(formatDate(getTimestamp()));
        message.append(", RequestType=");
        message.append(getRequestType());
        message.append(", RequestID=");
        message.append(getRequestID());
        message.append(" )");

        return message.toString();
    }

    public void setRowID(String row_id) {
        this.RowID = row_id;
    }

    public String getRowID() {
        return this.RowID;
    }

    public void setTimestamp(Calendar timestamp) {
        this.Timestamp = timestamp;
    }

    public Calendar getTimestamp() {
        return this.Timestamp;
    }

    public void setRequestType(String request_type) {
        this.RequestType = request_type;
    }

    public String getRequestType() {
        return this.RequestType;
    }

    public void setRequestID(String request_id) {
        this.RequestID = request_id;
    }

    public String getRequestID() {
        return this.RequestID;
    }
}
