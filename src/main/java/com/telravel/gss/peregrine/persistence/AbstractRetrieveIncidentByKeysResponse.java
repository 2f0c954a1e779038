package com.telravel.gss.peregrine.persistence;

import com.telravel.gss.peregrine.webservice.SCRetrieveIncidentKeysListResponse;

import org.apache.log4j.Logger;

import weblogic.logging.log4j.Log4jLoggingHelper;

/**
 * Response base for retrieve-by-keys calls. It keeps the SoapClient result next to the common
 * response fields.
 */
public abstract class AbstractRetrieveIncidentByKeysResponse extends
		AbstractResponse {
	/**
	 * Serial number
	 */
	private static final long serialVersionUID = 8325530151740955186L;
	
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
			_log = Logger.getLogger(AbstractRetrieveIncidentByKeysResponse.class);
			_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", 
					AbstractRetrieveIncidentByKeysResponse.class, ex.getMessage()));
		}
		catch ( final Exception ex )
		{
			_log = Logger.getLogger( AbstractRetrieveIncidentByKeysResponse.class);
			_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", 
					AbstractRetrieveIncidentByKeysResponse.class, ex.getMessage()));
		}
	}
	
	/**
	 * Reference to SoapClient response
	 */
	private SCRetrieveIncidentKeysListResponse scResponse = null;
	
	/**
	 * Convenience method to transfer constructed data from IRetrieveIncidentByKeysResponse to
	 * AbstractRetrieveIncidentByKeysResponse.
	 * @param response to transfer
	 */
	public void setValue ( final IRetrieveIncidentByKeysResponse response )
	{
		// Copies only the five common fields. RowID and scResponse are left unchanged, and a null
		// response throws NullPointerException.
		this.setQuery(response.getQuery());
		this.setMessage(response.getMessage());
		this.setStatusType(response.getStatusType());
		this.setTimestamp(response.getTimestamp());
		this.setReturnCode(response.getReturnCode());
	}

	/**
	 * Convenience method to transfer constructed data from IResponse to
	 * AbstractRetrieveIncidentByKeysResponse.
	 * @param response to transfer
	 */
	public void setValue ( final IResponse response )
	{
		// The cast is what selects the typed overload. Passing the IResponse-typed argument would
		// pick this method again and recurse. Any other type is only logged and changes no fields.
		// A null response lands in the else branch and fails on toString().
		if (response instanceof IRetrieveIncidentByKeysResponse)
		{
			final IRetrieveIncidentByKeysResponse converted = (IRetrieveIncidentByKeysResponse)response;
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
	  public void setResponse ( final SCRetrieveIncidentKeysListResponse response )
	  {
		  this.scResponse = response;
	  }
	  /**
	   * Getter to retrieve reference to response object from SoapClient
	   * @return the scResponse 
	   */
	  public SCRetrieveIncidentKeysListResponse getResponse ()
	  {
	    return this.scResponse;
	  }
}
