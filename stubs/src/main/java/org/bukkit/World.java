// Stands in for Bukkit's API (1.7 era), which no registry here serves.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Entity;

public class World {
	public List<Entity> entities = new ArrayList<Entity>();
	public long time;
	public boolean storm;

	public List<Entity> getEntities() { return new ArrayList<Entity>(entities); }
	public void setTime(long time) { this.time = time; }
	public void setStorm(boolean storm) { this.storm = storm; }
}
