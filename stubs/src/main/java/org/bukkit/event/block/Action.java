// Stands in for Bukkit's API (1.7 era), which no registry here serves.
package org.bukkit.event.block;

public enum Action { RIGHT_CLICK_BLOCK, RIGHT_CLICK_AIR }
