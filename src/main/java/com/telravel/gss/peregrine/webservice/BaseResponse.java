package com.telravel.gss.peregrine.webservice;

import com.telravel.gss.peregrine.service.mapper.DataEvent;
import com.telravel.gss.peregrine.service.mapper.DataMappingConfiguration;
import com.telravel.gss.peregrine.service.mapper.DataMappingProperty;
import com.telravel.gss.peregrine.service.mapper.MapperUtility;

/**
 * BaseResponse is the common base for web service responses
 * 
 * 
 */
public abstract class BaseResponse implements IResponse {
	/**
	 * Held only for callers of getResponse. Nothing in this class reads it.
	 */
	private IResponse response;
	protected DataMappingConfiguration dataMapConfig;
	protected DataEvent dataEvent;

	public BaseResponse() {		
	}

	public IResponse getResponse() {
		return response;
	}

	public void setReponse(IResponse response) {
		this.response = response;
	}

	/**
	 * Get an property value on a given object
	 * 
	 * @param o
	 * @param propertyName
	 * @return
	 */
	protected String getPropertyValue(Object o, String propertyName) {
		// Get the property tied to the property name
		DataMappingProperty property = dataEvent.getProperty(propertyName);
		// Return null if no matching property is found or there is no object
		if (property == null || o == null)
			return null;
		// The configured mapping, not propertyName itself, decides which property is read.
		// dataEvent must already be set, or the lookup above throws.
		Object valueObj = MapperUtility.getProperty(o, property.getName());

		// A null value comes back as null, never as the text "null".
		return (null != valueObj ? valueObj.toString() : null);
	}
}
