package com.esri.arcgis.discovery.admin.rest;

/**
 * The formats an admin request can ask for with its "f" parameter. INVALID stands for any other value.
 */
public enum ResponseFormat {
	HTML, JSON, PJSON, XML, RSS, ATOM, FILE, CSV, EJB, INVALID;

	/**
	 * One static value, shared by all requests and threads alike.
	 */
	private static boolean flagged = false;

	public static boolean isFlagged() {
		return flagged;
	}

	public static void setFlagged(boolean flag) {
		flagged = flag;
	}
}
