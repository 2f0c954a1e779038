/*
 * Posts forms to the direct ServiceCenter actions of the web application. A synchronous request
 * (isSynchronous=true) answers with an HTML table. row() builds the start of one table cell, and
 * id() reads the id cell, so tests chain create, update, close, reopen and retrieve on that id. A
 * libwww-perl user agent gets a text/plain reply of name=value lines instead. Asynchronous
 * requests are checked through the persistence finder: the filled request must be stored, together
 * with a request-buffer record whose type and RequestID match it.
 */
package com.telravel.gss.peregrine.service.struts.actions;

import static org.junit.Assert.*;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

import com.telravel.gss.peregrine.WebApp;
import com.telravel.gss.peregrine.persistence.AbstractFinder;
import com.telravel.gss.peregrine.persistence.Configuration;
import com.telravel.gss.peregrine.persistence.ICloseIncidentRequest;
import com.telravel.gss.peregrine.persistence.ICloseInteractionRequest;
import com.telravel.gss.peregrine.persistence.ICreateIncidentRequest;
import com.telravel.gss.peregrine.persistence.IRequestBufferRecord;
import com.telravel.gss.peregrine.persistence.IUpdateIncidentRequest;
import com.telravel.gss.peregrine.persistence.IUpdateInteractionRequest;

/** The direct ServiceCenter actions of the web application, driven over HTTP. */
public class DirectActionsTest {

	/**
	 * The value is a prefix, so contains() also accepts a cell whose text only begins with it.
	 */
	private static String row(String name, String value) {
		return "<th align=\"left\">" + name + "</th><td><pre>" + value;
	}

	private static String post(String path, String... nameValues) throws Exception {
		return WebApp.post(path, (String) null, nameValues);
	}

	private static String id(String page) {
		// row("id", "") ends right after the opening pre tag, so the group takes the word
		// characters of the id up to the next tag.
		Matcher m = Pattern.compile(row("id", "") + "(\\w+)<").matcher(page);
		assertTrue(page, m.find());
		return m.group(1);
	}

	@Test
	public void createIncidentShowsTheNewIdAlsoAsPlainTextForPerl() throws Exception {
		String page = post("/CreateIncidentRequest.do", "isSynchronous", "true", "briefDescription", "Printer down",
				"subCategory", "laser", "incidentDescription", "No toner", "primaryAssignmentGroup", "DESK", "company", "ACME", "priority", "2");
		assertTrue(page, id(page).startsWith("IM"));
		assertTrue(page, page.contains(row("subcategory", "laser")) && page.contains(row("assignmentGroup", "DESK")));
		// Sending libwww-perl as the user agent switches the reply to text/plain with one
		// name=value line per field.
		String perl = WebApp.post("/CreateIncidentRequest.do", "libwww-perl/6.0", new String[] { "isSynchronous", "true", "briefDescription", "Disk full" });
		assertTrue(perl, perl.startsWith("text/plain") && perl.contains("\nid=IM") && perl.contains("briefDescription=Disk full"));
	}

	@Test
	public void createIncidentWithAttachment() throws Exception {
		String b = "----h5";
		// Each part starts with "--" and the boundary, headers end with a blank CRLF line, and
		// "--" after the last boundary closes the body, as multipart/form-data requires.
		String body = "--" + b + "\r\nContent-Disposition: form-data; name=\"isSynchronous\"\r\n\r\ntrue\r\n"
				+ "--" + b + "\r\nContent-Disposition: form-data; name=\"briefDescription\"\r\n\r\nWith log\r\n"
				+ "--" + b + "\r\nContent-Disposition: form-data; name=\"attachment01\"; filename=\"log.txt\"\r\nContent-Type: text/plain\r\n\r\nline 1\r\n"
				+ "--" + b + "--\r\n";
		// The content type must carry the same boundary string the body uses, or the parts cannot
		// be split.
		String page = WebApp.send("/CreateIncidentRequest.do", "multipart/form-data; boundary=" + b, null, body.getBytes(StandardCharsets.UTF_8));
		assertTrue(page, id(page).startsWith("IM") && page.contains(row("briefDescription", "With log")));
	}

	@Test
	public void missingBriefDescriptionShowsTheErrorPage() throws Exception {
		String page = post("/CreateIncidentRequest.do", "isSynchronous", "true", "category", "hardware");
		// Without a brief description, the error page names ServiceCenterException and the missing
		// field.
		assertTrue(page, page.contains("ServiceCenterException") && page.contains("briefDescription"));
	}

	@Test
	public void incidentIsUpdatedClosedReopenedRetrievedAndFound() throws Exception {
		// The j9-net category is used only here, so the list search at the end can expect a single
		// result.
		String id = id(post("/CreateIncidentRequest.do", "isSynchronous", "true", "briefDescription", "Net down", "category", "j9-net"));
		String page = post("/UpdateIncidentRequest.do", "isSynchronous", "true", "incidentID", id, "journalUpdates", "called user");
		assertTrue(page, page.contains(row("journalUpdates", "[called user]")));
		page = post("/CloseIncidentRequest.do", "isSynchronous", "true", "incidentID", id, "closeCode", "FIXED", "resolution", "cable");
		assertTrue(page, page.contains(row("ticketStatus", "Closed")) && page.contains(row("closeCode", "FIXED")));
		// reopenIncident=true reopens the closed incident within the same update that adds "back".
		page = post("/UpdateIncidentRequest.do", "isSynchronous", "true", "incidentID", id, "journalUpdates", "back", "reopenIncident", "true");
		assertTrue(page, page.contains("reopened") && page.contains(row("ticketStatus", "Open")));
		page = post("/RetrieveIncidentRequest.do", "incidentID", id);
		// Both journal entries are kept in order, and the resolution from the close survives the
		// reopen.
		assertTrue(page, page.contains(row("journalUpdates", "[called user, back]")) && page.contains(row("resolution", "cable")));
		page = post("/RetrieveIncidentListRequest.do", "category", "j9-net");
		// The absence of a results[1] row proves the search returned exactly one record.
		assertTrue(page, page.contains(row("results[0].id", id)) && !page.contains("results[1]"));
	}

