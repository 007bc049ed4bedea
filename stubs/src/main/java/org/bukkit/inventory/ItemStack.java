// Stands in for Bukkit's API (1.7 era), which no registry here serves.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
	private final Material type;
	public final int amount;
	public short durability;
	private ItemMeta meta;

	public ItemStack(Material type) { this(type, 1); }
	public ItemStack(Material type, int amount) {
		this.type = type;
		this.amount = amount;
	}
	public Material getType() { return type; }
	public void setDurability(short durability) { this.durability = durability; }
	public boolean hasItemMeta() { return meta != null; }
	/**
	 * Once meta is set, this returns that same object, where Bukkit returns a copy.
	 */
	public ItemMeta getItemMeta() { return meta != null ? meta : new ItemMeta(); }
	public void setItemMeta(ItemMeta meta) { this.meta = meta; }
	public String toString() { return type + (hasItemMeta() ? " " + meta.getDisplayName() : ""); }
}
