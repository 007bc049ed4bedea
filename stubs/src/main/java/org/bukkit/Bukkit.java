// Stands in for Bukkit's API (1.7 era), which no registry here serves.
package org.bukkit;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class Bukkit {
	static Server server;

	public static Server getServer() { return server; }
	public static Inventory createInventory(Object owner, int size, String title) { return server.createInventory(owner, size, title); }
	public static Player getPlayerExact(String name) { return server.getPlayerExact(name); }
}
