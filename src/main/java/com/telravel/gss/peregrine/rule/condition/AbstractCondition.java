package com.telravel.gss.peregrine.rule.condition;

/**
 * Holds what every condition has: its id (the module it refers to), the variable it tests, the
 * operator and the value to compare with. Subclasses decide in evaluate how they are used.
 */
public abstract class AbstractCondition implements ICondition {

	private String id;

	private String variable;

	private String operator;

	private String value;

	public AbstractCondition() {
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getVariable() {
		return variable;
	}

	public void setVariable(String variable) {
		this.variable = variable;
	}

	public String getOperator() {
		return operator;
	}

	public void setOperator(String operator) {
		this.operator = operator;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	/**
	 * Writes this condition as the element rules.xml uses for it.
	 */
	public String toXML() {
		StringBuilder xml = new StringBuilder();
		xml.append("<condition");
		if (null != id) {
			xml.append(" id=\"").append(id).append("\"");
		}
		xml.append(" variable=\"").append(variable).append("\"");
		xml.append(" operation=\"").append(operator).append("\"");
		xml.append(" value=\"").append(value).append("\"");
		xml.append("/>");
		return xml.toString();
	}

	/**
	 * Writes this condition's variable, operator and value into the given condition, which keeps
	 * its own id. RuleModuleSingleton calls it on the module condition to fill a rule's condition.
	 */
	public void copy(ICondition target) {
		target.setVariable(this.getVariable());
		target.setOperator(this.getOperator());
		target.setValue(this.getValue());
	}
}
