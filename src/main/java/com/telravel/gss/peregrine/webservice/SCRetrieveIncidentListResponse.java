/*
 * Wraps a Peregrine RetrieveIncidentListResponse by copying its status fields, and keeps its
 * incident instances only when the return code is 0. convertToTicketResponses then splits those
 * instances into one TicketResponse each. Each one is built from an SCRetrieveIncidentResponse
 * that carries this list's messages, status and return code. SCRetrieveTicketListResponse calls it
 * to build its results.
 */
package com.telravel.gss.peregrine.webservice;

import com.peregrine.webservice.IncidentInstanceType;
import com.peregrine.webservice.RetrieveIncidentListResponse;

import java.util.ArrayList;

import org.apache.log4j.Logger;

import weblogic.logging.log4j.Log4jLoggingHelper;

/**
 * A proper carbon copy of RetrieveIncidentListResponse from the 
 * Peregrine Webservices API
 */
public class SCRetrieveIncidentListResponse extends IncidentResponse{

	static private Logger _log = null;
	static{
		// NoClassDefFoundError is not an Exception, so it is caught separately to fall back to a
		// plain Log4j logger when WebLogic classes are missing.
		try{
			_log = Log4jLoggingHelper.getLog4jServerLogger();
		}
		catch(NoClassDefFoundError e){
			_log = Logger.getLogger(SCRetrieveIncidentListResponse.class);
			_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", SCRetrieveIncidentListResponse.class, e.getMessage()));
		}
		catch(Exception e){
			_log = Logger.getLogger(SCRetrieveIncidentListResponse.class);
			_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", SCRetrieveIncidentListResponse.class, e.getMessage()));
		}
	}
	
	public SCRetrieveIncidentListResponse(){
		super();
	}

	public SCRetrieveIncidentListResponse(RetrieveIncidentListResponse incidentResponse){
		this.setValue(incidentResponse);
	}
	
	public void setValue(RetrieveIncidentListResponse incidentResponse){
		this.setMessages(incidentResponse.getMessages());
		this.setMessage(incidentResponse.getMessage());
		this.setStatus(incidentResponse.getStatus());
		this.setReturnCode(incidentResponse.getReturnCode());
		// The boxed return code is unboxed here, so a null code throws NullPointerException. Any
		// non-zero code leaves Results as the empty array, so a later conversion yields no
		// tickets.
		if (incidentResponse.getReturnCode().intValue() == 0){
			this.setResults(incidentResponse.getInstance());
		}
	}
	
	protected IncidentInstanceType[] Results = new IncidentInstanceType[0]; //incident array to be mapped to return code and tikResList

	public void setResults(IncidentInstanceType[] Result){
		this.Results = Result;
	}
	public IncidentInstanceType[] getResults(){
		return this.Results;
	}
	
	/**
	 * Returns tickets in the same order as Results, skipping instances with no open time. For
	 * example, three instances where the second has a null open time give a two-element array
	 * holding the first and third.
	 */
	public TicketResponse[] convertToTicketResponses(){
		
		TicketResponse tempRes = null; //Individual instance 
		SCRetrieveIncidentResponse tempResponse = null; //Individual instance 
		IncidentInstanceType incidentResponse = null; //Individual instance
		ArrayList<TicketResponse> tikResList = new ArrayList<TicketResponse>(); //list to return
		
		// Checked again here because setResults can fill Results directly without going through
		// setValue's return-code gate.
		if (this.getReturnCode() == 0){
			for (int i=0; i<Results.length;i++){
				incidentResponse = Results[i];
				if (incidentResponse.getOpenTime() != null){
					tempResponse = new SCRetrieveIncidentResponse();
					// Every derived ticket gets the list-level messages, status and return code,
					// not values specific to the instance.
					tempResponse.setMessages(this.getSCMessages());
					tempResponse.setMessage(this.getMessage());
					tempResponse.setStatus(this.getSCStatus());
					tempResponse.setReturnCode(this.getSCReturnCode());
					tempResponse.setIncidentInstanceType(incidentResponse);
					tempRes = new TicketResponse(tempResponse);
					tikResList.add(tempRes);
				}
			}
		}
		// The sized array makes toArray return TicketResponse[] rather than Object[]. An empty
		// list gives a zero-length array, never null.
		TicketResponse[] tikRes = new TicketResponse[tikResList.size()];
		return tikResList.toArray(tikRes);
	}
}
