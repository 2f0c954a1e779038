/*
 * Static helpers shared by web service clients. They set credentials and the DIME attachment
 * format on JAX-RPC stubs, look up user attributes over LDAP, and write response details as text.
 * They also build request field values from a map of dash-prefixed arguments. The static
 * initializer reads the service location and picks the logger once, and every method that logs
 * depends on `_log` having been set there. `getRequestProperty` uses the setter type on the target
 * object to build a value from a string, and it calls `getAttachment` for attachment fields. The
 * `detail*` methods append lines to a StringBuffer the caller owns.
 */
package com.telravel.gss.peregrine.service.utility;

import com.bgi.esm.authentication.ldap.LDAPConnection;
import com.telravel.gss.peregrine.configuration.PeregrineConfigurationSingleton;
import com.telravel.gss.peregrine.exception.ServiceCenterException;
import com.telravel.gss.peregrine.service.mapper.DataMappingProperty;
import com.telravel.gss.peregrine.service.mapper.MapperUtility;
import com.peregrine.webservice.common.AttachmentType;
import com.peregrine.webservice.common.AttachmentsType;
import com.peregrine.webservice.common.DateTimeType;
import com.peregrine.webservice.common.DateType;
import com.peregrine.webservice.common.DecimalType;
import com.peregrine.webservice.common.DoubleType;
import com.peregrine.webservice.common.DurationType;
import com.peregrine.webservice.common.FloatType;
import com.peregrine.webservice.common.IntType;
import com.peregrine.webservice.common.LongType;
import com.peregrine.webservice.common.MessageType;
import com.peregrine.webservice.common.MessagesType;
import com.peregrine.webservice.common.ShortType;
import com.peregrine.webservice.common.StatusType;
import com.peregrine.webservice.common.StringType;
import com.peregrine.webservice.common.StructureType;
import com.peregrine.webservice.common.TimeType;

import java.io.File;
import java.io.Serializable;
import java.lang.reflect.Constructor;
import java.math.BigDecimal;
import java.text.DateFormat;
import java.util.Calendar;
import java.util.Map;

import javax.xml.rpc.Stub;

import org.apache.log4j.Logger;

import weblogic.logging.log4j.Log4jLoggingHelper;

public class ServiceUtility {
	/**
	 * Filled once from configuration when the class loads. It stays null if reading the
	 * configuration throws.
	 */
	public static String SERVICECENTER_URL;

	/**
	 * Set only by the static initializer, to the WebLogic server logger or a plain Log4j logger;
	 * the methods below assume it is not null.
	 */
	private static Logger _log = null;

	public static final String LINE_SEPARATOR;

	/**
	 * Incident operations are numbered 1 to 6 and interaction operations 101 to 106, so a code
	 * from one group never equals a code from the other.
	 */
	public static final int CREATE_INCIDENT = 1;
	public static final int UPDATE_INCIDENT = 2;
	public static final int RETRIEVE_INCIDENT = 3;
	public static final int CLOSE_INCIDENT = 4;
	public static final int RETRIEVE_KEYS_INCIDENT = 5;
	public static final int RETRIEVE_LIST_INCIDENT = 6;

	public static final int CREATE_INTERACTION = 101;
	public static final int UPDATE_INTERACTION = 102;
	public static final int RETRIEVE_INTERACTION = 103;
	public static final int CLOSE_INTERACTION = 104;
	public static final int RETRIEVE_KEYS_INTERACTION = 105;
	public static final int RETRIEVE_LIST_INTERACTION = 106;

