// Stands in for Bukkit's API (1.7 era), which no registry here serves.
package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.World;
import org.bukkit.inventory.Inventory;

public class HumanEntity extends LivingEntity {
	private final String name;
	public GameMode mode = GameMode.SURVIVAL;
	public final Inventory inventory = new Inventory(36, "Inventory");
	public Inventory open;

	public HumanEntity(World world, String name) {
		super(world);
		this.name = name;
	}
	public String getName() { return name; }
	public void setGameMode(GameMode mode) { this.mode = mode; }
	public Inventory getInventory() { return inventory; }
	/**
	 * Only records the inventory and returns nothing, where Bukkit returns an InventoryView.
	 */
	public void openInventory(Inventory inventory) { open = inventory; }
	public void closeInventory() { open = null; }
}
