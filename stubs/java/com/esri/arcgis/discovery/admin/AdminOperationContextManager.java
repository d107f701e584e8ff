// Stand-in for the site's registry of operation contexts (not part of this project): one per request thread.
package com.esri.arcgis.discovery.admin;

public class AdminOperationContextManager {
	private static final ThreadLocal<AdminOperationContext> CONTEXT = new ThreadLocal<AdminOperationContext>();

	public static void registerContext(AdminOperationContext context) {
		CONTEXT.set(context);
	}

	public static void unregisterContext() {
		CONTEXT.remove();
	}
}
