/*
 * Captures the metadata of a servlet request into a serializable value object, and compares or
 * copies such objects field by field. `setValue(HttpServletRequest)` takes a fresh snapshot from a
 * live request and stamps `RequestTime` with the current time. `setValue(IHttpRequest)` copies an
 * existing snapshot, including its time and processed flag. `getValue` builds a new instance of
 * the runtime subclass and fills it through `setValue(IHttpRequest)`. `equals` reads the other
 * side only through the `IHttpRequest` getters, so an object of another class that implements the
 * interface can still compare equal. `RowID` is set only through its own setter and takes no part
 * in copying or comparison.
 */
package com.telravel.gss.peregrine.persistence;

import java.io.Serializable;
import java.util.Calendar;

import javax.servlet.http.HttpServletRequest;

import org.apache.log4j.Logger;

import weblogic.logging.log4j.Log4jLoggingHelper;

public abstract class AbstractHttpRequest
        extends CommonObject
        implements Serializable, IHttpRequest{
    private static final long serialVersionUID = 6245590506484737723L;
    /**
     * Shared by every instance and assigned once, in the static block below, before any instance
     * method can log.
     */
    private static Logger _log = null;
    /**
     * Neither `setValue` overload nor `equals` touches `RowID`, so a copy made by `getValue`
     * always starts with a null `RowID`.
     */
    protected String RowID = null;
    protected String AuthType = null;
    protected String ContextPath = null;
    protected String Method = null;
    protected String PathInfo = null;
    protected String PathInfoTranslated = null;
    protected String RemoteUser = null;
    protected String RequestedSessionID = null;
    protected String RequestURI = null;
    protected String RequestURL = null;
    protected String ServletPath = null;
    protected String UserPrincipal = null;
    protected String CharacterEncoding = null;
    protected String ContentType = null;
    protected String LocalAddress = null;
    protected String Protocol = null;
    protected String RemoteAddress = null;
    protected String RemoteHost = null;
    protected String Scheme = null;
    protected String ServerName = null;
    /**
     * Only `setValue(IHttpRequest)` copies this flag; capturing from a servlet request leaves its
     * current value unchanged.
     */
    protected boolean IsProcessed = false;
    /**
     * Holds the moment of capture, taken from the local clock in `setValue(HttpServletRequest)`
     * rather than read from the servlet request.
     */
    protected Calendar RequestTime = null;
    /**
     * The four int fields stay 0 until set; a captured `ContentLength` can be -1, which the
     * servlet API returns when the length is unknown.
     */
    protected int ContentLength = 0;
    protected int LocalPort = 0;
    protected int RemotePort = 0;
    protected int ServerPort = 0;

    // Prefer the WebLogic server logger, falling back to plain Log4j outside WebLogic.
    static {
        try {
            _log = Log4jLoggingHelper.getLog4jServerLogger();
        }
        catch (NoClassDefFoundError error) {
            // `NoClassDefFoundError` is an `Error`, not an `Exception`, so it needs its own catch;
            // it is thrown when the WebLogic logging classes cannot be loaded.
            _log = Logger.getLogger(AbstractHttpRequest.class);
            _log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", new Object[]{AbstractHttpRequest.class,
                    error.getMessage()}));
        }
        catch (Exception exception) {
            _log = Logger.getLogger(AbstractHttpRequest.class);
            _log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", new Object[]{AbstractHttpRequest.class,
                    exception.getMessage()}));
        }
    }

    /**
     * Overwrites the captured fields from the live request. `UserPrincipal` is set only when a
     * principal exists, so on a reused object an earlier principal survives a request that has
     * none. `IsProcessed` and `RowID` are left untouched.
     */
    public void setValue(HttpServletRequest request) {
        setAuthType(request.getAuthType());
        setContextPath(request.getContextPath());
        setMethod(request.getMethod());
        setPathInfo(request.getPathInfo());
        setPathInfoTranslated(request.getPathTranslated());
        setRemoteUser(request.getRemoteUser());
        setRequestedSessionID(request.getRequestedSessionId());
        setRequestURI(request.getRequestURI());
        // `getRequestURL` returns a `StringBuffer` (scheme, host, port and path, without the query
        // string), which is converted here to the stored `String`.
        setRequestURL(request.getRequestURL().toString());
        setServletPath(request.getServletPath());

        // Guarding against null keeps `toString()` from being called on a missing principal when
        // the request is unauthenticated.
        if (null != request.getUserPrincipal()) {
            setUserPrincipal(request.getUserPrincipal().toString());
        }

        setCharacterEncoding(request.getCharacterEncoding());
        setContentType(request.getContentType());
        setLocalAddress(request.getLocalAddr());
        setProtocol(request.getProtocol());
        setRemoteAddress(request.getRemoteAddr());
        setRemoteHost(request.getRemoteHost());
        setScheme(request.getScheme());
        setServerName(request.getServerName());

        setContentLength(request.getContentLength());
        setLocalPort(request.getLocalPort());
        setRemotePort(request.getRemotePort());
        setServerPort(request.getServerPort());

        // `Calendar.getInstance()` gives the current time in the default zone. The value marks
        // when this snapshot was taken, so calling this method later gives a later time for the
        // same request.
        setRequestTime(Calendar.getInstance());
    }

    /**
     * Copies every field except `RowID`, including `IsProcessed` and `RequestTime`. The `Calendar`
     * from `getRequestTime()` is stored as received and not cloned here. This overload is what
     * `getValue` relies on to fill its new instance.
     */
    public void setValue(IHttpRequest request) {
        setAuthType(request.getAuthType());
        setContextPath(request.getContextPath());
        setMethod(request.getMethod());
        setPathInfo(request.getPathInfo());
        setPathInfoTranslated(request.getPathInfoTranslated());
        setRemoteUser(request.getRemoteUser());
        setRequestedSessionID(request.getRequestedSessionID());
        setRequestURI(request.getRequestURI());
        setRequestURL(request.getRequestURL());
        setServletPath(request.getServletPath());
        setUserPrincipal(request.getUserPrincipal());
        setCharacterEncoding(request.getCharacterEncoding());
        setContentType(request.getContentType());
        setLocalAddress(request.getLocalAddress());
        setProtocol(request.getProtocol());
        setRemoteAddress(request.getRemoteAddress());
        setRemoteHost(request.getRemoteHost());
        setScheme(request.getScheme());
        setServerName(request.getServerName());
        setContentLength(request.getContentLength());
        setRequestTime(request.getRequestTime());
        setLocalPort(request.getLocalPort());
        setRemotePort(request.getRemotePort());
        setServerPort(request.getServerPort());
        setIsProcessed(request.getIsProcessed());
    }

    /**
     * Compares 19 strings, 4 ints, the processed flag and the request time; `RowID` is ignored. A
     * null or non-`IHttpRequest` argument fails the `instanceof` test and returns false.
     */
    public boolean equals(Object object) {
        if (object instanceof IHttpRequest) {
            IHttpRequest request = (IHttpRequest) object;

            boolean match_result = true;

            // Each step is ANDed with the running result, so after the first mismatch the
            // remaining `compareStrings` and `compareCalendars` calls are skipped.
            match_result = (match_result) && (compareStrings(AuthType, request.getAuthType()));
            match_result = (match_result) && (compareStrings(ContextPath, request.getContextPath()));
            match_result = (match_result) && (compareStrings(Method, request.getMethod()));
            match_result = (match_result) && (compareStrings(PathInfo, request.getPathInfo()));
            match_result = (match_result) && (compareStrings(PathInfoTranslated, request.getPathInfoTranslated()));
            match_result = (match_result) && (compareStrings(RemoteUser, request.getRemoteUser()));
            match_result = (match_result) && (compareStrings(RequestedSessionID, request.getRequestedSessionID()));
            match_result = (match_result) && (compareStrings(RequestURI, request.getRequestURI()));
            match_result = (match_result) && (compareStrings(RequestURL, request.getRequestURL()));
            match_result = (match_result) && (compareStrings(ServletPath, request.getServletPath()));
            match_result = (match_result) && (compareStrings(UserPrincipal, request.getUserPrincipal()));
            match_result = (match_result) && (compareStrings(CharacterEncoding, request.getCharacterEncoding()));
            match_result = (match_result) && (compareStrings(ContentType, request.getContentType()));
            match_result = (match_result) && (compareStrings(LocalAddress, request.getLocalAddress()));
            match_result = (match_result) && (compareStrings(Protocol, request.getProtocol()));
            match_result = (match_result) && (compareStrings(RemoteAddress, request.getRemoteAddress()));
            match_result = (match_result) && (compareStrings(RemoteHost, request.getRemoteHost()));
            match_result = (match_result) && (compareStrings(Scheme, request.getScheme()));
            match_result = (match_result) && (compareStrings(ServerName, request.getServerName()));
            match_result = (match_result) && (ContentLength == request.getContentLength());
            match_result = (match_result) && (LocalPort == request.getLocalPort());
            match_result = (match_result) && (RemotePort == request.getRemotePort());
            match_result = (match_result) && (ServerPort == request.getServerPort());
            match_result = (match_result) && (IsProcessed == request.getIsProcessed());
            // The time is checked last, so two snapshots of the same request taken at different
            // moments differ only at this step.
            match_result = (match_result) && (compareCalendars(RequestTime, request.getRequestTime()));

            return match_result;
        }

        return false;
    }

    /**
     * Produces an independent copy of the same concrete subclass. `Class.newInstance` needs a
     * no-argument constructor the caller can access; if it is missing or inaccessible, the
     * exception is logged and null is returned, so callers must handle a null copy.
     */
    public IHttpRequest getValue() {
        try {
            Class c = getClass();
            // The cast always holds, because `getClass()` is the runtime class of this object,
            // which extends `AbstractHttpRequest`.
            AbstractHttpRequest object = (AbstractHttpRequest) c.newInstance();

            // Fills the new object through `setValue(IHttpRequest)`, which copies everything but
            // `RowID`.
            object.setValue(this);

            return object;
        }
        catch (IllegalAccessException exception) {
            _log.error(exception.getMessage(), exception);

            return null;
        }
        catch (InstantiationException exception) {
            _log.error(exception.getMessage(), exception);

            return null;
        }
    }

    public void setRowID(String row_id) {
        this.RowID = row_id;
    }

    public String getRowID() {
        return this.RowID;
    }

    public void setAuthType(String auth_type) {
        this.AuthType = auth_type;
    }

    public String getAuthType() {
        return this.AuthType;
    }

    public void setContextPath(String context_path) {
        this.ContextPath = context_path;
    }

    public String getContextPath() {
        return this.ContextPath;
    }

    public void setMethod(String method) {
        this.Method = method;
    }

    public String getMethod() {
        return this.Method;
    }

    public void setPathInfo(String path_info) {
        this.PathInfo = path_info;
    }

    public String getPathInfo() {
        return this.PathInfo;
    }

    public void setPathInfoTranslated(String path_info_translated) {
        this.PathInfoTranslated = path_info_translated;
    }

    public String getPathInfoTranslated() {
        return this.PathInfoTranslated;
    }

    public void setRemoteUser(String remote_user) {
        this.RemoteUser = remote_user;
    }

    public String getRemoteUser() {
        return this.RemoteUser;
    }

    public void setRequestedSessionID(String requested_session_id) {
        this.RequestedSessionID = requested_session_id;
    }

    public String getRequestedSessionID() {
        return this.RequestedSessionID;
    }

    public void setRequestURI(String request_uri) {
        this.RequestURI = request_uri;
    }

    public String getRequestURI() {
        return this.RequestURI;
    }

    public void setRequestURL(String request_url) {
        this.RequestURL = request_url;
    }

    public String getRequestURL() {
        return this.RequestURL;
    }

    public void setServletPath(String servlet_path) {
        this.ServletPath = servlet_path;
    }

    public String getServletPath() {
        return this.ServletPath;
    }

    public void setUserPrincipal(String user_principal) {
        this.UserPrincipal = user_principal;
    }

    public String getUserPrincipal() {
        return this.UserPrincipal;
    }

    public void setCharacterEncoding(String character_encoding) {
        this.CharacterEncoding = character_encoding;
    }

    public String getCharacterEncoding() {
        return this.CharacterEncoding;
    }

    public void setContentType(String content_type) {
        this.ContentType = content_type;
    }

    public String getContentType() {
        return this.ContentType;
    }

    public void setLocalAddress(String local_address) {
        this.LocalAddress = local_address;
    }

    public String getLocalAddress() {
        return this.LocalAddress;
    }

    public void setProtocol(String protocol) {
        this.Protocol = protocol;
    }

    public String getProtocol() {
        return this.Protocol;
    }

    public void setRemoteAddress(String remote_address) {
        this.RemoteAddress = remote_address;
    }

    public String getRemoteAddress() {
        return this.RemoteAddress;
    }

    public void setRemoteHost(String remote_host) {
        this.RemoteHost = remote_host;
    }

    public String getRemoteHost() {
        return this.RemoteHost;
    }

    public void setScheme(String scheme) {
        this.Scheme = scheme;
    }

    public String getScheme() {
        return this.Scheme;
    }

    public void setServerName(String server_name) {
        this.ServerName = server_name;
    }

    public String getServerName() {
        return this.ServerName;
    }

    public void setContentLength(int content_length) {
        this.ContentLength = content_length;
    }

    public int getContentLength() {
        return this.ContentLength;
    }

    public void setLocalPort(int local_port) {
        this.LocalPort = local_port;
    }

    public int getLocalPort() {
        return this.LocalPort;
    }

    public void setRemotePort(int remote_port) {
        this.RemotePort = remote_port;
    }

    public int getRemotePort() {
        return this.RemotePort;
    }

    public void setServerPort(int server_port) {
        this.ServerPort = server_port;
    }

    public int getServerPort() {
        return this.ServerPort;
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
}
