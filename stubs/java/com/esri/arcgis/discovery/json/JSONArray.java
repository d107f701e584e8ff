// Stand-in for the server's shared JSON library: hands on to org.json.
package com.esri.arcgis.discovery.json;

public class JSONArray extends org.json.JSONArray {
	public JSONArray() {
		super();
	}

	public JSONArray(String source) {
		super(source);
	}
}
