/*
 * Close-incident response type that keeps all base behavior and carries one extra object, the
 * ticket response, through a plain setter and getter.
 */
package com.telravel.gss.peregrine.persistence.jms;

import com.telravel.gss.peregrine.webservice.TicketResponse;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Adds the ticket ServiceCenter answered with; the fixed serialVersionUID keeps serialized messages
 * compatible.
 */
public class CloseIncidentResponseMessage
     extends
     com.telravel.gss.peregrine.persistence.AbstractCloseIncidentResponse
{
     private static final long serialVersionUID = 1210003482017L;
     static private final Log  _log             = LogFactory.getLog(CloseIncidentResponseMessage.class);
     /**
      * Null until setResponse is called; the setter stores the given reference as is, null
      * included, and getResponse returns it unchanged.
      */
     private TicketResponse    response         = null;
     public void setResponse(TicketResponse value) { response = value; }
     public TicketResponse getResponse() { return response; }
}
