package com.telravel.gss.peregrine.persistence.jms;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * No state beyond its superclass; the fixed serialVersionUID keeps serialized messages readable
 * across builds.
 */
public class UpdateInteractionResponseMessage
     extends
     com.telravel.gss.peregrine.persistence.AbstractUpdateInteractionResponse {
     private static final long serialVersionUID = 1000050002L;
     static private final Log  _log             = LogFactory.getLog(UpdateInteractionResponseMessage.class);
}
