// Stand-in for the site's own log codes (not part of this project).
package com.esri.arcgis.discovery.admin;

import com.esri.arcgis.discovery.logging.LogCode;

public enum AgsadminLogCode implements LogCode {
	WEB_ADAPTOR_AUTH_ONLY("This site only allows administrators to log in through its web adaptor.");

	private final String message;

	AgsadminLogCode(String message) {
		this.message = message;
	}

	public String message() {
		return message;
	}

	public LogCode params(Object... params) {
		return this;
	}
}
