/*
 * Checks the finder's persistence paths against the test database. The tests share no fixtures:
 * each builds its rows through the finder, then reads them back through the same finder. Create
 * returns false and update returns true, and the tests use this to tell the two apart. Each test
 * tags its data with a fresh UUID, a random address or its own request ids, so rows left by other
 * tests in the same database do not change its result.
 */
package com.telravel.gss.peregrine.persistence;

import static org.junit.Assert.*;

import java.lang.reflect.Proxy;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import javax.servlet.http.HttpServletRequest;

import org.junit.Test;

import com.telravel.gss.peregrine.configuration.PeregrineConfigurationSingleton;
import com.telravel.gss.peregrine.persistence.hibernate.HibernateUtil;

/** The finder paths the jobs rest on, through the program's own finder on the test H2 database. */
public class HibernateFinderTest {

	/**
	 * Taken from the Configuration singleton, so these tests use the same finder the program uses.
	 */
	private final AbstractFinder finder = Configuration.getSingleton().getFinder();

	/**
	 * Returns the current time moved back, e.g. at 12:00 minutesAgo(30) gives 11:30.
	 */
	private static Calendar minutesAgo(int minutes) {
		Calendar c = Calendar.getInstance();
		c.add(Calendar.MINUTE, -minutes);
		return c;
	}

	/**
	 * Checks that a list contains a given id rather than checking its size, because the database
	 * may hold other tests' rows.
	 */
	private static boolean hasId(List<? extends IRequest> list, String id) {
		return list.stream().anyMatch(r -> id.equals(r.getRequestID()));
	}

	/**
	 * Stores a new incident request; the assertion relies on insertOrUpdate answering false for a
	 * row that did not exist yet.
	 */
	private ICreateIncidentRequest storeIncident(Calendar time, boolean processed) {
		ICreateIncidentRequest req = finder.newCreateIncidentRequest();
		req.setBriefDescription("printer down");
		req.setRequestTime(time);
		req.setIsProcessed(processed);
		assertFalse("new row is an insert", finder.insertOrUpdateCreateIncidentRequest(req));
		return req;
	}

	@Test
	public void requestIsSelectedByGeneratedIdAndFailedUntilFinished() {
		ICreateIncidentRequest req = storeIncident(Calendar.getInstance(), false);
		assertNotNull(req.getRequestID());
		assertEquals("printer down", finder.selectCreateIncidentRequest(req.getRequestID()).getBriefDescription());
		// A stored request that has no processing start and finish counts as failed. Once both are
		// set and saved, it leaves that list.
		assertTrue(hasId(finder.findAllFailedCreateIncidentRequests(), req.getRequestID()));
		req.setProcessingStart(Calendar.getInstance());
		req.setProcessingFinish(Calendar.getInstance());
		assertTrue("existing row is an update", finder.insertOrUpdateCreateIncidentRequest(req));
		assertFalse(hasId(finder.findAllFailedCreateIncidentRequests(), req.getRequestID()));
	}

	@Test
	public void beforeDateFindsSplitProcessedFromUnprocessed() {
		// At 12:00 the cutoff is 11:30. "done" and "open" date from 11:00, while "fresh" is 12:00
		// and falls after the cutoff. With processed=true, only "done" is found; with false,
		// "open" is found.
		String done = storeIncident(minutesAgo(60), true).getRequestID();
		String open = storeIncident(minutesAgo(60), false).getRequestID();
		String fresh = storeIncident(Calendar.getInstance(), true).getRequestID();
		List<ICreateIncidentRequest> purge = finder.findAllCreateIncidentRequestsBeforeDate(minutesAgo(30), true);
		assertTrue(hasId(purge, done));
		assertFalse(hasId(purge, open));
		assertFalse(hasId(purge, fresh));
		assertTrue(hasId(finder.findAllCreateIncidentRequestsBeforeDate(minutesAgo(30), false), open));
	}

	@Test
	public void failedLookupLeavesNoTransactionOpenOnTheThread() {
		// Each null-id lookup must throw IllegalArgumentException and leave no active transaction
		// on the thread's current session. Otherwise the next call on that thread would run inside
		// a leftover transaction.
		for (Runnable lookup : new Runnable[] { () -> finder.selectCloseTicketRequest(null), () -> finder.selectFilterRuleSet(null) }) {
			try {
				lookup.run();
				fail("a null id is refused");
			} catch (IllegalArgumentException expected) {
			}
			assertFalse(HibernateUtil.getCurrentSession().getTransaction().isActive());
		}
	}

