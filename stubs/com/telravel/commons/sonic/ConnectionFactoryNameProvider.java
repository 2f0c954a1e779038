/*
 * Stand-in for the Sonic MQ helper interface com.telravel.commons.sonic.ConnectionFactoryNameProvider:
 * gives the JNDI names of the connection factories for a quality of service, in the order to try them.
 */
package com.telravel.commons.sonic;

import java.util.List;

import javax.naming.NamingException;

public interface ConnectionFactoryNameProvider {

	/** Quality of service of a connection factory (PS: publish/subscribe). */
	enum QOS {
		PS
	}

	List<String> getNames(QOS qos) throws NamingException;
}
