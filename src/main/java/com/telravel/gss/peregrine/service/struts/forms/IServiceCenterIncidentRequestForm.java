/*
 * Declares the contract for an incident request form: one method returning its Service Center
 * arguments as a String array, plus accessors for request time, connection time and the ticket
 * creator's name and password.
 */
package com.telravel.gss.peregrine.service.struts.forms;

import java.util.Calendar;

/**
 * Interface with getServiceCenterArguments()
 */

public interface IServiceCenterIncidentRequestForm 
{	
	// Returns arguments as Java array
	public String[] getServiceCenterArguments();
	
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
