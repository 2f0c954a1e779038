/*
 * Base for conditions that wrap another condition, letting conditions chain into a linked sequence
 * through the wrapped reference.
 */
package com.telravel.gss.peregrine.rule.condition;

public abstract class ConditionDecorator extends AbstractCondition {

	private ICondition condition;
	
	public ConditionDecorator() {
		super();
	}

	public ICondition getCondition() {
		return condition;
	}

	public void setCondition(ICondition condition) {
		this.condition = condition;
	}
}
