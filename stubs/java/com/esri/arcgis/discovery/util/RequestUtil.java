// Stand-in for the server's shared utility library: the CORS origin check.
package com.esri.arcgis.discovery.util;

public class RequestUtil {
	/** Any origin is allowed when none are listed; else one listed origin, or "*", must match. */
	public static boolean isOriginAllowed(String[] allowedOrigins, String origin) {
		if (allowedOrigins == null || allowedOrigins.length == 0) {
			return true;
		}
		for (String allowed : allowedOrigins) {
			if (allowed.trim().equals("*") || allowed.trim().equalsIgnoreCase(origin)) {
				return true;
			}
		}
		return false;
	}
}
