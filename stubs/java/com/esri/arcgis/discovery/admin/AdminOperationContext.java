// Stand-in for the site's per-request operation context (not part of this project).
package com.esri.arcgis.discovery.admin;

import java.util.Map;

public class AdminOperationContext {
	private Map<String, String> requestProperties;

	public void setRequestProperties(Map<String, String> requestProperties) {
		this.requestProperties = requestProperties;
	}
}
