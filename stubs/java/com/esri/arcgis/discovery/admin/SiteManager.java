// Stand-in for the site behind the admin REST layer (not part of this project). It reads the settings file
// stubs/site.json (or the file named by the system property site.config) once and keeps what jobs change in memory.
package com.esri.arcgis.discovery.admin;

import com.esri.arcgis.discovery.admin.security.SiteSecurityManager;
import com.esri.arcgis.discovery.admin.services.ServiceManager;
import com.esri.arcgis.discovery.admin.services.ads.RelationalDatastoreTypeResourceManager;
import com.esri.arcgis.discovery.admin.services.webhooks.GISServiceWebHookManager;
import com.esri.arcgis.discovery.admin.system.SystemManager;
import com.esri.arcgis.discovery.admin.uploads.UploadsManager;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.json.JSONObject;

public class SiteManager {
	private static SiteManager instance;
	private final JSONObject settings;
	private final SiteSecurityManager securityManager = new SiteSecurityManager();
	private final RelationalDatastoreTypeResourceManager typeManager = new RelationalDatastoreTypeResourceManager();
	private final GISServiceWebHookManager webhookManager = new GISServiceWebHookManager();

	private SiteManager(JSONObject settings) {
		this.settings = settings;
	}

	public static synchronized SiteManager getInstance() throws AdminException {
		if (instance == null) {
			String path = System.getProperty("site.config", "stubs/site.json");
			try {
				instance = new SiteManager(new JSONObject(new String(Files.readAllBytes(Paths.get(path)),
						StandardCharsets.UTF_8)));
			} catch (Exception e) {
				throw new AdminException("Cannot read the site settings " + path + ": " + e.getMessage());
			}
		}
		return instance;
	}

	/** The site's settings, as read from the settings file; changes to it take effect at once. */
	public static JSONObject settings() {
		try {
			return getInstance().settings;
		} catch (AdminException e) {
			throw new IllegalStateException(e);
		}
	}

	public boolean isSiteReadOnly() {
		return settings.optBoolean("readOnly");
	}

	public SiteSecurityManager getSecurityManager() {
		return securityManager;
	}

	public SystemManager getSystemManager() {
		return new SystemManager();
	}

	public ServiceManager getServiceManager() {
		return new ServiceManager();
	}

	public UploadsManager getUploadsManager() {
		return new UploadsManager();
	}

	public RelationalDatastoreTypeResourceManager getRelationalDatastoreTypeManager() {
		return typeManager;
	}

	public GISServiceWebHookManager getGISServiceWebHookManager() {
		return webhookManager;
	}
}
