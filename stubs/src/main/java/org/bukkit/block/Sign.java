// Stands in for Bukkit's API (1.7 era), which no registry here serves.
package org.bukkit.block;

public class Sign {
	public final String[] lines;

	public Sign(String[] lines) { this.lines = lines; }
	public String getLine(int index) { return lines[index]; }
}
