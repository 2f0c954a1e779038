/*
 * Ticket-list response type that adds only a fixed serialization id and a class-level logger; the
 * list data itself lives in its abstract base.
 */
package com.telravel.gss.peregrine.persistence.jms;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class RetrieveTicketListResponseMessage
     extends
     com.telravel.gss.peregrine.persistence.AbstractRetrieveTicketListResponse
{
     /**
      * Changing this id makes previously serialized messages unreadable.
      */
     private static final long serialVersionUID = 1210003483345L;
     static private final Log  _log             = LogFactory.getLog(RetrieveTicketListResponseMessage.class);
}
