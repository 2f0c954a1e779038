/*
 * Stand-in for ServiceCenter 6.2's Axis client class com.peregrine.webservice.common.DateTimeType:
 * a date and time field value. toString() writes it in ISO 8601 form, which the (String)
 * constructor reads back.
 */
package com.peregrine.webservice.common;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

public class DateTimeType implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private static final String FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSXXX";

	private Calendar _value;

	public DateTimeType(Calendar _value) {
		this._value = _value;
	}

	/** Reads the ISO 8601 form toString() writes (a date alone or no milliseconds are accepted too). */
	public DateTimeType(String text) {
		String[] patterns = { FORMAT, "yyyy-MM-dd'T'HH:mm:ssXXX", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd" };
		for (String pattern : patterns) {
			try {
				SimpleDateFormat format = new SimpleDateFormat(pattern);
				format.setLenient(false);
				format.setTimeZone(TimeZone.getTimeZone("GMT"));
				Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
				calendar.setTime(format.parse(text.trim()));
				_value = calendar;
				return;
			} catch (ParseException e) {
				// try the next form
			}
		}
		throw new IllegalArgumentException("Not a date and time: " + text);
	}

	public Calendar get_value() {
		return _value;
	}

	@Override
	public String toString() {
		if (_value == null) {
			return null;
		}
		SimpleDateFormat format = new SimpleDateFormat(FORMAT);
		format.setTimeZone(TimeZone.getTimeZone("GMT"));
		return format.format(_value.getTime());
	}
}
