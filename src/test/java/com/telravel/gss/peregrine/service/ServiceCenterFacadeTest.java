/*
 * Checks the static ServiceCenterFacade calls against ServiceCenter, each taking a flat array of
 * "-flag", value pairs. The helpers newIncident and newInteraction create a record, require return
 * code 0 and the IM or SD id prefix, and return the response. The other tests act on that id in
 * order: update, close, reopen and retrieve. All tests share one ServiceCenter store, so each
 * search test uses a category that no other test uses and can expect exactly one match. Invalid
 * input is checked both ways: an unknown flag throws IllegalArgumentException, while an unknown
 * ticket id comes back as a FAILURE response.
 */
package com.telravel.gss.peregrine.service;

import static org.junit.Assert.*;

import java.util.Arrays;

import org.junit.Test;

import com.peregrine.webservice.IncidentKeysType;
import com.peregrine.webservice.InteractionKeysType;
import com.telravel.gss.peregrine.webservice.IncidentResponse;
import com.telravel.gss.peregrine.webservice.InteractionResponse;
import com.telravel.gss.peregrine.webservice.SCRetrieveIncidentKeysListResponse;
import com.telravel.gss.peregrine.webservice.SCRetrieveIncidentListResponse;
import com.telravel.gss.peregrine.webservice.SCRetrieveInteractionKeysListResponse;
import com.telravel.gss.peregrine.webservice.SCRetrieveInteractionListResponse;

/** The direct ServiceCenter calls, with the {"-name", value, ...} arrays the struts actions pass. */
public class ServiceCenterFacadeTest {

	/**
	 * Creates an incident with a fixed description in the given category and fails the test at
	 * once if ServiceCenter rejects it.
	 */
	private static IncidentResponse newIncident(String category) throws Exception {
		IncidentResponse r = ServiceCenterFacade.createIncident(new String[] { "-briefDescription", "printer down",
				"-description", "no paper feed", "-category", category, "-contactName", "jsmith" });
		// The server's messages are the assertion text, so a rejected create reports
		// ServiceCenter's reason.
		assertEquals(r.getMessages(), 0, r.getReturnCode());
		assertTrue(r.getId(), r.getId().startsWith("IM"));
		return r;
	}

	private static InteractionResponse newInteraction(String category) throws Exception {
		InteractionResponse r = ServiceCenterFacade.createInteraction(new String[] { "-description", "cannot log in",
				"-category", category, "-recipientName", "mjones" }, null);
		assertEquals(r.getMessages(), 0, r.getReturnCode());
		assertTrue(r.getId(), r.getId().startsWith("SD"));
		return r;
	}

	@Test
	public void incidentIsUpdatedClosedAndReopened() throws Exception {
		IncidentResponse created = newIncident("hardware");
		assertEquals("jsmith", created.getContactName());
		String id = created.getId();
		// The journal update must succeed before the close, because the final retrieve still
		// expects this entry after the close and the reopen.
		assertEquals(0, ServiceCenterFacade.updateIncident(new String[] { "-ticketId", id, "-journalUpdates", "called the user" }).getReturnCode());
		IncidentResponse closed = ServiceCenterFacade.closeIncident(new String[] { "-ticketId", id, "-resolution", "paper replaced", "-resolutionCode", "Fixed" });
		assertEquals(closed.getMessages(), 0, closed.getReturnCode());
		assertEquals("Closed", closed.getTicketStatus());
		// Closing an incident that is already closed does not throw: it returns a nonzero code
		// with status FAILURE.
		IncidentResponse again = ServiceCenterFacade.closeIncident(new String[] { "-ticketId", id, "-resolution", "again" });
		assertNotEquals(0, again.getReturnCode());
		assertEquals("FAILURE", again.getStatus());
		// The -reopenTicket flag turns the closed incident back to Open while it adds a second
		// journal entry.
		assertEquals(0, ServiceCenterFacade.updateIncident(new String[] { "-ticketId", id, "-reopenTicket", "true", "-journalUpdates", "back again" }).getReturnCode());
		IncidentResponse found = ServiceCenterFacade.retrieveIncident(new String[] { "-ticketId", id });
		assertEquals("Open", found.getTicketStatus());
		assertTrue(Arrays.toString(found.getJournalUpdatesStrings()), Arrays.asList(found.getJournalUpdatesStrings()).contains("called the user"));
		// The stored resolution ends with a newline, and it is still the first close's text
		// because the second close failed.
		assertEquals("paper replaced\n", found.getResolution());
	}

