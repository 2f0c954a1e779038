/*
 * Stand-in for ServiceCenter 6.2's Axis client class com.peregrine.webservice.ScrelationInstanceType:
 * a relation between two records (source and depend, with their ticket types).
 */
package com.peregrine.webservice;

import com.peregrine.webservice.common.StringType;

/**
 * Unlike the Axis-generated class, type has a setter but no getter, and there are no equals or
 * hashCode.
 */
public class ScrelationInstanceType implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private StringType source;
	private StringType sourceTicketType;
	private StringType depend;
	private StringType dependTicketType;
	private StringType type;

	public ScrelationInstanceType() {
	}

	public StringType getSource() {
		return source;
	}

	public void setSource(StringType source) {
		this.source = source;
	}

	public StringType getSourceTicketType() {
		return sourceTicketType;
	}

	public void setSourceTicketType(StringType sourceTicketType) {
		this.sourceTicketType = sourceTicketType;
	}

	public StringType getDepend() {
		return depend;
	}

	public void setDepend(StringType depend) {
		this.depend = depend;
	}

	public StringType getDependTicketType() {
		return dependTicketType;
	}

	public void setDependTicketType(StringType dependTicketType) {
		this.dependTicketType = dependTicketType;
	}

	public void setType(StringType type) {
		this.type = type;
	}

}
