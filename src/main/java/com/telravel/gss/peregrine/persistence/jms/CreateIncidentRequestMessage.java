package com.telravel.gss.peregrine.persistence.jms;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CreateIncidentRequestMessage
     extends
     com.telravel.gss.peregrine.persistence.AbstractCreateIncidentRequest
{
     /**
      * Changing this id makes previously serialized messages unreadable.
      */
     private static final long serialVersionUID = -5639801466362200234L;
     static private final Log  _log             = LogFactory.getLog(CreateIncidentRequestMessage.class);
}
