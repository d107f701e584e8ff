// Stand-in for the server's logging library: a log code with its message.
package com.esri.arcgis.discovery.logging;

public interface LogCode {
	String message();

	LogCode params(Object... params);
}
