package com.telravel.gss.peregrine.webservice;

import com.peregrine.webservice.common.MessagesType;
import com.peregrine.webservice.common.StatusType;

import java.math.BigDecimal;

/**
 * 
 *         This is the object that all web service responses will implement
 */
public interface IResponse {

	/**
	 * The plain getters give text or int forms. The getSC methods give the raw service types
	 * behind them.
	 */
	public String getStatus();

	public int getReturnCode();

	public String getMessage();

	public StatusType getSCStatus();

	public MessagesType getSCMessages();

	public BigDecimal getSCReturnCode();

	public String getMessages();

	public String getId();

}
