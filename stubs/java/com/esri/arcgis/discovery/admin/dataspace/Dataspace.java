// Stand-in for the site's dataspace (not part of this project): its logger.
package com.esri.arcgis.discovery.admin.dataspace;

import com.esri.arcgis.discovery.logging.Logger;

public class Dataspace {
	private static final Logger LOGGER = new Logger("dataspace");

	public static Logger logger() {
		return LOGGER;
	}
}
