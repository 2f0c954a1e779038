/*
 * Stand-in for ServiceCenter 6.2's Axis client class com.peregrine.webservice.common.AttachmentType:
 * the description of one attachment (action, name, length, type).
 */
package com.peregrine.webservice.common;

public class AttachmentType implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private String action;
	private String name;
	private int len;
	private String type;

	public AttachmentType() {
	}

	public void setAction(String action) {
		this.action = action;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setLen(int len) {
		this.len = len;
	}

	public void setType(String type) {
		this.type = type;
	}

}
