// Stand-in for a service's configuration (not part of this project), as the settings give it.
package com.esri.arcgis.discovery.admin.services;

import org.json.JSONObject;

public class ServiceCfg {
	protected final JSONObject cfg;

	public ServiceCfg(JSONObject cfg) {
		this.cfg = cfg;
	}

	public String getName() {
		return cfg.getString("name");
	}

	public String getType() {
		return cfg.getString("type");
	}

	public String getProvider() {
		return cfg.optString("provider");
	}
}
