// Stands in for Bukkit's API (1.7 era), which no registry here serves.
package org.bukkit;

public enum GameMode { CREATIVE, SURVIVAL, ADVENTURE }
