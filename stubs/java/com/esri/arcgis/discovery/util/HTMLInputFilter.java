// Stand-in for the server's shared utility library: removes HTML tags from input and keeps all other text.
package com.esri.arcgis.discovery.util;

public class HTMLInputFilter {
	public String filter(String input) {
		return input.replaceAll("<[^<>]*>", "");
	}
}
