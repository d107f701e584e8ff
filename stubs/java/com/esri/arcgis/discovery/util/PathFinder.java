// Stand-in for the server's shared utility library: the folders of its install.
package com.esri.arcgis.discovery.util;

public class PathFinder {
	public static String getDefaultLogHomeDir() {
		return "logs";
	}

	public static String getEtcDir(boolean create) {
		return "etc";
	}

	public static String getDefaultStatsDir() {
		return "stats";
	}
}
