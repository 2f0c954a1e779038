package com.telravel.gss.peregrine.persistence.jms;

import com.telravel.gss.peregrine.webservice.SCRetrieveTicketListResponse;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Adds the tickets found (the facade answers by keys with the ticket list); the fixed
 * serialVersionUID keeps the serialized form stable.
 */
public class RetrieveTicketByKeysResponseMessage
     extends
     com.telravel.gss.peregrine.persistence.AbstractRetrieveTicketByKeysResponse
{
     private static final long serialVersionUID = 1210003483346L;
     static private final Log  _log             = LogFactory.getLog(RetrieveTicketByKeysResponseMessage.class);
     private SCRetrieveTicketListResponse ticketList = null;
     public void setTicketList(SCRetrieveTicketListResponse value) { ticketList = value; }
     public SCRetrieveTicketListResponse getTicketList() { return ticketList; }
}
