// Stands in for Bukkit's API (1.7 era), which no registry here serves.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.World;

public class Entity {
	public final World world;
	public double x, y, z;

	public Entity(World world) {
		this.world = world;
		world.entities.add(this);
	}
	public void remove() { world.entities.remove(this); }
	public World getWorld() { return world; }
	public Server getServer() { return Bukkit.getServer(); }
	public String toString() { return getClass().getSimpleName(); }
}