	static {
		try {
			SERVICECENTER_URL = PeregrineConfigurationSingleton.getInstance().getServiceCenterLocation();
		} catch (Exception e) {
			// location unavailable; the URL stays null
		}
		// prefer the Weblogic server logger, fall back to plain Apache Log4j when it cannot be loaded
		try {
			// `NoClassDefFoundError` is an Error, not an Exception, so it needs its own catch.
			// Without it, a missing WebLogic class would fail class initialization instead of
			// falling back.
			_log = Log4jLoggingHelper.getLog4jServerLogger();
		} catch (NoClassDefFoundError ncdfe) {
			_log = Logger.getLogger(ServiceUtility.class);
			_log.warn(String
					.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", ServiceUtility.class,
							ncdfe.getMessage()));
		} catch (Exception e) {
			_log = Logger.getLogger(ServiceUtility.class);
			_log.warn(String
					.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", ServiceUtility.class,
							e.getMessage()));
		}
		// Read after the logger is chosen; the `detail*` methods end every entry with it.
		LINE_SEPARATOR = System.getProperty("line.separator");
	}

	/**
	 * Username and password are set as standard JAX-RPC stub properties, so each later call on
	 * this stub sends them. The log message masks the password.
	 */
	public static void initServiceAuthentication(Stub servicePort, String svr_username,
			String svr_password) {
		if (_log.isInfoEnabled()) {
			StringBuilder sb = new StringBuilder();
			sb.append(InteractionManagementServiceUtility.class.getName());
			sb.append("::initServiceAuthentication ( Username=");
			sb.append(PeregrineConfigurationSingleton.getInstance().getServiceCenterAccount());
			sb.append(", Password=XXXXX )");
			_log.info(sb.toString());
		}
		// The account and password both come from the configuration singleton, not from the method
		// arguments.
		servicePort.
				_setProperty(Stub.USERNAME_PROPERTY,
						PeregrineConfigurationSingleton.getInstance().getServiceCenterAccount());
		servicePort.
				_setProperty(Stub.PASSWORD_PROPERTY,
						PeregrineConfigurationSingleton.getInstance().getServiceCenterPassword());
	}

	public static void initServiceForAttachments(Stub servicePort) {
		// send attachments in DIME format
		servicePort._setProperty("attachment_encapsulation_format",
				"axis.attachment.style.dime");
	}

	/**
	 * Returns null when the file does not exist, so callers must accept a missing attachment.
	 * Otherwise it returns a one-element list marked "add", with the file's path as the name and
	 * its length in bytes cast to int.
	 */
	public static AttachmentsType getAttachment(String filename, String type) {
		AttachmentsType array = null;
		File attachmentFile = new File(filename);
		if (attachmentFile.exists()) {
			array = new AttachmentsType();
			AttachmentType attachment = new AttachmentType();
			attachment.setAction("add");
			attachment.setName(filename);
			attachment.setLen((int) attachmentFile.length());
			attachment.setType(type);
			AttachmentType[] list = new AttachmentType[1];
			list[0] = attachment;
			array.setAttachment(list);
		}
		return array;
	}

	/**
	 * Drops everything up to and including the first colon and trims the rest. For example,
	 * "employeeID: 12345" gives "12345". With no colon, `indexOf` gives -1, so `substring(0)`
	 * keeps the whole string, trimmed. Null passes through as null.
	 */
	public static String parseLdapAttribute(String ldapResponse) {
		String value = ldapResponse;
		if (ldapResponse != null) {
			int position = ldapResponse.indexOf(":");
			value = ldapResponse.substring(position + 1).trim();
		}
		return value;
	}

	/**
	 * Any exception from the LDAP lookup is logged and swallowed, so null means either no match or
	 * a failure.
	 */
	public static Map<String, String> retrieveUserAttributesByUsername(String windows_username) {
		_log.info(String.format("%s::getUserIGIByWindowsId() - %s", ServiceUtility.class.getName(),
				windows_username));
		LDAPConnection ldapConnector = new LDAPConnection();
		Map<String, String> userInfo = null;
		try {
			_log.info("LDAP Context:  " + LDAPConnection.getLDAPConnection());
			userInfo = ldapConnector.retrieveUserAttributesByUsername(windows_username);
		} catch (Exception ce) {
			_log.error(ce);
		}
		return userInfo;
	}

	/**
	 * Same pattern as the username lookup, keyed by the numeric id. Errors are logged and null is
	 * returned.
	 */
	public static Map<String, String> retrieveUserAttributesByIGI(int igi) {
		_log.info(String.format("%s::retrieveUserAttributesByIGI() - %s", ServiceUtility.class
				.getName(), igi));
		LDAPConnection ldapConnector = new LDAPConnection();
		Map<String, String> userInfo = null;
		try {
			_log.info("LDAP Context:  " + LDAPConnection.getLDAPConnection());
			userInfo = ldapConnector.retrieveUserAttributesByIGI(igi);
		} catch (Exception ce) {
			_log.error(ce);
		}
		return userInfo;

	}

	/**
	 * Only logging the connection context is guarded here. The attribute lookup below runs outside
	 * the try, so its exceptions reach the caller.
	 */
	public static String getUserIGIByWindowsId(String winid) {
		_log.info(String.format("%s::getUserIGIByWindowsId() - %s", ServiceUtility.class.getName(),
				winid));
		LDAPConnection ldapConnector = new LDAPConnection();
		try {
			_log.info("LDAP Context:  " + LDAPConnection.getLDAPConnection());
		} catch (Exception ce) {
			_log.error(ce);
		}
		Map<String, String> userInfo = ldapConnector.retrieveUserAttributesByUsername(winid);
		// A null map or a missing "employeeID" attribute gives null, which `parseLdapAttribute`
		// passes through unchanged.
		String igi = null != userInfo ? userInfo.get("employeeID") : null;

		return parseLdapAttribute(igi);
	}

	public static String getWindowsIdByIGI(int igi) {
		_log.info(String.format("%s::getWindowsIdByIGI() - %d", ServiceUtility.class.getName(), igi));
		LDAPConnection ldapConnector = new LDAPConnection();
		try {
			_log.info("LDAP Context:  " + LDAPConnection.getLDAPConnection());
		} catch (Exception ce) {
			_log.error(ce);
		}
		Map<String, String> userInfo = ldapConnector.retrieveUserAttributesByIGI(igi);
		// Reads "sAMAccountName" from the attribute map. The value is stripped of any "name:"
		// prefix before it is returned.
		String winid = null != userInfo ? userInfo.get("sAMAccountName") : null;
		return parseLdapAttribute(winid);
	}

	/**
	 * Writes the operation and status on one line. A "Return Code" line follows only when the
	 * status is not SUCCESS. Then each message goes on a tab-indented line, or "No messages"
	 * appears when the list is null or empty.
	 */
	public static void detailResponse(String operation, StatusType status, BigDecimal code,
			MessagesType messages, StringBuffer response) {
		response.append(operation);
		response.append(" ");
		response.append(status);
		response.append(LINE_SEPARATOR);
		if (!StatusType.SUCCESS.equals(status)) {
			response.append("Return Code: ");
			response.append(code);
			response.append(LINE_SEPARATOR);
		}

		MessageType[] listMessage = null;
		if (messages != null) {
			listMessage = messages.getMessage();
		}
		if (listMessage != null && listMessage.length > 0) {
			response.append("Messages:");
			response.append(LINE_SEPARATOR);
			for (int index = 0; index < listMessage.length; index++) {
				MessageType msg = listMessage[index];
				response.append("\t");
				response.append(msg);
				response.append(LINE_SEPARATOR);
			}
		} else {
			response.append("No messages");
			response.append(LINE_SEPARATOR);
		}
	}

	/**
	 * A null value still writes the "field: " label with nothing after it, so every field keeps
	 * its own line.
	 */
	public static void detailValue(String field, String value, StringBuffer response) {
		response.append(field);
		response.append(": ");
		if (value != null) {
			response.append(value);
		}
		response.append(LINE_SEPARATOR);
	}

	public static void detailValue(String field, StringType value, StringBuffer response) {
		String object = null;
		if (value != null) {
			object = value.get_value();
		}
		detailValue(field, object, response);
	}

	/**
	 * Formats with LONG date and time styles in the JVM's default locale and time zone, so the
	 * text differs between machines.
	 */
	public static void detailValue(String field, DateTimeType value, StringBuffer response) {
		String object = null;
		if (value != null) {
			Calendar data = value.get_value();
			DateFormat df = DateFormat.getDateTimeInstance(DateFormat.LONG, DateFormat.LONG);
			object = df.format(data.getTime());
		}
		detailValue(field, object, response);
	}

	/**
	 * Looks up the value under "-" plus the property's argument name; for argument "title" the key
	 * is "-title". A missing value throws if the property is required, returns null if it has no
	 * default, and otherwise uses the default string. The value is then built through the setter
	 * type's String constructor.
	 */
	public static Serializable getRequestProperty(Serializable service,
			Map<String, String> arguments, DataMappingProperty property)
			throws ServiceCenterException {
		Object object = null;
		String fromFile = null;
		Object setObject = null;
		// step 1: check whether the value is provided; if not, fail when it is required,
		// otherwise fall back to the default value
		fromFile = arguments.get("-" + property.getArgument());
		if (fromFile == null) {
			// `parseBoolean` treats null or any text other than "true", in any case, as false, so
			// the property counts as optional.
			if (Boolean.parseBoolean(property.getRequired())) {
				throw new ServiceCenterException(
						String.format("Required parameter %s is not being specified.",
								property.getArgument()));
			} else if (property.getDefault() == null) {
				return null;
			} else {
				fromFile = property.getDefault();
			}
		}

		try {
			Class<?> type = MapperUtility.getSetterType(service, property.getName());
			// For array setters, one element is built from the component type's String
			// constructor. It is wrapped into a one-element array further down.
			if (type.isArray()) {
				Constructor<?> constructor = type.getComponentType().getDeclaredConstructor(String.class);
				object = constructor.newInstance(fromFile);
			} else {
				// Attachment fields are matched by simple class name. They are built from a file
				// path, with the content type read from the "-attachmentType" argument, which may
				// be null.
				if (type.getSimpleName().equals("AttachmentsType")) {
					String attachmentType = arguments.get("-attachmentType");
					object = getAttachment(fromFile, attachmentType);
				} else {
					Constructor<?> constructor = type.getDeclaredConstructor(String.class);
					object = constructor.newInstance(fromFile);
				}
			}
			setObject = object;
			// `setObject` must be an array of the exact component type, or the reflective setter
			// call would not match. That is why each known type gets its own typed one-element
			// array.
			if (type.isArray()) {
				// wrap the value in a single-element array of its own type
				if (object instanceof StringType) {
					StringType[] od = new StringType[1];
					od[0] = (StringType) object;
					setObject = od;
				} else if (object instanceof DecimalType) {
					DecimalType[] od = new DecimalType[1];
					od[0] = (DecimalType) object;
					setObject = od;
				} else if (object instanceof DateType) {
					DateType[] od = new DateType[1];
					od[0] = (DateType) object;
					setObject = od;
				} else if (object instanceof DoubleType) {
					DoubleType[] od = new DoubleType[1];
					od[0] = (DoubleType) object;
					setObject = od;
				} else if (object instanceof FloatType) {
					FloatType[] od = new FloatType[1];
					od[0] = (FloatType) object;
					setObject = od;
				} else if (object instanceof DurationType) {
					DurationType[] od = new DurationType[1];
					od[0] = (DurationType) object;
					setObject = od;
				} else if (object instanceof IntType) {
					IntType[] od = new IntType[1];
					od[0] = (IntType) object;
					setObject = od;
				} else if (object instanceof LongType) {
					LongType[] od = new LongType[1];
					od[0] = (LongType) object;
					setObject = od;
				} else if (object instanceof MessageType) {
					MessageType[] od = new MessageType[1];
					od[0] = (MessageType) object;
					setObject = od;
				} else if (object instanceof ShortType) {
					ShortType[] od = new ShortType[1];
					od[0] = (ShortType) object;
					setObject = od;
				} else if (object instanceof StatusType) {
					StatusType[] od = new StatusType[1];
					od[0] = (StatusType) object;
					setObject = od;
				} else if (object instanceof StructureType) {
					StructureType[] od = new StructureType[1];
					od[0] = (StructureType) object;
					setObject = od;
				} else if (object instanceof TimeType) {
					TimeType[] od = new TimeType[1];
					od[0] = (TimeType) object;
					setObject = od;
				} else {
					// Any other component type is cast to String, so it only works when the
					// component type is String itself.
					String[] od = new String[1];
					od[0] = (String) object;
					setObject = od;
				}

			}
		} catch (Exception err) {
			// Reflection failures, such as no String constructor or no setter for the property
			// name, are rethrown with the argument name to help trace which input failed.
			throw new ServiceCenterException(String.format(
					"Failed to retrieve the value for request property %s", property.getArgument()),
					err);
		}
		return (Serializable) setObject;
	}

}
