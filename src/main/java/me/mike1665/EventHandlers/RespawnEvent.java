/*
 * Gives permitted players an emerald menu item when they join, and turns any use of that item into
 * the opmenu command. Both handlers act only while the config's Spawn flag is true. The item is
 * recognised later only by its exact coloured display name, so the string built on join and the
 * one compared on interact must stay identical.
 */
package me.mike1665.EventHandlers;

import me.mike1665.admin.MenuInv;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class RespawnEvent implements Listener {
	 @EventHandler
	 public void onPlayerJoin(PlayerJoinEvent event) {
		 Player p = event.getPlayer();
		 boolean check = MenuInv.config.getBoolean("Spawn");
		 if (check == true && p.hasPermission("opmenu.spawnuse")){
			ItemStack opmenu = new ItemStack(Material.EMERALD, 1);
			ItemMeta op = opmenu.getItemMeta();
			op.setDisplayName(ChatColor.GREEN + "OpMenu " + ChatColor.YELLOW + "(Right-Click to open)");
			opmenu.setItemMeta(op);
			// Slot 8 is the last hotbar slot, and any item already there is replaced.
			p.getInventory().setItem(8, opmenu);
		 }
	 }
	 @EventHandler(priority=EventPriority.HIGH) 
	 public void onPlayerUse(PlayerInteractEvent event){
		 Player p = event.getPlayer();
		 boolean check = MenuInv.config.getBoolean("Spawn");
		 ItemStack hand = p.getItemInHand();
		 if (check==true && hand != null && hand.hasItemMeta() && hand.getItemMeta().hasDisplayName() && hand.getItemMeta().getDisplayName().toString().equals(ChatColor.GREEN + "OpMenu " + ChatColor.YELLOW + "(Right-Click to open)"))
			p.performCommand("opmenu");
	
	 }
}
