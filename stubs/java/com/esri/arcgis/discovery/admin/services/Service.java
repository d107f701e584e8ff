// Stand-in for a service of the site (not part of this project), as the settings give it.
package com.esri.arcgis.discovery.admin.services;

import com.esri.arcgis.discovery.json.JSONObject;

public class Service extends ServiceCfg {
	public Service(org.json.JSONObject cfg) {
		super(cfg);
	}

	public String getCapabilities() {
		return cfg.optString("capabilities");
	}

	/** The service's JSON properties, or null when it has none. */
	public JSONObject getJsonProperties() {
		org.json.JSONObject properties = cfg.optJSONObject("jsonProperties");
		return properties == null ? null : new JSONObject(properties.toString());
	}
}
