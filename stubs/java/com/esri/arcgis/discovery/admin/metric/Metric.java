// Stand-in for the site's Metric (not part of this project); the admin REST layer only names its type.
package com.esri.arcgis.discovery.admin.metric;

public class Metric {
}
