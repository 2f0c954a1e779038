/*
 * Reads the reusable condition modules from the module section of an XML rules file into a Vector
 * of SimpleConditionDecorator objects via Commons Digester. As with RuleConfiguration, each
 * instance parses only once, and the file bytes come from readFile, which tries the classpath
 * first and then the file system. Here, module conditions take their id from an id attribute,
 * which RuleModuleSingleton later matches against conditions that named it by refid.
 */
package com.telravel.gss.peregrine.rule;

import com.telravel.gss.peregrine.rule.condition.ICondition;
import com.telravel.gss.peregrine.rule.condition.SimpleConditionDecorator;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

import org.apache.commons.digester.Digester;
import org.apache.log4j.Logger;
import org.xml.sax.SAXException;

public class RuleModuleConfiguration {
	private static final Logger _log = Logger.getLogger(RuleModuleConfiguration.class);

	protected Digester digester = null;
	protected String Filename = null;
	
	public RuleModuleConfiguration(String filename) {
		this.Filename = filename;
	}
	
	public Vector<ICondition> parse() {
		if (null != digester) {
			_log.info("Digester has already been created");
			return null;
		}
		digester = new Digester();
		digester.setValidating(false);
		
		// The Vector at rules/module is the root object parse returns, and add appends each
		// condition element to it.
		digester.addObjectCreate("rules/module", java.util.Vector.class);
		
		digester.addObjectCreate("rules/module/conditions/condition", SimpleConditionDecorator.class);
		digester.addSetProperties("rules/module/conditions/condition", "id", "id");
		digester.addSetProperties("rules/module/conditions/condition", "variable", "variable");
		// As in the event rules, the operation attribute fills the operator property.
		digester.addSetProperties("rules/module/conditions/condition", "operation", "operator");
		digester.addSetProperties("rules/module/conditions/condition", "value", "value");
		digester.addSetNext("rules/module/conditions/condition", "add");
		
		Vector<ICondition> v = null;
		
		try {
			ByteArrayInputStream bais = new ByteArrayInputStream(readFile(Filename));
			// Only IOException and SAXException are caught here; both are logged and lead to a
			// null result.
			v = (Vector<ICondition>) digester.parse(bais);
			_log.info("Number of modules parsed: " + v.size());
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

	public static byte[] readFile(String filename) {
		InputStream is = null;
		try {
			ClassLoader cl = RuleModuleConfiguration.class.getClassLoader();
			is = cl.getResourceAsStream(filename);
			ByteArrayOutputStream bb = new ByteArrayOutputStream();
			byte[] contents = new byte[1024];
			
			int num_bytes_read = 0;
			int total_read = 0;
			do {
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
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException closeException) {
					// ignore
				}
			}
		}
		
		FileInputStream infile = null;
		try {
			infile = new FileInputStream(filename);
			// The buffer length comes from available(), and one read fills it before the stream is
			// closed.
			byte[] file_contents = new byte[infile.available()];
			infile.read(file_contents);
			infile.close();
			
			return file_contents;
		} catch (IOException exception) {
			_log.error("Could not find the following file in the file system: " + filename, exception);
		} finally {
			if (infile != null) {
				try {
					infile.close();
				} catch (IOException closeException) {
					// ignore
				}
			}
		}
		
		return null;
	}
}
