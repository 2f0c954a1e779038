/*
 * Keeps a rule list in insertion order and runs the rules against one argument map, returning at
 * most the first response produced. The Digester in RuleConfiguration fills it through addRule as
 * rule elements close.
 */
package com.telravel.gss.peregrine.rule;

import com.telravel.gss.peregrine.exception.ServiceCenterException;

import java.io.IOException;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.xml.rpc.ServiceException;

import org.apache.log4j.Logger;

import weblogic.logging.log4j.Log4jLoggingHelper;

public class RuleSet {
	
	private static Logger _log = null;

	/*
	 * Static Init Block
	 */
	static {
		try {
			_log = Log4jLoggingHelper.getLog4jServerLogger();
		} catch (NoClassDefFoundError error) {
			_log = Logger.getLogger(RuleSet.class);
			_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j",
					RuleSet.class, error.getMessage()));
		} catch (Exception exception) {
			_log = Logger.getLogger(RuleSet.class);
			_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j",
					RuleSet.class, exception.getMessage()));
		}
	}
	
	private List<IRule> rules;

	public void addRule(IRule rule) {
		// The list is created lazily, so a RuleSet with no rule elements keeps a null list and
		// getRules returns null.
		if (null == rules) {
			rules = new Vector<IRule>();
		}
		rules.add(rule);
	}
	
	public List<IRule> getRules() {
		return rules;
	}
	
	public void setRules(List<IRule> rules) {
		this.rules = rules;
	}
	
	public List<RuleResponse> execute(Map<String, String> args) throws RemoteException, RuleException, ServiceCenterException, ServiceException, IOException {
		List<RuleResponse> ruleResponses = new ArrayList<RuleResponse>();

		List<IRule> rules = getRules();
		if (null == rules) {
			return ruleResponses;
		}

		// only the first matching rule is executed
		for (IRule rule : rules) {
			RuleResponse ruleResponse = rule.execute(args);
			// Rule.execute returns null when its conditions fail. For rules A false, B true and C
			// true, the result holds only B's response and C is never evaluated.
			if (null != ruleResponse) {
				ruleResponses.add(ruleResponse);
				break;
			}
		}

		return ruleResponses;
	}
}
