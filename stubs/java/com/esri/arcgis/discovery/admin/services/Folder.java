// Stand-in for a folder of the site's services (not part of this project); the root folder's name is "".
package com.esri.arcgis.discovery.admin.services;

public class Folder {
	private final String name;

	public Folder(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
