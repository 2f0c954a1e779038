/*
 * Declares the contract for an interaction request form, with the same members as the incident
 * request interface: getServiceCenterArguments returns the Service Center argument array, and
 * accessors cover request time, connection time and the ticket creator's name and password.
 */
package com.telravel.gss.peregrine.service.struts.forms;

import java.util.Calendar;

public interface IServiceCenterInteractionRequestForm 
{
	//-----------------------------------------------------------------
	// Returns arguments as Java array
	public String[] getServiceCenterArguments();
	

	//------------------------------------------------------------------
	// Getters and setters
	public abstract void setRequestTime(Calendar request_time);
	public abstract Calendar getRequestTime();
	
	public abstract void setConnectionTime(Calendar connection_time);
	public abstract Calendar getConnectionTime();
	
	public abstract void setTicketCreator(String ticket_creator);
	public abstract String getTicketCreator();

	public abstract void setTicketCreatorPassword(String ticket_creator_password);
	public abstract String getTicketCreatorPassword();
}
