package com.telravel.gss.peregrine.service.struts.plugins;

import com.telravel.gss.peregrine.persistence.AbstractFinder;
import com.telravel.gss.peregrine.persistence.Configuration;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * This is the base class for notifier worker threads
 **/
public class BaseNotifierThread extends Thread {
	/**
	 * One formatter shared by every notifier thread. It uses a 24-hour clock with zero-padded
	 * fields.
	 */
	public static final SimpleDateFormat   sdf                  = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	/**
	 * Static, so a single finder is fetched from Configuration on the first getFinder call and
	 * then reused by all notifier threads.
	 */
	private static AbstractFinder finder = null;

	protected String RequestID        = null;
	/**
	 * Set once when the thread object is constructed, not when it starts running.
	 */
	protected final Calendar Timestamp        = Calendar.getInstance(); 
	/**
	 * Nothing in this class changes it from -1.
	 */
	protected int Marker           = -1;
	/**
	 * Starts true. Only finish() clears it here.
	 */
	protected volatile boolean IsRunning = true;

	/**
	 * Constructor for the object, takes a String representation of a UID matching a Request
	 * @param RequestID
	 **/
	public BaseNotifierThread(String RequestID) {super(); this.RequestID = RequestID;}

	/**
	 * This is a LazyInitialization method that gets a database Finder and returns it.
	 **/
	protected AbstractFinder getFinder() {
		if (null == BaseNotifierThread.finder) {
			BaseNotifierThread.finder   = Configuration.getSingleton().getFinder();
		}
		return BaseNotifierThread.finder;
	}

	/**
	 * Returns the UID of this request, which should match an underlying Request object
	 **/
	public String getRequestID() {return RequestID;}
	
	/**
	 * Boolean indicator for thread. 
	 */
	public boolean getIsRunning() {
		return this.IsRunning;
	}
	
	/**
	 * Method to clear said indicator
	 */
	public void finish() {
		IsRunning = false;
	}
	
	/**
	 * Formats a given Calendar object, or returns a 
	 * convenient display string if the object is Null. 
	 * @param cal
	 */
	protected String formatDate(Calendar cal) {
		// Returns the literal text "null" so callers can log missing dates without checking first.
		if (null == cal) 
			return "null";
		return formatDate(cal.getTime());
	}
	
	/**
	 * Formats a given java.util.Date object, or returns a 
	 * convenient display string if the object is Null. 	
	 * @param date
	 */
	protected String formatDate(Date date) {
		if (null == date)
			return "null";
		synchronized (sdf) {
			return sdf.format(date);
		}
	}
	
	/**
	 * Returns the time at which this thread object was created
	 **/
	public Calendar getTimestamp() {return Timestamp;}

	public int getMarker()    {return Marker;}
}
