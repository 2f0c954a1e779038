/*
 * Defines the session attribute names that Struts actions use to store Archway and Service Center
 * requests, responses, exceptions and throttle rule sets. Code that writes a value and code that
 * reads it later must use the same constant to reach the same slot. It also lazily builds a single
 * shared HibernateFinder. The class is abstract and has only static members, so it is never
 * instantiated.
 */
package com.telravel.gss.peregrine.service.struts;

import com.telravel.gss.peregrine.persistence.AbstractFinder;
import com.telravel.gss.peregrine.persistence.hibernate.HibernateFinder;

public abstract class SessionConstants 
{
	/**
	 * Each Archway key names a session slot for the close, create, retrieve or update result of an
	 * incident, interaction or ticket, or for Archway parameters and exceptions. Its value is the
	 * constant's name in lower case with hyphens.
	 */
	public static final String SESSION_ARCHWAY_CLOSE_INCIDENT_RESPONSE = "session-archway-close-incident-response";
	public static final String SESSION_ARCHWAY_CREATE_INCIDENT_RESPONSE = "session-archway-create-incident-response";
	public static final String SESSION_ARCHWAY_RETRIEVE_INCIDENT_RESPONSE = "session-archway-retrieve-incident-response";
	public static final String SESSION_ARCHWAY_UPDATE_INCIDENT_RESPONSE = "session-archway-update-incident-response";
	public static final String SESSION_ARCHWAY_CLOSE_INTERACTION_RESPONSE = "session-archway-close-interaction-response";
	public static final String SESSION_ARCHWAY_CREATE_INTERACTION_RESPONSE = "session-archway-create-interaction-response";
	public static final String SESSION_ARCHWAY_RETRIEVE_INTERACTION_RESPONSE = "session-archway-retrieve-interaction-response";
	public static final String SESSION_ARCHWAY_UPDATE_INTERACTION_RESPONSE = "session-archway-update-interaction-response";
	public static final String SESSION_ARCHWAY_CLOSE_TICKET_RESPONSE = "session-archway-close-ticket-response";
	public static final String SESSION_ARCHWAY_CREATE_TICKET_RESPONSE = "session-archway-create-ticket-response";
	public static final String SESSION_ARCHWAY_RETRIEVE_TICKET_RESPONSE = "session-archway-retrieve-ticket-response";
	public static final String SESSION_ARCHWAY_UPDATE_TICKET_RESPONSE = "session-archway-update-ticket-response";
	public static final String SESSION_ARCHWAY_PARAMETERS = "session-archway-parameters";
	public static final String SESSION_ARCHWAY_EXCEPTION = "session-archway-exception";
	
	/**
	 * Service Center keys come in request/response pairs for each operation and record type. An
	 * action stores its result under the RESPONSE key that matches its operation.
	 */
	public static final String SESSION_SERVICE_CENTER_CREATE_INCIDENT_REQUEST = "session-service-center-create-incident-request";
	public static final String SESSION_SERVICE_CENTER_CREATE_INCIDENT_RESPONSE = "session-service-center-create-incident-response";
	public static final String SESSION_SERVICE_CENTER_CREATE_INTERACTION_REQUEST = "session-service-center-create-interaction-request";
	public static final String SESSION_SERVICE_CENTER_CREATE_INTERACTION_RESPONSE = "session-service-center-create-interaction-response";
	public static final String SESSION_SERVICE_CENTER_CREATE_TICKET_REQUEST = "session-service-center-create-tickett-request";
	public static final String SESSION_SERVICE_CENTER_CREATE_TICKET_RESPONSE = "session-service-center-create-ticket-response";
	public static final String SESSION_SERVICE_CENTER_CLOSE_INCIDENT_REQUEST = "session-service-center-close-incident-request";
	/**
	 * Both close-incident actions write to this key. The facade action stores an IncidentResponse
	 * and the mediator action stores a CloseIncidentResponse, so code that reads it back must
	 * handle either type.
	 */
	public static final String SESSION_SERVICE_CENTER_CLOSE_INCIDENT_RESPONSE = "session-service-center-close-incident-response";
	public static final String SESSION_SERVICE_CENTER_CLOSE_INTERACTION_REQUEST = "session-service-center-close-interaction-request";
	public static final String SESSION_SERVICE_CENTER_CLOSE_INTERACTION_RESPONSE = "session-service-center-close-interaction-response";
	public static final String SESSION_SERVICE_CENTER_CLOSE_TICKET_REQUEST = "session-service-center-close-ticket-request";
	public static final String SESSION_SERVICE_CENTER_CLOSE_TICKET_RESPONSE = "session-service-center-close-ticket-response";
	public static final String SESSION_SERVICE_CENTER_UPDATE_INCIDENT_REQUEST = "session-service-center-update-incident-request";
	public static final String SESSION_SERVICE_CENTER_UPDATE_INCIDENT_RESPONSE = "session-service-center-update-incident-response";
	public static final String SESSION_SERVICE_CENTER_UPDATE_INTERACTION_REQUEST = "session-service-center-update-interaction-request";
	public static final String SESSION_SERVICE_CENTER_UPDATE_INTERACTION_RESPONSE = "session-service-center-update-interaction-response";
	public static final String SESSION_SERVICE_CENTER_UPDATE_TICKET_REQUEST = "session-service-center-update-ticket-request";
	public static final String SESSION_SERVICE_CENTER_UPDATE_TICKET_RESPONSE = "session-service-center-update-ticket-response";
	
