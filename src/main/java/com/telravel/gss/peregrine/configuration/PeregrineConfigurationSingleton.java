package com.telravel.gss.peregrine.configuration;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.apache.log4j.Logger;

import weblogic.logging.log4j.Log4jLoggingHelper;

/**
 * Handles Configuration for Peregrine Application.
 */
public class PeregrineConfigurationSingleton {
	/**
	 * Assigned once in the static block below, before any instance can exist; every branch assigns
	 * it, so it is never null when the constructor or getInstance logs.
	 */
	private static Logger _log = null;
	static {
		// The WebLogic server logger is tried first. NoClassDefFoundError is an Error, not an
		// Exception, so it needs its own catch; it is what surfaces when the WebLogic classes are
		// absent from the runtime classpath. Both catches fall back to a plain log4j logger named
		// after this class.
		try {
			_log = Log4jLoggingHelper.getLog4jServerLogger();
		} catch (NoClassDefFoundError error) {
			/* Defaults to Apache log4j */
			_log = Logger.getLogger(PeregrineConfigurationSingleton.class);
			_log.warn(String.format(
					"Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j",
					PeregrineConfigurationSingleton.class, error.getMessage()));
		} catch (Exception exception) {
			/* Defaults to Apache log4j */
			_log = Logger.getLogger(PeregrineConfigurationSingleton.class);
			_log.warn(String.format(
					"Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j",
					PeregrineConfigurationSingleton.class, exception.getMessage()));
		}
	}
	
	/**
	 * Used only when the app.envir system property is unset; otherwise getPropertiesFile builds a
	 * per-environment path ending in the same file name.
	 */
	private static final String DEFAULT_PROPERTIES_FILE = "conf/build-servicecenter-6.2.properties";
	
	/**
	 * Created lazily by getInstance and never replaced afterwards; refreshProperties reloads the
	 * properties of this same instance.
	 */
	private static volatile PeregrineConfigurationSingleton _instance = null;
	/**
	 * Replaced as a whole by each successful load, never merged, so keys missing from a newly
	 * loaded file disappear. If the first load can open neither a classpath resource nor a file,
	 * this stays null and every getter below throws NullPointerException.
	 */
	private Properties properties;
	
	/**
	 * Shared by all instances and filled on first use by getHibernateConfigurationFilename; once
	 * set, later changes to app.envir are not seen.
	 */
	private static String HibernateConfigurationFilename = null;

	/**
	 * Default constructor, privatized for usage of this class as a Singleton
	 */
	private PeregrineConfigurationSingleton() {
		_log.info("Instantiated " + PeregrineConfigurationSingleton.class.getName());
	}

	/**
	 * Retrieves the active & singleton instance of this class.
	 * 
	 * @return {@link PeregrineConfigurationSingleton} - the active instance of this configuration class.
	 */
	public static PeregrineConfigurationSingleton getInstance() {
		
		// The outer test skips the lock once the instance exists; the inner test stops a thread
		// that waited on the lock from building a second instance.
		if (null == _instance) {
			// Same monitor that the static synchronized refreshProperties holds, so a refresh
			// cannot run in the middle of the first load.
			synchronized(PeregrineConfigurationSingleton.class) {
				if (null == _instance) {
					PeregrineConfigurationSingleton instance = new PeregrineConfigurationSingleton();
					// Load property file
					String propFile = getPropertiesFile();
					try {
						_log.info("Loading properties file: "+propFile);
						// loadProperties logs its own failures and reports them through its return
						// value, which is not checked here; the instance is returned even when
						// nothing was loaded.
						instance.loadProperties(propFile);
					} catch (IOException exception) {
						_log.error("PeregrineConfigurationSingleton::getInstance() - could not load: "+propFile);
					}
					_instance = instance;
					
					// Guard avoids building the message when info logging is off.
					if (true == _log.isInfoEnabled()) {
						StringBuilder message = new StringBuilder();
						message.append(PeregrineConfigurationSingleton.class.getName());
						message.append("::getInstance() - singleton instantiated");
						_log.info(message.toString());
					}
				}
			} // synchronized
		} // if
		
		return _instance;
	} // getInstance()
	
