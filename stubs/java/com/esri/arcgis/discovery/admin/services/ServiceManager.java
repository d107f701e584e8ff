// Stand-in for the site's service manager (not part of this project): the folders and services of the settings.
package com.esri.arcgis.discovery.admin.services;

import com.esri.arcgis.discovery.admin.SiteManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ServiceManager {
	public List<Folder> getAllFolders() {
		List<Folder> folders = new ArrayList<Folder>();
		JSONArray all = SiteManager.settings().getJSONArray("folders");
		for (int i = 0; i < all.length(); i++) {
			folders.add(new Folder(all.getJSONObject(i).getString("name")));
		}
		return folders;
	}

	public List<ServiceCfg> getAllServiceCfgs(String folderName) {
		List<ServiceCfg> cfgs = new ArrayList<ServiceCfg>();
		JSONArray all = SiteManager.settings().getJSONArray("folders");
		for (int i = 0; i < all.length(); i++) {
			if (all.getJSONObject(i).getString("name").equals(folderName)) {
				JSONArray services = all.getJSONObject(i).getJSONArray("services");
				for (int j = 0; j < services.length(); j++) {
					cfgs.add(new Service(services.getJSONObject(j)));
				}
			}
		}
		return cfgs;
	}

	/** The service of that folder, name and type, or null. */
	public Service getService(String folderName, String serviceName, String type) {
		for (ServiceCfg cfg : getAllServiceCfgs(folderName)) {
			if (cfg.getName().equals(serviceName) && cfg.getType().equals(type)) {
				return (Service) cfg;
			}
		}
		return null;
	}
}
