/*
 * Wraps an update interaction or incident response as a ticket response by passing it to a
 * TicketResponse constructor, which copies messages, status and return code, and copies ticket
 * fields only when that code is 0.
 */
package com.telravel.gss.peregrine.webservice;

import org.apache.log4j.Logger;

import weblogic.logging.log4j.Log4jLoggingHelper;

public class SCUpdateTicketResponse extends TicketResponse {
    static private Logger _log = null;

    static {
        // The WebLogic server logger is tried first. NoClassDefFoundError is caught separately
        // because it is an Error, which the Exception clause would not catch.
        try {
            _log = Log4jLoggingHelper.getLog4jServerLogger();
        } catch (NoClassDefFoundError e) {
            _log = Logger.getLogger(SCUpdateTicketResponse.class);
            _log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", SCUpdateTicketResponse.class, e.getMessage()));
        } catch (Exception e) {
            _log = Logger.getLogger(SCUpdateTicketResponse.class);
            _log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", SCUpdateTicketResponse.class, e.getMessage()));
        }
    }

    public SCUpdateTicketResponse () {
        super();
    }

    public SCUpdateTicketResponse(SCUpdateInteractionResponse response) {
        super(response);
    }

    public SCUpdateTicketResponse(SCUpdateIncidentResponse response) {
        super(response);
    }
}
