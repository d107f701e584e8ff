// Stand-in for the site's admin client (not part of this project): the services directory settings.
package com.esri.arcgis.discovery.admin.client;

import com.esri.arcgis.discovery.admin.SiteManager;

import java.util.Map;

public class AdminClient {
	public static boolean isSiteConfigured() {
		return true;
	}

	public static Map<String, Object> getServicesDirectoryProperties() throws AdminClientException {
		return SiteManager.settings().optJSONObject("servicesDirectory", new org.json.JSONObject()).toMap();
	}
}