	@Test
	public void queuedRequestIsFoundByTypeAndIdUntilDeleted() {
		String id = UUID.randomUUID().toString();
		IQueuedAsynchronousRequest queued = finder.newQueuedAsynchronousRequest();
		queued.setRequestType("CreateIncidentRequest");
		queued.setRequestID(id);
		queued.setTimestamp(Calendar.getInstance());
		finder.insertOrUpdateQueuedAsynchronousRequest(queued);
		assertNotNull(queued.getRowID());
		// A lookup must match both the type and the id, so the same id under another type gives
		// null.
		assertNull(finder.findQueuedAsynchronousRequest("CloseIncidentRequest", id));
		IQueuedAsynchronousRequest found = finder.findQueuedAsynchronousRequest("CreateIncidentRequest", id);
		assertEquals(queued.getRowID(), found.getRowID());
		assertTrue(finder.deleteQueuedAsynchronousRequest(found));
		assertNull(finder.findQueuedAsynchronousRequest("CreateIncidentRequest", id));
	}

	@Test
	public void stormStateAllowsMaxRateThenRefusesUntilCleared() {
		// With a configured limit of 3, calls 1 to 3 succeed and call 4 is refused. Clearing the
		// states removes the group's record, and the count starts again.
		int limit = PeregrineConfigurationSingleton.getInstance().getTrafficProperty_MaxRate();
		String group = "storm-" + UUID.randomUUID();
		for (int i = 1; i <= limit; i++) {
			assertTrue("request " + i, finder.incrementStormState(group, limit));
		}
		assertFalse(finder.incrementStormState(group, limit));
		assertTrue(finder.clearStormStates());
		assertNull(finder.findApplicationStormState(group));
		assertTrue(finder.incrementStormState(group, limit));
	}

	@Test
	public void ruleSetsAreFoundUntilDeleted() {
		String app = "app-" + UUID.randomUUID();
		IFilterRuleSet filter = finder.newFilterRuleSet();
		filter.setApplicationName(app);
		filter.setThresholdLevel01(5);
		finder.insertOrUpdateFilterRuleSet(filter);
		assertEquals(5, finder.findFilterRuleSetForApplication(app).getThresholdLevel01());
		assertTrue(finder.deleteFilterRuleSet(filter));
		assertNull(finder.findFilterRuleSetForApplication(app));

		IThrottleRuleSet throttle = finder.newThrottleRuleSet();
		throttle.setApplicationName(app);
		finder.insertOrUpdateThrottleRuleSet(throttle);
		assertNotNull(finder.selectThrottleRuleSet(throttle.getRuleSetID()));
		assertTrue(finder.deleteThrottleRuleSet(throttle));
		assertNull(finder.selectThrottleRuleSet(throttle.getRuleSetID()));
		// Deleting a rule set a second time answers false.
		assertFalse(finder.deleteThrottleRuleSet(throttle));
	}

	@Test
	public void recordedHttpRequestIsFoundByAddressWithItsParameters() {
		// A random 10.9.x.y address keeps this request apart from others in the address query.
		String address = "10.9." + (int) (Math.random() * 250) + "." + (int) (Math.random() * 250);
		// The dynamic proxy answers the servlet-request methods this test needs and returns 0 or
		// null for the rest. Returning 0 for int methods avoids unboxing a null.
		HttpServletRequest request = (HttpServletRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class[] { HttpServletRequest.class }, (proxy, method, args) -> {
			switch (method.getName()) {
			case "getRemoteAddr": return address;
			case "getRequestURL": return new StringBuffer("http://localhost/peregrine/CreateTicket.do");
			case "getParameterNames": return Collections.enumeration(List.of("-ticketId"));
			case "getParameter": return "IM42";
			case "getHeaderNames": case "getAttributeNames": return Collections.emptyEnumeration();
			default: return method.getReturnType() == int.class ? 0 : null;
			}
		});
		assertTrue(finder.recordHttpRequest(request));
		Calendar later = Calendar.getInstance();
		later.add(Calendar.MINUTE, 1);
		// The window from one minute ago to one minute ahead holds the new record; a window two to
		// three minutes back holds nothing.
		List<IHttpRequest> found = finder.selectHttpRequestsBetweenTimeForRemoteAddress(address, minutesAgo(1), later);
		assertEquals(1, found.size());
		assertEquals(0, finder.selectHttpRequestsBetweenTimeForRemoteAddress(address, minutesAgo(3), minutesAgo(2)).size());
		// Parameters are read back through the stored request's RowID.
		List<IHttpParameter> params = finder.selectHttpParametersForRequest(found.get(0).getRowID());
		assertEquals(1, params.size());
		assertEquals("-ticketId", params.get(0).getParameterName());
		assertEquals("IM42", params.get(0).getParameterValue());
	}
}
