/*
 * Builds and runs a chain of rule actions. Actions are added directly or from ActionParameters by
 * type name; getAction then sorts them and links each to the one before, so the last in order
 * becomes the outermost decorator, whose execute runs the whole chain from first to last. The
 * cached outermost action is cleared on every add or list replacement, so the next getAction
 * rebuilds the chain.
 */
package com.telravel.gss.peregrine.rule.action;

import com.telravel.gss.peregrine.exception.ServiceCenterException;
import com.telravel.gss.peregrine.rule.RuleException;

import java.io.IOException;
import java.rmi.RemoteException;
import java.util.Collections;
import java.util.Map;
import java.util.Vector;

import javax.xml.rpc.ServiceException;

import org.apache.log4j.Logger;

import weblogic.logging.log4j.Log4jLoggingHelper;

public class ActionSet 
{
	private Vector<ActionDecorator> actionList = new Vector<ActionDecorator>();
	private IAction action;
	
	private static Logger _log = null;

    static
    {
        try
        {
            _log = Log4jLoggingHelper.getLog4jServerLogger();
        }
        catch(NoClassDefFoundError error)
        {
            _log = Logger.getLogger(ActionSet.class);
            _log.warn(String.format("Could not instantiate Weblogic log for %s: %s, " +
            		"Defaulting to Apache Log4j", ActionSet.class, error.getMessage()));
        }
        catch (Exception e)
        {
        	_log = Logger.getLogger(ActionSet.class);
        	_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, " +
        			"Defaulting to Apache Log4j", ActionSet.class, e.getMessage()));
        }
    }
    
    public void setActionList(Vector<ActionDecorator> actionList)
    {
        this.actionList = actionList;
        action = null;
    }
	
	public void addAction(ActionDecorator action)
	{
		actionList.add(action);
		this.action = null; // reset current last action. will be recomputed the next time a getAction() is called
	}
	
	public void addAction(ActionParameters actionParameters) throws RuleException
	{
		ActionDecorator newAction;
		String actionType = actionParameters.getActionType();
		
		// Maps the configured type name to a concrete action with no wrapped action; an unknown
		// name raises RuleException before anything is added, and a null type name makes equals
		// throw NullPointerException.
		if(actionType.equals("CreateIncidentAction"))
			newAction = new CreateIncidentAction(null);
		else if(actionType.equals("CreateInteractionAction"))
			newAction = new CreateInteractionAction(null);
		else if(actionType.equals("UpdateInteractionAction"))
		    newAction = new UpdateInteractionAction(null);
		else if(actionType.equals("UpdateIncidentAction"))
			newAction = new UpdateIncidentAction(null);
		else if(actionType.equals("CloseInteractionAction"))
		    newAction = new CloseInteractionAction(null);
		else if(actionType.equals("CloseIncidentAction"))
			newAction = new CloseIncidentAction(null);
		else if(actionType.equals("RetrieveIncidentAction"))
			newAction = new RetrieveIncidentAction(null);
		else if(actionType.equals("RetrieveInteractionAction"))
			newAction = new RetrieveInteractionAction(null);
		else if(actionType.equals("RetrieveIncidentByKeysAction"))
            newAction = new RetrieveIncidentByKeysAction(null);
        else if(actionType.equals("RetrieveInteractionByKeysAction"))
            newAction = new RetrieveInteractionByKeysAction(null);
        else if(actionType.equals("RetrieveIncidentListAction"))
            newAction = new RetrieveIncidentListAction(null);
        else if(actionType.equals("RetrieveInteractionListAction"))
            newAction = new RetrieveInteractionListAction(null);
		else if(actionType.equals("AddRelatedRecordsAction"))
			newAction = new AddRelatedRecordsAction(null);
		else if(actionType.equals("CreateInteractionAndIncidentMultiThreadedAction"))
			newAction = new CreateInteractionAndIncidentMultiThreadedAction(null);
		else
			throw new RuleException(String.format("Invalid rule action %s defined in rules.xml.", actionType));
			
		// Carries the argument set and order over from the parameters so the new action can
		// resolve its inputs and take its place when the list is sorted.
		newAction.setActionArgumentSet(actionParameters.getActionArgumentSet());
		newAction.setOrder(actionParameters.getOrder());
		
		actionList.add(newAction);
		this.action = null; // reset current last action. will be recomputed the next time a getAction() is called
	}
	
	/**
	 * This methods sorts the actions by its sequence. Then it iterates
	 * the actionList and decorates them into one object. 
	 * 
	 * @return The outermost action, which executes the whole chain
	 */
	public IAction getAction()  
	{
		IAction lastAction = null;
		
		// Rebuilds only after the cache was cleared; an empty list leaves action null, so execute
		// would then throw NullPointerException.
		if(action == null)
		{
			// Sorts the shared list in place by the actions' natural ordering, so the list's own
			// order changes too.
			Collections.sort(actionList);
				
			for(ActionDecorator currentAction : actionList)
			{		
				// Each action wraps the one sorted before it: for sorted actions A, B, C, C wraps
				// B, B wraps A, A wraps null, and C is returned. Executing C first runs B, which
				// first runs A, so A's service call happens first.
				currentAction.setAction(lastAction);
				lastAction = currentAction;
			}
			
			action = lastAction;
		}
		
		return action;
	}
	
	/**
	 * Sets the outermost action directly; it is used as is until the next add or setActionList
	 * clears it.
	 */
	public void setAction(IAction action)
	{
		this.action = action;
	}
	
	public IActionResponse execute(Map<String, String> args) throws RemoteException, RuleException, 
		ServiceCenterException, ServiceException, IOException
	{			
		return getAction().execute(args);
	}
}
