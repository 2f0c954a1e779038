package com.telravel.gss.peregrine.persistence;

import com.telravel.gss.peregrine.webservice.SCRetrieveIncidentResponse;

import org.apache.log4j.Logger;

import weblogic.logging.log4j.Log4jLoggingHelper;

/**
 * Response base for single-incident retrievals. It is itself an IRetrieveIncidentResponse, so
 * another instance can serve as the source for setValue.
 */
public abstract class AbstractRetrieveIncidentResponse extends
		AbstractResponse implements IRetrieveIncidentResponse {
	/**
	 * Serial number
	 */
	private static final long serialVersionUID = 3126121781201436364L;
	/**
	 * Class logger
	 */
	private static Logger _log = null;
	static
	{
		try
		{
			_log = Log4jLoggingHelper.getLog4jServerLogger();
		}
		catch ( final NoClassDefFoundError ex )
		{
			_log = Logger.getLogger(AbstractRetrieveIncidentResponse.class);
			_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", 
					AbstractRetrieveIncidentResponse.class, ex.getMessage()));
		}
		catch ( final Exception ex )
		{
			_log = Logger.getLogger( AbstractRetrieveIncidentResponse.class);
			_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", 
					AbstractRetrieveIncidentResponse.class, ex.getMessage()));
		}
	}

	/**
	 * Reference to SoapClient response
	 */
	private SCRetrieveIncidentResponse scResponse = null;
	
	/**
	 * Convenience method to transfer constructed data from IRetrieveIncidentResponse to
	 * AbstractRetrieveIncidentResponse.
	 * @param response to transfer
	 */
	public void setValue ( final IRetrieveIncidentResponse response )
	{
		// Copies only the five common fields. RowID and scResponse stay as they are, and a null
		// response throws NullPointerException.
		this.setQuery(response.getQuery());
		this.setMessage(response.getMessage());
		this.setStatusType(response.getStatusType());
		this.setTimestamp(response.getTimestamp());
		this.setReturnCode(response.getReturnCode());
	}

	/**
	 * Convenience method to transfer constructed data from IResponse to
	 * AbstractRetrieveIncidentResponse.
	 * @param response to transfer
	 */
	public void setValue ( final IResponse response )
	{
		// The cast routes the call to the typed overload. Passing the IResponse-typed argument
		// would select this method again and recurse. Other types are only logged and change no
		// fields, and null fails on toString() in the else branch.
		if (response instanceof IRetrieveIncidentResponse)
		{
			final IRetrieveIncidentResponse converted = (IRetrieveIncidentResponse)response;
			this.setValue(converted);
		}
		else
		{
			final StringBuilder message = new StringBuilder();
			message.append(this.getClass().getName());
			message.append("::setValue() -- attempted to assign value from ");
			message.append(response.toString());
			
			_log.error(message.toString());
		}
	}
	  /**
	   * Setter to retain reference to response object from SoapClient
	   * @param response
	   */
	  public void setResponse ( final SCRetrieveIncidentResponse response )
	  {
		  this.scResponse = response;
	  }
	  /**
	   * Getter to retrieve reference to response object from SoapClient
	   * @return the scResponse 
	   */
	  public SCRetrieveIncidentResponse getResponse ()
	  {
	    return this.scResponse;
	  }
}
