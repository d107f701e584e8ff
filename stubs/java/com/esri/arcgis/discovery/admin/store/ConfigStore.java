// Stand-in for the site's configuration store (not part of this project): the primary administrator and the
// site key, from the settings.
package com.esri.arcgis.discovery.admin.store;

import com.esri.arcgis.discovery.admin.SiteManager;

import org.json.JSONObject;

public class ConfigStore {
	public String getSiteKey() {
		return SiteManager.settings().getString("siteKey");
	}

	/** False for the primary administrator with the right password, and for the site key. */
	public boolean isNotSuperUserOrSiteKey(String username, String password) {
		JSONObject primary = SiteManager.settings().getJSONObject("primaryAdministrator");
		boolean superUser = primary.getString("username").equalsIgnoreCase(username)
				&& primary.getString("password").equals(password);
		return !(superUser || getSiteKey().equals(username));
	}
}
