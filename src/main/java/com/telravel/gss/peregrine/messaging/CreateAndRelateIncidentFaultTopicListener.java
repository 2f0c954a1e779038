/*
 * Listens on the fault topic for the create-and-relate-incident use case and turns each fault
 * message into a support email. The constructor subscribes this object to a topic consumer and
 * starts delivery, so JMS calls onMessage for every message. That method parses the message body
 * as XML, takes the interaction id and error text from children of the root element, logs a
 * summary and mails it. Failures in reading or parsing are logged and no email is sent. Call close
 * to stop receiving.
 */
package com.telravel.gss.peregrine.messaging;

import com.telravel.commons.jms.adaptors.AdaptorFactory;
import com.telravel.gss.peregrine.configuration.PeregrineConfigurationSingleton;
import com.telravel.gss.peregrine.service.utility.MailUtility;

import java.io.IOException;
import java.util.List;

import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageListener;
import javax.naming.NamingException;

import org.apache.log4j.Logger;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;
import org.xml.sax.InputSource;

import weblogic.logging.log4j.Log4jLoggingHelper;

/**
 * This is the fault topic listener for the CREATE_AND_RELATE_INCIDENT useCase.
 * When a fault message is received, an email will be sent
 * to the Service Center support email address from the configuration.
 * 
 *
 */
public class CreateAndRelateIncidentFaultTopicListener implements MessageListener {

	/**
	 * Set once in the static block below: the WebLogic server logger if it can be obtained,
	 * otherwise a plain Log4j logger for this class.
	 */
	private static Logger _log = null;

	static {   
		try {
			_log = Log4jLoggingHelper.getLog4jServerLogger();
		} catch (NoClassDefFoundError err) {
			_log = Logger.getLogger(CreateAndRelateIncidentFaultTopicListener.class);
			_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j",
					CreateAndRelateIncidentFaultTopicListener.class, err.getMessage()));
		} catch( Exception ex ){
			_log = Logger.getLogger(CreateAndRelateIncidentFaultTopicListener.class);
			_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j",
					CreateAndRelateIncidentFaultTopicListener.class, ex.getMessage()));
		} 
	}

	/**
	 * Owns the subscription's connection and session for the life of this listener.
	 */
	private TopicMessageConsumer msgConsumer = null;

	/**
	 * Constructor.
	 * 
	 * @throws NamingException
	 * @throws JMSException
	 */
	public CreateAndRelateIncidentFaultTopicListener() throws NamingException, JMSException {

		msgConsumer = new TopicMessageConsumer(PeregrineConfigurationSingleton.getInstance()
				.getSonicJMSFaultTopicForCreateAndRelateIncident());
		// Subscribe must run before start, because start does nothing until subscribe has created
		// the connection.
		msgConsumer.subscribe(this);
		msgConsumer.start();

	}

	/**
	 * Upon receiving a message, this method send an error email to the GSS Service Center support team, taken from the configuration.
	 */
	@Override
	public void onMessage(Message message) {
		// The addresses and mail server are read from configuration on every message rather than
		// cached.
		String to = PeregrineConfigurationSingleton.getInstance().getServiceCenterSupportEmail();
		String from = PeregrineConfigurationSingleton.getInstance().getGSSSupportEmail();
		String mailServer = PeregrineConfigurationSingleton.getInstance().getMailServer();

		try {
			final InputSource inputSource;

			inputSource = AdaptorFactory.getInputSource(message);

			SAXBuilder builder = new SAXBuilder();
			// Do not resolve external entities from incoming messages
			builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
			builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			String interactionid = null;
			String errmsg = null;

			try {
				final Document jDoc = builder.build(inputSource);

				// Only direct children of the root are examined, and a cast is needed because
				// getChildren returns an untyped list.
				final List<Element> childnodes = (List<Element>) jDoc.getRootElement().getChildren();

				// If a name occurs more than once the last occurrence wins, and a missing element
				// leaves its value null.
				for (Element elem : childnodes) {
					if (elem.getName().equals("interactionid")) {
						interactionid = elem.getValue();
					} else if (elem.getName().equals("message")) {
						errmsg = elem.getValue();
					}
				}
				// For example, an interactionid of IN1 and a message of timeout give "Failed to
				// create incident for interaction IN1. Error: timeout"; a missing element prints
				// as null.
				final String emailmsg = String.format("Failed to create incident for interaction %s. Error: %s", interactionid, errmsg);
				_log.info(emailmsg);
				
				MailUtility.send(mailServer,  to, null,  from, "SupportGateway Error - Failed to create incident ticket", emailmsg);

			} catch (JDOMException e) {
				_log.error(e);
			} catch (IOException e) {
				_log.error(e);
			}
		} catch (JMSException e) {
			_log.error(e);
		}
	}

	/**
	 * Closes the connection.
	 */
	public void close() {
		msgConsumer.close();
	}

}
