/*
 * Holds a chain of conditions with one logical operation and evaluates that chain against a map of
 * variable values. Each addCondition call puts the new decorator in front of the current chain, so
 * the last-added condition becomes the head, and evaluate starts from it.
 */
package com.telravel.gss.peregrine.rule.condition;

import com.telravel.gss.peregrine.rule.RuleModuleSingleton;

import java.util.Map;

import org.apache.log4j.Logger;

import weblogic.logging.log4j.Log4jLoggingHelper;

public class ConditionSet {
    private String logicaloperation;
    /**
     * Head of the chain. It stays null until the first addCondition, and evaluate throws a
     * NullPointerException while it is null.
     */
    private ICondition condition;
    private static Logger _log = null;

    static {
        // Prefers the WebLogic server logger. If that class is absent or the call throws, it falls
        // back to a plain Log4j logger for this class and logs a warning.
        try {
            _log = Log4jLoggingHelper.getLog4jServerLogger();
        } catch (java.lang.NoClassDefFoundError e) {
            _log = Logger.getLogger(ConditionSet.class);

            _log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j",
                    ConditionSet.class, e.getMessage()));
        } catch (Exception e) {
            _log = Logger.getLogger(ConditionSet.class);

            _log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j",
                    ConditionSet.class, e.getMessage()));
        }
    }

    public ConditionSet() {

    }

    public ConditionSet(String logicalOperation) {
        this.setLogicaloperation(logicalOperation);
    }

    public ICondition getCondition() {
        return condition;
    }

    public void setCondition(ICondition condition) {
        this.condition = condition;
    }

    public void addCondition(ConditionDecorator condition) throws Exception {
        // -- If condition ID is specified, build condition using RuleModuleSingleton
        if (condition.getId() != null) {
            RuleModuleSingleton.getInstance().fillCondition(condition);
        }

        // -- If Set contains existing condition then update condition with the value
        if (this.getCondition() != null) {
            // Linking the old head under the new condition before replacing it keeps earlier
            // conditions reachable: adding A and then B gives the chain B wrapping A.
            condition.setCondition(this.condition);
        }

        this.setCondition(condition);
    }

    public String getLogicaloperation() {
        return logicaloperation;
    }

    public void setLogicaloperation(String logicaloperation) {
        this.logicaloperation = logicaloperation;
    }

    public boolean evaluate(Map<String,String> args) {
        // The same logical operation is passed down the whole chain, and each link uses it to
        // decide whether to stop early.
        return this.getCondition().evaluate(args,this.getLogicaloperation());
    }

}
