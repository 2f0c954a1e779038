package com.telravel.gss.peregrine.persistence.jms;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Adds nothing to its superclass except a fixed serialVersionUID, so the serialized form stays
 * stable.
 */
public class RetrieveTicketByKeysResponseMessage
     extends
     com.telravel.gss.peregrine.persistence.AbstractRetrieveTicketByKeysResponse
{
     private static final long serialVersionUID = 1210003483346L;
     static private final Log  _log             = LogFactory.getLog(RetrieveTicketByKeysResponseMessage.class);
}
