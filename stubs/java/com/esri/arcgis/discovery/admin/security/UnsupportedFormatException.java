// Stand-in for the site's UnsupportedFormatException (not part of this project).
package com.esri.arcgis.discovery.admin.security;

import com.esri.arcgis.discovery.admin.AdminException;

public class UnsupportedFormatException extends AdminException {
	private static final long serialVersionUID = 1L;

	public UnsupportedFormatException(String message) {
		super(message);
		setHttpErrorCode(400);
	}
}
