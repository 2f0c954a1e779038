package com.telravel.gss.peregrine.rule.action;

/**
 * What rules.xml says about one action: its type, its order and its arguments. Digester fills it
 * and ActionSet.addAction builds the action from it.
 */
public class ActionParameters 
{
	private String actionType;
	
	private int order;
	
	private ActionArgumentSet actionArgumentSet;
	
	public String getActionType() 
	{
		return actionType;
	}
	
	public void setActionType(String actionType) 
	{
		this.actionType = actionType;
	}
	
	public int getOrder() 
	{
		return order;
	}
	
	public void setOrder(int order) 
	{
		this.order = order;
	}
	
	public ActionArgumentSet getActionArgumentSet() 
	{
		return actionArgumentSet;
	}
	
	public void setActionArgumentSet(ActionArgumentSet actionArgumentSet) 
	{
		this.actionArgumentSet = actionArgumentSet;
	}
}
