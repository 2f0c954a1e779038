/*
 * Update-ticket response type adding only a fixed serialization id and a class-level logger to its
 * abstract base; it has no ticket field.
 */
package com.telravel.gss.peregrine.persistence.jms;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class UpdateTicketResponseMessage
     extends
     com.telravel.gss.peregrine.persistence.AbstractUpdateTicketResponse
{
     /**
      * Changing this id makes previously serialized messages unreadable.
      */
     private static final long serialVersionUID = 1210003483329L;
     static private final Log  _log             = LogFactory.getLog(UpdateTicketResponseMessage.class);
}
