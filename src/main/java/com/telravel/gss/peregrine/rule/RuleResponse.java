/*
 * Mutable holder for the response that a matching rule's ActionSet returned; RuleSet collects
 * these.
 */
package com.telravel.gss.peregrine.rule;

import com.telravel.gss.peregrine.rule.action.IActionResponse;

public class RuleResponse implements IRuleResponse {
	private IActionResponse response;

	public IActionResponse getResponse() {
		return response;
	}

	public void setResponse(IActionResponse actionResponse) {
		this.response = actionResponse;
	}
}
