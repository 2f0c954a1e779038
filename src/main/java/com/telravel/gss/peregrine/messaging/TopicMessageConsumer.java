package com.telravel.gss.peregrine.messaging;

import javax.jms.Connection;
import javax.jms.JMSException;
import javax.jms.MessageConsumer;
import javax.jms.MessageListener;
import javax.jms.Session;
import javax.jms.Topic;
import javax.naming.NamingException;

import org.apache.log4j.Logger;

import weblogic.logging.log4j.Log4jLoggingHelper;

/**
 * A class which provides a common method to subscribe to topics.
 *
 *
 */
public class TopicMessageConsumer extends AbstractMessageConsumer {
    
	private static Logger _log = null;

    static {   
    	try {
    		_log = Log4jLoggingHelper.getLog4jServerLogger();
    	} catch (NoClassDefFoundError err) {
    		_log = Logger.getLogger(TopicMessageConsumer.class);
    		_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j",
    				TopicMessageConsumer.class, err.getMessage()));
    	} catch( Exception ex ){
    		_log = Logger.getLogger(TopicMessageConsumer.class);
    		_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j",
    				TopicMessageConsumer.class, ex.getMessage()));
    	} 
    }
    
	/**
	 * Set by subscribe and held open for the life of the consumer, until close() releases them.
	 */
	private Connection connection = null;
	private Session session = null;
	private MessageConsumer consumer = null;
	private Topic topic = null;
	
	/**
	 * This calls close() again even if it already ran, since the fields are never reset. JMS
	 * allows closing an already closed session or connection.
	 */
	@Override
	protected void finalize() {
		close();
	}

	/**
	 * Returns a new instance of this class, providing it with the desired topic to subscribe to.
	 * Note. Use the subscribe and start methods after instantiating to begin receiving.
	 * 
	 * @param destination
	 * @throws NamingException
	 */
	public TopicMessageConsumer(String destination) throws NamingException {		
		// Resolving the topic here opens the JNDI context, and it stays open until subscribe
		// closes it.
		topic = (Topic) getDestination(destination);
		
	}

	/**
	 * Subscribes to the topic.
	 * 
	 * @param listener
	 */
	@Override
	public void subscribe(MessageListener listener) throws NamingException, JMSException {
		
		try {
			connection = getConnection();
			// The topic is already resolved, so the context is closed right after connecting. Any
			// later lookup creates a new context.
			closeInitialContext();
			// With AUTO_ACKNOWLEDGE, the session acknowledges each message once the listener's
			// onMessage has returned.
			session = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
			consumer = session.createConsumer(topic);
			consumer.setMessageListener(listener);
			
		} catch (NamingException e) {
			_log.error(String.format("Failed to publish message to topic %s.", topic.getTopicName()));
			throw e;
		} catch (JMSException e) {
			_log.error(String.format("Failed to publish message to topic %s.", topic.getTopicName()));
			close();
			throw e;
		}
	}

	/**
	 * Start receiving messages. The subscriber will continue to receive messages until they 
	 * are unsubscribed, or when this class is explicitly closed.
	 */
	public void start() {
		// When subscribe was never called or failed, this does nothing, and a start failure is
		// only logged, not thrown.
		if (connection != null) {
			try {
				connection.start();
			} catch (JMSException e) {
				_log.error(e);
			}
		}
	}
	
	/**
	 *  Closes this consumer, its session and its connection.
	 */
	public void close() {
		try {
			if (consumer != null) {
				connection.close();
			}
			if (session != null) {
				session.close();
			}
			if (connection != null) {
				connection.close();
			}
		} catch (JMSException e) {
			_log.error(e);
		}
	}
}
