// Stands in for Bukkit's API (1.7 era), which no registry here serves.
package org.bukkit.inventory;

import java.util.Arrays;

public class Inventory {
	private final String title;
	private final ItemStack[] items;

	public Inventory(int size, String title) {
		this.title = title;
		items = new ItemStack[size];
	}
	public String getName() { return title; }
	public String getTitle() { return title; }
	public int getSize() { return items.length; }
	public ItemStack getItem(int slot) { return items[slot]; }
	public void setItem(int slot, ItemStack item) { items[slot] = item; }
	/**
	 * Fills the first empty slot without stacking; a full inventory throws here, where Bukkit
	 * returns the leftovers.
	 */
	public void addItem(ItemStack item) { items[Arrays.asList(items).indexOf(null)] = item; }
	public void clear() { Arrays.fill(items, null); }
	public String toString() {
		String s = title + " {";
		for (int i = 0; i < items.length; i++)
			if (items[i] != null)
				s += " " + i + "=" + items[i];
		return s + " }";
	}
}
