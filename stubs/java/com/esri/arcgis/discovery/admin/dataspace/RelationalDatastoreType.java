// Stand-in for the site's relational datastore type (not part of this project): a JSON object whose
// manifest's dialectInfo.id is the type's id.
package com.esri.arcgis.discovery.admin.dataspace;

import com.esri.arcgis.discovery.json.JSONObject;

public class RelationalDatastoreType extends JSONObject {
	public String getId() {
		org.json.JSONObject manifest = optJSONObject("manifest");
		org.json.JSONObject dialectInfo = manifest == null ? null : manifest.optJSONObject("dialectInfo");
		return dialectInfo == null ? null : dialectInfo.optString("id", null);
	}

	public void setPath(String path) {
		put("path", path);
	}

	public void setIsCustom(boolean custom) {
		put("isCustom", custom);
	}

	public boolean isValid() {
		return getId() != null && !getId().isEmpty();
	}

	/** A custom type comes from an uploaded item. */
	public boolean isUploadedItemRequired() {
		return optBoolean("isCustom");
	}

	public String getUploadedItemId() {
		return optString("itemId", null);
	}

	public void setUploadedItemId(String itemId) {
		put("itemId", itemId);
	}

	public void setDialectInfo(org.json.JSONObject dialectInfo) {
		getJSONObject("manifest").put("dialectInfo", dialectInfo);
	}

	public JSONObject getPublicJson() {
		JSONObject json = new JSONObject();
		json.put("id", getId());
		json.put("path", optString("path"));
		json.put("isCustom", optBoolean("isCustom"));
		json.put("dialectInfo", getJSONObject("manifest").getJSONObject("dialectInfo"));
		return json;
	}
}
