// Stands in for Bukkit's API (1.7 era), which no registry here serves.
package org.bukkit.event;

public interface Listener {
}
