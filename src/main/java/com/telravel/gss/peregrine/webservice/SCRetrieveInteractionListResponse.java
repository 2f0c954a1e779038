/*
 * Wraps a Peregrine RetrieveInteractionListResponse by copying its status fields, and keeps its
 * interaction instances only when the return code is 0. convertToTicketResponses turns each
 * instance that has an open time into a TicketResponse. Each of these is built from an
 * SCRetrieveInteractionResponse that carries this list's messages, status and return code.
 * SCRetrieveTicketListResponse uses that array as its results.
 */
package com.telravel.gss.peregrine.webservice;

import com.peregrine.webservice.InteractionInstanceType;
import com.peregrine.webservice.RetrieveInteractionListResponse;

import java.util.ArrayList;

import org.apache.log4j.Logger;

import weblogic.logging.log4j.Log4jLoggingHelper;

/**
 * A proper carbon copy of RetrieveInteractionListResponse from the 
 * Peregrine Webservices API
 */
public class SCRetrieveInteractionListResponse extends InteractionResponse{

	static private Logger _log = null;
	static{
		// NoClassDefFoundError, thrown when WebLogic classes are absent, is an Error, so it gets
		// its own catch before the Exception fallback.
		try{
			_log = Log4jLoggingHelper.getLog4jServerLogger();
		}
		catch(NoClassDefFoundError e){
			_log = Logger.getLogger(SCRetrieveInteractionListResponse.class);
			_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", SCRetrieveInteractionListResponse.class, e.getMessage()));
		}
		catch(Exception e){
			_log = Logger.getLogger(SCRetrieveInteractionListResponse.class);
			_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", SCRetrieveInteractionListResponse.class, e.getMessage()));
		}
	}
	
	public SCRetrieveInteractionListResponse(){
		super();
	}

	public SCRetrieveInteractionListResponse(RetrieveInteractionListResponse interactionResponse){
		this.setValue(interactionResponse);
	}
	
	public void setValue(RetrieveInteractionListResponse interactionResponse){
		this.setMessages(interactionResponse.getMessages());
		this.setMessage(interactionResponse.getMessage());
		this.setStatus(interactionResponse.getStatus());
		this.setReturnCode(interactionResponse.getReturnCode());
		// Unboxing a null return code here throws NullPointerException. A non-zero code leaves
		// Results empty, so conversion yields no tickets.
		if(interactionResponse.getReturnCode().intValue() == 0) {
			this.setResults(interactionResponse.getInstance());
		}
	}
	
	protected InteractionInstanceType[] Results = new InteractionInstanceType[0]; //interaction array to be mapped to return code and tikResList

	public void setResults(InteractionInstanceType[] Result){
		this.Results = Result;
	}
	public InteractionInstanceType[] getResults(){
		return this.Results;
	}
	
	/**
	 * Keeps the order of Results and drops instances without an open time. For example, instances
	 * A, B and C, with only B lacking an open time, give the array [A, C].
	 */
	public TicketResponse[] convertToTicketResponses(){
		
		TicketResponse tempRes = null; //Individual instance 
		InteractionInstanceType interactionResponse = null; //Individual instance
		SCRetrieveInteractionResponse tempResponse = null; //Individual instance 
		ArrayList<TicketResponse> tikResList = new ArrayList<TicketResponse>(); //list to return
		
		// The gate is repeated because setResults may have filled Results without setValue's
		// check.
		if (this.getReturnCode() == 0){
			for (int i=0; i<Results.length;i++){
				interactionResponse = Results[i];
				if (interactionResponse.getOpenTime() != null){
					tempResponse = new SCRetrieveInteractionResponse();
					// Each ticket inherits the list-level messages, status and return code rather
					// than values of its own.
					tempResponse.setMessages(this.getSCMessages());
					tempResponse.setMessage(this.getMessage());
					tempResponse.setStatus(this.getSCStatus());
					tempResponse.setReturnCode(this.getSCReturnCode());
					tempResponse.setInteractionInstanceType(interactionResponse);
					tempRes = new TicketResponse(tempResponse);
					tikResList.add(tempRes);
				}
			}
		}
		// A presized typed array makes toArray return TicketResponse[]; no matches give a
		// zero-length array, not null.
		TicketResponse[] tikRes = new TicketResponse[tikResList.size()];
		return tikResList.toArray(tikRes);
	}
}
