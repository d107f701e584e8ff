// Stand-in for a webhook of a GIS service (not part of this project).
package com.esri.arcgis.discovery.admin.services.webhooks;

import com.esri.arcgis.discovery.json.JSONObject;

import java.util.Date;

public class GISServiceWebHook {
	private String id;
	private String name;
	private String folderName;
	private String serviceName;
	private String serviceType;
	private String changeTypes;
	private String hookUrl;
	private String signatureKey;
	private boolean active;
	private String payloadFormat;
	private JSONObject scheduleInfo;
	private String contentType;
	private Date created;
	private Date modified;
	private String owner;
	private String lastUpdatedBy;

	public GISServiceWebHook() {
	}

	public GISServiceWebHook(String id, String name, String folderName, String serviceName, String serviceType,
			String changeTypes, String hookUrl, String signatureKey, boolean active, String payloadFormat,
			JSONObject scheduleInfo, String contentType, Date created, Date modified, String owner,
			String lastUpdatedBy) {
		this.id = id;
		this.name = name;
		this.folderName = folderName;
		this.serviceName = serviceName;
		this.serviceType = serviceType;
		this.changeTypes = changeTypes;
		this.hookUrl = hookUrl;
		this.signatureKey = signatureKey;
		this.active = active;
		this.payloadFormat = payloadFormat;
		this.scheduleInfo = scheduleInfo;
		this.contentType = contentType;
		this.created = created;
		this.modified = modified;
		this.owner = owner;
		this.lastUpdatedBy = lastUpdatedBy;
	}

	String getId() {
		return id;
	}

	String getName() {
		return name;
	}

	String getHookUrl() {
		return hookUrl;
	}

	boolean isOf(String folder, String service, String type) {
		return folderName.equals(folder) && serviceName.equals(service) && serviceType.equals(type);
	}

	boolean isOfServiceOf(GISServiceWebHook other) {
		return other.isOf(folderName, serviceName, serviceType);
	}

	void setActive(boolean active, String user) {
		this.active = active;
		this.lastUpdatedBy = user;
		this.modified = new Date();
	}

	public JSONObject toJSON() {
		JSONObject json = new JSONObject();
		json.put("id", id);
		json.put("name", name);
		json.put("folderName", folderName);
		json.put("serviceName", serviceName);
		json.put("serviceType", serviceType);
		json.put("changeTypes", changeTypes);
		json.put("hookUrl", hookUrl);
		json.put("signatureKey", signatureKey);
		json.put("active", active);
		json.put("payloadFormat", payloadFormat);
		json.put("scheduleInfo", scheduleInfo);
		json.put("payloadContentType", contentType);
		json.put("created", created.getTime());
		json.put("modified", modified.getTime());
		json.put("owner", owner);
		json.put("lastUpdatedBy", lastUpdatedBy);
		return json;
	}
}
