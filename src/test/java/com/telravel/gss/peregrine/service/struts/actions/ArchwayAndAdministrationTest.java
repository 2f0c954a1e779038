/*
 * Drives the embedded web application over HTTP through WebApp.post. Each reply is its content
 * type followed by the body. find() returns the first regex group of a page and fails with the
 * whole page as the message, and field() uses it to read one named field element of an Archway XML
 * reply. The Archway tests create a ticket, then act on the id read back from the reply.
 * ruleSetLifecycle runs add, edit form, edit, list and delete for one rule-set family and checks
 * that the other family never lists it. The last test reads the request log through the
 * persistence finder.
 */
package com.telravel.gss.peregrine.service.struts.actions;

import static org.junit.Assert.*;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

import com.telravel.gss.peregrine.WebApp;
import com.telravel.gss.peregrine.persistence.AbstractFinder;
import com.telravel.gss.peregrine.persistence.Configuration;
import com.telravel.gss.peregrine.persistence.IHttpParameter;

/** The Archway XML actions, the rule-set screens and the traffic filter in the embedded web application. */
public class ArchwayAndAdministrationTest {

	/**
	 * The second argument of WebApp.post is null here. DirectActionsTest passes a Perl client
	 * string in that place to get plain-text replies.
	 */
	private static String post(String path, String... nameValues) throws Exception {
		return WebApp.post(path, (String) null, nameValues);
	}

	private static String find(String page, String regex) {
		Matcher m = Pattern.compile(regex).matcher(page);
		assertTrue(page, m.find());
		return m.group(1);
	}

	private static String field(String xml, String name) {
		// Pattern.quote is needed because field names contain dots and, in lists, brackets such as
		// results[0].
		return find(xml, "<field name=\"" + Pattern.quote(name) + "\">([^<]*)</field>");
	}

	@Test
	public void archwayInteractionIsCreatedAndClosed() throws Exception {
		String created = post("/ArchwayCreateInteraction.do", "category", "example", "user.id", "jdoe", "incident.desc", "no vpn");
		// The reply must begin with its content type, text/xml, and carry a success result
		// attribute.
		assertTrue(created, created.startsWith("text/xml") && created.contains("result=\"success\""));
		String id = field(created, "ticketinfo.id");
		assertTrue(id, id.startsWith("SD"));

		// The close action takes its own parameter names, Id, Resolution and close.code, and
		// returns the status and close code as fields.
		String closed = post("/ArchwayCloseInteraction.do", "Id", id, "Resolution", "reset token", "close.code", "Fixed");
		assertEquals("Closed", field(closed, "ticketinfo.ticketstatus"));
		assertEquals("Fixed", field(closed, "ticketinfo.closecode"));
	}

	@Test
	public void archwayTicketIsCreatedUpdatedAndRetrieved() throws Exception {
		String created = post("/ArchwayCreateTicket.do", "category", "example", "assignment", "HELPDESK",
				"brief.desc", "mouse", "incident.desc", "broken mouse");
		String id = field(created, "ticketinfo.id");
		assertEquals("HELPDESK", field(created, "ticketinfo.assignmentgroup"));

		post("/ArchwayUpdateIncident.do", "number", id, "update.action", "swapped mouse");
		String found = post("/ArchwayRetrieveTicket.do", "number", id);
		assertEquals("mouse", field(found, "results[0].briefDescription"));
		// Journal updates come back as one field formatted as a bracketed list.
		assertEquals("[swapped mouse]", field(found, "results[0].journalUpdates"));
	}

	@Test
	public void archwayCreateRefusedByServiceCenterAnswersWithTheFailurePage() throws Exception {
		// With only a category, ServiceCenter refuses the create, and the action answers with an
		// XML failure result instead of an error.
		String reply = post("/ArchwayCreateIncident.do", "category", "example");
		assertTrue(reply, reply.startsWith("text/xml") && reply.contains("result=\"failure\""));
	}

	/** Adds, shows in the editor, edits, lists and deletes one rule set of the family. */
	private static void ruleSetLifecycle(String kind, String otherKind) throws Exception {
		// The nanoTime suffix gives each run its own description, so the row regex matches only
		// this rule set.
		String name = kind + System.nanoTime();
		String list = post("/" + kind + "RuleSetAdd.do", "applicationName", "10.0.0.9", "description", name,
				"thresholdLevel01", "5", "thresholdAction02", "2");
		// The rule-set id is read from the list row with the given application name and
		// description.
		String id = find(list, "<td>(\\w+)</td><td>10.0.0.9</td><td>" + name + "</td>");
		// A rule set added to one family must not appear in the other family's list.
		assertFalse(post("/" + otherKind + "RuleSetView.do").contains(name));

		String editor = post("/" + kind + "RuleSetInit.do", "RuleSetID", id);
		assertTrue(editor, editor.contains("name=\"thresholdAction02\" value=\"2\"") && editor.contains(kind + "RuleSetEdit.do"));
		// An id that matches no rule set gives the empty add form instead of the editor.
		assertTrue(post("/" + kind + "RuleSetInit.do", "RuleSetID", "unknown").contains(kind + "RuleSetAdd.do"));

		list = post("/" + kind + "RuleSetEdit.do", "RuleSetID", id, "description", name + "-edited", "thresholdLevel01", "7");
		// The edit sent only description and thresholdLevel01. The row shows 7 for the level and
		// still shows 2 from the add, with zeros elsewhere, so the edit keeps fields it was not
		// sent. (?s) lets the pattern cross line breaks in the page.
		assertTrue(list, list.matches("(?s).*<td>" + id + "</td><td>10.0.0.9</td><td>" + name + "-edited</td><td>[^<]*</td><td>0</td><td>0</td><td>0</td><td>0</td><td>7</td><td>0</td><td>0</td><td>0</td><td>0</td><td>2</td>.*"));

		// Delete is sent the id under both parameter spellings, and the list it returns must no
		// longer contain the id.
		assertFalse(post("/" + kind + "RuleSetDelete.do", "RuleSetID", id, "ruleSetID", id).contains(id));
	}

	@Test
	public void throttleRuleSetIsAddedEditedListedAndDeleted() throws Exception {
		ruleSetLifecycle("Throttle", "TrafficFilter");
	}

	@Test
	public void filterRuleSetIsAddedEditedListedAndDeleted() throws Exception {
		ruleSetLifecycle("TrafficFilter", "Throttle");
	}

	@Test
	public void everyRequestIsRecordedWithItsParameters() throws Exception {
		// The unique marker lets the test find its own recorded parameter among all logged
		// requests.
		String marker = "probe" + System.nanoTime();
		// A filter rule set for this caller makes the filter look up its requests of the last minute too.
		assertTrue(post("/TrafficFilterRuleSetAdd.do", "applicationName", "127.0.0.1", "description", marker).contains(marker));

		AbstractFinder finder = Configuration.getSingleton().getFinder();
		// Scans every recorded parameter. The recorded URI includes the /peregrine context path.
		for (IHttpParameter parameter : finder.selectAllHttpParameters()) {
			if (marker.equals(parameter.getParameterValue())) {
				assertEquals("description", parameter.getParameterName());
				assertEquals("/peregrine/TrafficFilterRuleSetAdd.do", finder.selectHttpRequest(parameter.getRequestID()).getRequestURI());
				return;
			}
		}
		// Reached only when no recorded parameter holds the marker.
		fail("no recorded request carries " + marker);
	}
}
