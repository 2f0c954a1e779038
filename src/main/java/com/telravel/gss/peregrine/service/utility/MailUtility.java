package com.telravel.gss.peregrine.service.utility;

import java.io.IOException;
import java.util.Properties;

import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

import org.apache.log4j.Logger;

import weblogic.logging.log4j.Log4jLoggingHelper;

/**
 * Sends plain-text mail over SMTP with JavaMail.
 */
public class MailUtility {
	private static Logger _log = null;

	static {
		// prefer the Weblogic server logger, fall back to plain Apache Log4j when it cannot be loaded
		try {
			_log = Log4jLoggingHelper.getLog4jServerLogger();
		} catch (NoClassDefFoundError ncdfe) {
			_log = Logger.getLogger(MailUtility.class);
			_log.warn(String
					.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", MailUtility.class,
							ncdfe.getMessage()));
		} catch (Exception e) {
			_log = Logger.getLogger(MailUtility.class);
			_log.warn(String
					.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", MailUtility.class,
							e.getMessage()));
		}
	}

	/**
	 * Sends one plain-text mail through the SMTP server.
	 *
	 * @param server the SMTP host, or host:port (port 25 when none is given)
	 * @param to the recipients, comma separated
	 * @param cc the copy recipients, comma separated; may be null
	 * @param from the sender
	 * @param subject the subject line
	 * @param body the text of the mail
	 * @throws IOException when an address is malformed or the server does not take the mail
	 */
	public static void send(String server, String to, String cc, String from, String subject, String body)
			throws IOException {
		Properties properties = new Properties();
		int colon = server.lastIndexOf(':');
		if (colon > 0) {
			properties.put("mail.smtp.host", server.substring(0, colon));
			properties.put("mail.smtp.port", server.substring(colon + 1));
		} else {
			properties.put("mail.smtp.host", server);
		}

		try {
			MimeMessage message = new MimeMessage(Session.getInstance(properties));
			message.setFrom(new InternetAddress(from));
			message.setRecipients(Message.RecipientType.TO, InternetAddress.parse(to));
			if (null != cc) {
				message.setRecipients(Message.RecipientType.CC, InternetAddress.parse(cc));
			}
			message.setSubject(subject);
			message.setText(body);
			Transport.send(message);
		} catch (MessagingException e) {
			throw new IOException(String.format("Could not send mail through %s to %s: %s", server, to, e.getMessage()), e);
		}

		if (_log.isInfoEnabled()) {
			_log.info(String.format("MailUtility::send() - mail \"%s\" sent through %s to %s", subject, server, to));
		}
	}
}
