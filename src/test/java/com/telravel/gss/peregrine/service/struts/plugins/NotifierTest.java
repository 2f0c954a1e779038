/*
 * Runs one Notifier thread for the whole class and drives it only through stored rows. Each test
 * writes requests with the finder, adds a queue row naming the request type and id, then polls
 * with await until the row shows it processed. Setup stores a create-incident request dated eight
 * days back before starting the Notifier, and waits for that row's purge so no test starts before
 * cleanup has run. Teardown stops the Notifier and waits for its storm and cleanup tasks to end.
 * The storm calculator, recovery task, JMX counters, fault mail, heartbeat and update main are
 * also started or read directly.
 */
package com.telravel.gss.peregrine.service.struts.plugins;

import static org.junit.Assert.*;

import java.io.File;
import java.lang.management.ManagementFactory;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.List;
import java.util.Vector;
import java.util.function.BooleanSupplier;

import javax.jms.TextMessage;
import javax.management.MBeanServer;
import javax.management.ObjectName;
import javax.mail.internet.MimeMessage;

import org.apache.activemq.broker.BrokerRegistry;
import org.apache.activemq.broker.region.Destination;
import org.apache.activemq.command.ActiveMQTopic;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetupTest;
import com.telravel.gss.peregrine.configuration.PeregrineConfigurationSingleton;
import com.telravel.gss.peregrine.messaging.TopicMessageConsumer;
import com.telravel.gss.peregrine.messaging.TopicMessagePublisher;
import com.telravel.gss.peregrine.persistence.AbstractFinder;
import com.telravel.gss.peregrine.persistence.Configuration;
import com.telravel.gss.peregrine.persistence.ICloseTicketRequest;
import com.telravel.gss.peregrine.persistence.ICreateIncidentRequest;
import com.telravel.gss.peregrine.persistence.ICreateInteractionRequest;
import com.telravel.gss.peregrine.persistence.IQueuedAsynchronousRequest;
import com.telravel.gss.peregrine.persistence.IStormState;
import com.telravel.gss.peregrine.persistence.IUpdateIncidentRequest;
import com.telravel.gss.peregrine.service.ServiceCenterFacade;
import com.telravel.gss.peregrine.service.mediator.InteractionServiceMediator;
import com.telravel.gss.peregrine.webservice.InteractionResponse;
import com.telravel.gxml.ticket.CreateInteractionRequest;

/**
 * The Notifier as RetryTimerPlugin starts it (a pass every 50 ms here), working requests queued the
 * way the mediators queue them, on the shipped test settings (traffic.max_rate=10, cleanup max_age
 * one week, mail.server localhost:3025).
 */
public class NotifierTest {

	/**
	 * Shared by setup, every test and the helpers; each row a test later polls is written and read
	 * back through this one finder.
	 */
	private static final AbstractFinder finder = Configuration.getSingleton().getFinder();
	/**
	 * Static so that stopNotifier can reach the instance that startNotifier launched.
	 */
	private static Notifier notifier;
	/**
	 * Id of the request that cleanup must delete; set once in setup and checked again by
	 * cleanupPurgedRequestOlderThanMaxAge.
	 */
	private static String weekOldRequest;

	@BeforeClass
	public static void startNotifier() throws Exception {
		ICreateIncidentRequest old = finder.newCreateIncidentRequest();
		Calendar eightDaysAgo = Calendar.getInstance();
		// Eight days puts the request past a one-week max age, so the first cleanup pass has to
		// delete it.
		eightDaysAgo.add(Calendar.DATE, -8);
		old.setRequestTime(eightDaysAgo);
		finder.insertOrUpdateCreateIncidentRequest(old);
		weekOldRequest = old.getRequestID();
		notifier = new Notifier(1200);
		// The Notifier gets its own thread so that setup can go on to poll for the purge.
		new Thread(notifier).start();
		// the cleanup threads start after the fault listener, so the purge also says it listens
		await("cleanup ran", () -> null == finder.selectCreateIncidentRequest(weekOldRequest));
	}

	@AfterClass
	public static void stopNotifier() throws InterruptedException {
		notifier.stop();
		// Stopping alone is not taken as the end; the await waits until neither the storm
		// calculator nor the update-ticket cleanup reports running.
		await("tasks finished with the loop", () -> !notifier.stormCalculator.getIsRunning() && !notifier.cleanupUpdateTicketRequests.getIsRunning());
	}

