/*
 * Create-interaction request type that adds only a fixed serialization id and a class-level logger
 * to its abstract base class.
 */
package com.telravel.gss.peregrine.persistence.jms;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CreateInteractionRequestMessage
     extends
     com.telravel.gss.peregrine.persistence.AbstractCreateInteractionRequest {
     /**
      * Changing this id makes previously serialized messages unreadable.
      */
     private static final long serialVersionUID = -5639801466362200236L;
     static private final Log  _log             = LogFactory.getLog(CreateInteractionRequestMessage.class);
}
