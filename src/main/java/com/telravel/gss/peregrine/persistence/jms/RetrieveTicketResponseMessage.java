/*
 * Retrieve-ticket response type that adds only a fixed serialization id and a class-level logger
 * to its abstract base class.
 */
package com.telravel.gss.peregrine.persistence.jms;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class RetrieveTicketResponseMessage
     extends
     com.telravel.gss.peregrine.persistence.AbstractRetrieveTicketResponse
{
     /**
      * Changing this id makes previously serialized messages unreadable.
      */
     private static final long serialVersionUID = 1210003483327L;
     static private final Log  _log             = LogFactory.getLog(RetrieveTicketResponseMessage.class);
}
