// Stand-in for the site's webhook settings (not part of this project), read from the settings.
package com.esri.arcgis.discovery.admin.services.webhooks;

import com.esri.arcgis.discovery.admin.SiteManager;

public class GISServiceWebhookUtil {
	public static boolean isWebhookEnabled() {
		return SiteManager.settings().optBoolean("webhooksEnabled", true);
	}

	public static boolean isWebhooksAllowed() {
		return SiteManager.settings().optBoolean("webhooksAllowed", true);
	}
}
