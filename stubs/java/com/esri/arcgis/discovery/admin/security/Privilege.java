// Stand-in for the site's privileges (not part of this project), lowest first.
package com.esri.arcgis.discovery.admin.security;

public enum Privilege {
	ACCESS, PUBLISH, ADMINISTER;

	public int value() {
		return ordinal();
	}
}
