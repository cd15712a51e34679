package com.example.util;

import java.util.Locale;

public class TimeUtils {

	/**
	 * Formats a duration in milliseconds as "mm:ss", or "h:mm:ss" from one hour up; for example
	 * 65000 gives "01:05" and 3725000 gives "1:02:05".
	 */
	public static String toFormattedTime(int millis) {
		int seconds = millis / 1000;
		int hours = seconds / 3600;
		if (hours > 0) {
			// Locale.US keeps the digits ASCII whatever the device locale is.
			return String.format(Locale.US, "%d:%02d:%02d", hours, seconds / 60 % 60, seconds % 60);
		}
		return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
	}
}
