// Stand-in for the server's logging library: its levels are java.util.logging's.
package com.esri.arcgis.discovery.logging;

public class Level extends java.util.logging.Level {
	private static final long serialVersionUID = 1L;
	public static final Level SEVERE = new Level("SEVERE", 1000);
	public static final Level WARNING = new Level("WARNING", 900);

	private Level(String name, int value) {
		super(name, value);
	}
}
