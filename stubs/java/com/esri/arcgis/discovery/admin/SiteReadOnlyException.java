// Stand-in for the site's SiteReadOnlyException (not part of this project).
package com.esri.arcgis.discovery.admin;

public class SiteReadOnlyException extends AdminException {
	private static final long serialVersionUID = 1L;

	public SiteReadOnlyException(String message) {
		super(message);
		setHttpErrorCode(403);
	}
}