	/**
	 * Read on every call, so the result follows the current system property. Example: app.envir=QA
	 * gives "conf/qa/build-servicecenter-6.2.properties"; unset gives DEFAULT_PROPERTIES_FILE.
	 */
	public static String getPropertiesFile(){
		if (System.getProperty("app.envir") != null){
			StringBuilder filename = new StringBuilder();
			filename.append("conf/");
			filename.append(System.getProperty("app.envir").toLowerCase());
			filename.append("/build-servicecenter-6.2.properties");
			return filename.toString();
		} else {
			return DEFAULT_PROPERTIES_FILE;
		}
	}
	
	/**
	 * Returns the field itself, not a copy. A later load assigns a new object, so a caller holding
	 * this one keeps the old values. Null if no load has succeeded yet.
	 */
	public Properties getProperties(){
		return properties;
	}

	/**
	 * Reloads the configuration parameters of the active instance from the given file.
	 * 
	 * @param configFileName {@link String} - target config filename to be loaded. If the file resides in the classpath, specify a relative
	 * path to the filename.
	 * @throws Exception if an unexpected error occurs while reloading the file
	 */
	public static synchronized boolean refreshProperties(String configFileName) 
		throws Exception {
		
		// Static synchronized locks the class, so concurrent refreshes run one at a time. On the
		// very first call getInstance loads the default file, and the given file is loaded after
		// it and replaces it.
		try {
			// Load property file
			PeregrineConfigurationSingleton instance = PeregrineConfigurationSingleton.getInstance();
			return instance.loadProperties(configFileName);
		}
		catch (Exception exception) {
			throw exception;
		} // catch
	} // refreshProperties
	
