package com.esri.arcgis.discovery.admin.rest;

import com.esri.arcgis.discovery.admin.AdminException;

/**
 * Thrown when a requested admin resource does not exist; answered with HTTP 404.
 */
public class ResourceNotFoundException extends AdminException {
	private static final long serialVersionUID = 1L;

	public ResourceNotFoundException(String message) {
		super(message);
		// Every instance carries the 404, whatever code throws it.
		setHttpErrorCode(404);
	}
}
