/*
 * Create-ticket response type adding only a fixed serialization id and a class-level logger to its
 * abstract base; it has no ticket field.
 */
package com.telravel.gss.peregrine.persistence.jms;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CreateTicketResponseMessage
     extends
     com.telravel.gss.peregrine.persistence.AbstractCreateTicketResponse
{
     private static final long serialVersionUID = -5639801466362200400L;
     static private final Log  _log             = LogFactory.getLog(CreateTicketResponseMessage.class);
}
