/*
 * Update-interaction request type that adds only a fixed serialization id and a class-level logger
 * to its abstract base class.
 */
package com.telravel.gss.peregrine.persistence.jms;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class UpdateInteractionRequestMessage
     extends
     com.telravel.gss.peregrine.persistence.AbstractUpdateInteractionRequest {
     /**
      * Changing this id makes previously serialized messages unreadable.
      */
     private static final long serialVersionUID = 1000050003L;
     static private final Log  _log             = LogFactory.getLog(UpdateInteractionRequestMessage.class);
}
