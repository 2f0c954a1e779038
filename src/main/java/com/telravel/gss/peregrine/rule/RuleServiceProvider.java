package com.telravel.gss.peregrine.rule;

import com.telravel.gss.peregrine.exception.ServiceCenterException;

import java.io.IOException;
import java.rmi.RemoteException;
import java.util.List;
import java.util.Map;

import javax.xml.rpc.ServiceException;

import org.apache.log4j.Logger;

import weblogic.logging.log4j.Log4jLoggingHelper;

/**
 * This class "provides" the rules service to any interested client
 *
 */
public class RuleServiceProvider {
	private static Logger _log = null;

	/*
	 * Static Init Block
	 */
	static {
		try {
			_log = Log4jLoggingHelper.getLog4jServerLogger();
		} catch (NoClassDefFoundError error) {
			_log = Logger.getLogger(RuleServiceProvider.class);
			_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j",
					RuleServiceProvider.class, error.getMessage()));
		} catch (Exception exception) {
			_log = Logger.getLogger(RuleServiceProvider.class);
			_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j",
					RuleServiceProvider.class, exception.getMessage()));
		}
	}
	
	public RuleServiceProvider() {}
	
	/**
	 *
	 * @param event
	 * @param args
	 * @return
	 * @throws RemoteException
	 * @throws RuleException
	 * @throws ServiceCenterException
	 * @throws ServiceException
	 * @throws IOException
	 */
	public List<RuleResponse> executeRules(String event, Map<String, String> args) 
		throws RemoteException, RuleException, ServiceCenterException, ServiceException, IOException 
	{
		// A new EventSet reads and parses conf/rules.xml again on every call. Use the overload
		// that takes an EventSet to reuse one parsed set across calls.
		return executeRules(new EventSet(), event, args);
	}
	
	/**
	 *
	 * @param eventSet
	 * @param event
	 * @param args
	 * @return
	 * @throws RemoteException
	 * @throws RuleException
	 * @throws ServiceCenterException
	 * @throws ServiceException
	 * @throws IOException
	 */
	public List<RuleResponse> executeRules(EventSet eventSet, String event, Map<String, String> args) 
		throws RemoteException, RuleException, ServiceCenterException, ServiceException, IOException 
	{
		// Returns null when no event type matches, and an empty list when the event matches but no
		// rule's conditions do.
		return eventSet.execute(event, args);
	}
}
