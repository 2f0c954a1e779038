package com.telravel.gss.peregrine.rule.action;

/**
 * Interface used to return different types of responses from different types of actions
 */
public interface IActionResponse {

	/**
	 * Retrieves the object containing the results returned by the Action which has been executed
	 * @return Results of action
	 */
	public Object getResponse();
	
	/**
	 * Retrieves the type of the action taken which returned this response
	 * @return Type of action taken
	 */
	public String getActionType();
}
