// Stand-in for the site's ServerMachine (not part of this project); the admin REST layer only names its type.
package com.esri.arcgis.discovery.admin.machine;

public class ServerMachine {
}
