/*
 * Tests one variable from the argument map against a fixed value with the equals, startswith or
 * contains operator, or checks its absence with undefine. It first evaluates the chain it wraps.
 * For "AND" or "OR", the wrapped result either settles the answer or hands it to this link's own
 * test, so a chain reduces to the AND or OR of all its tests.
 */
package com.telravel.gss.peregrine.rule.condition;

import java.util.Map;

import org.apache.log4j.Logger;

import weblogic.logging.log4j.Log4jLoggingHelper;

public class SimpleConditionDecorator extends ConditionDecorator {
    private static Logger _log = null;
    
    static {
        try {
            _log = Log4jLoggingHelper.getLog4jServerLogger();
        } catch (java.lang.NoClassDefFoundError e) {
            _log = Logger.getLogger(SimpleConditionDecorator.class);
            
            _log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j",
                                    SimpleConditionDecorator.class, e.getMessage()));
        } catch (Exception e) {
            _log = Logger.getLogger(SimpleConditionDecorator.class);
            
            _log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j",
                                    SimpleConditionDecorator.class, e.getMessage()));
        }
    }
    
    public SimpleConditionDecorator() {
        super();
    }

    /**
     * Sets the test through the inherited setters and links the given condition as the wrapped
     * chain; null makes this the innermost link.
     */
    public SimpleConditionDecorator(String value, String operator, String variable, ICondition condition) {
        super.setValue(value);
        super.setOperator(operator);
        super.setVariable(variable);
        super.setCondition(condition);
    }

    /**
     * Evaluates the wrapped condition chain first, short-circuiting on the
     * logical operation, and then evaluates this condition against the arguments.
     *
     * @param args - Variable names mapped to their values.
     * @param logicalOperation - "AND" or "OR".
     * @return True if the condition passes, otherwise false.
     */
    @Override
    public boolean evaluate(Map<String, String> args, String logicalOperation) {
        boolean pass = false;

        //Evaluate this Set of Condition
        if (this.getCondition() != null) {
            // Because logicalOperation is compared with equals, it must be non-null whenever a
            // wrapped condition exists.
            pass = this.getCondition().evaluate(args, logicalOperation);

            // With "OR", a wrapped true already decides the result; with "AND", a wrapped false
            // does. For example, "AND" with a wrapped false returns false without reading args.
            if ((pass && logicalOperation.equals("OR")) || (!pass && logicalOperation.equals("AND"))) {
                return pass;
            }
        }

        // A missing variable only passes with the 'undefine' operator

        if (!args.containsKey(super.getVariable())) {
            if (super.getOperator().equals("undefine")) {
                return true;
            } else {
                return false;
            }
        }    
        
        String argValue = args.get(super.getVariable());
        
        // An operator other than the three listed leaves pass unchanged. It is false for the
        // innermost link; otherwise it is the wrapped result that did not short-circuit.
        if (null != argValue) {
            if (super.getOperator().equals("equals")) {
                pass = argValue.equals(super.getValue());
                
            } else if (super.getOperator().equals("startswith")) {
                pass = argValue.startsWith(super.getValue());
                
            } else if (super.getOperator().equals("contains")) {
                pass = argValue.contains(super.getValue());
            }            
        } else {
            StringBuilder message = new StringBuilder();
            
            message.append(this.getClass().getName());
            message.append("::evaluate() - null argValue detected for variable: ");
            message.append(super.getVariable());
                        
            // A key present with a null value is treated as an error, and the message names the
            // variable.
            throw new NullPointerException(message.toString());
        }
        
        return pass;
    }
}
