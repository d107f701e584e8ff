package com.esri.arcgis.discovery.admin.rest.dataspace;

/**
 * Small helpers of the dataspace resources.
 */
public class DataspaceUtil {
	/**
	 * Null, "" and blank strings such as "  " all count as empty.
	 */
	public static boolean isEmptyString(String value) {
		return value == null || value.trim().isEmpty();
	}
}
