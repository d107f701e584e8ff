// Stand-in for the server's shared utility library: looks through an exception's causes.
package com.esri.arcgis.discovery.util;

public class ExceptionUtil {
	public static boolean contains(Throwable t, Class<? extends Throwable> type) {
		return getContained(t, type) != null;
	}

	public static Throwable getContained(Throwable t, Class<? extends Throwable> type) {
		for (Throwable cause = t; cause != null; cause = cause.getCause()) {
			if (type.isInstance(cause)) {
				return cause;
			}
		}
		return null;
	}

	/** The innermost cause's own message, without the names of the exceptions around it. */
	public static String stripExceptionString(Throwable t) {
		Throwable inner = t;
		while (inner.getCause() != null) {
			inner = inner.getCause();
		}
		return inner.getMessage();
	}
}
