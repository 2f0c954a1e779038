/*
 * Runs as a background thread that, on each pass, counts the create-incident, create-interaction
 * and create-ticket requests made in the last SecondsBetweenRuns seconds, grouped by assignment
 * group. It merges the counts per group with processList and writes each total as that group's
 * storm state through the finder. The finder is fetched lazily from Configuration by getFinder,
 * and run calls it before the loop uses the finder field. Passes repeat, with a sleep of the same
 * length between them, until another thread calls finish; getIsRunning reports the shared volatile
 * flag.
 */
package com.telravel.gss.peregrine.service.struts.plugins;

import com.telravel.gss.peregrine.persistence.AbstractFinder;
import com.telravel.gss.peregrine.persistence.IStormState;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class StormCalculator
extends Thread
{
  // Class variables
  private static org.apache.log4j.Logger _log = null;

  /**
   * Uses the WebLogic server log4j logger when its classes load, and otherwise falls back to a
   * plain log4j logger for this class and logs a warning.
   */
  static
  {
	// Initialize the logger.
	try
	{					
	  _log = weblogic.logging.log4j.Log4jLoggingHelper.getLog4jServerLogger();
	}
	catch (NoClassDefFoundError error)
	{
	  _log = org.apache.log4j.Logger.getLogger ( StormCalculator.class );
	  _log.warn ( String.format ( "Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", StormCalculator.class, error.getMessage ( ) ) );
	}
	catch (Exception exception)
	{
	  _log = org.apache.log4j.Logger.getLogger ( StormCalculator.class );
	  _log.warn ( String.format ( "Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", StormCalculator.class, exception.getMessage ( ) ) );
	}			
  }
	
  // Private constructor.
  private StormCalculator ( )
  {
	;
  }
  
  // Instance variables
  protected AbstractFinder finder = null;
  /**
   * Sets both the pause after each pass and the look-back window counted by run; the constructor
   * replaces the default of 30.
   */
  protected int            SecondsBetweenRuns = 30;
  /**
   * Volatile because finish runs on another thread than run; the loop reads it only at the top of
   * each pass, so a stop takes effect after the current pass and its sleep.
   */
  protected volatile boolean IsRunning = false;

  // Return the current finder, obtaining it from the configuration on first use.
  protected AbstractFinder getFinder ( )
  {
    // Caches the finder after the first lookup, so later calls return the same instance.
    if ( null == this.finder )
    {
      this.finder = com.telravel.gss.peregrine.persistence.Configuration.getSingleton ( ).getFinder ( );
    }
    return ( this.finder );
  }

  // Main constructor.
  public StormCalculator ( int seconds_between_runs )
  {
    super ( );
    this.SecondsBetweenRuns = seconds_between_runs;
  }
  
  @Override
  public void run ( )
  {
    Calendar timestamp_start = null;
    this.IsRunning = true;

    _log.info ( "Attempting to obtain finder..." );
    this.getFinder ( );
    while ( true == this.IsRunning )
    {
      try
      {
        // Clear out the storm state just before we start.
        this.finder.clearStormStates ( );

        // Log timestamps.
        timestamp_start = Calendar.getInstance ( );
        if ( _log.isInfoEnabled ( ) )
        {
          StringBuilder message = new StringBuilder ( );
          message.append ( this.getClass ( ).getName ( ) );
          message.append ( "::run() - clearing out storm states at " );
          message.append ( com.telravel.gss.peregrine.persistence.Configuration.sdf.format ( timestamp_start.getTime ( ) ) );
          _log.info ( message.toString ( ) );
        }

        // Determine which application issued a STORM state, if any.
        Calendar time_to_check = Calendar.getInstance ( );
        // The window starts SecondsBetweenRuns seconds before the pass start; with 30, the three
        // counts cover the 30 000 ms ending at timestamp_start.
        time_to_check.setTimeInMillis ( timestamp_start.getTime ( ).getTime ( ) - ( this.SecondsBetweenRuns * 1000 ) );
        List num_create_incident_requests  = this.getFinder ( ).countCreateIncidentRequestsBetweenDatesByGroup ( time_to_check, timestamp_start );
        List num_create_interaction_requests = this.getFinder ( ).countCreateInteractionRequestsBetweenDatesByGroup ( time_to_check, timestamp_start );
        List num_create_ticket_requests   = this.getFinder ( ).countCreateTicketRequestsBetweenDatesByGroup ( time_to_check, timestamp_start );

        // Now mark in the database if any ticket creation storm state exists.
        HashMap<String, Integer> storm_states =  new HashMap<String,Integer>();
        // All three lists merge into one map, so a group's storm value is its combined count, e.g.
        // 3 incident, 0 interaction and 2 ticket requests give 5.
        this.processList ( storm_states, num_create_incident_requests );
        this.processList ( storm_states, num_create_interaction_requests );
        this.processList ( storm_states, num_create_ticket_requests );
        
        IStormState storm_state = null;
        Iterator it = storm_states.keySet ( ).iterator ( );
       
        // Each group key is used as the application name: an existing row gets the new count,
        // otherwise a new row is given the name and count before insertOrUpdateStormState.
        while ( it.hasNext ( ) )
        {
          String app_name = (String) it.next ( );
          storm_state = this.getFinder ( ).findApplicationStormState ( app_name );
          if ( null == storm_state )
          {
            storm_state = this.getFinder ( ).newStormState ( );
            storm_state.setApplicationName ( app_name );
            storm_state.setStormState ( storm_states.get( app_name ).intValue() );
            this.getFinder ( ).insertOrUpdateStormState ( storm_state );
          }
          else
          {            
        	storm_state.setStormState ( storm_states.get( app_name ).intValue() );
            this.getFinder ( ).insertOrUpdateStormState ( storm_state );            
          }          
        }

        // Log the timestamps.
        Calendar timestamp_end = Calendar.getInstance ( );
        if ( _log.isInfoEnabled ( ) )
        {
          StringBuilder message = new StringBuilder ( );
          message.append ( this.getClass ( ).getName ( ) );
          message.append ( "::run() - TimestampStart=" );
          message.append ( com.telravel.gss.peregrine.persistence.Configuration.sdf.format ( timestamp_start.getTime ( ) ) );
          message.append ( ", TimestampEnd=" );
          message.append ( com.telravel.gss.peregrine.persistence.Configuration.sdf.format ( timestamp_end.getTime ( ) ) );
          _log.info ( message.toString ( ) );
        }        
        // Sleep.
        Thread.sleep ( this.SecondsBetweenRuns * 1000 );
      }
      catch (InterruptedException exception)
      {
        // An interrupt cuts the sleep short; it is logged, and the next pass starts at once if
        // IsRunning is still true.
        _log.error ( "Error in sleep: " + exception.getMessage ( ), exception );
      }
    }
    this.IsRunning = false;
  }

  /**
   * Each row is read as an Object array holding the group at index 0, turned into a string, and a
   * Long count at index 1, narrowed to int; rows with a null group are skipped. The count is added
   * to any total the map already holds for that group.
   */
  public void processList ( HashMap<String,Integer> storm_states, List results )
  {
    for ( int counter = 0; counter < results.size ( ); counter++ )
    {
      Object[] result = (Object[]) (Object[]) results.get ( counter );
      // requests without an assignment group are never held back by group, so they get no state
      if ( null == result[0] )
      {
        continue;
      }
      String assignment_group = result[0].toString ( );
      Integer num_requests  = new java.lang.Integer((int)((java.lang.Long) result[1]).longValue());
      Integer num_requests_by_group = storm_states.get(assignment_group);
      if(null != num_requests_by_group){
    	storm_states.put(assignment_group, new Integer(num_requests.intValue()+num_requests_by_group.intValue()));
      }else{
    	storm_states.put(assignment_group, num_requests);
      }
    }    
  }
 
  public boolean getIsRunning ( )
  {
    return ( this.IsRunning );
  }
  
  public void finish ( )
  {
    this.IsRunning = false;
  }
}
