// Stand-in for the site's authentication modes (not part of this project).
package com.esri.arcgis.discovery.admin.security;

public enum AuthenticationMode {
	ARCGIS_TOKEN, WEB_ADAPTOR_AUTHENTICATION
}
