package com.telravel.gss.peregrine.rule;

import com.telravel.gss.peregrine.rule.condition.ICondition;

/**
 * Implemented by RuleModuleSingleton, which looks modules up by condition id.
 */
public interface IRuleModule {
	/**
	 * Fill modules with ids
	 */
	public void fillCondition(ICondition module);
}
