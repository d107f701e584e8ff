// Stand-in for the site's privilege manager (not part of this project): a portal user's admin categories.
package com.esri.arcgis.discovery.admin.security;

import com.esri.arcgis.discovery.admin.SiteManager;

import org.json.JSONArray;

public class PrivilegeManager {
	private final JSONArray adminCategories;

	public PrivilegeManager(JSONArray adminCategories) {
		this.adminCategories = adminCategories;
	}

	public boolean isFederatedServer() {
		return SiteManager.settings().optBoolean("federated");
	}

	/** A login administrator has the "login" admin category. */
	public boolean isLoginAdmin() {
		return adminCategories != null && adminCategories.toList().contains("login");
	}
}
