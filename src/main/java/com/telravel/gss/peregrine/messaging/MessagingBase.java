package com.telravel.gss.peregrine.messaging;

import javax.jms.Connection;
import javax.jms.Destination;
import javax.jms.JMSException;
import javax.naming.NamingException;

/**
 * Provides exposure to some of the most frequently used JMSConnection methods
 * that the Publisher and Consumer classes need. 
 * 
 *
 */
public class MessagingBase {

	/**
	 * Each publisher or consumer gets its own JMSConnection, so closing the context here affects
	 * no other instance.
	 */
	private JMSConnection jmsConn = null;

	protected MessagingBase() {
		jmsConn = new JMSConnection();
	}

	public Destination getDestination(String jndiName) throws NamingException {
		return jmsConn.getDestination(jndiName);
	}
	
	public Connection getConnection() throws NamingException, JMSException {
		return jmsConn.getConnection();
	}

	public void closeInitialContext() {
		jmsConn.closeInitialContext();
	}
}
