/*
 * Stand-in for the Sonic MQ helper com.telravel.commons.sonic.JndiPropertyProviderFactory:
 * gives the JNDI environment of a named messaging environment. The environments are read
 * from the classpath resource conf/sonic-jndi.properties, where each key
 * "<environment>.<JNDI key>" holds one JNDI key of that environment (ActiveMQ here).
 */
package com.telravel.commons.sonic;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import javax.naming.NamingException;

public class JndiPropertyProviderFactory {

	static final String RESOURCE = "conf/sonic-jndi.properties";

	private static final JndiPropertyProviderFactory INSTANCE = new JndiPropertyProviderFactory();

	public static JndiPropertyProviderFactory getInstance() {
		return INSTANCE;
	}

	public JndiPropertyProvider getProvider(String environment) throws NamingException {
		Properties all = load();
		Properties jndi = new Properties();
		String prefix = environment + ".";
		for (String key : all.stringPropertyNames()) {
			if (key.startsWith(prefix)) {
				jndi.setProperty(key.substring(prefix.length()), all.getProperty(key));
			}
		}
		if (jndi.isEmpty()) {
			throw new NamingException("No JNDI environment named " + environment + " in " + RESOURCE);
		}
		return new JndiPropertyProvider(environment, jndi);
	}

	static Properties load() throws NamingException {
		Properties all = new Properties();
		InputStream in = JndiPropertyProviderFactory.class.getClassLoader().getResourceAsStream(RESOURCE);
		if (in == null) {
			throw new NamingException("Classpath resource " + RESOURCE + " not found");
		}
		try {
			all.load(in);
		} catch (IOException e) {
			NamingException ne = new NamingException("Cannot read " + RESOURCE + ": " + e.getMessage());
			ne.setRootCause(e);
			throw ne;
		} finally {
			try {
				in.close();
			} catch (IOException ignored) {
			}
		}
		return all;
	}
}
