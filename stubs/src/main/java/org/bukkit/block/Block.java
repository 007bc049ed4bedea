// Stands in for Bukkit's API (1.7 era), which no registry here serves.
package org.bukkit.block;

public class Block {
	private final Object state;

	public Block(Object state) { this.state = state; }
	public Object getState() { return state; }
}
