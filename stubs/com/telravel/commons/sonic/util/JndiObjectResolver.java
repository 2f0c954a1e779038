/*
 * Stand-in for the Sonic MQ helper com.telravel.commons.sonic.util.JndiObjectResolver: looks up
 * a list of JNDI names in turn and returns the object of the first one that resolves.
 */
package com.telravel.commons.sonic.util;

import java.util.List;

import javax.naming.Context;
import javax.naming.NamingException;

public class JndiObjectResolver<T> {

	@SuppressWarnings("unchecked")
	public T lookup(Context ctx, List<String> names) throws NamingException {
		NamingException last = null;
		if (names != null) {
			for (String name : names) {
				try {
					Object found = ctx.lookup(name);
					if (found != null) {
						return (T) found;
					}
				} catch (NamingException e) {
					last = e;
				}
			}
		}
		NamingException ne = new NamingException("None of the JNDI names " + names + " resolved");
		if (last != null) {
			ne.setRootCause(last);
		}
		throw ne;
	}
}
