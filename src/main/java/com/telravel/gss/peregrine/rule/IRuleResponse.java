/*
 * Carries the action response produced by a rule whose conditions matched.
 */
package com.telravel.gss.peregrine.rule;

import com.telravel.gss.peregrine.rule.action.IActionResponse;

public interface IRuleResponse {
	public IActionResponse getResponse();

	public void setResponse(IActionResponse actionResponse);
}
