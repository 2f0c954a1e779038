/*
 * Drives the mediator actions, the raw ticket actions and the request-status action over HTTP. A
 * synchronous mediator call (synchronous=true) shows returncode, status and ticketinfo rows. An
 * asynchronous call answers with returncode 5000 and a message of the form TypeRequestID=id.
 * queued() checks that answer and returns the stored id, which the status test polls until the
 * notifier has processed it. The ticket actions go through the rules and show each action's result
 * under an index such as [0].
 */
package com.telravel.gss.peregrine.service.struts.actions;

import static org.junit.Assert.*;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

import com.telravel.gss.peregrine.WebApp;
import com.telravel.gss.peregrine.persistence.Configuration;

/** The mediator actions, the ticket actions and the request status, driven over HTTP. */
public class MediatorAndTicketActionsTest {

	private static String row(String name, String value) {
		return "<th align=\"left\">" + name + "</th><td><pre>" + value;
	}

	private static String post(String path, String... nameValues) throws Exception {
		return WebApp.post(path, (String) null, nameValues);
	}

	/**
	 * The row is quoted because names contain brackets and dots. The value stops at the first
	 * character that is neither a word character nor '='.
	 */
	private static String value(String page, String name) {
		Matcher m = Pattern.compile(Pattern.quote(row(name, "")) + "([\\w=]+)").matcher(page);
		assertTrue(page, m.find());
		return m.group(1);
	}

	/** Checks the queued answer and gives the stored request's id. */
	private static String queued(String page, String type) {
		// Return code 5000 marks a request that was stored for later instead of sent.
		assertTrue(page, page.contains(row("returncode", "5000")));
		String message = value(page, "message");
		// "RequestID=" is 10 characters, so the length check requires at least one id character.
		// For example, "UpdateIncident" is 14 characters, so the message must be at least 25 long.
		assertTrue(page, message.startsWith(type + "RequestID=") && message.length() > type.length() + 10);
		// The id is everything after the first '='.
		return message.substring(message.indexOf('=') + 1);
	}

	@Test
	public void incidentMediatorCreatesAndQueuesAnUpdate() throws Exception {
		String page = post("/CreateIncidentRequestMediator.do", "synchronous", "true", "briefDescription", "Printer down");
		assertTrue(page, page.contains(row("returncode", "0")) && page.contains(row("status", "SUCCESS")));
		String id = value(page, "ticketinfo.id");
		assertTrue(page, id.startsWith("IM") && page.contains(row("ticketinfo.briefdescription", "Printer down")));
		queued(post("/UpdateIncidentRequestMediator.do", "synchronous", "false", "incidentID", id, "journalUpdates", "x"), "UpdateIncident");
	}

	@Test
	public void interactionMediatorCreatesUpdatesAndQueuesAClose() throws Exception {
		String page = post("/CreateInteractionRequestMediator.do", "synchronous", "true", "interactionDescription", "VPN", "category", "vpn");
		String id = value(page, "ticketinfo.id");
		assertTrue(page, id.startsWith("SD") && page.contains(row("ticketinfo.category", "vpn")));
		page = post("/UpdateInteractionRequestMediator.do", "synchronous", "true", "interactionID", id, "recipientPhone", "123");
		assertTrue(page, page.contains(row("ticketinfo.recipientphone", "123")));
		queued(post("/CloseInteractionRequestMediator.do", "synchronous", "false", "callID", id, "closeCode", "DONE"), "CloseInteraction");
	}

	@Test
	public void ticketMediatorCreatesThroughTheRulesAndQueues() throws Exception {
		String page = post("/CreateTicketRequestMediator.do", "synchronous", "true", "ticketType", "interactionWithIncident", "briefDescription", "Both", "description", "Both");
		// interactionWithIncident gives two ticketinfo entries, the incident at index 0 and the
		// interaction at index 1.
		assertTrue(page, value(page, "ticketinfo[0].id").startsWith("IM") && value(page, "ticketinfo[1].id").startsWith("SD"));
		queued(post("/CreateTicketRequestMediator.do", "synchronous", "false", "ticketType", "incident", "briefDescription", "Later"), "CreateTicket");
	}

	@Test
	public void ticketActionsCreateUpdateRetrieveFindAndClose() throws Exception {
		String page = post("/CreateTicket.do", "ticketType", "incident", "briefDescription", "Raw", "category", "j15-raw");
		// Raw ticket actions show one indexed block per rule response, so the first action's id is
		// in the "[0].id" row.
		String id = value(page, "[0].id");
		assertTrue(page, id.startsWith("IM") && page.contains(row("[0].actionType", "CreateIncidentAction")));
		page = post("/UpdateTicket.do", "ticketId", id, "journalUpdates", "swapped");
		assertTrue(page, page.contains(row("[0].journalUpdates", "[swapped]")));
		page = post("/RetrieveTicket.do", "ticketId", id);
		assertTrue(page, page.contains(row("[0].actionType", "RetrieveIncidentAction")) && page.contains(row("[0].journalUpdates", "[swapped]")));
		page = post("/RetrieveTicketKeys.do", "ticketType", "incident", "category", "j15-raw");
		assertTrue(page, page.contains(row("[0].ids", "[" + id + "]")));
		page = post("/CloseTicket.do", "ticketId", id, "resolutionCode", "FIXED", "resolution", "cable");
		assertTrue(page, page.contains(row("[0].ticketStatus", "Closed")) && page.contains(row("[0].closeCode", "FIXED")));
	}

	@Test
	public void statusOfAQueuedRequestShowsItOnceTheNotifierProcessedIt() throws Exception {
		// The stored request must keep the serviceGroup that was posted.
		String requestId = queued(post("/CreateIncidentRequestMediator.do", "synchronous", "false", "briefDescription", "Queued", "serviceGroup", "SG-1"), "CreateIncident");
		assertEquals("SG-1", Configuration.getSingleton().getFinder().selectCreateIncidentRequest(requestId).getServiceGroup());
		String status = "/RetrieveRequestStatus.do?RequestType=CreateIncidentRequest&RequestID=" + requestId;
		String page = post(status);
		// The status page shows the stored request with a recorded request time right after
		// queuing.
		assertTrue(page, page.contains(row("requestID", requestId)) && !page.contains(row("requestTime", "null")));
		// Polls every 500 ms, for at most 60 tries (about 30 seconds), until the notifier has
		// marked the request processed.
		for (int i = 0; i < 60 && !page.contains(row("isProcessed", "true")); i++) {
			Thread.sleep(500);
			page = post(status);
		}
		// After processing, the status shows success and the IM id of the incident the notifier
		// created.
		assertTrue(page, page.contains(row("wasSuccessful", "true")) && value(page, "incidentID").startsWith("IM"));
	}

	@Test
	public void statusOfAnUnknownRequestSaysSo() throws Exception {
		String page = post("/RetrieveRequestStatus.do?RequestType=CreateIncidentRequest&RequestID=nope");
		// An unknown RequestID gives a message that names the request type and the id, not an
		// error.
		assertTrue(page, page.contains("No stored CreateIncidentRequest has RequestID=nope."));
	}

	@Test
	public void mediatorFailureShowsTheFailurePage() throws Exception {
		// The update mediator, given only an id that does not exist, answers with the failure
		// page.
		String page = post("/UpdateTicketRequestMediator.do", "synchronous", "true", "ticketID", "XX1");
		assertTrue(page, page.contains("The request failed"));
	}
}
