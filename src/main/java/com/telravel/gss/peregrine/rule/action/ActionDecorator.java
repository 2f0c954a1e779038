package com.telravel.gss.peregrine.rule.action;

import com.telravel.gss.peregrine.exception.ServiceCenterException;
import com.telravel.gss.peregrine.rule.RuleException;
import com.telravel.gss.peregrine.service.mapper.MapperUtility;
import com.telravel.gss.peregrine.webservice.IResponse;

import java.io.IOException;
import java.rmi.RemoteException;
import java.util.List;
import java.util.Map;

import javax.xml.rpc.ServiceException;

/**
 * Each action wraps the action that runs before it. execute runs the wrapped chain first, then
 * this action, and links the earlier response behind its own.
 */
public abstract class ActionDecorator extends AbstractAction 
{
	private IAction action;

	public IAction getAction() 
	{
		return action;
	}

	public void setAction(IAction action) 
	{
		this.action = action;
	}
	
	public IActionResponse execute(Map<String, String> args) throws RuleException, 
			RemoteException, ServiceCenterException, ServiceException, IOException
	{
		IActionResponse actionResponse = null;
		
		// With no wrapped action the response stays null, so only static arguments from the set
		// are added.
		if(getAction() != null)
			actionResponse = getAction().execute(args);
		
		if(getActionArgumentSet() != null && 
				!getActionArgumentSet().getArguments().isEmpty())
		{		
			// addInputArgument writes into the same map instance, so the entries are also present
			// when outer actions run.
			args = addInputArgument(args, actionResponse);			
		}
		
		ActionResponseDecorator currActionResponse = executeAction(args);		
		currActionResponse.setActionResponse(actionResponse);
		
		return currActionResponse;
	}

	/**
	 * This adds the dynamic arguments to the argument array. This will try to match the property
	 * or function to the corresponding defined dataSourceObject.
	 * @param args The arguments to add to
	 * @param response The execution response
	 * @return Map The map of the arguments
	 */
	public Map<String, String> addInputArgument(Map<String, String> args, IActionResponse response) 
			throws RuleException
	{		
		List<ActionArgument> inputArgs = getActionArgumentSet().getArguments();
		
		for(ActionArgument inputArg : inputArgs)
		{			
			if(inputArg.getDataSourceObject() != null)
			{
				// iterate from the last to the first executed rule action response
				// This ensures that the latest action response is addressed first
				ActionResponseDecorator currResponse = (ActionResponseDecorator) response;
				// Newest response first, so the most recent action of the matching type wins. If
				// no response matches, the argument is left out without error.
				while(currResponse != null)
				{
					// find the corresponding action response
					if(inputArg.getDataSourceObject().equals(currResponse.getActionType()))
					{				
						// Will attempt to resolve the arguments from the inputArg variable
						String argValue = (String) MapperUtility.getProperty(currResponse.getResponse(), 
								inputArg.getMethod());
						
						if(argValue == null)
						{
							// if the property or function cannot be determined, consider it an error
							throw new RuleException(String.format("Attribute %s is undefine in %s. %s",
									inputArg.getMethod(), currResponse.getActionType(), 
									((IResponse) currResponse.getResponse()).getMessages()));
						}
						
						args.put(inputArg.getName(), argValue);
						
						// given that we found the action response 
						// for the corresponding dataSourceObject defined we will break from the loop
						break;
					}				
					
					// Every linked response must be an ActionResponseDecorator, or this cast
					// throws ClassCastException.
					currResponse = (ActionResponseDecorator) currResponse.getActionResponse();
				}
			}
			else
				// assumed to be a static value
				args.put(inputArg.getName(), inputArg.getValue());
		}
		         
		return args;
	}
	
	/**
	 * Execute the current action and return its response.
	 */
	public abstract ActionResponseDecorator executeAction(Map<String, String> args) throws RemoteException, 
	ServiceCenterException, ServiceException, IOException; 
}
