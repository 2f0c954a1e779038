/*
 * Stand-in for the Active Directory client com.bgi.esm.authentication.ldap.LDAPConnection:
 * the directory is the classpath resource ldap-directory.txt (shipped in stubs/), one user per
 * block of "attribute: value" lines, blocks separated by blank lines, '#' starts a comment.
 * Lookups by account name (sAMAccountName) or IGI (employeeID) give the user's attributes;
 * an unknown user gives an empty map.
 */
package com.bgi.esm.authentication.ldap;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class LDAPConnection {

	static final String RESOURCE = "ldap-directory.txt";

	private static List<Map<String, String>> directory = null;

	/**
	 * Describes the directory the lookups read.
	 */
	public static String getLDAPConnection() {
		return "file directory " + LDAPConnection.class.getClassLoader().getResource(RESOURCE)
				+ " (" + entries().size() + " users)";
	}

	public Map<String, String> retrieveUserAttributesByUsername(String username) {
		return find("sAMAccountName", username);
	}

	public Map<String, String> retrieveUserAttributesByIGI(int igi) {
		return find("employeeID", String.valueOf(igi));
	}

	private static Map<String, String> find(String attribute, String value) {
		if (value != null) {
			for (Map<String, String> entry : entries()) {
				if (value.trim().equalsIgnoreCase(entry.get(attribute))) {
					return new HashMap<String, String>(entry);
				}
			}
		}
		return new HashMap<String, String>();
	}

	private static synchronized List<Map<String, String>> entries() {
		if (directory == null) {
			List<Map<String, String>> read = new ArrayList<Map<String, String>>();
			InputStream in = LDAPConnection.class.getClassLoader().getResourceAsStream(RESOURCE);
			if (in != null) {
				try {
					BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
					Map<String, String> entry = new LinkedHashMap<String, String>();
					String line;
					while ((line = reader.readLine()) != null) {
						line = line.trim();
						if (line.startsWith("#")) {
							continue;
						}
						int colon = line.indexOf(':');
						if (line.length() == 0) {
							if (!entry.isEmpty()) {
								read.add(entry);
								entry = new LinkedHashMap<String, String>();
							}
						} else if (colon > 0) {
							entry.put(line.substring(0, colon).trim(), line.substring(colon + 1).trim());
						}
					}
					if (!entry.isEmpty()) {
						read.add(entry);
					}
				} catch (IOException e) {
					throw new IllegalStateException("Cannot read " + RESOURCE, e);
				} finally {
					try {
						in.close();
					} catch (IOException ignored) {
					}
				}
			}
			directory = Collections.unmodifiableList(read);
		}
		return directory;
	}
}
