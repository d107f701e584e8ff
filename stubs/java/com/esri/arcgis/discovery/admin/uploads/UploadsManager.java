// Stand-in for the site's uploads (not part of this project): the files of the settings' uploads folder
// (stubs/uploads), one file an item.
package com.esri.arcgis.discovery.admin.uploads;

import com.esri.arcgis.discovery.admin.SiteManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class UploadsManager {
	public List<Item> getAllItems() {
		List<Item> items = new ArrayList<Item>();
		File[] files = new File(SiteManager.settings().optString("uploadsFolder", "stubs/uploads")).listFiles();
		if (files != null) {
			Arrays.sort(files);
			for (File file : files) {
				if (file.isFile() && !file.getName().startsWith(".")) {
					items.add(new Item(file));
				}
			}
		}
		return items;
	}

	/** The item with this id, or null. */
	public Item getItem(String itemId) {
		for (Item item : getAllItems()) {
			if (item.getItemID().equals(itemId)) {
				return item;
			}
		}
		return null;
	}
}
