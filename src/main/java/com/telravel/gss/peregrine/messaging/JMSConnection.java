package com.telravel.gss.peregrine.messaging;

import com.telravel.commons.sonic.ConnectionFactoryNameProvider;
import com.telravel.commons.sonic.JndiPropertyProvider;
import com.telravel.commons.sonic.JndiPropertyProviderFactory;
import com.telravel.commons.sonic.LocationBasedConnectionFactoryNameProvider;
import com.telravel.commons.sonic.util.JndiObjectResolver;
import com.telravel.gss.peregrine.configuration.PeregrineConfigurationSingleton;

import java.util.List;
import java.util.Properties;

import javax.jms.Connection;
import javax.jms.ConnectionFactory;
import javax.jms.Destination;
import javax.jms.JMSException;
import javax.jms.Topic;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

import org.apache.log4j.Logger;

import weblogic.logging.log4j.Log4jLoggingHelper;

/**
 * This class provides a common JMS connection that the MessagePublisher and MessageConsumer classes can use

 */
public class JMSConnection {

	private static Logger _log = null;

	static {   
		try {
			_log = Log4jLoggingHelper.getLog4jServerLogger();
		} catch (NoClassDefFoundError err) {
			_log = Logger.getLogger(JMSConnection.class);
			_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j",
					JMSConnection.class, err.getMessage()));
		} catch( Exception ex ){
			_log = Logger.getLogger(JMSConnection.class);
			_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j",
					JMSConnection.class, ex.getMessage()));
		} 
	}

	/**
	 * Created lazily by getInitialContext and reset to null on close, so one instance can reopen a
	 * context after closeInitialContext.
	 */
	private Context ctx = null;
	
	/**
	 * This is a last-resort release of the JNDI context when the owner never closed it. The
	 * garbage collector gives no timing guarantee.
	 */
	@Override
	protected void finalize() {
		if (ctx != null) {
			closeInitialContext();
		}
	}
	
	/**
	 * Creates the initial context based on the Sonic Environment setting
	 * 
	 * @return the InitialContext
	 * @throws NamingException
	 */
	private Context getInitialContext() throws NamingException {

		if (ctx == null) {
			
			JndiPropertyProviderFactory factory = JndiPropertyProviderFactory.getInstance();
			JndiPropertyProvider jpp = factory.getProvider(PeregrineConfigurationSingleton.getInstance().getSonicJMSEnvironment());
			Properties p = jpp.getJndiConnectionProperties();

			ctx = new InitialContext(p);
		}

		return ctx;
	}
	
	/**
	 * Closes the initial context.
	 */
	public void closeInitialContext() {
		if (ctx == null) {
			return;
		}
		try {
			ctx.close();
		} catch (NamingException e) {
			_log.error(e);
		} finally {
			// A closed context cannot be reused, so the next lookup creates a new one
			ctx = null;
		}
	}

	/**
	 * Returns a new JMS connection to the broker based on the credentials from the configuration.
	 * 
	 * @return connection to message broker
	 * @throws NamingException
	 * @throws JMSException
	 */
	public Connection getConnection() throws NamingException, JMSException {
		// The caller owns the returned connection and must close it, because this class keeps no
		// reference to it.
		ConnectionFactory connectionFactory = null;
		Connection connection = null;
		try {
			Context ctx = getInitialContext();		
			JndiObjectResolver<ConnectionFactory> resolver = new JndiObjectResolver<ConnectionFactory>();
			List<String> jndiNames = null;
			ConnectionFactoryNameProvider nameProvider = new LocationBasedConnectionFactoryNameProvider();
			jndiNames = nameProvider.getNames(ConnectionFactoryNameProvider.QOS.PS);
			connectionFactory = resolver.lookup(ctx, jndiNames);						
						
			// Only the username is logged, and the password goes straight to createConnection.
			_log.info("JMS Account: " + PeregrineConfigurationSingleton.getInstance().getSonicJMSAuthCredentialUsername());
			connection = connectionFactory.createConnection(
				PeregrineConfigurationSingleton.getInstance().getSonicJMSAuthCredentialUsername(),
				PeregrineConfigurationSingleton.getInstance().getSonicJMSAuthCredentialPassword());
			
		} catch (NamingException e) {
			// Exceptions are logged here and rethrown, so callers that also log them record the
			// failure twice.
			_log.error(e);
			throw e;
		} catch (JMSException e) {
			_log.error(e);
			throw e;
		}
		return connection;
	}

	/**
	 * Returns the topic that matches the destination parameter
	 * 
	 * @param destination
	 * @return destination
	 * @throws NamingException
	 */
	public Destination getDestination(String destination) throws NamingException {
		Destination destn = null;
		try {
			Context ctx = getInitialContext();
			// The cast makes a name bound to a non-Topic object fail with ClassCastException,
			// which is not caught here.
			destn = (Topic) ctx.lookup(destination);
		} catch (NamingException e) {
			_log.error(e);
			throw e;
		}
		return destn;
	}
}
