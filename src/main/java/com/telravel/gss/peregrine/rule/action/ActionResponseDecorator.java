/*
 * Wraps one action's result with its action type and a link to the previous action's response,
 * forming the chain that addInputArgument walks from newest to oldest.
 */
package com.telravel.gss.peregrine.rule.action;

public abstract class ActionResponseDecorator implements IActionResponse
{
	private IActionResponse actionResponse;
	private String ActionType;
	
	
	public String getActionType() 
	{
		return ActionType;
	}

	public void setActionType(String actionType) 
	{
		ActionType = actionType;
	}

	public IActionResponse getActionResponse() 
	{
		return actionResponse;
	}

	public void setActionResponse(IActionResponse actionResponse) 
	{
		this.actionResponse = actionResponse;
	}
}