	public static final String SESSION_SERVICE_CENTER_RETRIEVE_INCIDENT_REQUEST = "session-service-center-retrieve-incident-request";
	public static final String SESSION_SERVICE_CENTER_RETRIEVE_INCIDENT_RESPONSE = "session-service-center-retrieve-incident-response";
	public static final String SESSION_SERVICE_CENTER_RETRIEVE_INTERACTION_REQUEST = "session-service-center-retrieve-interaction-request";
	public static final String SESSION_SERVICE_CENTER_RETRIEVE_INTERACTION_RESPONSE = "session-service-center-retrieve-interaction-response";
	public static final String SESSION_SERVICE_CENTER_RETRIEVE_TICKET_REQUEST = "session-service-center-retrieve-ticket-request";
	public static final String SESSION_SERVICE_CENTER_RETRIEVE_TICKET_RESPONSE = "session-service-center-retrieve-ticket-response";

	/**
	 * The LIST keys hold the same strings as the single-record retrieve keys above; for example,
	 * both incident request keys are "session-service-center-retrieve-incident-request". A list
	 * result and a single result therefore share one attribute, and the later write replaces the
	 * earlier one.
	 */
	public static final String SESSION_SERVICE_CENTER_RETRIEVE_INCIDENT_LIST_REQUEST = "session-service-center-retrieve-incident-request";
	public static final String SESSION_SERVICE_CENTER_RETRIEVE_INCIDENT_LIST_RESPONSE = "session-service-center-retrieve-incident-response";
	public static final String SESSION_SERVICE_CENTER_RETRIEVE_INTERACTION_LIST_REQUEST = "session-service-center-retrieve-interaction-request";
	public static final String SESSION_SERVICE_CENTER_RETRIEVE_INTERACTION_LIST_RESPONSE = "session-service-center-retrieve-interaction-response";
	public static final String SESSION_SERVICE_CENTER_RETRIEVE_TICKET_LIST_REQUEST = "session-service-center-retrieve-ticket-request";
	public static final String SESSION_SERVICE_CENTER_RETRIEVE_TICKET_LIST_RESPONSE = "session-service-center-retrieve-ticket-response";
	
        public static final String SESSION_THROTTLE_RULE_SETS = "session-throttle-rule-sets";
	
	/**
	 * The two facade-based close actions store a caught exception here before returning the error
	 * forward.
	 */
	public static final String SESSION_SERVICE_CENTER_EXCEPTION = "session-service-center-exception";
	
	/**
	 * Because the field is volatile, a finder assigned inside the synchronized block is visible to
	 * threads doing the unsynchronized first check, and they never see a partly built object.
	 */
	private static volatile AbstractFinder finder = null;
	
	/**
	 * Uses double-checked locking. The outer null check avoids the lock once the finder exists,
	 * and the inner check under the class lock stops two threads that both saw null from each
	 * creating one. If the HibernateFinder constructor throws, the field stays null and the next
	 * call tries again.
	 */
	public static AbstractFinder getFinder()
	{
		if (null == finder)
		{
			synchronized (SessionConstants.class)
			{
				if (null == finder)
				{
					finder = new HibernateFinder();
				}
			}		
		}
		return finder;
	}
}
