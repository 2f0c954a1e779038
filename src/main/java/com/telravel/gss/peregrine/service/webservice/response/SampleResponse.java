package com.telravel.gss.peregrine.service.webservice.response;

/**
 *         This is a sample response object.
 * 
 *         If you are creating a new web service, and want to start off with a
 *         decent template... Feel free to copy this and put in the appropriate
 *         Pojos
 * 
 */

public class SampleResponse {

	/**
	 * All three values start as null and stay null until their setters run. Nothing here checks or
	 * defaults them.
	 */
	protected String Param01 = null;
	protected String Param02 = null;
	protected String Param03 = null;

	/**
	 * The no-argument constructor lets the object be built empty and then filled by setters.
	 */
	public SampleResponse() {

	}

	public void setParam01(String param) {
		this.Param01 = param;
	}

	public String getParam01() {
		return this.Param01;
	}

	public void setParam02(String param) {
		this.Param02 = param;
	}

	public String getParam02() {
		return this.Param02;
	}

	public void setParam03(String param) {
		this.Param03 = param;
	}

	public String getParam03() {
		return this.Param03;
	}

}
