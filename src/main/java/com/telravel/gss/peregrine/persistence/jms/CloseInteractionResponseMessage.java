package com.telravel.gss.peregrine.persistence.jms;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * No state beyond its superclass; the fixed serialVersionUID keeps serialized messages readable
 * across builds.
 */
public class CloseInteractionResponseMessage
     extends
     com.telravel.gss.peregrine.persistence.AbstractCloseInteractionResponse {
     private static final long serialVersionUID = 1210003482012L;
     static private final Log  _log             = LogFactory.getLog(CloseInteractionResponseMessage.class);
}
