package com.telravel.gss.peregrine.service.struts.actions;

import com.telravel.gss.peregrine.service.struts.Toolkit;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

import weblogic.logging.log4j.Log4jLoggingHelper;

/**
 * Base of the actions that read the raw request parameters. On its own it only forwards to
 * "success", which serves the pages behind a BlankForm.
 */
public class BlankAction extends Action
{
	private static Logger _log = null;
	
	static
	{
		try
		{
			_log = Log4jLoggingHelper.getLog4jServerLogger();
		}
		catch( NoClassDefFoundError e1 )
		{
			_log = Logger.getLogger( BlankAction.class );
			_log.warn( String.format( "Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j",
				BlankAction.class, e1.getMessage() ) );
		}
		catch( Exception e )
		{
			_log = Logger.getLogger( BlankAction.class );
			_log.warn( String.format( "Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j",
				BlankAction.class, e.getMessage() ) );
		}
	}
	
	public ActionForward execute( ActionMapping mapping, ActionForm form, HttpServletRequest request,
		HttpServletResponse response ) throws Exception
	{
		_log.info( String.format( "%s::execute()", getClass().getName() ) );
		
		return ( mapping.findForward( "success" ) );
	}
	
	/**
	 * Maps every request parameter name to its (first) value; never null.
	 */
	public HashMap<String, String> retrieveHttpRequestParameters( HttpServletRequest request )
	{
		return Toolkit.retrieveHttpRequestParameters( request );
	}
	
	/**
	 * Turns the request parameters into the {"-name", value, ...} array that ArgumentUtility and
	 * the rules read. A name that already starts with "-" keeps it; a parameter sent several times
	 * gives its first value.
	 */
	public static String[] convertRequestParamsToAlternatingArray( HttpServletRequest request )
	{
		Vector<String> arguments = new Vector<String>();
		
		for( Enumeration<?> names = request.getParameterNames(); names.hasMoreElements(); )
		{
			String name = (String) names.nextElement();
			
			arguments.add( name.startsWith( "-" ) ? name : "-" + name );
			arguments.add( request.getParameter( name ) );
		}
		
		return arguments.toArray( new String[arguments.size()] );
	}
}
