/*
 * Extends the create-incident request with a RowID and gives it a shorter toString that starts
 * with it. RowID is held only here: the inherited setValue, getValue and equals neither read nor
 * write it. As a result, a copy made through getValue does not get this RowID, and two requests
 * that differ only in RowID compare equal. A separate logger for the whole class is chosen at
 * class load in the same way as the parent's.
 */
package com.telravel.gss.peregrine.persistence;

import org.apache.log4j.Logger;

import weblogic.logging.log4j.Log4jLoggingHelper;

public abstract class AbstractCreateIncidentRequestHistorical
	extends AbstractCreateIncidentRequest
{
	private static final long 	serialVersionUID 	= -1962278124684392694L;

	private static Logger 		_log 				= null;


	/**
	 * Starts null; nothing in this class assigns it except setRowID.
	 */
	protected String RowID						= null;

	
	// Static Initialization
	static
	{
		// Same fallback as the parent: the WebLogic logger if its helper class loads, otherwise a
		// log4j logger for this class and a warning.
		try
		{
			_log = Log4jLoggingHelper.getLog4jServerLogger();
		}
		
		catch ( NoClassDefFoundError ex )
		{
			_log = Logger.getLogger( AbstractCreateIncidentRequestHistorical.class );
			_log.warn( String.format( "Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", AbstractCreateIncidentRequestHistorical.class, ex.getMessage() ) );
		}
		
		catch ( Exception ex )
		{
			_log = Logger.getLogger( AbstractCreateIncidentRequestHistorical.class );
			_log.warn( String.format( "Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", AbstractCreateIncidentRequestHistorical.class, ex.getMessage() ) );
		}
	}
	
	
	@Override
	public String toString()
	{
		// Builds "ClassName ( RowID=..., RequestID=..., ... )" from a subset of the fields;
		// processing host, outcome and the request and connection times are not part of this form.
		final StringBuilder buff = new StringBuilder();

		buff.append( this.getClass().getName() );
		buff.append( " ( " );


		buff.append( "RowID=" ).append( this.getRowID() );
		buff.append( ", RequestID=" ).append( this.getRequestID() );

		buff.append( ", BriefDescription=" ).append( this.getBriefDescription() );
		buff.append( ", Category=" ).append( this.getCategory() );
		buff.append( ", SubCategory=" ).append( this.getSubCategory() );
		buff.append( ", ProductType=" ).append( this.getProductType() );
		buff.append( ", ProblemType=" ).append( this.getProblemType() );
		buff.append( ", IncidentID=" ).append( this.getIncidentID() );
		buff.append( ", IncidentDescription=" ).append( this.getIncidentDescription() );
		buff.append( ", ServiceCategory=" ).append( this.getServiceCategory() );
		buff.append( ", Severity=" ).append( this.getSeverity() );
		buff.append( ", Priority=" ).append( this.getPriority() );
		buff.append( ", InitialImpact=" ).append( this.getInitialImpact() );
		buff.append( ", TicketOwner=" ).append( this.getTicketOwner() );
		buff.append( ", Company=" ).append( this.getCompany() );
		buff.append( ", Contact=" ).append( this.getContact() );
		buff.append( ", PrimaryAssignmentGroup=" ).append( this.getPrimaryAssignmentGroup() );
		buff.append( ", ExtAppKey=" ).append( this.getExtAppKey() );

		buff.append( ", IsProcessed=" ).append( Boolean.toString( this.getIsProcessed() ) );
		buff.append( ", ProcessingStart=" ).append( formatDate( this.getProcessingStart() ) );
		buff.append( ", ProcessingFinish=" ).append( formatDate( this.getProcessingFinish() ) );

		buff.append( ", ConfigurationItem=" ).append( this.getConfigurationItem() );
		buff.append( ", TicketNotes=" ).append( this.getTicketNotes() );


		buff.append( " )" );


		return buff.toString();
	}

	
	//region: Getters and setters
	public void setRowID( String RowID )
	{
		this.RowID = RowID;
	}


	public String getRowID()
	{
		return RowID;
	}
	//endregion
}
