package com.telravel.gss.peregrine.persistence;

import com.telravel.gss.peregrine.webservice.SCRetrieveIncidentListResponse;

import org.apache.log4j.Logger;

import weblogic.logging.log4j.Log4jLoggingHelper;

/**
 * Response base for incident-list calls. It keeps the SoapClient result next to the common
 * response fields.
 */
public abstract class AbstractRetrieveIncidentListResponse extends
		AbstractResponse {
	/**
	 * Serial number
	 */
	private static final long serialVersionUID = -6798755294479573471L;
	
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
			_log = Logger.getLogger(AbstractRetrieveIncidentListResponse.class);
			_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", 
					AbstractRetrieveIncidentListResponse.class, ex.getMessage()));
		}
		catch ( final Exception ex )
		{
			_log = Logger.getLogger( AbstractRetrieveIncidentListResponse.class);
			_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", 
					AbstractRetrieveIncidentListResponse.class, ex.getMessage()));
		}
	}
	
	/**
	 * Reference to SoapClient response
	 */
	private SCRetrieveIncidentListResponse scResponse = null;
	
	/**
	 * Convenience method to transfer constructed data from IRetrieveIncidentListResponse to
	 * AbstractRetrieveIncidentListResponse.
	 * @param response to transfer
	 */
	public void setValue ( final IRetrieveIncidentListResponse response )
	{
		// Copies only the five common fields. RowID and scResponse keep their values, and a null
		// response throws NullPointerException.
		this.setQuery(response.getQuery());
		this.setMessage(response.getMessage());
		this.setStatusType(response.getStatusType());
		this.setTimestamp(response.getTimestamp());
		this.setReturnCode(response.getReturnCode());
	}

	/**
	 * Convenience method to transfer constructed data from IResponse to
	 * AbstractRetrieveIncidentListResponse.
	 * @param response to transfer
	 */
	public void setValue ( final IResponse response )
	{
		// Without the cast, the IResponse-typed argument would resolve to this same overload and
		// recurse. Other source types are only logged and no field changes. A null response
		// reaches the else branch and fails on toString().
		if (response instanceof IRetrieveIncidentListResponse)
		{
			final IRetrieveIncidentListResponse converted = (IRetrieveIncidentListResponse)response;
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
	  public void setResponse ( final SCRetrieveIncidentListResponse response )
	  {
		  this.scResponse = response;
	  }
	  /**
	   * Getter to retrieve reference to response object from SoapClient
	   * @return the scResponse 
	   */
	  public SCRetrieveIncidentListResponse getResponse ()
	  {
	    return this.scResponse;
	  }
}
