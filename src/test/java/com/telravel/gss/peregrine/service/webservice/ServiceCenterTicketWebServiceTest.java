/*
 * Calls the ticket web service over SOAP in the embedded web application and checks the replies as
 * raw XML. call wraps the fields in an envelope and posts it through WebApp.send, and value pulls
 * the first matching tag's text out of the reply. Synchronous calls create, update, retrieve and
 * close tickets. The asynchronous call is followed through the finder until the notifier has
 * processed the stored request.
 */
package com.telravel.gss.peregrine.service.webservice;

import static org.junit.Assert.*;

import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

import com.telravel.gss.peregrine.WebApp;
import com.telravel.gss.peregrine.persistence.Configuration;
import com.telravel.gss.peregrine.persistence.ICreateIncidentRequest;

/** ServiceCenterTicketService as its SOAP clients call it, in the embedded web application. */
public class ServiceCenterTicketWebServiceTest {

	/** Posts one operation with the request's fields and answers the SOAP reply. */
	private static String call(String op, boolean sync, String fields) throws Exception {
		// The fields are inserted as given, with no escaping, so callers pass ready-made XML; sync
		// becomes the text of the synchronous element.
		String envelope = "<S:Envelope xmlns:S=\"http://schemas.xmlsoap.org/soap/envelope/\"><S:Body><ns:" + op
				+ " xmlns:ns=\"http://webservice.service.peregrine.gss.telravel.com/\"><request><synchronous>" + sync
				+ "</synchronous>" + fields + "</request></ns:" + op + "></S:Body></S:Envelope>";
		return WebApp.send("/ServiceCenterTicketService", "text/xml; charset=utf-8", null, envelope.getBytes(StandardCharsets.UTF_8));
	}

	private static String value(String xml, String tag) {
		// The first match wins, and [^<]* only matches a tag holding plain text.
		// value("<a><id>IM1</id></a>", "id") gives "IM1", while a tag with child elements gives
		// null.
		Matcher m = Pattern.compile("<" + tag + ">([^<]*)</" + tag + ">").matcher(xml);
		return m.find() ? m.group(1) : null;
	}

	@Test
	public void incidentIsCreatedUpdatedByTicketAndFoundByIdListAndKeys() throws Exception {
		// A fresh category for each run lets the key lookup below find this incident among rows
		// left by earlier runs.
		String category = "ws" + System.nanoTime();
		String created = call("createIncidentTicket", true, "<briefDescription>printer down</briefDescription><category>" + category
				+ "</category><incidentDescription>no toner</incidentDescription>");
		assertEquals("0", value(created, "returnCode"));
		String id = value(created, "id");
		assertTrue(created, id.startsWith("IM"));

		String updated = call("updateTicket", true, "<ticketID>" + id + "</ticketID><journalUpdates>called user</journalUpdates>");
		assertEquals("SUCCESS", value(updated, "statusType"));

		String found = call("retrieveTicket", true, "<ticketIDList>" + id + "</ticketIDList>");
		assertEquals("called user", value(found, "journalUpdates"));

		String list = call("retrieveTicketList", true, "<ticketType>incident</ticketType><ticketIDList>" + id + "</ticketIDList>");
		// Both the results wrapper and this ticket's id must be present, since the list may hold
		// other tickets.
		assertTrue(list, list.contains("<results>") && list.contains("<id>" + id + "</id>"));

		String byKeys = call("retrieveTicketByKeys", true, "<ticketType>incident</ticketType><category>" + category + "</category>");
		assertEquals("0", value(byKeys, "returnCode"));
		assertTrue(byKeys, byKeys.contains("<ticketList>") && byKeys.contains("<id>" + id + "</id>"));
	}

	@Test
	public void interactionIsCreatedAndClosed() throws Exception {
		String id = value(call("createInteractionTicket", true, "<category>example</category><interactionDescription>no vpn</interactionDescription>"), "id");
		assertTrue(id, id.startsWith("SD"));

		String closed = call("closeInteractionTicket", true, "<interactionID>" + id + "</interactionID><closeCode>Fixed</closeCode><resolution>ok</resolution>");
		assertEquals("0", value(closed, "returnCode"));
		assertEquals("Closed", value(closed, "ticketStatus"));
	}

	@Test
	public void chainedCreateTicketAnswersWithTheCreateResponse() throws Exception {
		String created = call("createTicket", true, "<ticketType>interactionWithIncident</ticketType><briefDescription>both</briefDescription><description>both</description>");
		assertEquals(created, "0", value(created, "returnCode"));
		// A chained create may answer with either the incident or the interaction, so both
		// prefixes are accepted.
		assertTrue(created, value(created, "id").matches("(IM|SD)\\d+"));
	}

	@Test
	public void unknownTicketAnswersWithServiceCentersFailure() throws Exception {
		// IM0 names no incident, so the reply carries the failure as return code 9 with status
		// FAILURE.
		String reply = call("updateIncidentTicket", true, "<incidentID>IM0</incidentID><journalUpdates>x</journalUpdates>");
		assertEquals("9", value(reply, "returnCode"));
		assertEquals("FAILURE", value(reply, "statusType"));
		assertEquals("No incident IM0", value(reply, "message"));
	}

	@Test
	public void asynchronousCreateIsStoredQueuedAndProcessedByTheNotifier() throws Exception {
		String reply = call("createIncidentTicket", false, "<briefDescription>queued</briefDescription><incidentDescription>later</incidentDescription>");
		// An asynchronous create answers with 5000 and a message of the form
		// "CreateIncidentRequestID=<id>" instead of a ticket.
		assertEquals("5000", value(reply, "returnCode"));
		String requestId = value(reply, "message").replace("CreateIncidentRequestID=", "");

		ICreateIncidentRequest stored = Configuration.getSingleton().getFinder().selectCreateIncidentRequest(requestId);
		assertEquals("queued", stored.getBriefDescription());
		// Polls up to 60 times at 500 ms, about 30 seconds, and rereads the row on each pass to
		// see the notifier's update.
		for (int i = 0; i < 60 && !stored.getIsProcessed(); i++) {
			Thread.sleep(500);
			stored = Configuration.getSingleton().getFinder().selectCreateIncidentRequest(requestId);
		}
		assertTrue("processed from its queue row", stored.getIsProcessed());
		assertTrue(stored.getIncidentID(), stored.getIncidentID().startsWith("IM"));
	}
}