	@Test
	public void incidentSearchGivesKeysThenRecords() throws Exception {
		// This incident is in another category, so a query that ignored the category would return
		// two keys.
		newIncident("not-searched");
		String id = newIncident("search-incident").getId();
		// -query takes a ServiceCenter query expression with the value in double quotes. The
		// result is cast because the facade's return type is wider than the keys-list response.
		IncidentKeysType[] keys = ((SCRetrieveIncidentKeysListResponse) ServiceCenterFacade.retrieveIncidentKeys(new String[] { "-query", "category=\"search-incident\"" })).getIncidentKeys();
		assertEquals(1, keys.length);
		assertEquals(id, keys[0].getIncidentID().toString());
		// The keys give only ids, and the list call with the same id returns the full record with
		// its brief description.
		SCRetrieveIncidentListResponse list = (SCRetrieveIncidentListResponse) ServiceCenterFacade.retrieveIncidentList(new String[] { "-ticketId", id });
		assertEquals(1, list.getResults().length);
		assertEquals("printer down", list.getResults()[0].getBriefDescription().toString());
	}

	@Test
	public void interactionIsUpdatedClosedAndRetrieved() throws Exception {
		InteractionResponse created = newInteraction("access");
		assertEquals("mjones", created.getRecipientName());
		String id = created.getId();
		assertEquals(0, ServiceCenterFacade.updateInteraction(new String[] { "-ticketId", id, "-contactPhone", "555-0199" }).getReturnCode());
		InteractionResponse closed = ServiceCenterFacade.closeInteraction(new String[] { "-ticketId", id, "-resolution", "password reset" });
		assertEquals(closed.getMessages(), 0, closed.getReturnCode());
		InteractionResponse found = ServiceCenterFacade.retrieveInteraction(new String[] { "-ticketId", id });
		assertEquals("Closed", found.getTicketStatus());
		assertEquals("555-0199", found.getContactPhone());
		assertEquals("password reset\n", found.getResolution());
	}

	@Test
	public void interactionSearchGivesKeysThenRecords() throws Exception {
		String id = newInteraction("search-interaction").getId();
		// Interaction keys are found with a plain -category flag rather than a -query expression.
		InteractionKeysType[] keys = ((SCRetrieveInteractionKeysListResponse) ServiceCenterFacade.retrieveInteractionKeys(new String[] { "-category", "search-interaction" })).getInteractionKeys();
		assertEquals(1, keys.length);
		assertEquals(id, keys[0].getCallID().toString());
		SCRetrieveInteractionListResponse list = (SCRetrieveInteractionListResponse) ServiceCenterFacade.retrieveInteractionList(new String[] { "-ticketId", id });
		assertEquals(1, list.getResults().length);
		assertEquals(id, list.getResults()[0].getCallID().toString());
	}

	@Test
	public void invalidArgumentIsRejected() throws Exception {
		try {
			// -severity is not an accepted flag for createIncident, so the call must throw instead
			// of returning.
			ServiceCenterFacade.createIncident(new String[] { "-briefDescription", "x", "-severity", "1" });
			fail("accepted -severity");
		} catch (IllegalArgumentException e) {
			assertTrue(e.getMessage(), e.getMessage().startsWith("Invalid argument '-severity'"));
		}
	}

	@Test
	public void unknownTicketIdFails() throws Exception {
		// An id that matches no record gives a FAILURE response with a nonzero code, not an
		// exception.
		IncidentResponse r = ServiceCenterFacade.retrieveIncident(new String[] { "-ticketId", "IM999999" });
		assertNotEquals(0, r.getReturnCode());
		assertEquals("FAILURE", r.getStatus());
	}
}
