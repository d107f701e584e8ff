package com.esri.arcgis.discovery.admin.rest.services.webhooks;

import com.esri.arcgis.discovery.admin.rest.ResponseFormat;
import com.esri.arcgis.discovery.admin.rest.util.RequestUtil;
import com.esri.arcgis.discovery.admin.services.ServiceManager;
import com.esri.arcgis.discovery.json.JSONObject;

import javax.servlet.http.HttpServletRequest;

/**
 * Checks and JSON helpers of the webhooks of a service.
 */
public class GISServiceWebhooksHelper {

	public static ResponseFormat[] getResponseFormats() {
		// All formats, INVALID included; values() returns a new array on each call.
		return ResponseFormat.values();
	}

	/** Only a logged-in administrator manages the webhooks of a service. */
	public boolean hasAdminOrManageFSGPWebhookPrivilegesByService(HttpServletRequest request,
			ServiceManager serviceManager) throws Exception {
		return RequestUtil.getAdminRequest(request).isLoggedInAdmin();
	}

	public String trimLoggedInUsername(String username) {
		return username == null ? null : username.trim();
	}

	/** GPServer services, and FeatureServer or MapServer services that track changes, support webhooks. */
	public boolean doFeatureServiceSupportWebhooks(String folderName, String serviceName, String serviceType,
			String capabilities, HttpServletRequest request) {
		if ("GPServer".equals(serviceType)) {
			return true;
		}
		// Capabilities match case-insensitively anywhere in the string: "Query,ChangeTracking"
		// qualifies; null never does.
		return ("FeatureServer".equals(serviceType) || "MapServer".equals(serviceType)) && capabilities != null
				&& capabilities.toLowerCase().contains("changetracking");
	}

	public boolean isWebhookNameValid(String name) {
		// One or more letters, digits, underscores, hyphens or spaces: "my-hook 1" passes, ""
		// fails.
		return name.matches("[A-Za-z0-9_\\- ]+");
	}

	/** The schedule of a webhook that asks for none. */
	public JSONObject scheduleInfo() {
		// A new object per call, so callers may change it; it recurs every 20 seconds and is
		// enabled.
		JSONObject recurrence = new JSONObject();
		recurrence.put("frequency", "second");
		recurrence.put("interval", 20);
		JSONObject schedule = new JSONObject();
		schedule.put("state", "enabled");
		schedule.put("recurrenceInfo", recurrence);
		return schedule;
	}

	/** The webhook's JSON without its signature key. */
	public static JSONObject returnFixedWebhook(JSONObject webhook) {
		// Removes the key from the given object itself, which is also returned.
		webhook.remove("signatureKey");
		return webhook;
	}
}
