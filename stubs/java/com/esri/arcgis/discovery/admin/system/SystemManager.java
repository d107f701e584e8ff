// Stand-in for the site's system settings (not part of this project).
package com.esri.arcgis.discovery.admin.system;

import com.esri.arcgis.discovery.admin.SiteManager;

public class SystemManager {
	public boolean allowLegacyContentType() {
		return SiteManager.settings().optBoolean("allowLegacyContentType");
	}

	public SystemProperties getProperties() {
		return new SystemProperties(SiteManager.settings().optJSONObject("systemProperties",
				new org.json.JSONObject()).toString());
	}
}
