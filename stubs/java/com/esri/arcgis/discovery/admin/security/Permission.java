// Stand-in for the site's resource permission (not part of this project).
package com.esri.arcgis.discovery.admin.security;

import com.esri.arcgis.discovery.json.JSONObject;

public class Permission {
	private final String principal;
	private final Rule rule;
	private final Resource resource;
	private final String operation;

	public Permission(String principal, Rule rule, Resource resource, String operation) {
		this.principal = principal;
		this.rule = rule;
		this.resource = resource;
		this.operation = operation;
	}

	public String getPrincipal() {
		return principal;
	}

	public Rule getRule() {
		return rule;
	}

	public Resource getResource() {
		return resource;
	}

	public String getOperation() {
		return operation;
	}

	/** Whether the principal is allowed. */
	public static class Rule {
		private final boolean allowed;

		public Rule(boolean allowed) {
			this.allowed = allowed;
		}

		public JSONObject toJSON() {
			JSONObject json = new JSONObject();
			json.put("isAllowed", allowed);
			return json;
		}
	}

	/** The resource that a permission is on, by its URL below the root. */
	public static class Resource {
		private final String childURL;

		public Resource(String childURL) {
			this.childURL = childURL;
		}

		public String getChildURLAsNullIfRoot() {
			return childURL == null || childURL.isEmpty() || childURL.equals("/") ? null : childURL;
		}
	}
}
