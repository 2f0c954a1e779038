/*
 * Stand-in for ServiceCenter 6.2's Axis client class com.peregrine.webservice.ScrelationKeysType:
 * the keys of a record relation (the source record id).
 */
package com.peregrine.webservice;

import com.peregrine.webservice.common.StringType;

public class ScrelationKeysType implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private StringType source;

	public ScrelationKeysType() {
	}

	public StringType getSource() {
		return source;
	}

	public void setSource(StringType source) {
		this.source = source;
	}

}
