/*
 * Create-ticket request type whose only additions to its abstract base are a fixed serialization
 * id and a class-level logger.
 */
package com.telravel.gss.peregrine.persistence.jms;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CreateTicketRequestMessage
     extends
     com.telravel.gss.peregrine.persistence.AbstractCreateTicketRequest
{
     /**
      * Changing this id makes previously serialized messages unreadable.
      */
     private static final long serialVersionUID = -5639801466362200500L;
     static private final Log  _log             = LogFactory.getLog(CreateTicketRequestMessage.class);
}
