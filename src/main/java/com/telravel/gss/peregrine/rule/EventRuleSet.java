/*
 * Pairs an event type string with the RuleSet that handles it. RuleConfiguration's Digester builds
 * one for each event element, setting type from the attribute and attaching the RuleSet through
 * setEventRuleSet. execute simply forwards its arguments to that RuleSet.
 */
package com.telravel.gss.peregrine.rule;

import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

import weblogic.logging.log4j.Log4jLoggingHelper;

/**
 * Container class for events and rules
 *
 */
public class EventRuleSet {

	private String type;
	private RuleSet ruleSet;
	
	private static Logger _log = null;

	/*
	 * Static Init Block
	 */
	static {
		try {
			_log = Log4jLoggingHelper.getLog4jServerLogger();
		} catch (NoClassDefFoundError error) {
			_log = Logger.getLogger(EventRuleSet.class);
			_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j",
					EventRuleSet.class, error.getMessage()));
		} catch (Exception exception) {
			_log = Logger.getLogger(EventRuleSet.class);
			_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j",
					EventRuleSet.class, exception.getMessage()));
		}
	}
	
	public void setEventRuleSet(RuleSet ruleset) {
		this.ruleSet = ruleset;
	}
	
	public RuleSet getEventRuleSet() {
		return ruleSet;
	}

	public String getType() {
		return type;
	}
	
	public void setType(String type) {
		this.type = type;
	}

	/**
	 *
	 * @return
	 * @throws Exception
	 */
	public List<RuleResponse> execute(Map<String, String> args) throws Exception {
		// setEventRuleSet must have run first. The list comes straight from RuleSet.execute, so it
		// holds at most one response.
		return ruleSet.execute(args);
	}
}
