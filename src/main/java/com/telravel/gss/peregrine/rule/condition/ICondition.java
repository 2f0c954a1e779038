/*
 * Contract for rule conditions: configure the test, evaluate it against named arguments under a
 * logical operation, render it as XML, and copy state.
 */
package com.telravel.gss.peregrine.rule.condition;

import java.util.Map;

public interface ICondition {
    void setId(String id);

    String getId();

    void setValue(String value);

    void setOperator(String operator);

    void setVariable(String variable);

    boolean evaluate(Map<String, String> args, String logicalOperation);

    String toXML();

    void copy(ICondition source);
}
