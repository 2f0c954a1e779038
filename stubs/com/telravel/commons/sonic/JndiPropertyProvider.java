/*
 * Stand-in for the Sonic MQ helper com.telravel.commons.sonic.JndiPropertyProvider: holds the
 * JNDI environment of one messaging environment (see JndiPropertyProviderFactory).
 */
package com.telravel.commons.sonic;

import java.util.Properties;

public class JndiPropertyProvider {

	private final String environment;
	private final Properties properties;

	JndiPropertyProvider(String environment, Properties properties) {
		this.environment = environment;
		this.properties = properties;
	}

	/**
	 * A copy of the environment's JNDI properties, ready for new InitialContext(..).
	 */
	public Properties getJndiConnectionProperties() {
		Properties copy = new Properties();
		copy.putAll(properties);
		return copy;
	}

	@Override
	public String toString() {
		return "JNDI environment " + environment + " " + properties;
	}
}
