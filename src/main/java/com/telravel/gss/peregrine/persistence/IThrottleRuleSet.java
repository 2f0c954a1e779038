/*
 * Describes an application's throttle rule set: an ID, a description and a creation date, then
 * four numbered slots, each with a threshold time, level and action held as int. The slots are
 * fixed fields rather than a list. Adding a fifth slot means adding three getter-setter pairs here
 * and in every implementation.
 */
package com.telravel.gss.peregrine.persistence;

import java.util.Calendar;

public interface IThrottleRuleSet
{
    public void setValue ( IThrottleRuleSet value );

    public void setRuleSetID ( String value );
    public String getRuleSetID ();

    public void setApplicationName ( String value );
    public String getApplicationName ();

    public void setDescription ( String value );
    public String getDescription ();

    public void setCreationDate ( Calendar value );
    public Calendar getCreationDate ();

    /**
     * Suffixes 01 to 04 line up across the time, level and action groups. Nothing here orders the
     * slots or bounds their values.
     */
    public void setThresholdTime01 ( int value );
    public int getThresholdTime01 ();

    public void setThresholdTime02 ( int value );
    public int getThresholdTime02 ();

    public void setThresholdTime03 ( int value );
    public int getThresholdTime03 ();

    public void setThresholdTime04 ( int value );
    public int getThresholdTime04 ();

    public void setThresholdLevel01 ( int value );
    public int getThresholdLevel01 ();

    public void setThresholdLevel02 ( int value );
    public int getThresholdLevel02 ();

    public void setThresholdLevel03 ( int value );
    public int getThresholdLevel03 ();

    public void setThresholdLevel04 ( int value );
    public int getThresholdLevel04 ();

    public void setThresholdAction01 ( int value );
    public int getThresholdAction01 ();

    public void setThresholdAction02 ( int value );
    public int getThresholdAction02 ();

    public void setThresholdAction03 ( int value );
    public int getThresholdAction03 ();

    public void setThresholdAction04 ( int value );
    public int getThresholdAction04 ();
}
