package com.telravel.gss.peregrine.service.struts.plugins;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Map;

import javax.servlet.ServletException;

import org.apache.log4j.Logger;
import org.apache.struts.action.ActionServlet;
import org.apache.struts.action.PlugIn;
import org.apache.struts.config.ModuleConfig;
import org.apache.struts.config.PlugInConfig;

import weblogic.logging.log4j.Log4jLoggingHelper;

/**
 * Struts plugin which reads its configured properties and launches a {@link Notifier}
 * thread with the desired number of tickets per minute.
 */
public class RetryTimerPlugin implements PlugIn
{
    private static Logger _log = null;
    /**
     * The fallback is the same as in RecoveryTask. A missing WebLogic class raises
     * NoClassDefFoundError, which the Exception catch would not see.
     */
    static
    {
        try
        {
            _log = Log4jLoggingHelper.getLog4jServerLogger();
        }
        catch (NoClassDefFoundError e)
        {
            _log = Logger.getLogger(RetryTimerPlugin.class);
            _log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", RetryTimerPlugin.class, e.getMessage()));
        }
        catch(Exception e)
        {
            _log = Logger.getLogger(RetryTimerPlugin.class);
            _log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", RetryTimerPlugin.class, e.getMessage()));
        }
    }

    /**
     * The desired number of tickets per minute.
     */
    private static int NumTicketsPerMinute = 25;
    
    /**
     * Thread that runs the notifier.
     */
    private static Thread notifierThread = null;

    /**
     * {@link Runnable} launched by this plugin.
     */
    private static Notifier notifier = null;
    /**
     * Class name of this plugin, used to find its configuration among the struts plugins.
     */
    public static final String TARGET1 = "com.telravel.gss.peregrine.service.struts.plugins.RetryTimerPlugin";

    /**
     * Properties are read before the Notifier is built, so a configured NumTicketsPerMinute takes
     * effect. Without a usable value, the default of 25 is used.
     */
    public void init(ActionServlet servlet, ModuleConfig config) throws ServletException
    {
    	// One message is written at each level so that the log shows which levels actually get
    	// through.
    	System.err.println("///RetryTimerPlugin struts plugin start///");
        _log.debug("//RetryTimerPlugin struts debug level test message");
        _log.info("//RetryTimerPlugin struts info level test message");
        _log.warn("//RetryTimerPlugin struts warn level test message");
        _log.error("//RetryTimerPlugin struts error level test message");
        
        // Discover framework data
        discoverFrameWorkDatum(config.findPlugInConfigs());
        
        // Ready for processing
        notifier = new Notifier(NumTicketsPerMinute);
        
        // Launch thread
        notifierThread = new Thread(notifier);
        // The thread is not kept as a daemon or joined anywhere. Stopping relies on
        // notifier.stop() in destroy().
        notifierThread.start();
    }

    /**
     * Discover framework data required for initialization of the plugin.
     * 
     * @param plugins The struts {@link PlugInConfig}(s) assigned to the application being initialized.
     */
    private void discoverFrameWorkDatum(PlugInConfig[] plugins)
    {
        // This stays true unless some plugin entry names this class. If several entries do, each
        // one is processed, and the last value read wins.
        boolean problem = true;
        for(PlugInConfig plugin: plugins)
        {
            if (TARGET1.equals(plugin.getClassName()))
            {
                problem = false;

                // Process properties
                processProperties(plugin.getProperties());
            }
        }

        // Log appropriate error message if necessary
        if (problem)
        {
            _log.error("RetryTimerPlugin not discovered");
        }
    }

    /**
     * Process the plugin properties: reads NumTicketsPerMinute and collects the JNDI properties.
     * 
     * @param p contains properties / values
     */
    private void processProperties(Map p)
    {
        //iterate through properties and store JNDI properties
        Hashtable<String, String> jndiProperties = new Hashtable<String,String>();
        // Hashtable rejects null keys and values with NullPointerException. Keys and values must
        // be Strings, or the casts below throw ClassCastException.
        Hashtable ht = new Hashtable(p);
        Enumeration en = ht.keys();
        while(en.hasMoreElements())
        {
            String key = (String)en.nextElement();
            String value = (String)ht.get(key);
            _log.info("RetryTimerPlugin struts set:" + key);
            // traffic management property
            if (key.equals("NumTicketsPerMinute"))
            {
                try
                {
                    _log.info("Setting NumTicketsPerMinute=" + value);
                    // A non-numeric value leaves the previous setting unchanged. No range check is
                    // made, so zero or negative numbers are accepted.
                    NumTicketsPerMinute = Integer.parseInt(value);
                }
                catch(NumberFormatException e)
                {
                	_log.error("Invalid value for 'NumTicketsPerMinute': " + value);
                }
            } 
            // jndi properties
            else if(key.startsWith("java.naming"))
            {
                jndiProperties.put(key, value);
            }
            else
            {
            	//TODO  not only validate that they all start with java.naming, validate each one of them.
            	_log.error("unknown plugin property:" + key);
            }
        }
        

        // Report the desired traffic
       
        _log.info("Desired Traffic: NumberTicketsPerMinute=" + NumTicketsPerMinute);
        
    }
    
    public void destroy()
    {
    	System.err.println("///RetryTimerPlugin struts plugin stop///");
    	
        // Stop the notifier
    	_log.info("Attempting to stop notifier...");
    	// This requires init() to have run, since notifier is null before that.
    	notifier.stop();
    	_log.info("Notifier stopped");
    }

}
