// Stand-in for the server's logging library: named loggers over java.util.logging.
package com.esri.arcgis.discovery.logging;

public class LoggerFactory {
	public static Logger getAdminLogger(String logDir, String etcDir, String statsDir) {
		return new Logger("admin");
	}

	public static Logger getSoapLogger(String logDir, String etcDir, String statsDir) {
		return new Logger("soap");
	}
}
