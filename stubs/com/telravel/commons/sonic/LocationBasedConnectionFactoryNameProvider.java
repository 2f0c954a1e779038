/*
 * Stand-in for the Sonic MQ helper com.telravel.commons.sonic.LocationBasedConnectionFactoryNameProvider:
 * the connection-factory JNDI names of this location, read from the key "connectionfactory.<QOS>"
 * (a comma-separated list, first preferred) of the classpath resource conf/sonic-jndi.properties.
 */
package com.telravel.commons.sonic;

import java.util.ArrayList;
import java.util.List;

import javax.naming.NamingException;

public class LocationBasedConnectionFactoryNameProvider implements ConnectionFactoryNameProvider {

	public List<String> getNames(QOS qos) throws NamingException {
		List<String> names = new ArrayList<String>();
		String value = JndiPropertyProviderFactory.load().getProperty("connectionfactory." + qos.name());
		if (value != null) {
			for (String name : value.split(",")) {
				if (name.trim().length() > 0) {
					names.add(name.trim());
				}
			}
		}
		return names;
	}
}
