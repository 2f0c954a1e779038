package com.telravel.gss.peregrine.rule;

import com.telravel.gss.peregrine.rule.action.ActionSet;
import com.telravel.gss.peregrine.rule.condition.ConditionSet;

import java.io.Serializable;

/**
 * Holds what every rule has: its name, its condition set and its action set, as Digester sets
 * them from rules.xml. Subclasses decide in execute how the two are used.
 */
@SuppressWarnings("serial")
public abstract class AbstractRule
	implements IRule, Serializable
{
	private String name;

	private ConditionSet condition;

	private ActionSet action;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public ConditionSet getCondition() {
		return condition;
	}

	public void setCondition(ConditionSet conditionSet) {
		this.condition = conditionSet;
	}

	public ActionSet getAction() {
		return action;
	}

	public void setAction(ActionSet actionSet) {
		this.action = actionSet;
	}
}
