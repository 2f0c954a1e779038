package com.telravel.gss.peregrine.rule;

import com.telravel.gss.peregrine.exception.ServiceCenterException;
import com.telravel.gss.peregrine.rule.action.ActionSet;
import com.telravel.gss.peregrine.rule.condition.ConditionSet;

import java.io.IOException;
import java.rmi.RemoteException;
import java.util.Map;

import javax.xml.rpc.ServiceException;

import org.apache.log4j.Logger;

import weblogic.logging.log4j.Log4jLoggingHelper;

/**
 * One rule = one condition + one action
 *
 */
@SuppressWarnings("serial")
public class Rule
	extends AbstractRule
{
	private static Logger _log = null;

	/*
	 * Static Init Block
	 */
	static {
		// Same WebLogic-first, Log4j-fallback logger setup as EventRuleSet.
		try {
			_log = Log4jLoggingHelper.getLog4jServerLogger();
		} catch (NoClassDefFoundError error) {
			_log = Logger.getLogger(Rule.class);
			_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j",
					Rule.class, error.getMessage()));
		} catch (Exception exception) {
			_log = Logger.getLogger(Rule.class);
			_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j",
					Rule.class, exception.getMessage()));
		}
	}

	/**
	 * Constructor
	 *
	 */
	public Rule() {}

	/**
	 * 
	 * @param name
	 * @param condition
	 * @param action
	 */
	public Rule(String name, ConditionSet condition, ActionSet action) {
		setName(name);
		setCondition(condition);
		setAction(action);
	}

	/**
	 * Runs the actions when the conditions match; null otherwise.
	 *
	 * @param args
	 * @return
	 * @throws RemoteException
	 * @throws RuleException
	 * @throws ServiceCenterException
	 * @throws ServiceException
	 * @throws IOException
	 */
	public RuleResponse execute(Map<String, String> args) throws RemoteException, RuleException, ServiceCenterException, ServiceException, IOException {
		// Actions run only when the whole condition set evaluates true. The null return tells
		// RuleSet to move on to the next rule.
		if (!(getCondition().evaluate(args))) {
			return null;
		}

		RuleResponse ruleResponse = new RuleResponse();
		ruleResponse.setResponse(getAction().execute(args));
		return ruleResponse;
	}
}
