/*
 * Pairs each admin REST log code with a message pattern. params(i) replaces each "{i}" with the
 * i-th argument's String.valueOf and returns a fixed LogCode whose message is the filled text.
 * That result's params call returns itself, so only the first params call fills placeholders.
 * message() on the constant itself returns the raw pattern, placeholders included.
 */
package com.esri.arcgis.discovery.admin.rest;

import com.esri.arcgis.discovery.logging.LogCode;

/**
 * Log codes and messages of the admin REST layer. A message's {0}, {1} ... are filled by params().
 */
public enum AdminRestLogCode implements LogCode {
	UNSUPPORTED_RESPONSE_FORMAT("Unsupported response format '{0}'."),
	INVALID_CREDENTIALS("Invalid user name or password."),
	AUTHORIZATION_FAILED("Authorization failed. The user is not allowed to log in to the administrator."),
	/**
	 * The first argument goes directly after "Forbidden", with no space, so the caller supplies
	 * any separator it wants.
	 */
	PRIVILEGE_FORBIDDEN_EXCEPTION("Forbidden{0} the user is neither a login administrator nor a publisher."),
	INVALID_REDIRECT_PARAM("The redirect parameter is not valid."),
	OBJECT_NOT_SET("The {0} object is not set on the request."),
	NO_IP_INFO("The client's IP address is not logged."),
	IP_INFO("Request from {0}.{1}"),
	ITEM_NOT_FOUND("The requested item was not found."),
	/**
	 * AdminMacros.throwResourceNotFoundException fills this pattern with the resource name, for
	 * example "Resource 'x' was not found."
	 */
	RESOURCE_NOT_FOUND("Resource '{0}' was not found."),
	POST_ONLY("This operation is only supported over POST."),
	SITE_READ_ONLY("The site is read-only. This operation is not allowed."),
	NO_ADMIN_PRIVILEDGE("The user does not have administrator privileges."),
	PARAMETER_INVALID("The parameter '{0}' is not valid."),
	ERROR_REGISTERING_DATASPACE_ITEM("Failed to register the relational datastore type '{0}'."),
	ERROR_UNREGISTERING_DATASPACE_ITEM("Failed to unregister the relational datastore type '{0}'."),
	ERROR_VALIDATING_DATASPACE_ITEM("Failed to validate the relational datastore type. {0}");

	private final String pattern;

	AdminRestLogCode(String pattern) {
		this.pattern = pattern;
	}

	public String message() {
		return pattern;
	}

	/**
	 * A placeholder with no matching argument stays literal, so params() with no arguments on
	 * RESOURCE_NOT_FOUND keeps "'{0}'". Extra arguments are ignored, and a null argument becomes
	 * "null".
	 */
	public LogCode params(Object... params) {
		String text = pattern;
		for (int i = 0; i < params.length; i++) {
			text = text.replace("{" + i + "}", String.valueOf(params[i]));
		}
		final String filled = text;
		return new LogCode() {
			public String message() {
				return filled;
			}

			// The returned code is already filled, so any further arguments are ignored.
			public LogCode params(Object... more) {
				return this;
			}
		};
	}
}
