/*
 * Adds a RowID string to the create-interaction request and prints it first in its own toString.
 * That toString prints the request fields and the processing start and finish. It leaves out the
 * processing host, processed response, success flag, return code, request time and connection
 * time, which the parent's version prints. RowID plays no part in the inherited equals or
 * setValue, so a copy made through getValue has a null RowID.
 */
package com.telravel.gss.peregrine.persistence;

import org.apache.log4j.Logger;

import weblogic.logging.log4j.Log4jLoggingHelper;

public abstract class AbstractCreateInteractionRequestHistorical extends AbstractCreateInteractionRequest
{
	/**
	 * This class's own serialization version ID, separate from the parent's.
	 */
	private static final long serialVersionUID = 3271446452480866939L;

	/**
	 * A logger of its own, independent of the parent's private _log.
	 */
	@SuppressWarnings("unused")
	private static Logger _log = null;
	
	// Prefer the WebLogic server logger, fall back to plain Log4j outside WebLogic
	static
	{
		// Same fallback as in the parent: the WebLogic server logger when it can be obtained,
		// otherwise a Log4j logger named after this class, plus a warning.
		try
		{
			_log = Log4jLoggingHelper.getLog4jServerLogger();
			
		} catch ( NoClassDefFoundError e ) {
			
			_log = Logger.getLogger ( AbstractCreateInteractionRequestHistorical.class );
			_log.warn ( String.format ( "Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", AbstractCreateInteractionRequestHistorical.class, e.getMessage() ) );
			
		} catch ( Exception e ) {
			
			_log = Logger.getLogger ( AbstractCreateInteractionRequestHistorical.class );
			_log.warn ( String.format ( "Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", AbstractCreateInteractionRequestHistorical.class, e.getMessage() ) );
		}
	}

	/**
	 * Null until setRowID is called; stored as given, with no format check.
	 */
	protected String	RowID					= null;

	/** Creates a new instance of AbstractCreateInteractionRequestHistorical */
	public AbstractCreateInteractionRequestHistorical() {}

	public void setRowID(String row_id) {
		this.RowID = row_id;
	}

	public String getRowID()
	{
		return RowID;
	}

	/**
	 * The field order matches the parent's up to the dates, except that RowID comes first and the
	 * processing host and response are skipped.
	 */
	public String toString()
	{
		StringBuilder message = new StringBuilder();
		message.append( getClass().getName() );
		message.append( " ( RowID="				);
		message.append( this.getRowID()						);
		message.append( ", RequestID="			);
		message.append( this.getRequestID()					);
		message.append( ", InteractionID="		);
		message.append( this.getInteractionID()				);
		message.append( ", BriefDescription="	);
		message.append( this.getBriefDescription()			);
		message.append(", Category="			);
		message.append( this.getCategory()					);
		message.append(", SubCategory="			);
		message.append( this.getSubCategory()				);
		message.append(", ProductType="			);
		message.append( this.getProductType()				);
		message.append(", ProblemType="			);
		message.append( this.getProblemType()				);
		message.append(", InteractionDescription=");
		message.append( this.getInteractionDescription() 	);
		message.append(", Severity="			);
		message.append( this.getSeverity()					);
		message.append(", Priority="			);
		message.append( this.getPriority()					);
		message.append(", InitialImpact="		);
		message.append( this.getInitialImpact()				);
		message.append(", TicketOwner="			);
		message.append( this.getTicketOwner()				);
		message.append(", Company="				);
		message.append( this.getCompany()					);
		message.append(", Contact="				);
		message.append( this.getContact()					);
		message.append(", PrimaryAssignmentGroup=");
		message.append( this.getPrimaryAssignmentGroup() 	);
		message.append(", Source="				);
		message.append( this.getSource()					);
		message.append(", IsProcessed="			);
		message.append( Boolean.toString ( this.getIsProcessed() ) );
		message.append(", ProcessingStart="		);
		message.append( formatDate ( this.getProcessingStart() ) );
		message.append(", ProcessingFinish="	);
		message.append( formatDate ( this.getProcessingFinish() ) );
		message.append(", RecipientName="		);
		message.append( this.getRecipientName()				);
		message.append(", RecipientPhone="		);
		message.append( this.getRecipientPhone()			);
		message.append(", RecipientDeskNo="     );
		message.append( this.getRecipientDeskNo()           );
		message.append( ", ContactPhone="       );
		message.append( this.getContactPhone()              );
		message.append ( ", ExtAppKey="        );
		message.append ( this.getExtAppKey()       );
		message.append( " )" );        
		
		return message.toString();
	}
}
