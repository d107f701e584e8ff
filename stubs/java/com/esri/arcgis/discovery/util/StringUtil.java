// Stand-in for the server's shared utility library: string helpers.
package com.esri.arcgis.discovery.util;

public class StringUtil {
	public static final int UPPER = 1;

	public static boolean isEmpty(String s) {
		return s == null || s.isEmpty();
	}

	public static String normalize(String s, int letterCase) {
		return s == null ? null : (letterCase == UPPER ? s.toUpperCase() : s.toLowerCase());
	}
}
