package com.telravel.gss.peregrine.persistence.jms;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Adds no state to its superclass; the fixed serialVersionUID keeps serialized messages
 * compatible.
 */
public class UpdateIncidentResponseMessage
     extends
     com.telravel.gss.peregrine.persistence.AbstractUpdateIncidentResponse
{
     private static final long serialVersionUID = 1000050004L;
     static private final Log  _log             = LogFactory.getLog(UpdateIncidentResponseMessage.class);
}
