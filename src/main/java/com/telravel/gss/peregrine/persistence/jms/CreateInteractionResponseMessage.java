package com.telravel.gss.peregrine.persistence.jms;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Adds no state to its superclass; the fixed serialVersionUID keeps serialized messages
 * compatible.
 */
public class CreateInteractionResponseMessage
     extends
     com.telravel.gss.peregrine.persistence.AbstractCreateInteractionResponse {
     private static final long serialVersionUID = -5639801466362200237L;
     static private final Log  _log             = LogFactory.getLog(CreateInteractionResponseMessage.class);
}
