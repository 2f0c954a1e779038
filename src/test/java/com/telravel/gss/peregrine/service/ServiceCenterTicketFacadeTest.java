/*
 * Checks ServiceCenterTicketFacade, which maps each call to the rules for its event and
 * -ticketType and returns one RuleResponse per matching rule. The helper only() requires exactly
 * one rule response, unwraps it to the ServiceCenter TicketResponse and requires return code 0.
 * The plain incident and interaction types run a single action. "interactionWithIncident" chains
 * three actions, read back through nested decorators. The async variant returns the interaction at
 * once and publishes both ids on a JMS exit topic, so the consumer must be started before the
 * create. A reflective call shows that an event with no rules is an IllegalStateException.
 */
package com.telravel.gss.peregrine.service;

import static org.junit.Assert.*;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.jms.TextMessage;

import org.junit.Test;

import com.telravel.gss.peregrine.configuration.PeregrineConfigurationSingleton;
import com.telravel.gss.peregrine.messaging.TopicMessageConsumer;
import com.telravel.gss.peregrine.rule.RuleResponse;
import com.telravel.gss.peregrine.rule.action.ActionResponseDecorator;
import com.telravel.gss.peregrine.webservice.IResponse;
import com.telravel.gss.peregrine.webservice.SCRetrieveTicketKeysListResponse;
import com.telravel.gss.peregrine.webservice.SCRetrieveTicketListResponse;
import com.telravel.gss.peregrine.webservice.TicketResponse;

/** The ticket rules of conf/rules.xml, through the facade as the ticket actions call it. */
public class ServiceCenterTicketFacadeTest {

	/**
	 * The first getResponse gives the action's wrapper, and the second gives the ServiceCenter
	 * response it holds.
	 */
	private static TicketResponse only(List<RuleResponse> res) {
		assertEquals(1, res.size());
		TicketResponse r = (TicketResponse) res.get(0).getResponse().getResponse();
		assertEquals(r.getMessages(), 0, r.getReturnCode());
		return r;
	}

	/**
	 * The incident and interaction types both use this helper. Only the -ticketType value decides
	 * which ServiceCenter record is created.
	 */
	private static String create(String type, String category) throws Exception {
		return only(ServiceCenterTicketFacade.createTicket(new String[] { "-ticketType", type,
				"-briefDescription", "disk full", "-description", "server disk full", "-category", category })).getId();
	}

	@Test
	public void incidentTicketIsUpdatedRetrievedAndClosedByItsId() throws Exception {
		String id = create("incident", "storage");
		assertTrue(id, id.startsWith("IM"));
		only(ServiceCenterTicketFacade.updateTicket(new String[] { "-ticketId", id, "-journalUpdates", "disk cleaned" }));
		TicketResponse found = only(ServiceCenterTicketFacade.retrieveTicket(new String[] { "-ticketId", id }));
		assertTrue(Arrays.toString(found.getJournalUpdates()), Arrays.asList(found.getJournalUpdates()).contains("disk cleaned"));
		TicketResponse closed = only(ServiceCenterTicketFacade.closeTicket(new String[] { "-ticketId", id, "-resolution", "space freed" }));
		assertEquals("Closed", closed.getTicketStatus());
	}

	@Test
	public void interactionTicketsAreFoundByKeysThenListed() throws Exception {
		String id = create("interaction", "rules-search");
		assertTrue(id, id.startsWith("SD"));
		// only() checks the return code and gives a TicketResponse, which is then narrowed to the
		// keys-list subtype.
		SCRetrieveTicketKeysListResponse keys = (SCRetrieveTicketKeysListResponse) only(ServiceCenterTicketFacade.retrieveTicketByKeys(
				new String[] { "-ticketType", "interaction", "-category", "rules-search" }));
		// The lists are compared whole, so the search must return exactly this one id.
		assertEquals(Arrays.asList(id), Arrays.asList(keys.getIds()));
		SCRetrieveTicketListResponse list = (SCRetrieveTicketListResponse) only(ServiceCenterTicketFacade.retrieveTicketList(new String[] { "-ticketId", id }));
		assertEquals(1, list.getResults().length);
		assertEquals(id, list.getResults()[0].getId());
	}

