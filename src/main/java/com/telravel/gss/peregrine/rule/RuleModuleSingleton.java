/*
 * Holds one process-wide list of condition modules parsed from conf/rules.xml, letting a condition
 * that refers to a module by id be completed from it. getInstance creates the instance lazily with
 * double-checked locking on a volatile field, so the file is parsed once. fillCondition finds the
 * module whose id equals the condition's id and calls that module's copy with the condition.
 */
package com.telravel.gss.peregrine.rule;

import com.telravel.gss.peregrine.rule.condition.ICondition;

import java.util.Vector;

import org.apache.log4j.Logger;

import weblogic.logging.log4j.Log4jLoggingHelper;

/**
 * This is a Singleton. According to it some condition modules combinations can be created.
 * Each condition module MUST have a unique ID
 *  
 *
 */
public class RuleModuleSingleton
	implements IRuleModule
{
	private static Logger _log = null;

	/*
	 * Static Init Block
	 */
	static {
		try {
			_log = Log4jLoggingHelper.getLog4jServerLogger();
		} catch (NoClassDefFoundError error) {
			_log = Logger.getLogger(RuleModuleSingleton.class);
			_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j",
					RuleModuleSingleton.class, error.getMessage()));
		} catch (Exception exception) {
			_log = Logger.getLogger(RuleModuleSingleton.class);
			_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j",
					RuleModuleSingleton.class, exception.getMessage()));
		}
	}
	
	/**
	 * Volatile, so a thread that skips the lock still sees a fully constructed instance.
	 */
	private static volatile IRuleModule _instance = null;

	private Vector<ICondition> conditionModules;

	private RuleModuleSingleton() {
        // HARDCODED
		RuleModuleConfiguration config = new RuleModuleConfiguration("conf/rules.xml");
		setConditionModules(config.parse());
        _log.info(String.format("Rule modules loaded: %s", conditionModules.size()));
	}

	public static IRuleModule getInstance()
		throws Exception
	{
		if (null == _instance) {
			synchronized (RuleModuleSingleton.class) {
				// Rechecked inside the lock because another thread may have created the instance
				// between the first check and acquiring the lock.
				if (null == _instance) {
					_instance = new RuleModuleSingleton();
					if (_log.isInfoEnabled()) {
						StringBuilder message = new StringBuilder();
						message.append(RuleModuleSingleton.class.getName())
						       .append("::getInstance() - singleton instantiated");
						_log.info(message.toString());
					}
				}
			}
		}

		return _instance;
	}

	private void setConditionModules(Vector<ICondition> conditionModules) {
		this.conditionModules = conditionModules;
	}

	/**
	 * 
	 * @param id condition id
	 */
	private ICondition getConditionModuleById(String id) {
		// Linear scan. With duplicate ids the first module in file order wins, and an unknown id
		// returns null.
		for (ICondition condition : conditionModules) {
			if (condition.getId().equals(id)) {
				return condition;
			}
		}
		return null;
	}

	/**
	 * Fill condition with values according to condition ID's in the module
	 */
	public void fillCondition(ICondition condition) {
		ICondition COND_MODULE = getConditionModuleById(condition.getId());
		 
		COND_MODULE.copy(condition);
	}
}
