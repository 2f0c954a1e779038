package com.telravel.gss.peregrine.messaging;

import javax.jms.JMSException;
import javax.jms.MessageListener;
import javax.naming.NamingException;

/**
 * Abstract class definition for all Message Consumers.
 * 
 *
 */
public abstract class AbstractMessageConsumer extends MessagingBase {
	
	// Sub-classes must implement their own subscribe method.
	public abstract void subscribe(MessageListener messageListener) throws NamingException, JMSException;

}
