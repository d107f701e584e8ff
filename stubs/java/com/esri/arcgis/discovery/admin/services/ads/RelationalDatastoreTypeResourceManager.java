// Stand-in for the site's registry of relational datastore types (not part of this project): the supported
// types come from the settings; registered types are kept in memory.
package com.esri.arcgis.discovery.admin.services.ads;

import com.esri.arcgis.discovery.admin.SiteManager;
import com.esri.arcgis.discovery.admin.dataspace.RelationalDatastoreType;
import com.esri.arcgis.discovery.admin.uploads.Item;
import com.esri.arcgis.discovery.json.JSONArray;
import com.esri.arcgis.discovery.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public class RelationalDatastoreTypeResourceManager {
	private final Map<String, RelationalDatastoreType> registered = new LinkedHashMap<String, RelationalDatastoreType>();

	public synchronized Collection<RelationalDatastoreType> getRegisteredRelationalDatastoreTypes() {
		return new ArrayList<RelationalDatastoreType>(registered.values());
	}

	public JSONObject getRegisteredRelationalDatastoreTypesJson() {
		JSONArray types = new JSONArray();
		for (RelationalDatastoreType type : getRegisteredRelationalDatastoreTypes()) {
			types.put(type.getPublicJson());
		}
		JSONObject json = new JSONObject();
		json.put("types", types);
		return json;
	}

	/** The supported types that are not registered yet: their dialect info by friendly name. */
	public synchronized JSONObject getYetRegisteredRelationalDatastoreTypesJson() {
		org.json.JSONObject supported = supported();
		JSONObject json = new JSONObject();
		for (String friendlyName : supported.keySet()) {
			if (!registered.containsKey(supported.getJSONObject(friendlyName).optString("id"))) {
				json.put(friendlyName, supported.get(friendlyName));
			}
		}
		return json;
	}

	public synchronized RelationalDatastoreType getRegisteredRelationalDatastoreType(String id) {
		return registered.get(id);
	}

	/** The manifest that an uploaded item holds. */
	public JSONObject getRelationalDatastoreTypeInfo(String itemId) throws Exception {
		Item item = SiteManager.getInstance().getUploadsManager().getItem(itemId);
		if (item == null) {
			throw new Exception("The item '" + itemId + "' was not found.");
		}
		return new JSONObject(new String(Files.readAllBytes(item.getFile().toPath()), StandardCharsets.UTF_8));
	}

	public JSONObject createDefaultManifest() {
		return new JSONObject();
	}

	/** The dialect info of a supported type, or null. */
	public JSONObject describeSupportedRelationalDatastoreType(String friendlyName) {
		org.json.JSONObject dialectInfo = friendlyName == null ? null : supported().optJSONObject(friendlyName);
		return dialectInfo == null ? null : new JSONObject(dialectInfo.toString());
	}

	public synchronized void putRelationalDatastoreType(RelationalDatastoreType type) {
		registered.put(type.getId(), type);
	}

	public synchronized void registerRelationalDatastoreType(RelationalDatastoreType type, String itemId) {
		type.setUploadedItemId(itemId);
		registered.put(type.getId(), type);
	}

	public synchronized void unregisterRelationalDatastoreType(String id) {
		registered.remove(id);
	}

	private org.json.JSONObject supported() {
		return SiteManager.settings().optJSONObject("supportedRelationalDatastoreTypes", new org.json.JSONObject());
	}
}
