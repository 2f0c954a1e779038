/*
 * A buffered request record holding request type, request ID, request time, processed flag,
 * processing start and finish, plus a storage `RowID`. `getValue` instantiates the runtime class
 * and copies into it through `setValue`, which rejects null and copies every field except `RowID`.
 */
package com.telravel.gss.peregrine.persistence;

import java.io.Serializable;
import java.util.Calendar;

import org.apache.log4j.Logger;

import weblogic.logging.log4j.Log4jLoggingHelper;

public abstract class AbstractRequestBufferRecord
        extends CommonObject
        implements Serializable, IRequestBufferRecord {
    private static final long serialVersionUID = -367196570438640098L;
    private static Logger _log = null;
    /**
     * Not copied by `setValue`, so a record produced by `getValue` always has a null `RowID`.
     */
    protected String RowID = null;
    protected String RequestType = null;
    protected String RequestID = null;
    protected Calendar RequestTime = null;
    protected boolean IsProcessed = false;
    protected Calendar ProcessingStart = null;
    protected Calendar ProcessingFinish = null;

    // Prefer the WebLogic server logger, falling back to plain Log4j outside WebLogic.
    static {
        try {
            _log = Log4jLoggingHelper.getLog4jServerLogger();
        }
        catch (NoClassDefFoundError error) {
            _log = Logger.getLogger(AbstractRequestBufferRecord.class);
            _log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", new Object[]{AbstractRequestBufferRecord.class,
                    error.getMessage()}));
        }
        catch (Exception exception) {
            _log = Logger.getLogger(AbstractRequestBufferRecord.class);
            _log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", new Object[]{AbstractRequestBufferRecord.class,
                    exception.getMessage()}));
        }
    }

    /**
     * Requires an accessible no-argument constructor on the concrete subclass. Either reflection
     * exception is logged and turned into a null return.
     */
    public AbstractRequestBufferRecord getValue() {
        try {
            Class c = getClass();
            AbstractRequestBufferRecord object = (AbstractRequestBufferRecord) c.newInstance();

            // This call cannot hit the null check in `setValue`, because `this` is never null.
            object.setValue(this);

            return object;
        } catch (IllegalAccessException exception) {
            _log.error(exception.getMessage(), exception);

            return null;
        } catch (InstantiationException exception) {
            _log.error(exception.getMessage(), exception);

            return null;
        }
    }

    /**
     * A null argument raises `IllegalArgumentException` naming the runtime class, rather than
     * failing later on a getter call.
     */
    public void setValue(IRequestBufferRecord request) {
        if (null == request) {
            throw new IllegalArgumentException(String.format("%s::setValue() - received null argument", new Object[]{getClass().getName()}));
        }

        setRequestType(request.getRequestType());
        setRequestID(request.getRequestID());
        // The request and processing `Calendar`s are assigned as received, not cloned, so the
        // source and the copy may hold the same `Calendar` objects.
        setRequestTime(request.getRequestTime());
        setIsProcessed(request.getIsProcessed());
        setProcessingStart(request.getProcessingStart());
        setProcessingFinish(request.getProcessingFinish());
    }

    public void setRowID(String row_id) {
        this.RowID = row_id;
    }

    public String getRowID() {
        return this.RowID;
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

    public void setRequestTime(Calendar request_time) {
        this.RequestTime = request_time;
    }

    public Calendar getRequestTime() {
        return this.RequestTime;
    }

    public void setIsProcessed(boolean is_processed) {
        this.IsProcessed = is_processed;
    }

    public boolean getIsProcessed() {
        return this.IsProcessed;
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
}