	/**
	 * Checks up to 100 times with 100 ms sleeps, about ten seconds in all, then asserts once more
	 * so a condition that turns true after the last sleep still passes. A condition true after 350
	 * ms passes after four sleeps. On timeout the failure message is the given description.
	 */
	private static void await(String what, BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 100 && !condition.getAsBoolean(); i++)
			Thread.sleep(100);
		assertTrue(what, condition.getAsBoolean());
	}

	/**
	 * Adds only the queue row, stamped with the current time, for a request already stored. The
	 * type string must be the one the Notifier looks up, and tests reuse it in
	 * findQueuedAsynchronousRequest. The id is returned so calls can be chained.
	 */
	private static String queue(String type, String requestId) {
		IQueuedAsynchronousRequest queued = finder.newQueuedAsynchronousRequest();
		queued.setRequestID(requestId);
		queued.setRequestType(type);
		queued.setTimestamp(Calendar.getInstance());
		finder.insertOrUpdateQueuedAsynchronousRequest(queued);
		return requestId;
	}

	/**
	 * Stores an incident without queueing it. The group is what the storm count is kept by.
	 */
	private static ICreateIncidentRequest storeIncident(String group) {
		ICreateIncidentRequest request = finder.newCreateIncidentRequest();
		request.setBriefDescription("printer down");
		request.setIncidentDescription("the printer on floor 3 is down");
		request.setPrimaryAssignmentGroup(group);
		finder.insertOrUpdateCreateIncidentRequest(request);
		return request;
	}

	/**
	 * Stores and queues an interaction in one step and returns its request id.
	 */
	private static String queueInteraction() {
		ICreateInteractionRequest request = finder.newCreateInteractionRequest();
		request.setBriefDescription("password reset");
		request.setInteractionDescription("user locked out");
		finder.insertOrUpdateCreateInteractionRequest(request);
		return queue("CreateInteractionRequest", request.getRequestID());
	}

	private static boolean incidentDone(String id) {
		return finder.selectCreateIncidentRequest(id).getIsProcessed();
	}

	@Test
	public void queuedIncidentIsCreatedThenClosedAsTicket() throws Exception {
		String create = queue("CreateIncidentRequest", storeIncident("DESKTOP").getRequestID());
		await("create processed", () -> incidentDone(create));
		ICreateIncidentRequest created = finder.selectCreateIncidentRequest(create);
		assertTrue(created.getWasSuccessful());
		assertTrue(created.getIncidentID().startsWith("IM"));
		// A processed request has its queue row removed, so this lookup gives null.
		assertNull(finder.findQueuedAsynchronousRequest("CreateIncidentRequest", create));

		ICloseTicketRequest close = finder.newCloseTicketRequest();
		close.setTicketID(created.getIncidentID());
		close.setCloseCode("fixed");
		close.setResolution("replaced the toner");
		finder.insertOrUpdateCloseTicketRequest(close);
		// The close targets the incident id the create produced, so this test depends on the
		// create step having succeeded.
		String closeId = queue("CloseTicketRequest", close.getRequestID());
		await("close processed", () -> finder.selectCloseTicketRequest(closeId).getIsProcessed());
		ICloseTicketRequest closed = finder.selectCloseTicketRequest(closeId);
		assertEquals(0, closed.getReturnCode());
		// The processed response is passed as the failure message so that a mismatch shows the
		// whole text.
		assertTrue(closed.getProcessedResponse(), closed.getProcessedResponse().contains(created.getIncidentID() + " closed"));
	}

	@Test
	public void queuedInteractionIsCreated() throws Exception {
		String id = queueInteraction();
		await("interaction processed", () -> finder.selectCreateInteractionRequest(id).getIsProcessed());
		ICreateInteractionRequest created = finder.selectCreateInteractionRequest(id);
		assertTrue(created.getWasSuccessful());
		assertTrue(created.getInteractionID().startsWith("SD"));
		// queued through the mediator, the recipient reaches ServiceCenter
		CreateInteractionRequest soaRequest = new CreateInteractionRequest();
		soaRequest.setDescription("new starter");
		soaRequest.setRecipientphone("555-2");
		soaRequest.setRecipientdeskno("D-2");
		// The mediator answers "CreateInteractionRequestID=<id>"; removing the prefix leaves the
		// request id that the notifier works.
		String queued = new InteractionServiceMediator().createInteraction(soaRequest).getMessage().replace("CreateInteractionRequestID=", "");
		await("queued interaction processed", () -> finder.selectCreateInteractionRequest(queued).getIsProcessed());
		// Reads the ticket back by its interaction id to show that the recipient phone and desk
		// number were stored.
		InteractionResponse found = ServiceCenterFacade.retrieveInteraction(new String[] { "-ticketId", finder.selectCreateInteractionRequest(queued).getInteractionID() });
		assertEquals("555-2", found.getRecipientPhone());
		assertEquals("D-2", found.getRecipientDeskNo());
	}

	@Test
	public void stormLimitHoldsBackCreateOfBusyGroup() throws Exception {
		// Eleven stored STORM incidents give a count of 11, one above a max rate of 10, so the
		// group counts as in a storm.
		for (int i = 0; i < 11; i++)
			storeIncident("STORM");
		finder.insertOrUpdateCreateInteractionRequest(finder.newCreateInteractionRequest()); // no group
		// Started here so the storm state is written without relying on the Notifier's own
		// schedule; it is finished once STORM's stored count reaches 11.
		StormCalculator calculator = new StormCalculator(60);
		calculator.start();
		await("storm state stored", () -> {
			IStormState state = finder.findApplicationStormState("STORM");
			return null != state && state.getStormState() >= 11;
		});
		calculator.finish();
		String held = queue("CreateIncidentRequest", storeIncident("STORM").getRequestID());
		String free = queue("CreateIncidentRequest", storeIncident("QUIET").getRequestID());
		// QUIET being processed shows the notifier ran a pass after both rows were queued, so the
		// STORM row was passed over rather than not yet reached.
		await("other group processed", () -> incidentDone(free));
		assertFalse(incidentDone(held));
		// The held request keeps its queue row and can be worked once the storm ends.
		assertNotNull(finder.findQueuedAsynchronousRequest("CreateIncidentRequest", held));
	}

	@Test
	public void cleanupPurgedRequestOlderThanMaxAge() {
		// Setup already waited for this purge, so this only records the result as a test.
		assertNull(finder.selectCreateIncidentRequest(weekOldRequest));
	}

	@Test
	public void recoveryRequeuesInterruptedRequestButNotOneInProgress() throws Exception {
		ICreateIncidentRequest interrupted = storeIncident("DESKTOP");
		Calendar sixMinutesAgo = Calendar.getInstance();
		sixMinutesAgo.add(Calendar.MINUTE, -6);
		// A processing start six minutes back marks a request whose processing was cut off; the
		// one started now stands for a request still being worked.
		interrupted.setProcessingStart(sixMinutesAgo);
		finder.insertOrUpdateCreateIncidentRequest(interrupted);
		ICreateIncidentRequest working = storeIncident("DESKTOP");
		working.setProcessingStart(Calendar.getInstance());
		finder.insertOrUpdateCreateIncidentRequest(working);
		// The stored value is taken as the reference, so the later check shows that recovery left
		// the row untouched.
		Calendar started = finder.selectCreateIncidentRequest(working.getRequestID()).getProcessingStart();
		RecoveryTask recovery = new RecoveryTask();
		recovery.start();
		await("recovered and processed", () -> incidentDone(interrupted.getRequestID()));
		// the create ticket requests are read once the create incident requests are recovered
		await("create incident requests recovered", () -> null != recovery.getCreateTicketRequests());
		// The task is stopped here only after both waits have passed.
		recovery.finishRunning();
		assertNotNull(finder.selectCreateIncidentRequest(interrupted.getRequestID()).getIncidentID());
		assertEquals(started, finder.selectCreateIncidentRequest(working.getRequestID()).getProcessingStart());
	}

	@Test
	public void countersAreReadOverJmx() throws Exception {
		MBeanServer server = ManagementFactory.getPlatformMBeanServer();
		ObjectName name = new ObjectName("com.telravel.gss.peregrine:type=Notifier");
		// The count is read first because the counter is process-wide and other tests add
		// interactions too; only growth past this value is checked.
		int before = (Integer) server.getAttribute(name, "NumCreateInteractionRequests");
		queueInteraction();
		queueInteraction();
		await("counted", () -> {
			try {
				return (Integer) server.getAttribute(name, "NumCreateInteractionRequests") > before;
			} catch (Exception e) {
				// BooleanSupplier cannot throw checked JMX exceptions, so they are wrapped.
				throw new IllegalStateException(e);
			}
		});
		assertTrue(server.getAttribute(name, "NotifierThreads") instanceof Vector);
	}

	@Test
	public void faultMessageBecomesSupportMail() throws Exception {
		// Listens on the GreenMail test SMTP port, 3025, which matches the configured mail server.
		GreenMail smtp = new GreenMail(ServerSetupTest.SMTP);
		smtp.start();
		try {
			// The interaction id SD4711 and the message "no incident" from this XML must appear in
			// the mail body as "Failed to create incident for interaction SD4711. Error: no
			// incident".
			new TopicMessagePublisher(PeregrineConfigurationSingleton.getInstance().getSonicJMSFaultTopicForCreateAndRelateIncident())
					.publish("<fault><interactionid>SD4711</interactionid><message>no incident</message></fault>");
			assertTrue(smtp.waitForIncomingEmail(5000, 1));
			MimeMessage mail = smtp.getReceivedMessages()[0];
			assertEquals("SupportGateway Error - Failed to create incident ticket", mail.getSubject());
			assertEquals(PeregrineConfigurationSingleton.getInstance().getServiceCenterSupportEmail(), mail.getAllRecipients()[0].toString());
			assertEquals("Failed to create incident for interaction SD4711. Error: no incident", GreenMailUtil.getBody(mail).trim());
			// Looks up the fault topic on the embedded ActiveMQ broker so the test can wait until
			// no message is in flight, which shows that the listener acknowledged it.
			Destination fault = BrokerRegistry.getInstance().findFirst().getDestination(new ActiveMQTopic(PeregrineConfigurationSingleton.getInstance().getSonicJMSFaultTopicForCreateAndRelateIncident()));
			await("fault message acknowledged", () -> fault.getDestinationStatistics().getInflight().getCount() == 0);
		} finally {
			// Stopped even on failure so the SMTP port is free for later runs.
			smtp.stop();
		}
	}

	@Test
	public void heartbeatIsPublished() throws Exception {
		// A Vector because the JMS listener thread adds while the test thread reads the size.
		List<String> beats = new Vector<String>();
		TopicMessageConsumer consumer = new TopicMessageConsumer(PeregrineConfigurationSingleton.getInstance().getSonicJMSTopicForARPHeartBeat());
		consumer.subscribe(message -> {
			try {
				// The heartbeat arrives as a JMS TextMessage; the checked exception from getText
				// is wrapped because the listener cannot throw it.
				beats.add(((TextMessage) message).getText());
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
		});
		consumer.start();
		new NotifierHeartBeatRecorder().recordHeartBeat("alive");
		await("heartbeat received", () -> beats.size() == 1);
		// Closed before the assertion so the subscription ends even when the text does not match.
		consumer.close();
		// Only the end of the text is compared, since the published text may carry more before the
		// heartbeat element.
		assertTrue(beats.get(0), beats.get(0).endsWith("<heartbeat><message>alive</message></heartbeat>"));
	}

	@Test
	public void updateIncidentMainWritesRequestWithoutIncidentId() throws Exception {
		IUpdateIncidentRequest request = finder.newUpdateIncidentRequest();
		finder.insertOrUpdateUpdateIncidentRequest(request);
		// The request id is written to this file before main runs, and the file is deleted in
		// finally even if main throws.
		File oracle = new File("c:\\oracle.txt");
		Files.write(oracle.toPath(), request.getRequestID().getBytes());
		try {
			UpdateIncidentRequestNotifier.main(new String[0]);
		} finally {
			oracle.delete();
		}
		IUpdateIncidentRequest stored = finder.selectUpdateIncidentRequest(request.getRequestID());
		// A request without an incident id is still finished, with a finish time set and marked
		// unsuccessful.
		assertNotNull(stored.getProcessingFinish());
		assertFalse(stored.getWasSuccessful());
	}
}
