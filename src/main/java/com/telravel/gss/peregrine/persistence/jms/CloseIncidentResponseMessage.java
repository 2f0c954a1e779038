package com.telravel.gss.peregrine.persistence.jms;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Adds no state to its superclass; the fixed serialVersionUID keeps serialized messages
 * compatible.
 */
public class CloseIncidentResponseMessage
     extends
     com.telravel.gss.peregrine.persistence.AbstractCloseIncidentResponse
{
     private static final long serialVersionUID = 1210003482017L;
     static private final Log  _log             = LogFactory.getLog(CloseIncidentResponseMessage.class);
}
