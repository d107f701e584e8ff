// Stand-in for the site's Webhook (not part of this project); the admin REST layer only names its type.
package com.esri.arcgis.discovery.admin.webhooks;

public class Webhook {
}
