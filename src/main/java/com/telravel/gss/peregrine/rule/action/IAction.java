package com.telravel.gss.peregrine.rule.action;

import com.telravel.gss.peregrine.exception.ServiceCenterException;
import com.telravel.gss.peregrine.rule.RuleException;

import java.io.IOException;
import java.rmi.RemoteException;
import java.util.Map;

import javax.xml.rpc.ServiceException;

/**
 * Interface defining actions to be taken as part of rule
 */
public interface IAction extends Comparable {
	/**
	 * Executes the action in question
	 * @param args - Arguments of the action
	 * @return Response object containing results of the action
	 * @throws RuleException
	 * @throws RemoteException
	 * @throws ServiceCenterException
	 * @throws ServiceException
	 * @throws IOException
	 */
	IActionResponse execute(Map<String,String> args) throws RuleException, RemoteException, ServiceCenterException, ServiceException, IOException;
	
	/**
	 * Retrieves the order at which the action is to be taken in relation to other actions in the same rule
	 * @return Action order
	 */
	int getOrder();
	
	/**
	 * Sets the order at which the action is to be taken in relation to other actions in the same rule
	 * @param order
	 */
	void setOrder(int order);
	
	/**
	 * Retrieves the name of the action to be taken
	 * @return Name of the action
	 */
	String getActionType();
	
	/**
	 * Sets the name of the action to be taken 
	 * @param actionType
	 */
	void setActionType(String actionType);
	
	
	/**
	 * @return ActionArgumentSet Arguments associated with this action
	 */
	ActionArgumentSet getActionArgumentSet();

	
	/**
	 * Sets the arguments associated with this action
	 * @param actionArgumentSet
	 */
	void setActionArgumentSet(ActionArgumentSet actionArgumentSet);
}
