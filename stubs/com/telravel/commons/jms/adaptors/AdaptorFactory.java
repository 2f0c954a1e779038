/*
 * Stand-in for the JMS helper com.telravel.commons.jms.adaptors.AdaptorFactory: turns the text
 * of a JMS TextMessage into a SAX InputSource.
 */
package com.telravel.commons.jms.adaptors;

import java.io.StringReader;

import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.TextMessage;

import org.xml.sax.InputSource;

public class AdaptorFactory {

	public static InputSource getInputSource(Message message) throws JMSException {
		if (!(message instanceof TextMessage)) {
			throw new JMSException("Not a TextMessage: "
					+ (message == null ? "null" : message.getClass().getName()));
		}
		String text = ((TextMessage) message).getText();
		if (text == null) {
			throw new JMSException("TextMessage has no text");
		}
		return new InputSource(new StringReader(text));
	}
}
