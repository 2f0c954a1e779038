/*
 * Parses date strings with SimpleDateFormat, using the yyyy-MM-dd pattern when no format is given
 * and the default locale when none is given.
 */
package com.telravel.gss.peregrine.service.utility;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtility
{
	public static final String DATE_FORMAT = "yyyy-MM-dd";
	
	//  Extract a Date from a String
    public static Date toDate(String dateString, String dateFormat, Locale locale)
    {
      Date dateObj = null;
      
      SimpleDateFormat sdFormat = null;
      
      if (dateFormat == null) {
    	  dateFormat = DateUtility.DATE_FORMAT;
      }
      
      if (locale != null) {
    	  sdFormat = new SimpleDateFormat(dateFormat, locale);
      } else {
    	  sdFormat = new SimpleDateFormat(dateFormat);
      }
          
      // Parsing from position 0 this way returns null instead of throwing when the text does not
      // match, and ignores any text after a matched prefix.
      ParsePosition pos = new ParsePosition(0);
      dateObj = sdFormat.parse(dateString, pos);
      
      return dateObj;
    }

}
