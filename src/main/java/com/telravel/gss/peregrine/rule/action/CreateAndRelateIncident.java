/*
 * Runs a two-step job as a Runnable: create an incident from the argument map, then link it to the
 * interaction given under "-related" by calling AddRelatedRecordsAction directly rather than
 * through an ActionSet chain. The outcome is reported by publishing a small XML document to one of
 * two JMS topics from the configuration: the exit topic with both ids on success, the fault topic
 * with the error text on failure.
 */
package com.telravel.gss.peregrine.rule.action;

import com.telravel.gss.peregrine.configuration.PeregrineConfigurationSingleton;
import com.telravel.gss.peregrine.exception.ServiceCenterException;
import com.telravel.gss.peregrine.messaging.TopicMessagePublisher;
import com.telravel.gss.peregrine.webservice.IResponse;

import java.io.IOException;
import java.util.Map;

import javax.jms.JMSException;
import javax.naming.NamingException;
import javax.xml.rpc.ServiceException;

import org.apache.log4j.Logger;

import weblogic.logging.log4j.Log4jLoggingHelper;

public class CreateAndRelateIncident implements Runnable
{
	/**
	 * Stored by reference: run writes "-source" and "-sourceTicketType" into this same map, so the
	 * caller sees those keys afterwards and an unmodifiable map would make run throw.
	 */
	private Map<String, String> arguments;
	
	private static Logger _log = null;

    static
    {
        try
        {
            _log = Log4jLoggingHelper.getLog4jServerLogger();
        }
        catch(NoClassDefFoundError error)
        {
            _log = Logger.getLogger(CreateAndRelateIncident.class);
            _log.warn(String.format("Could not instantiate Weblogic log for %s: %s, " +
            		"Defaulting to Apache Log4j", CreateAndRelateIncident.class, error.getMessage()));
        }
        catch (Exception e)
        {
        	_log = Logger.getLogger(CreateAndRelateIncident.class);
        	_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, " +
        			"Defaulting to Apache Log4j", CreateAndRelateIncident.class, e.getMessage()));
        }
    }
	
	public CreateAndRelateIncident(Map<String, String> args)
	{
		this.arguments = args;
	}
	
	/**
	 * This creates an incident and then relates it to an interaction
	 */
	@Override
	public void run() 
	{
		// Read before the try so both the success message and every failure message can name the
		// interaction; it is null if the key is absent.
		String interactionid = this.arguments.get("-related");
		try
		{
			CreateIncidentAction createIncident = new CreateIncidentAction(null);
			// Calls executeAction, not execute, so no wrapped action or argument set is involved;
			// the map goes to the service as is.
			IActionResponse createIncidentResponse = createIncident.executeAction(this.arguments);
			
			IResponse incidentTik = (IResponse) createIncidentResponse.getResponse();
			
			// Any non-zero return code counts as failure and reaches the fault topic through the
			// ServiceCenterException catch below.
			if(incidentTik.getReturnCode() != 0)
			{
				throw new ServiceCenterException(
						String.format("Failed to create incident for interaction %s. ServiceCenter error: %s",
								this.arguments.get("-related"), incidentTik.getMessages()));
			}
			
			// The new incident id becomes the source record of the relate call with "problem" as
			// its ticket type, while "-related" still holds the interaction id.
			this.arguments.put("-source", incidentTik.getId());
			this.arguments.put("-sourceTicketType", "problem");
			
			AddRelatedRecordsAction relateIncident = new AddRelatedRecordsAction(null);
			IActionResponse relateIncidentResponse = relateIncident.executeAction(this.arguments);
			
			IResponse relateTikRes = (IResponse) relateIncidentResponse.getResponse();
			
			_log.info("Related " + relateTikRes.getReturnCode());
			
			// A failure here leaves the incident created but unlinked; only the fault message
			// reports it.
			if(relateTikRes.getReturnCode() != 0)
			{
				throw new ServiceCenterException(
						String.format("Failed to link incident %s to interaction %s. ServiceCenter error: %s",
								this.arguments.get("-source"), this.arguments.get("-related"), relateTikRes.getMessages()));
			}
			
			String incidentid = this.arguments.get("-source");
			
			_log.info(String.format("Succesully created incident %s and linked to interaction %s.", 
					incidentid, interactionid));
			
			publishSuccessMessage(interactionid, incidentid);
		} 
		catch (IOException error) 
		{
			// Only these three checked exceptions are caught; a RuntimeException, such as a
			// ClassCastException from the casts, ends the run without any published message.
			_log.error(error);
			publishErrorMessage(interactionid, error.getMessage());
		} 
		catch (ServiceException error) 
		{
			_log.error(error);
			publishErrorMessage(interactionid, error.getMessage());
		} 
		catch (ServiceCenterException error) 
		{
			_log.error(error);
			publishErrorMessage(interactionid, error.getMessage());
		} 
	}
	
	public void publishSuccessMessage(String interactionid, String incidentid)
	{
		StringBuilder publishMsg = new StringBuilder();
		publishMsg.append("<?xml version=\"1.0\" encoding=\"UTF-8\" ?>");
		// Both ids are escaped so characters such as < or & cannot break the XML; a null id is
		// written as the text null.
		publishMsg.append(String.format("<response><interactionid>%s</interactionid><incidentid>%s</incidentid></response>",
				escapeXml(interactionid), escapeXml(incidentid)));
		
		
		try 
		{
			// A new publisher is made per message; naming or JMS failures are only logged, so the
			// outcome is then not published at all.
			TopicMessagePublisher msgPublisher = new TopicMessagePublisher(PeregrineConfigurationSingleton.getInstance().getSonicJMSExitTopicForCreateAndRelateIncident());
			msgPublisher.publish(publishMsg.toString());
		} 
		catch (NamingException e) 
		{
			_log.error(e);
		} catch (JMSException e) {
			_log.error(e);
		}		
	}
	
	public void publishErrorMessage(String interactionid, String errorMsg)
	{
		StringBuilder publishMsg = new StringBuilder();
		publishMsg.append("<?xml version=\"1.0\" encoding=\"UTF-8\" ?>");
		publishMsg.append(String.format("<response><interactionid>%s</interactionid><message>%s</message></response>",
				escapeXml(interactionid), escapeXml(errorMsg)));
		
		
		try 
		{
			TopicMessagePublisher msgPublisher = new TopicMessagePublisher(PeregrineConfigurationSingleton.getInstance().getSonicJMSFaultTopicForCreateAndRelateIncident());
			msgPublisher.publish(publishMsg.toString());
		} 
		catch (NamingException e) 
		{
			_log.error(e);
		} catch (JMSException e) {
			_log.error(e);
		}
	}
	
	// escapes text placed inside XML element content; null is passed through
	public static String escapeXml(String text)
	{
		if(text == null)
			return null;
		
		// "&" is replaced first so entities added later are not escaped again. Example: "a<b&c"
		// becomes "a&lt;b&amp;c". A null result is printed as "null" by String.format.
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}
}
