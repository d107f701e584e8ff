// Stand-in for the portal that signs a federated site's users in (not part of this project): the portal's
// tokens, with their user, privilege and admin categories, come from the settings ("portal").
package com.esri.arcgis.discovery.admin.security.portal;

import com.esri.arcgis.discovery.admin.AdminException;
import com.esri.arcgis.discovery.admin.SiteManager;
import com.esri.arcgis.discovery.admin.security.Privilege;
import com.esri.arcgis.discovery.admin.security.SecurityConfig;
import com.esri.arcgis.discovery.admin.security.TokenParams;
import com.esri.arcgis.discovery.json.JSONArray;

import org.json.JSONObject;

public class ArcGISPortal {
	private final JSONObject portal;

	private ArcGISPortal(JSONObject portal) {
		this.portal = portal;
	}

	/** The site's portal, or null when none is configured. */
	public static ArcGISPortal getArcGISPortal(SecurityConfig config) {
		JSONObject portal = SiteManager.settings().optJSONObject("portal");
		return portal == null ? null : new ArcGISPortal(portal);
	}

	public TokenParams validateToken(String token, String referer) throws AdminException {
		org.json.JSONArray tokens = portal.optJSONArray("tokens", new org.json.JSONArray());
		for (int i = 0; i < tokens.length(); i++) {
			JSONObject entry = tokens.getJSONObject(i);
			if (entry.getString("token").equals(token)) {
				JSONArray categories = new JSONArray(entry.optJSONArray("adminCategories",
						new org.json.JSONArray()).toString());
				return new TokenParams(entry.getString("username"), Privilege.valueOf(entry.getString("privilege")),
						categories);
			}
		}
		throw new AdminException("The portal does not know this token.");
	}
}
