/*
 * Records notifier heartbeats. Each message is written to the log at warn level and published as a
 * small XML document to a JMS topic named in the configuration. The logger is chosen once in the
 * static block and shared by all instances.
 */
package com.telravel.gss.peregrine.service.struts.plugins;

import com.telravel.gss.peregrine.configuration.PeregrineConfigurationSingleton;
import com.telravel.gss.peregrine.messaging.TopicMessagePublisher;
import com.telravel.gss.peregrine.rule.action.CreateAndRelateIncident;

import javax.jms.JMSException;
import javax.naming.NamingException;

import org.apache.log4j.Logger;

import weblogic.logging.log4j.Log4jLoggingHelper;

public
class NotifierHeartBeatRecorder
{
  private static Logger _log = null;
  
  //---------------------------------------------------------------------------
  static
  {
    // Uses the WebLogic server logger where available; a missing class or any exception falls back
    // to a Log4j logger for this class, with a warning.
    try 
    {
      _log = Log4jLoggingHelper.getLog4jServerLogger();
    }
    catch ( NoClassDefFoundError _error )
    {
      _log = Logger.getLogger( NotifierHeartBeatRecorder.class );

      _log.warn
      ( String.format
        ( "Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j",
          NotifierHeartBeatRecorder.class,
          _error.getMessage()
        )
      );
    }
    catch ( Exception _error )
    {
      _log = Logger.getLogger( NotifierHeartBeatRecorder.class );

      _log.warn
      ( String.format
        ( "Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j",
          NotifierHeartBeatRecorder.class,
          _error.getMessage()
        )
      );
    }
  }


  //---------------------------------------------------------------------------
  protected
  void recordHeartBeat( String msg )
  {
    // Heartbeats are logged at warn level and published to the heartbeat topic.
    _log.warn ( msg );
    publishMessage ( msg );
  }
  
  private
  void publishMessage ( String msg )
  {
    // The message is XML-escaped and placed inside a heartbeat XML document.
    StringBuilder publishMsg = new StringBuilder();
    publishMsg.append("<?xml version=\"1.0\" encoding=\"UTF-8\" ?>");
    publishMsg.append(String.format("<heartbeat><message>%s</message></heartbeat>", CreateAndRelateIncident.escapeXml(msg)));
    
      try {
        // A new publisher is built for each heartbeat from the configured topic name. Naming and
        // JMS failures are only logged, so recordHeartBeat does not pass them to its caller.
        TopicMessagePublisher msgPublisher = new TopicMessagePublisher(PeregrineConfigurationSingleton.getInstance().getSonicJMSTopicForARPHeartBeat());
        msgPublisher.publish( publishMsg.toString() );
      } catch (NamingException e) {
        _log.error(e);
      } catch (JMSException e) {
        _log.error(e);
    }
  }
}
