// Stand-in for the server's logging library: hands on to java.util.logging.
package com.esri.arcgis.discovery.logging;

public class Logger {
	private static final ThreadLocal<String> REQUEST_ID = new ThreadLocal<String>();
	private final java.util.logging.Logger logger;

	public Logger(String name) {
		logger = java.util.logging.Logger.getLogger(name);
	}

	public static void setRequestID(String requestID) {
		REQUEST_ID.set(requestID);
	}

	public static String getRequestID() {
		return REQUEST_ID.get();
	}

	public void debug(Throwable t) {
		logger.log(java.util.logging.Level.FINE, String.valueOf(t), t);
	}

	public void log(Level level, LogCode code, String[] params) {
		logger.log(level, code.message() + (params.length > 0 ? " " + String.join(" ", params) : ""));
	}

	public void log(Level level, LogCode code, Throwable t) {
		logger.log(level, code.message(), t);
	}
}
