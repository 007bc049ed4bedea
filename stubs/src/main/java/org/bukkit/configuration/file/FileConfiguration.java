// Stands in for Bukkit's API (1.7 era), which no registry here serves.
package org.bukkit.configuration.file;

import java.util.Map;

public class FileConfiguration {
	public final Map<String, Object> values;

	public FileConfiguration(Map<String, Object> values) { this.values = values; }
	/**
	 * A dotted path is a single literal key here, unlike Bukkit, where dots separate nested
	 * sections.
	 */
	public Object get(String path) { return values.get(path); }
	public boolean getBoolean(String path) { return Boolean.TRUE.equals(values.get(path)); }
}