	/**
	 * Loads configuration parameters from the properties file, first from the classpath and then from the file system.
	 * <i>Should only be called from within this class!</i>
	 * 
	 * @see #getInstance()
	 * @see #refreshProperties(String)
	 */
	private boolean loadProperties(String configFilename) throws IOException {
		// Called from a synchronized context, should be thread safe
		
		ClassLoader cl = PeregrineConfigurationSingleton.class.getClassLoader();
		
		InputStream is = null;
		ByteArrayOutputStream bb = null;

		// Classpath attempt. getResourceAsStream returns null for a missing resource, so
		// the first read then throws NullPointerException, which the generic catch below logs before
		// the file system is tried.
		try {
			is = cl.getResourceAsStream(configFilename);
			
			// The buffer grows as the resource is read, whatever available() reports.
			bb = new ByteArrayOutputStream();
			byte[] contents = new byte[1024];
			int num_bytes_read = 0;
			int total_read = 0;
			
			// read may return fewer than 1024 bytes, or 0; only -1 ends the loop, and only
			// positive counts are copied. Example: a 2500-byte resource is read as 1024, 1024 and
			// 452 bytes, then -1.
			do {
				num_bytes_read = is.read(contents);
				
				if (num_bytes_read > 0)
				{
					bb.write(contents, 0, num_bytes_read);
					total_read = total_read + num_bytes_read;
				}
					
			} while (num_bytes_read >= 0);
			
			is.close();
			
			ByteArrayInputStream bais = new ByteArrayInputStream(bb.toByteArray());
	
			properties = new Properties();
			properties.load(bais);
			
			return true;
		}
		catch (IOException exception) {
			// Both catches log and fall through to the file system attempt instead of returning.
			_log.error("Could not from within classpath: " + configFilename, exception);
		}
		catch (Exception exception) {
			_log.error("Could not from within classpath: " + configFilename, exception);
		}
		finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException closeException) {
					// ignore
				}
			}
		}
		
		// File system attempt with the same name; a relative name resolves against the process
		// working directory. The constructor throws FileNotFoundException before properties is
		// assigned, so a missing file leaves the previous properties in place.
		try {
			FileInputStream infile = new FileInputStream(configFilename);
			
			try {
				properties = new Properties();
				properties.load(infile);
			} finally {
				infile.close();
			}
			
			return true;
		}
		catch (IOException exception) {
			_log.error("Could not from within file system: " + configFilename, exception);
		}
		
		// Reached only when both the classpath and the file system attempts failed.
		return false;
		
	} // loadProperties()
	
	/**
	 * Obtains the URL to ServiceCenter to use for making outgoing ServiceCenter requests
	 * 
	 * @return {@link String} - ServiceCenter URL
	 */
	public String getServiceCenterLocation() {
		// Every getter reads the current properties object on each call, so it sees a refresh at
		// once. String getters return null for an absent key.
		return properties.getProperty("service_center.location");
	} // getServiceCenterLocation()
	
	/**
	 * Obtains the username of the account to use within ServiceCenter for making outgoing ServiceCenter requests
	 * 
	 * @return {@link String} - ServiceCenter username
	 */
	public String getServiceCenterAccount() {
		return properties.getProperty("service_center.account");
	} // getServiceCenterAccount()

	/**
	 * Obtains the password of the account to use within ServiceCenter for making outgoing ServiceCenter requests
	 * 
	 * @return {@link String} - ServiceCenter password
	 */
	public String getServiceCenterPassword() {
		return properties.getProperty("service_center.password");
	} // getServiceCenterPassword()

	/**
	 * <p>Obtains flag specifying whether to use history tables when creating incident requests.
	 * 
	 * @return boolean - true if history tables need to be populated during creation, false otherwise
	 */
	public boolean getUseHistoryTables_CreateIncidentRequests() {
		// Boolean.parseBoolean is true only for "true" in any letter case; an absent key, or a
		// value such as "yes" or "1", gives false. The same holds for every flag below, so all
		// flags default to off.
		return Boolean.parseBoolean(properties.getProperty("use_history_tables.create_incident_requests"));
	} // getUseHistoryTables_CreateIncidentRequests()
	
	/**
	 * <p>Obtains flag specifying whether to use history tables when closing incident requests.
	 * 
	 * @return boolean - true if history tables need to be populated during closure, false otherwise
	 */
	public boolean getUseHistoryTables_CloseIncidentRequests() {
		return Boolean.parseBoolean(properties.getProperty("use_history_tables.close_incident_requests"));
	} // getUseHistoryTables_CloseIncidentRequests()
	
	/**
	 * <p>Obtains flag specifying whether to use history tables when updating incident requests.
	 * 
	 * @return boolean - true if history tables need to be populated during update, false otherwise
	 */
	public boolean getUseHistoryTables_UpdateIncidentRequests() {
		return Boolean.parseBoolean(properties.getProperty("use_history_tables.update_incident_requests"));
	} // getUseHistoryTables_UpdateIncidentRequests()
	
	/**
	 * <p>Obtains flag specifying whether to use history tables when retrieving incident requests.
	 * 
	 * @return boolean - true if history tables need to be populated during requests, false otherwise
	 */
	public boolean getUseHistoryTables_RetrieveIncidentRequests() {
		return Boolean.parseBoolean(properties.getProperty("use_history_tables.retrieve_incident_requests"));
	} // getUseHistoryTables_RetrieveIncidentRequests()
	
	/**
	 * <p>Obtains flag specifying whether to use history tables when creating interaction requests.
	 * 
	 * @return boolean - true if history tables need to be populated during creation, false otherwise
	 */
	public boolean getUseHistoryTables_CreateInteractionRequests() {
		return Boolean.parseBoolean(properties.getProperty("use_history_tables.create_interaction_requests"));
	} // getUseHistoryTables_CreateInteractionRequests()
	
	/**
	 * <p>Obtains flag specifying whether to use history tables when closing interaction requests.
	 * 
	 * @return boolean - true if history tables need to be populated during closure, false otherwise
	 */
	public boolean getUseHistoryTables_CloseInteractionRequests() {
		return Boolean.parseBoolean(properties.getProperty("use_history_tables.close_interaction_requests"));
	} // getUseHistoryTables_CloseInteractionRequests()
	
	/**
	 * <p>Obtains flag specifying whether to use history tables when updating interaction requests.
	 * 
	 * @return boolean - true if history tables need to be populated during update, false otherwise
	 */
	public boolean getUseHistoryTables_UpdateInteractionRequests() {
		return Boolean.parseBoolean(properties.getProperty("use_history_tables.update_interaction_requests"));
	} // getUseHistoryTables_UpdateInteractionRequests()
	
	/**
	 * <p>Obtains flag specifying whether to use history tables when retrieving interaction requests.
	 * 
	 * @return boolean - true if history tables need to be populated during requests, false otherwise
	 */
	public boolean getUseHistoryTables_RetrieveInteractionRequests() {
		return Boolean.parseBoolean(properties.getProperty("use_history_tables.retrieve_interaction_requests"));
	} // getUseHistoryTables_RetrieveInteractionRequests()
	
	/**
	 * <p>Obtains flag specifying whether to use history tables when creating ticket requests.
	 * 
	 * @return boolean - true if history tables need to be populated during creation, false otherwise
	 */
	public boolean getUseHistoryTables_CreateTicketRequests() {
		return Boolean.parseBoolean(properties.getProperty("use_history_tables.create_ticket_requests"));
	} // getUseHistoryTables_CreateTicketRequests()
	
	/**
	 * <p>Obtains flag specifying whether to use history tables when closing ticket requests.
	 * 
	 * @return boolean - true if history tables need to be populated during closure, false otherwise
	 */
	public boolean getUseHistoryTables_CloseTicketRequests() {
		return Boolean.parseBoolean(properties.getProperty("use_history_tables.close_ticket_requests"));
	} // getUseHistoryTables_CloseTicketRequests()
	
	/**
	 * <p>Obtains flag specifying whether to use history tables when updating ticket requests.
	 * 
	 * @return boolean - true if history tables need to be populated during update, false otherwise
	 */
	public boolean getUseHistoryTables_UpdateTicketRequests() {
		return Boolean.parseBoolean(properties.getProperty("use_history_tables.update_ticket_requests"));
	} // getUseHistoryTables_UpdateTicketRequests()
	
	/**
	 * <p>Obtains flag specifying whether to use history tables when retrieving ticket requests.
	 * 
	 * @return boolean - true if history tables need to be populated during requests, false otherwise
	 */
	public boolean getUseHistoryTables_RetrieveTicketRequests() {
		return Boolean.parseBoolean(properties.getProperty("use_history_tables.retrieve_ticket_requests"));
	} // getUseHistoryTables_RetrieveTicketRequests()	
	
	/**
	 * <p>Obtains property specifying the maximum rate of requests which the agent should process.
	 * 
	 * @return int - specified <i>maximum</i> rate of requests which the agent should process
	 */
	public int getTrafficProperty_MaxRate() {
		// Integer.parseInt throws NumberFormatException for an absent key or a non-numeric value
		// such as "10s" or " 10". The same holds for every int getter below; none has a default.
		return Integer.parseInt(properties.getProperty("traffic.max_rate"));
	} // getTrafficProperty_MaxRate()
	
	/**
	 * <p>Obtains property which specifies the maximum age of an object before it becomes eligible for removal.
	 * 
	 * @return int - maximum age of an object before removal
	 */
	public int getCleanupProperty_CreateIncidentRequests_MaxAge() {
		return Integer.parseInt(properties.getProperty("cleanup.create_incident_requests.max_age"));
	} // getCleanupProperty_CreateIncidentRequests_MaxAge()
	
	/**
	 * <p>Obtains property which specifies the interval until the next cycle of removal of expired objects.
	 * 
	 * @return int - interval of the cleanup cycle
	 */
	public int getCleanupProperty_CreateIncidentRequests_Interval() {
		return Integer.parseInt(properties.getProperty("cleanup.create_incident_requests.timer"));
	} // getCleanupProperty_CreateIncidentRequests_Interval()
	
	/**
	 * <p>Obtains property which specifies the maximum age of an object before it becomes eligible for removal.
	 * 
	 * @return int - maximum age of an object before removal
	 */
	public int getCleanupProperty_CloseIncidentRequests_MaxAge() {
		return Integer.parseInt(properties.getProperty("cleanup.close_incident_requests.max_age"));
	} // getCleanupProperty_CloseIncidentRequests_MaxAge()
	
	/**
	 * <p>Obtains property which specifies the interval until the next cycle of removal of expired objects.
	 * 
	 * @return int - interval of the cleanup cycle
	 */
	public int getCleanupProperty_CloseIncidentRequests_Interval() {
		return Integer.parseInt(properties.getProperty("cleanup.close_incident_requests.timer"));
	} // getCleanupProperty_CloseIncidentRequests_Interval()
	
	/**
	 * <p>Obtains property which specifies the maximum age of an object before it becomes eligible for removal.
	 * 
	 * @return int - maximum age of an object before removal
	 */
	public int getCleanupProperty_UpdateIncidentRequests_MaxAge() {
		return Integer.parseInt(properties.getProperty("cleanup.update_incident_requests.max_age"));
	} // getCleanupProperty_UpdateIncidentRequests_MaxAge()
	
	/**
	 * <p>Obtains property which specifies the interval until the next cycle of removal of expired objects.
	 * 
	 * @return int - interval of the cleanup cycle
	 */
	public int getCleanupProperty_UpdateIncidentRequests_Interval() {
		return Integer.parseInt(properties.getProperty("cleanup.update_incident_requests.timer"));
	} // getCleanupProperty_UpdateIncidentRequests_Interval()
	
	/**
	 * <p>Obtains property which specifies the maximum age of an object before it becomes eligible for removal.
	 * 
	 * @return int - maximum age of an object before removal
	 */
	public int getCleanupProperty_CreateInteractionRequests_MaxAge() {
		return Integer.parseInt(properties.getProperty("cleanup.create_interaction_requests.max_age"));
	} // getCleanupProperty_CreateInteractionRequests_MaxAge()
	
	/**
	 * <p>Obtains property which specifies the interval until the next cycle of removal of expired objects.
	 * 
	 * @return int - interval of the cleanup cycle
	 */
	public int getCleanupProperty_CreateInteractionRequests_Interval() {
		return Integer.parseInt(properties.getProperty("cleanup.create_interaction_requests.timer"));
	} // getCleanupProperty_CreateInteractionRequests_Interval()
	
	/**
	 * <p>Obtains property which specifies the maximum age of an object before it becomes eligible for removal.
	 * 
	 * @return int - maximum age of an object before removal
	 */
	public int getCleanupProperty_CloseInteractionRequests_MaxAge() {
		return Integer.parseInt(properties.getProperty("cleanup.close_interaction_requests.max_age"));
	} // getCleanupProperty_CloseInteractionRequests_MaxAge()
	
	/**
	 * <p>Obtains property which specifies the interval until the next cycle of removal of expired objects.
	 * 
	 * @return int - interval of the cleanup cycle
	 */
	public int getCleanupProperty_CloseInteractionRequests_Interval() {
		return Integer.parseInt(properties.getProperty("cleanup.close_interaction_requests.timer"));
	} // getCleanupProperty_CloseInteractionRequests_Interval()
	
	/**
	 * <p>Obtains property which specifies the maximum age of an object before it becomes eligible for removal.
	 * 
	 * @return int - maximum age of an object before removal
	 */
	public int getCleanupProperty_UpdateInteractionRequests_MaxAge() {
		return Integer.parseInt(properties.getProperty("cleanup.update_interaction_requests.max_age"));
	} // getCleanupProperty_UpdateInteractionRequests_MaxAge()
	
	/**
	 * <p>Obtains property which specifies the interval until the next cycle of removal of expired objects.
	 * 
	 * @return int - interval of the cleanup cycle
	 */
	public int getCleanupProperty_UpdateInteractionRequests_Interval() {
		return Integer.parseInt(properties.getProperty("cleanup.update_interaction_requests.timer"));
	} // getCleanupProperty_UpdateInteractionRequests_Interval()
	
	/**
	 * <p>Obtains property which specifies the maximum age of an object before it becomes eligible for removal.
	 * 
	 * @return int - maximum age of an object before removal
	 */
	public int getCleanupProperty_CreateTicketRequests_MaxAge() {
		return Integer.parseInt(properties.getProperty("cleanup.create_ticket_requests.max_age"));
	} // getCleanupProperty_CreateTicketRequests_MaxAge()
	
	/**
	 * <p>Obtains property which specifies the interval until the next cycle of removal of expired objects.
	 * 
	 * @return int - interval of the cleanup cycle
	 */
	public int getCleanupProperty_CreateTicketRequests_Interval() {
		return Integer.parseInt(properties.getProperty("cleanup.create_ticket_requests.timer"));
	} // getCleanupProperty_CreateTicketRequests_Interval()
	
	/**
	 * <p>Obtains property which specifies the maximum age of an object before it becomes eligible for removal.
	 * 
	 * @return int - maximum age of an object before removal
	 */
	public int getCleanupProperty_CloseTicketRequests_MaxAge() {
		return Integer.parseInt(properties.getProperty("cleanup.close_ticket_requests.max_age"));
	} // getCleanupProperty_CloseTicketRequests_MaxAge()
	
	/**
	 * <p>Obtains property which specifies the interval until the next cycle of removal of expired objects.
	 * 
	 * @return int - interval of the cleanup cycle
	 */
	public int getCleanupProperty_CloseTicketRequests_Interval() {
		return Integer.parseInt(properties.getProperty("cleanup.close_ticket_requests.timer"));
	} // getCleanupProperty_CloseTicketRequests_Interval()
	
	/**
	 * <p>Obtains property which specifies the maximum age of an object before it becomes eligible for removal.
	 * 
	 * @return int - maximum age of an object before removal
	 */
	public int getCleanupProperty_UpdateTicketRequests_MaxAge() {
		return Integer.parseInt(properties.getProperty("cleanup.update_ticket_requests.max_age"));
	} // getCleanupProperty_UpdateTicketRequests_MaxAge()
	
	/**
	 * <p>Obtains property which specifies the interval until the next cycle of removal of expired objects.
	 * 
	 * @return int - interval of the cleanup cycle
	 */
	public int getCleanupProperty_UpdateTicketRequests_Interval() {
		return Integer.parseInt(properties.getProperty("cleanup.update_ticket_requests.timer"));
	} // getCleanupProperty_UpdateTicketRequests_Interval()
	
	/**
	 * <p>Obtains property which specifies the maximum number of threads to use for cleanup processing.
	 * 
	 * @return int - number of threads allowed to be used as part of cleanup processing.
	 */
	public int getCleanupProperty_MaxNumThreads() {
		return Integer.parseInt(properties.getProperty("cleanup.max_num_threads"));
	} // getCleanupProperty_MaxNumThreads()
	
	/**
	 * Obtains specified Sonic JMS Environment.
	 * 
	 * @return {@link String} - Sonic JMS Environment
	 */
	public String getSonicJMSEnvironment() {
		return properties.getProperty("sonic.jms.envir");
	} // getSonicJMSEnvironment()
	
	/**
	 * Obtains specified Exit Topic for a Create and Relate Incident request.
	 * 
	 * @return {@link String} - Exit Topic for Create and Relate Incident request
	 */
	public String getSonicJMSExitTopicForCreateAndRelateIncident() {
		return properties.getProperty("sonic.jms.topic.create_and_relate_incident.exit");
	} // getSonicJMSExitTopicForCreateAndRelateIncident()
	
	/**
	 * Obtains specified Fault Topic for a faulted Create and Relate Incident request.
	 * 
	 * @return {@link String} - Fault Topic for faulted Create and Relate Incident request
	 */
	public String getSonicJMSFaultTopicForCreateAndRelateIncident() {
		return properties.getProperty("sonic.jms.topic.create_and_relate_incident.fault");
	} // getSonicJMSFaultTopicForCreateAndRelateIncident()
	
	/**
	 * Obtains specified Topic for ARP's Heart Beat.
	 * 
	 * @return {@link String} - ARP's Heart Beat Topic
	 */
	public String getSonicJMSTopicForARPHeartBeat() {
		return properties.getProperty("sonic.jms.topic.arp.heartbeat");
	}
	
	/**
	 * Obtains specified JMS Authentication Credentials for making requests to the JMS Server. 
	 * 
	 * @return {@link String} - JMS Authentication Username 
	 * @see #getSonicJMSAuthCredentialPassword
	 */
	public String getSonicJMSAuthCredentialUsername() {
		return properties.getProperty("sonic.jms.authication.usr");
	} // getSonicJMSAuthCredentialUsername()
	
	/**
	 * Obtains specified JMS Authentication Credentials for making requests to the JMS Server. 
	 * 
	 * @return {@link String} - JMS Authentication Password
	 */
	public String getSonicJMSAuthCredentialPassword() {
		return properties.getProperty("sonic.jms.authication.pwd");
	} // getSonicJMSAuthCredentialPassword()

	/**
	 * Obtains the Email address of the ServiceCenter support team
	 * 
	 * @return {@link String} - Email address to ServiceCenter Team
	 */
	public String getServiceCenterSupportEmail() {
		return properties.getProperty("servicecenter.support.email");
	}

	/**
	 * Obtains the Email address of the GSS support team
	 * 
	 * @return {@link String} - Email address to GSS Team
	 */
	public String getGSSSupportEmail() {
		return properties.getProperty("gss.support.email");
	}

	/**
	 * Obtains Mail Server name
	 * 
	 * @return {@link String} - Mail Server name
	 */
	public String getMailServer() {
		return properties.getProperty("mail.server");
	}
	
	/**
	 * <p>Obtains the filename for the Hibernate Configuration.
	 * <p><i>The filename is resolved once from the app.envir system property and cached.</i>
	 * 
	 * @return {@link String} - Filename of the Hibernate Configuration file
	 */
	public String getHibernateConfigurationFilename() {
		// Not synchronized; concurrent first calls may each build the name from app.envir, and the
		// last write wins. Example: app.envir=QA gives "conf/qa/hibernate.cfg.xml"; unset gives
		// "conf/hibernate.cfg.xml".
		if ( null == HibernateConfigurationFilename ) {
			if (System.getProperty("app.envir") != null){
				StringBuilder filename = new StringBuilder();
				filename.append("conf/");
				filename.append(System.getProperty("app.envir").toLowerCase());
				filename.append("/hibernate.cfg.xml");
				HibernateConfigurationFilename = filename.toString();
			} else {
				HibernateConfigurationFilename = "conf/hibernate.cfg.xml";
			}
		}
		
		return HibernateConfigurationFilename;
	} // getHibernateConfigurationFilename()

}
