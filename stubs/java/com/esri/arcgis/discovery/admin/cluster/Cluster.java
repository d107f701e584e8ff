// Stand-in for the site's Cluster (not part of this project); the admin REST layer only names its type.
package com.esri.arcgis.discovery.admin.cluster;

public class Cluster {
}
