// Stand-in for the site's admin client exception (not part of this project).
package com.esri.arcgis.discovery.admin.client;

public class AdminClientException extends Exception {
	private static final long serialVersionUID = 1L;
}
