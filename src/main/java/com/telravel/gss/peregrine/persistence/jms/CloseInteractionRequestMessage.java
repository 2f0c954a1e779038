/*
 * Close-interaction request type whose only additions to its abstract base are a fixed
 * serialization id and a class-level logger.
 */
package com.telravel.gss.peregrine.persistence.jms;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CloseInteractionRequestMessage
     extends
     com.telravel.gss.peregrine.persistence.AbstractCloseInteractionRequest {
     /**
      * Changing this id makes previously serialized messages unreadable.
      */
     private static final long serialVersionUID = 1210003482011L;
     static private final Log  _log             = LogFactory.getLog(CloseInteractionRequestMessage.class);
}
