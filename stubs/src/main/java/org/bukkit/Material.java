// Stands in for Bukkit's API (1.7 era), which no registry here serves.
package org.bukkit;

public enum Material {
	AIR, WORKBENCH, DIRT, STONE_SWORD, GOLDEN_APPLE, COOKED_BEEF, SAPLING, MONSTER_EGG, BEACON, DIAMOND_SWORD,
	DIAMOND_HOE, DIAMOND_AXE, EMERALD, FEATHER, ANVIL, DIAMOND, COMPASS, SKULL_ITEM
}
