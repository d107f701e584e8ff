// Stand-in for the server's list of GIS service types.
package com.esri.arcgis.discovery;

public enum GISServiceTypes {
	MapServer, FeatureServer, GPServer, RelationalCatalogServer
}
