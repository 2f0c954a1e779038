package com.telravel.gss.peregrine.persistence;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Shared null-safe comparison and formatting helpers for the persistence value objects.
 */
public abstract class CommonObject implements Serializable {
	private static final long serialVersionUID = -7321738086230835181L;
	/**
	 * Formats to the second with a 24-hour clock, so 3:07:09 PM prints its time part as 15:07:09.
	 */
	public static final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");


	/* methods used anywhere in the objects contained herein */

	/**
	 * This method compares two Calendar objects down to the minute.
	 * Note that it doesn't compare seconds, milliseconds or more specific date/time elements.
	 * @param	a			The first calendar object to be compared
	 * @param	b			The second calendar object to be compared
	 * @return		A boolean indicator of whether the two compared calendar objects are the same.
	 */
	protected boolean compareCalendars(java.util.Calendar a, java.util.Calendar b) {
		if ((null==a) && (null ==b)) {
			return true;
		} else {
			if ((null == a) || (null == b)) {
				return false;
			} else {
				// Fields are read in each calendar's own time zone, so the same instant held in
				// two zones can compare unequal. Seconds are ignored: 10:05:00 and 10:05:59 match,
				// but 10:05:59 and 10:06:00 do not.
				boolean return_result=true;
				return_result = return_result && (a.get(Calendar.YEAR) == b.get(Calendar.YEAR));
				return_result = return_result && (a.get(Calendar.MONTH) == b.get(Calendar.MONTH));
				return_result = return_result && (a.get(Calendar.DATE) == b.get(Calendar.DATE));
				return_result = return_result && (a.get(Calendar.HOUR_OF_DAY) == b.get(Calendar.HOUR_OF_DAY));
				return_result = return_result && (a.get(Calendar.MINUTE) == b.get(Calendar.MINUTE));
				return return_result;
			}
		}
	}
	/**
	 * This method formats a Calendar object to an appropriate string representing the object's date or timestamp
	 * @param	calendar		the Calendar object to format
	 * @return		A string containing a representation of the Calendar object's date or datetime
	 */
	protected static String formatDate(Calendar calendar) {
		if (null==calendar) {
			// Null yields the text "null" instead of throwing, so records with unset dates can
			// still be turned into strings.
			return "null";
		}
		return formatDate(calendar.getTime());
	}

	/**
	 * This method formats a Date object to an appropriate string representing the object's date or timestamp
	 * @param	date		the date object to format
	 * @return		A string containing a representation of the Date object's date or datetime
	 */
	protected static String formatDate(Date date) {
		if (null==date) {
			return "null";
		}
		synchronized (sdf) {
			return sdf.format(date);
		}
	}

	/**
	 * This is a utility method, used to determine if the passed object and the target object are NULL, AND to call
     * the object's Equals method otherwise. (The original object may be NULL, so we can't call object.Equals).
	 * @param a first object to be compared
	 * @param b second object to be compared
	 * @return a boolean indicating the success or failure of the comparison.
	 */
	protected  boolean compareObjects(Object a, Object b) {
		if ((null==a) && (null ==b)) {
			return true;
		} else {
			if ((null == a) || (null == b)) {
				return false;
			} else {
				// The result comes from a's equals, so argument order matters when that equals is
				// not symmetric.
				return a.equals(b);
			}
		}
	}

	/**
	 * Same null rules as compareObjects. Comparison is case-sensitive, and null never equals an
	 * empty string.
	 */
	protected  boolean compareStrings(String a, String b) {
		if ((null==a) && (null ==b)) {
			return true;
		} else {
			if ((null == a) || (null == b)) {
				return false;
			} else {
				return a.equals(b);
			}
		}
	}


}
