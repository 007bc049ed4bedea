// Stands in for Bukkit's API (1.7 era), which no registry here serves.
package org.bukkit.entity;

import java.util.List;

import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;

public class Player extends HumanEntity implements CommandSender {
	private final boolean op;
	private final List<String> permissions;
	public int food = 20, held;
	public boolean allowFlight, flying;

	public Player(World world, String name, boolean op, List<String> permissions) {
		super(world, name);
		this.op = op;
		this.permissions = permissions;
	}
	public void sendMessage(String message) { getServer().out.println(getName() + ": " + message); }
	public void setFoodLevel(int food) { this.food = food; }
	public void setAllowFlight(boolean allowFlight) { this.allowFlight = allowFlight; }
	public void setFlying(boolean flying) { this.flying = flying; }
	public void setBanned(boolean banned) {
		if (banned)
			getServer().banned.add(getName());
		else
			getServer().banned.remove(getName());
	}
	/**
	 * Copies only x, y and z and returns nothing, whereas Bukkit also moves the player to the
	 * target's world and facing and returns success.
	 */
	public void teleport(Entity target, Object cause) {
		x = target.x;
		y = target.y;
		z = target.z;
	}
	public boolean hasPermission(String permission) { return op || permissions.contains(permission); }
	public boolean isOp() { return op; }
	public Player getPlayer() { return this; }
	public ItemStack getItemInHand() { return inventory.getItem(held); }
	public boolean performCommand(String command) { return getServer().dispatch(this, command); }
	public void kickPlayer(String message) {
		remove();
		getServer().players.remove(this);
		getServer().out.println(getName() + " was kicked: " + message);
	}
}
