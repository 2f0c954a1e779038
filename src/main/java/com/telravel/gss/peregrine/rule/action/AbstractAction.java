package com.telravel.gss.peregrine.rule.action;

/**
 * Holds what every rule action has: its order in the rule, its type name and its arguments.
 * Actions sort by order, lowest first, which is the order ActionSet chains and runs them in.
 */
public abstract class AbstractAction implements IAction
{
	private int order;
	
	private String actionType;
	
	private ActionArgumentSet actionArgumentSet;
	
	public int getOrder()
	{
		return order;
	}
	
	public void setOrder(int order)
	{
		this.order = order;
	}
	
	public String getActionType()
	{
		return actionType;
	}
	
	public void setActionType(String actionType)
	{
		this.actionType = actionType;
	}
	
	public ActionArgumentSet getActionArgumentSet()
	{
		return actionArgumentSet;
	}
	
	public void setActionArgumentSet(ActionArgumentSet actionArgumentSet)
	{
		this.actionArgumentSet = actionArgumentSet;
	}
	
	/**
	 * Compares by order ascending; the argument must be an IAction.
	 */
	public int compareTo(Object object)
	{
		int otherOrder = ((IAction) object).getOrder();
		
		return (order < otherOrder) ? -1 : ((order == otherOrder) ? 0 : 1);
	}
}
