package com.telravel.gss.peregrine.messaging;

import javax.jms.JMSException;
import javax.naming.NamingException;

/**
 * Abstract class definition for all Message Publishers.
 * 
 *
 */
public abstract class AbstractMessagePublisher extends MessagingBase {
	
	/**
	 * Implementations send msg to their destination, and lookup or broker failures surface as the
	 * declared exceptions.
	 */
	public abstract void publish(String msg) throws NamingException, JMSException;

}
