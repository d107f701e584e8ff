// Stand-in for the site's security configuration (not part of this project), read from the settings.
package com.esri.arcgis.discovery.admin.security;

import com.esri.arcgis.discovery.admin.SiteManager;

public class SecurityConfig {
	public AuthenticationMode getAuthMode() {
		return AuthenticationMode.valueOf(SiteManager.settings().optString("authenticationMode", "ARCGIS_TOKEN"));
	}

	public boolean isAllowDirectAccess() {
		return SiteManager.settings().optBoolean("allowDirectAccess", true);
	}

	public boolean isAllowInternetCORS() {
		return SiteManager.settings().optBoolean("allowInternetCORS");
	}
}
