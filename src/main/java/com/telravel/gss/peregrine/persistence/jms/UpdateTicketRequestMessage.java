/*
 * Update-ticket request type whose only additions to its abstract base are a fixed serialization
 * id and a class-level logger.
 */
package com.telravel.gss.peregrine.persistence.jms;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class UpdateTicketRequestMessage
     extends
     com.telravel.gss.peregrine.persistence.AbstractUpdateTicketRequest
{
     /**
      * Changing this id makes previously serialized messages unreadable.
      */
     private static final long serialVersionUID = 1210003483328L;
     static private final Log  _log             = LogFactory.getLog(UpdateTicketRequestMessage.class);
}
