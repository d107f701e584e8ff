// Stand-in for the server's shared JSON library: hands on to org.json. A null value is kept as JSON null.
package com.esri.arcgis.discovery.json;

public class JSONObject extends org.json.JSONObject {
	public JSONObject() {
		super();
	}

	public JSONObject(String source) {
		super(source);
	}

	@Override
	public JSONObject put(String key, Object value) {
		// org.json's own put removes the key when given null; this override stores JSON null
		// instead.
		super.put(key, value == null ? NULL : value);
		return this;
	}
}
