// Stands in for Bukkit's API (1.7 era), which no registry here serves.
package org.bukkit.event.block;

public class SignChangeEvent {
	public final String[] lines;

	public SignChangeEvent(String[] lines) { this.lines = lines; }
	public String getLine(int index) { return lines[index]; }
	public void setLine(int index, String line) { lines[index] = line; }
}
