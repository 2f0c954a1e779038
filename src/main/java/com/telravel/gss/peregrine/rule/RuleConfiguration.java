/*
 * Turns the events section of an XML rules file into a Vector of EventRuleSet objects using
 * Commons Digester. parse registers a creation rule for each element level, copies attributes onto
 * bean properties, and links each child to its parent through the named method, so the object tree
 * mirrors the XML nesting. The bytes come from readFile, which tries the classpath before the file
 * system. Each instance parses only once, because parse keeps its Digester and returns null on
 * later calls.
 */
package com.telravel.gss.peregrine.rule;

import com.telravel.gss.peregrine.rule.action.ActionArgument;
import com.telravel.gss.peregrine.rule.action.ActionArgumentSet;
import com.telravel.gss.peregrine.rule.action.ActionParameters;
import com.telravel.gss.peregrine.rule.action.ActionSet;
import com.telravel.gss.peregrine.rule.condition.ConditionSet;
import com.telravel.gss.peregrine.rule.condition.SimpleConditionDecorator;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Vector;

import org.apache.commons.digester.Digester;
import org.apache.log4j.Logger;
import org.xml.sax.SAXException;

public class RuleConfiguration {

	private static final Logger _log = Logger.getLogger(RuleConfiguration.class);

	/**
	 * Non-null after the first parse call, and it doubles as the parse-once guard.
	 */
	protected Digester digester = null;
	protected String Filename = null;

	public RuleConfiguration(String filename) {
		Filename = filename;
	}

	public Vector<EventRuleSet> parse() {
		// A second call returns null instead of the events, so a caller needing the result again
		// must keep the first return value or build a new instance.
		if (null != digester) {
			_log.info("Digester has already been created");
			return null;
		}

		digester = new Digester();
		digester.setValidating(false);

		// The Vector created at the events element sits at the bottom of the Digester stack, so it
		// is the object digester.parse returns.
		digester.addObjectCreate("rules/events", java.util.Vector.class);

		digester.addObjectCreate("rules/events/event", EventRuleSet.class);
		digester.addSetProperties("rules/events/event", "type", "type");
		// When an event element closes, its EventRuleSet is passed to Vector.add on the object
		// beneath it, appending events in document order.
		digester.addSetNext("rules/events/event", "add");

		digester.addObjectCreate("rules/events/event/rules", RuleSet.class);
		digester.addSetNext("rules/events/event/rules", "setEventRuleSet");

		digester.addObjectCreate("rules/events/event/rules/rule", Rule.class);
		digester.addSetProperties("rules/events/event/rules/rule", // pattern
				"name", // attribute
				"name"); // property
		digester.addSetNext("rules/events/event/rules/rule", "addRule");

		digester.addObjectCreate("rules/events/event/rules/rule/conditions", ConditionSet.class);
		digester.addSetProperties("rules/events/event/rules/rule/conditions", "logicaloperation", "logicaloperation");
		digester.addSetNext("rules/events/event/rules/rule/conditions", "setCondition");

		digester.addObjectCreate("rules/events/event/rules/rule/conditions/condition", SimpleConditionDecorator.class);
		digester.addSetProperties("rules/events/event/rules/rule/conditions/condition", "variable", "variable");
		// The XML attribute operation maps to the operator property, and further down refid maps
		// to id, so names in the file and on the bean differ here.
		digester.addSetProperties("rules/events/event/rules/rule/conditions/condition", "operation", "operator");
		digester.addSetProperties("rules/events/event/rules/rule/conditions/condition", "value", "value");
		digester.addSetProperties("rules/events/event/rules/rule/conditions/condition", "refid", "id");
		digester.addSetNext("rules/events/event/rules/rule/conditions/condition", "addCondition");

		digester.addObjectCreate("rules/events/event/rules/rule/actions", ActionSet.class);
		digester.addSetNext("rules/events/event/rules/rule/actions", "setAction");

		digester.addObjectCreate("rules/events/event/rules/rule/actions/action", ActionParameters.class);
		digester.addSetProperties("rules/events/event/rules/rule/actions/action", "actionType", "actionType");
		digester.addSetProperties("rules/events/event/rules/rule/actions/action", "order", "order");
		digester.addSetNext("rules/events/event/rules/rule/actions/action", "addAction");

		digester.addObjectCreate("rules/events/event/rules/rule/actions/action/arguments", ActionArgumentSet.class);
		digester.addSetNext("rules/events/event/rules/rule/actions/action/arguments", "setActionArgumentSet");

		digester.addObjectCreate("rules/events/event/rules/rule/actions/action/arguments/argument", ActionArgument.class);
		digester.addSetProperties("rules/events/event/rules/rule/actions/action/arguments/argument", "name", "name");
		digester.addSetProperties("rules/events/event/rules/rule/actions/action/arguments/argument", "dataSourceObject", "dataSourceObject");
		digester.addSetProperties("rules/events/event/rules/rule/actions/action/arguments/argument", "method", "method");
		digester.addSetProperties("rules/events/event/rules/rule/actions/action/arguments/argument", "value", "value");
		digester.addSetNext("rules/events/event/rules/rule/actions/action/arguments/argument", "addArgument");


		Vector<EventRuleSet> v = null;

		try {
			ByteArrayInputStream bais = new ByteArrayInputStream(readFile(Filename));
			// The cast holds because the root object pushed for rules/events is a Vector. On
			// IOException or SAXException the error is logged and null is returned.
			v = (Vector<EventRuleSet>) digester.parse(bais);
			_log.info("Number of events parsed: " + v.size());
			return v;
		} catch (IOException exception) {
			_log.fatal("IOException encoutnered: " + exception.getMessage(), exception);
		} catch (SAXException exception) {
			_log.fatal("IOException encoutnered: " + exception.getMessage(), exception);
		}

		return null;
	}

	public Digester getDigester() {
		return digester;
	}

	/**
	 * Reads the whole named resource into memory, and returns null when neither the classpath nor
	 * the file system yields it.
	 */
	public static byte[] readFile(String filename) {
		InputStream is = null;
		try {
			ClassLoader cl = RuleConfiguration.class.getClassLoader();
			is = cl.getResourceAsStream(filename);
			ByteArrayOutputStream bb = new ByteArrayOutputStream();
			byte[] contents = new byte[1024];

			int num_bytes_read = 0;
			int total_read = 0;
			do {
				// Reads in 1024-byte chunks until read returns -1. A zero-byte read writes nothing
				// and loops again.
				num_bytes_read = is.read(contents);
				if (num_bytes_read > 0) {
					bb.write(contents, 0, num_bytes_read);
					total_read += num_bytes_read;
				}
			} while (num_bytes_read >= 0);

			is.close();

			return bb.toByteArray();
		} catch (Exception exception) {
			_log.warn("Could not find the following file in the classpath: " + filename);
			if (null != is) {
				try {
					is.close();
				} catch (IOException ignored) {
				}
			}
		}

		try {
			FileInputStream infile = new FileInputStream(filename);
			// The buffer is sized from available() and filled by a single read call.
			byte[] file_contents = new byte[infile.available()];
			infile.read(file_contents);
			infile.close();

			return file_contents;
		} catch (IOException exception1) {
			_log.error("Could not find the following file in the file system: " + filename, exception1);
		}

		return null;
	}
}
