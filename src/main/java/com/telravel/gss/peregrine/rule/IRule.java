/*
 * Contract for a named rule that pairs a ConditionSet with an ActionSet. RuleSet drives it through
 * execute, where the Rule implementation returns null when the conditions fail and otherwise wraps
 * the action result.
 */
package com.telravel.gss.peregrine.rule;

import com.telravel.gss.peregrine.exception.ServiceCenterException;
import com.telravel.gss.peregrine.rule.action.ActionSet;
import com.telravel.gss.peregrine.rule.condition.ConditionSet;

import java.io.IOException;
import java.rmi.RemoteException;
import java.util.Map;

import javax.xml.rpc.ServiceException;

public interface IRule {
	public void setCondition(ConditionSet conditionSet);

	public void setAction(ActionSet actionSet);

	public ActionSet getAction();

	public ConditionSet getCondition();	

	public String getName();

	public void setName(String Name);

	public RuleResponse execute(Map<String, String> args) throws RemoteException, RuleException, ServiceCenterException, ServiceException, IOException;
}
