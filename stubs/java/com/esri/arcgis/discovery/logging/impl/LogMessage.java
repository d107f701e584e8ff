// Stand-in for the server's logging library: the log's date format.
package com.esri.arcgis.discovery.logging.impl;

import java.text.ParseException;

import org.apache.commons.lang3.time.FastDateFormat;

public class LogMessage {
	public static final FastDateFormat DATE_FORMATTER = FastDateFormat.getInstance("yyyy-MM-dd'T'HH:mm:ss,SSS");

	/** The time of a text in the log's date format, or 0 when it is not one. */
	public static long timeFromFormattedString(String text) {
		try {
			return DATE_FORMATTER.parse(text).getTime();
		} catch (ParseException e) {
			return 0;
		}
	}
}
