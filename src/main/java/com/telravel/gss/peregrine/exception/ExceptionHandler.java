/*
 * Wraps an exception so toString returns its whole stack trace as text.
 */
package com.telravel.gss.peregrine.exception;

import java.io.PrintWriter;
import java.io.StringWriter;

public class ExceptionHandler 
{
	private Exception _error = null;

	public ExceptionHandler(Exception error)
	{
		_error = error;
	}
	
	@Override
	public String toString()
	{
		StringWriter sWriter = new StringWriter();
		// A null error makes this throw NullPointerException.
		_error.printStackTrace(new PrintWriter(sWriter));
		
		return sWriter.getBuffer().toString();
	}
}
