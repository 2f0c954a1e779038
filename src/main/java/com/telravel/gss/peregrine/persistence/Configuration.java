package com.telravel.gss.peregrine.persistence;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.FieldPosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Properties;

import org.apache.log4j.Logger;

import weblogic.logging.log4j.Log4jLoggingHelper;

/**
 * Process-wide holder of the properties read from orm.properties and of the finder built from
 * them; obtain it through getSingleton.
 */
public final class Configuration {
	/**
	 * Shared by every thread, so formatting is synchronized on the formatter.
	 */
	public static final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss") {
		public synchronized StringBuffer format(Date date, StringBuffer toAppendTo, FieldPosition pos) {
			return super.format(date, toAppendTo, pos);
		}
	};
	private static final String DEFAULT_PROPERTIES_FILE = "orm.properties";

	private static Logger _log = null;
	static {
		try {
			_log = Log4jLoggingHelper.getLog4jServerLogger();
		}
		catch (java.lang.NoClassDefFoundError err) {
			_log = Logger.getLogger(Configuration.class);
			_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j",
					Configuration.class,
					err.getMessage()));
		}
		catch (Exception e) {
			_log = Logger.getLogger(Configuration.class);
			_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j",
					Configuration.class,
					e.getMessage()));
		}
	}

	private Properties properties=null;
	private AbstractFinder finder = null;
	private static volatile Configuration _instance = null;

	/**
	 * Private constructor; use getSingleton()
	 */
	private Configuration() {
	}

	public synchronized AbstractFinder getFinder() {
		// Built lazily on first call. On failure the error is logged as fatal and null is
		// returned. Because finder stays null, the next call tries again and reloads the
		// properties.
		if (null==finder) {
			String finderClassName = null;
			Class finderClass;
			try {
				if (!loadProperties(DEFAULT_PROPERTIES_FILE)) {
					throw new IOException("Properties not found: "+DEFAULT_PROPERTIES_FILE);
				}
				finderClassName = properties.getProperty("orm.class.finder");
				_log.info("Attempting to load finder class "+finderClassName);
				// The class named by orm.class.finder must be an AbstractFinder with an accessible
				// no-argument constructor.
				finderClass = Class.forName(finderClassName);
				finder = (AbstractFinder)finderClass.newInstance();
			} catch (IOException e) {
				_log.fatal("Could not load properties file: "+DEFAULT_PROPERTIES_FILE,e);
			} catch (ClassNotFoundException e) {
				_log.fatal("Could not instantiate finder class: "+finderClassName,e);
			} catch (InstantiationException e) {
				_log.fatal("Could not instantiate finder class: "+finderClassName,e);
			} catch (IllegalAccessException e) {
				_log.fatal("Could not instantiate finder class: "+finderClassName,e);				
			}
		}
		return finder;
	}
	public static Configuration getSingleton() {
		// standard "Singleton" pattern with "Double-checked locking" language pattern for threadsafe modification
		if (null==_instance) {
			synchronized (Configuration.class) {
				// Rechecked under the lock so that two threads which both saw null outside do not
				// each create an instance.
				if (null == _instance) {
					_instance = new Configuration();
					// Checked first so the message is only built when it will be logged.
					if (_log.isInfoEnabled()) {
						StringBuilder message = new StringBuilder();
						message.append(Configuration.class.getName());
						message.append("::getSingleton() - singleton instantiated");
						_log.info(message.toString());
					}
				}
			}
		}
		return _instance;
	}

	private boolean loadProperties(String configFilename) throws IOException {
		ClassLoader cl = Configuration.class.getClassLoader();
		InputStream is = null;
		ByteArrayOutputStream bb = null;
		try {
			is = cl.getResourceAsStream(configFilename);
			// If the resource is absent the stream is null and this throws NullPointerException.
			// The generic catch below turns that into the file-system fallback. The buffer grows
			// as the resource is read, whatever available() reports.
			bb = new ByteArrayOutputStream();
			byte[] contents = new byte[1024];

			int num_bytes_read = 0;
			int total_read = 0;
			// read returns -1 only at end of stream; a zero-length read is skipped and the loop
			// continues.
			while ((num_bytes_read = is.read(contents)) >= 0) {
				if (num_bytes_read > 0) {
					bb.write(contents, 0, num_bytes_read);
					total_read += num_bytes_read;
				}
			}
			is.close();
			ByteArrayInputStream bais = new ByteArrayInputStream(bb.toByteArray());
			properties = new Properties();
			properties.load(bais);
			return true;
		} catch (IOException ex) {
			_log.error("Could not from within classpath: " + configFilename, ex);
			// If the filename couldn't be found on the Classpath, try as a filesystem path.
			// See below...
		} catch (Exception exception) {
			_log.error("Could not from within classpath: " + configFilename, exception);
			// If the filename couldn't be found on the Classpath, try as a filesystem path.
			// See below...
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException closeEx) {
					// ignore
				}
			}
		}
		// Reached only after the classpath attempt failed. A relative name resolves against the
		// process working directory.
		FileInputStream infile = null;
		try {
			// Fall back to loading the file from the file system
			infile = new FileInputStream(configFilename);
			properties = new Properties();
			properties.load(infile);
			return true;
		} catch (IOException ex) {
			_log.error("Could not from within file system: " + configFilename, ex);
		} finally {
			if (infile != null) {
				try {
					infile.close();
				} catch (IOException closeEx) {
					// ignore
				}
			}
		}
		// Both attempts failed, and properties may be null, empty or partly loaded at this point.
		return false;
	}
}
