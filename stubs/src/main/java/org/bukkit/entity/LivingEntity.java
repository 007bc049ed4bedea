// Stands in for Bukkit's API (1.7 era), which no registry here serves.
package org.bukkit.entity;

import org.bukkit.World;

public class LivingEntity extends Entity {
	public double health = 20;

	public LivingEntity(World world) { super(world); }
	/**
	 * Any value is kept, unlike Bukkit, which throws for health below 0 or above the maximum.
	 */
	public void setHealth(double health) { this.health = health; }
}
