// Stand-in for the site's system properties (not part of this project).
package com.esri.arcgis.discovery.admin.system;

import com.esri.arcgis.discovery.json.JSONObject;

public class SystemProperties extends JSONObject {
	public SystemProperties(String json) {
		super(json);
	}
}
