/*
 * Sends text messages to a JMS topic. The topic is looked up through JNDI once, in the
 * constructor. Each publish call opens its own connection, session and producer, sends one message
 * and closes all three before it returns.
 */
package com.telravel.gss.peregrine.messaging;

import javax.jms.Connection;
import javax.jms.JMSException;
import javax.jms.MessageProducer;
import javax.jms.Session;
import javax.jms.TextMessage;
import javax.jms.Topic;
import javax.naming.NamingException;

import org.apache.log4j.Logger;

import weblogic.logging.log4j.Log4jLoggingHelper;

/**
 * A class which provides a common method for publishing messages to topics.
 * 
 *
 */
public class TopicMessagePublisher extends AbstractMessagePublisher {

	private static Logger _log = null;

	static {   
		try {
			_log = Log4jLoggingHelper.getLog4jServerLogger();
		} catch (NoClassDefFoundError err) {
			_log = Logger.getLogger(TopicMessagePublisher.class);
			_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j",
					TopicMessagePublisher.class, err.getMessage()));
		} catch( Exception ex ){
			_log = Logger.getLogger(TopicMessagePublisher.class);
			_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j",
					TopicMessagePublisher.class, ex.getMessage()));
		} 
	}


	private Topic topic = null;


	/**
	 * Returns a new instance of this class, providing it with the desired topic to publish to.
	 * 
	 * @param destination
	 * @throws NamingException
	 */
	public TopicMessagePublisher(String destination) throws NamingException {
		// The named object must be a Topic, or this cast throws ClassCastException.
		topic = (Topic) getDestination(destination);
	}

	/**
	 * Publishes the contents of the msg parameter to the topic.
	 * 
	 * @param msg
	 */
	@Override
	public void publish(String msg) throws NamingException, JMSException {
		Connection connection = null;
		Session session = null;
		MessageProducer producer = null;
		try {
			connection = getConnection();
			// The JNDI context is released once the connection exists, since the topic was already
			// resolved; the next lookup builds a new context.
			closeInitialContext();
			session = connection.createSession(false, Session.CLIENT_ACKNOWLEDGE);
			producer = session.createProducer(topic);
			// The string is sent unchanged as the body of a single text message.
			TextMessage message = session.createTextMessage();
			message.setText(msg);
			producer.send(message);

		} 
		catch (NamingException e) {
			// The error is logged with the topic name and then rethrown to the caller.
			_log.error(String.format("Failed to publish message to topic %s.", topic.getTopicName()));
			throw e;
		} catch (JMSException e) {
			_log.error(String.format("Failed to publish message to topic %s.", topic.getTopicName()));
			throw e;
		} 
		finally {
			// Resources are closed in reverse order of creation. The null checks skip any resource
			// that was never created because an earlier step failed.
			if (producer != null) {
				producer.close();
			}
			if (session != null) {
				session.close();
			}
			if (connection != null) {
				connection.close();
			}
		}
	}

}