	@Test
	public void interactionWithIncidentRunsCreateCreateRelateInOrder() throws Exception {
		List<RuleResponse> res = ServiceCenterTicketFacade.createTicket(new String[] { "-ticketType", "interactionWithIncident",
				"-briefDescription", "vpn down", "-description", "vpn down for office" });
		// Each decorator holds the previous action's decorator. The outermost one is the last
		// action run, so walking inward gives relate, then incident, then interaction.
		ActionResponseDecorator relate = (ActionResponseDecorator) res.get(0).getResponse();
		ActionResponseDecorator incident = (ActionResponseDecorator) relate.getActionResponse();
		ActionResponseDecorator interaction = (ActionResponseDecorator) incident.getActionResponse();
		assertEquals("AddRelatedRecordsAction", relate.getActionType());
		assertEquals("CreateIncidentAction", incident.getActionType());
		assertEquals("CreateInteractionAction", interaction.getActionType());
		String im = ((IResponse) incident.getResponse()).getId(), sd = ((IResponse) interaction.getResponse()).getId();
		IResponse related = (IResponse) relate.getResponse();
		assertEquals(related.getMessages(), 0, related.getReturnCode());
		// The relate result must name both created ids, which shows it used the records made by
		// the two earlier actions in the chain.
		assertTrue(related.getMessages(), related.getMessages().contains(im) && related.getMessages().contains(sd));
	}

	@Test
	public void asyncCreatePublishesTheRelatedIdsOnTheExitTopic() throws Exception {
		// The queue carries message texts from the JMS listener thread to the test thread.
		BlockingQueue<String> got = new LinkedBlockingQueue<String>();
		TopicMessageConsumer exit = new TopicMessageConsumer(PeregrineConfigurationSingleton.getInstance().getSonicJMSExitTopicForCreateAndRelateIncident());
		exit.subscribe(m -> {
			try {
				// A failure to read the text is queued as well, so the test sees the error instead
				// of waiting out the timeout.
				got.add(((TextMessage) m).getText());
			} catch (Exception e) {
				got.add(e.toString());
			}
		});
		// The consumer starts before the create, so the exit message cannot be published before
		// anyone is listening.
		exit.start();
		try {
			// The async rule returns only the interaction. The incident id arrives later, in the
			// exit message.
			String sd = create("interactionWithIncidentAsync", "async");
			assertTrue(sd, sd.startsWith("SD"));
			// Waits up to 30 seconds, and a null result means nothing was published in that time.
			String msg = got.poll(30, TimeUnit.SECONDS);
			assertNotNull("no exit message", msg);
			// The message has the interaction id element followed directly by an incident element
			// whose id starts with IM.
			assertTrue(msg, msg.contains("<interactionid>" + sd + "</interactionid><incidentid>IM"));
		} finally {
			exit.close();
		}
	}

	@Test
	public void unknownRuleEventIsAnIllegalState() throws Exception {
		// processTicketRequest is private, so the test reaches it by reflection with its (String,
		// String[]) signature.
		Method process = ServiceCenterTicketFacade.class.getDeclaredMethod("processTicketRequest", String.class, String[].class);
		process.setAccessible(true);
		try {
			// The receiver is null because the method is static. "reopen" is an event name that no
			// rule handles.
			process.invoke(null, "reopen", new String[] { "-ticketId", "IM1" });
			fail("no exception");
		} catch (InvocationTargetException e) {
			// Reflection wraps anything the method throws, so the check is on the cause.
			assertTrue(String.valueOf(e.getCause()), e.getCause() instanceof IllegalStateException);
		}
	}
}
