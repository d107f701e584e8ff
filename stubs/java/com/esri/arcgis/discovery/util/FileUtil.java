// Stand-in for the server's shared utility library: file name helpers.
package com.esri.arcgis.discovery.util;

public class FileUtil {
	public static String getFileExtension(String filename) {
		int dot = filename.lastIndexOf('.');
		return dot < 0 ? "" : filename.substring(dot + 1);
	}
}
