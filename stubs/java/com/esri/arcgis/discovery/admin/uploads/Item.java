// Stand-in for an uploaded item of the site (not part of this project): one file of the uploads folder.
package com.esri.arcgis.discovery.admin.uploads;

import java.io.File;

public class Item {
	private final File file;

	public Item(File file) {
		this.file = file;
	}

	/** The item's id: its file name without the extension. */
	public String getItemID() {
		String name = file.getName();
		return name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name;
	}

	public String getItemName() {
		return file.getName();
	}

	public File getFile() {
		return file;
	}
}
