// Stands in for Bukkit's API (1.7 era), which no registry here serves.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent {
	private final HumanEntity who;
	private final Inventory inventory;
	private final int slot;
	public boolean cancelled;

	public InventoryClickEvent(HumanEntity who, Inventory inventory, int slot) {
		this.who = who;
		this.inventory = inventory;
		this.slot = slot;
	}
	/**
	 * Returns the inventory given at construction, not the view's top inventory as Bukkit does.
	 */
	public Inventory getInventory() { return inventory; }
	public ItemStack getCurrentItem() { return inventory.getItem(slot); }
	public void setCancelled(boolean cancelled) { this.cancelled = cancelled; }
	public HumanEntity getWhoClicked() { return who; }
}
