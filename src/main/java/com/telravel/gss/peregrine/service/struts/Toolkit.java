package com.telravel.gss.peregrine.service.struts;

import java.util.Enumeration;
import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;

/**
 * Request helpers shared by the Struts forms and actions. Declared abstract so only its static
 * members are used.
 */
public abstract class Toolkit 
{
	/**
	 * Maps every request parameter name to its value. A parameter sent several times keeps its
	 * first value. The map is never null; a request without parameters gives an empty map.
	 * 
	 * @param request the servlet request to read
	 * @return parameter names mapped to their values
	 */
	public static HashMap<String, String> retrieveHttpRequestParameters(HttpServletRequest request)
	{
		HashMap<String, String> parameters = new HashMap<String, String>();
		
		for (Enumeration<?> names = request.getParameterNames(); names.hasMoreElements();) {
			String name = (String) names.nextElement();
			parameters.put(name, request.getParameter(name));
		}
		
		return parameters;
	}
}