	@Test
	public void interactionIsCreatedUpdatedClosedRetrievedAndFound() throws Exception {
		// subCategory is posted, but the reply shows the value as the interaction's category.
		String page = post("/CreateInteractionRequest.do", "isSynchronous", "true", "subCategory", "j10-vpn", "interactionDescription", "VPN", "ticketOwner", "ops");
		String id = id(page);
		assertTrue(page, id.startsWith("SD") && page.contains(row("category", "j10-vpn")));
		page = post("/UpdateInteractionRequest.do", "isSynchronous", "true", "interactionID", id, "contactPhone", "555", "journalUpdates", "x");
		assertTrue(page, page.contains(id + " updated") && page.contains(row("contactPhone", "555")));
		// The interaction close identifies the record by callID rather than interactionID.
		page = post("/CloseInteractionRequest.do", "isSynchronous", "true", "callID", id, "closeCode", "DONE", "resolution", "token");
		assertTrue(page, page.contains(row("ticketStatus", "Closed")) && page.contains(row("closeCode", "DONE")));
		page = post("/RetrieveInteractionRequest.do", "callID", id);
		assertTrue(page, page.contains(id + " retrieved") && page.contains(row("resolution", "token")));
		// Filtering on status Closed as well as the unique category still must find only this
		// interaction.
		page = post("/RetrieveInteractionListRequest.do", "category", "j10-vpn", "status", "Closed");
		assertTrue(page, page.contains(row("results[0].id", id)) && !page.contains("results[1]"));
	}

	@Test
	public void asynchronousCreateStoresTheRequestAndItsBufferRecord() throws Exception {
		// With isSynchronous=false there is no ServiceCenter id to show, and the page says so.
		String page = post("/CreateIncidentRequest.do", "isSynchronous", "false", "briefDescription", "j11 queued");
		assertTrue(page, page.contains("Nothing is stored"));
		String requestId = null;
		// The stored create request is matched by its unique brief description. If several match,
		// the last one found wins.
		for (ICreateIncidentRequest r : Configuration.getSingleton().getFinder().selectAllCreateIncidentRequests())
			if ("j11 queued".equals(r.getBriefDescription()))
				requestId = r.getRequestID();
		assertNotNull(requestId);
		boolean buffered = false;
		// Every buffer record is scanned, and one whose id and "create-incident" type both match
		// is enough.
		for (IRequestBufferRecord r : Configuration.getSingleton().getFinder().selectAllRequestBufferRecords())
			buffered |= requestId.equals(r.getRequestID()) && "create-incident".equals(r.getRequestType());
		assertTrue(buffered);
	}

	@Test
	public void bufferedUpdatesAndClosesStoreTheFilledRequestsAndTheirBufferRecords() throws Exception {
		AbstractFinder finder = Configuration.getSingleton().getFinder();
		// The incident is created synchronously first, so the queued update and close carry a real
		// id.
		String incident = id(post("/CreateIncidentRequest.do", "isSynchronous", "true", "briefDescription", "Fan noise"));
		post("/UpdateIncidentRequest.do", "isSynchronous", "false", "incidentID", incident, "journalUpdates", "fan");
		post("/CloseIncidentRequest.do", "isSynchronous", "false", "incidentID", incident, "closeCode", "FIXED", "resolution", "fan");
		String interaction = id(post("/CreateInteractionRequest.do", "isSynchronous", "true", "interactionDescription", "Mouse"));
		post("/UpdateInteractionRequest.do", "isSynchronous", "false", "interactionID", interaction, "contactPhone", "556");
		post("/CloseInteractionRequest.do", "isSynchronous", "false", "callID", interaction, "closeCode", "DONE", "resolution", "mouse");
		// Type and request id are joined into one string, so containsAll checks that both match
		// for each stored request.
		List<String> buffered = new ArrayList<String>(), stored = new ArrayList<String>();
		for (IRequestBufferRecord r : finder.selectAllRequestBufferRecords())
			buffered.add(r.getRequestType() + " " + r.getRequestID());
		// Each stored-request table is filtered by the ticket id and the value this test sent,
		// which picks out this test's rows.
		for (IUpdateIncidentRequest r : finder.selectAllUpdateIncidentRequests())
			if (incident.equals(r.getIncidentID()) && "fan".equals(r.getJournalUpdates()))
				stored.add("update-incident " + r.getRequestID());
		for (ICloseIncidentRequest r : finder.selectAllCloseIncidentRequests())
			if (incident.equals(r.getIncidentID()) && "fan".equals(r.getResolution()))
				stored.add("close-incident " + r.getRequestID());
		for (IUpdateInteractionRequest r : finder.selectAllUpdateInteractionRequests())
			if (interaction.equals(r.getInteractionID()) && "556".equals(r.getContactPhone()))
				stored.add("update-interaction " + r.getRequestID());
		for (ICloseInteractionRequest r : finder.selectAllCloseInteractionRequests())
			if (interaction.equals(r.getInteractionID()) && "mouse".equals(r.getResolution()))
				stored.add("close-interaction " + r.getRequestID());
		// Exactly one stored request of each of the four kinds must match, and all four must have
		// buffer records.
		assertEquals(4, stored.size());
		assertTrue(buffered.toString(), buffered.containsAll(stored));
	}
}
