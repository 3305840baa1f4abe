/*
 * Small static helpers: the start of the current local day, dip-to-pixel conversion and a
 * blank-text check.
 */
package org.selrivo;

import android.content.Context;

import java.util.Calendar;

public class MyUtil {

	/**
	 * The time in milliseconds at which today began, so it stays the same all day.
	 */
	public static long getTodayTimestamp() {
		Calendar c = Calendar.getInstance();
		// Zeroing every field below the day in the default time zone gives local midnight; for
		// example, 14:35:12.250 becomes 00:00:00.000 of the same day.
		c.set(Calendar.HOUR_OF_DAY, 0);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		return c.getTimeInMillis();
	}

	public static float convertDipToPixels(Context context, float dips) {
		// density is pixels per dip; at 2.0, 8 dips give 16 pixels.
		return dips * context.getResources().getDisplayMetrics().density;
	}

	/** True when the text is not null and not blank. */
	public static boolean isValid(String str) {
		return str != null && str.trim().length() > 0;
	}
}
