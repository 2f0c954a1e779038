/*
 * Loads the rule set for each event from conf/rules.xml when constructed, then dispatches an event
 * name to the matching rule set. The constructor's parse result replaces the initial empty list,
 * so later addEventRuleSet calls append to the parsed list. execute scans the list in file order
 * and runs only the first entry whose type equals the event, returning null when no type matches.
 */
package com.telravel.gss.peregrine.rule;

import com.telravel.gss.peregrine.exception.ServiceCenterException;

import java.io.IOException;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.xml.rpc.ServiceException;

import org.apache.log4j.Logger;

import weblogic.logging.log4j.Log4jLoggingHelper;

public class EventSet {

	private List<EventRuleSet> eventsRuleSet;
	
	private static Logger _log = null;

	/*
	 * Static Init Block
	 */
	static {
		try {
			// Prefers the WebLogic server logger. When WebLogic classes are absent, the
			// NoClassDefFoundError branch falls back to a Log4j logger named for this class.
			_log = Log4jLoggingHelper.getLog4jServerLogger();
		} catch (NoClassDefFoundError error) {
			_log = Logger.getLogger(EventSet.class);
			_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j",
					EventSet.class, error.getMessage()));
		} catch (Exception exception) {
			_log = Logger.getLogger(EventSet.class);
			_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j",
					EventSet.class, exception.getMessage()));
		}
	}
	
	public EventSet() {
		eventsRuleSet = new ArrayList<EventRuleSet>();
		
		// HARDCODED
		RuleConfiguration config = new RuleConfiguration("conf/rules.xml");
		setEventsRuleSet(config.parse());
	}

	public List<EventRuleSet> getEventsRuleSet() {
		return eventsRuleSet;
	}

	public void setEventsRuleSet(List<EventRuleSet> eventsRuleSet) {
		this.eventsRuleSet = eventsRuleSet;
	}

	public void addEventRuleSet(EventRuleSet eventRuleSet) {
		eventsRuleSet.add(eventRuleSet);
	}

	/**
	 *
	 * @param event
	 * @return
	 * @throws RemoteException
	 * @throws RuleException
	 * @throws ServiceCenterException
	 * @throws ServiceException
	 * @throws IOException
	 */
	public List<RuleResponse> execute(String event, Map<String, String> args) throws RemoteException, RuleException, ServiceCenterException, ServiceException, IOException {
		for (EventRuleSet eventRuleSet : eventsRuleSet) {
			// The match is case-sensitive. With types "create" and "update", event "Update"
			// matches neither and yields null rather than an empty list.
			if ((eventRuleSet.getType()).equals(event)) {
				return eventRuleSet.getEventRuleSet().execute(args);
			}
		}
		
		return null;
	}

}
