/*
 * Handles clicks in the three player-head inventories built by Menu, telling them apart only by
 * exact title. The display name of each clicked head is taken as a player name and looked up with
 * getPlayerExact. That player is then kicked, kicked and banned, or teleported to. At most one
 * branch runs, because each block ends in a return.
 */
package me.mike1665.admin;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;

public class PlayerHeadsMenu implements Listener {
	@EventHandler
	public void onInventoryClick(InventoryClickEvent e){
	  if(e.getInventory().getTitle().equals("Kick a Player")) {
	     // Cancelled before anything else so no head can be taken out, and this covers clicks on
	     // empty slots too.
	     e.setCancelled(true);
	    ItemStack is=e.getCurrentItem();
	    if(is!=null && is.getType()!=Material.AIR){
	      String t=is.getItemMeta().getDisplayName();
	      // The Kick all button shares this inventory; it kicks every online player whose name
	      // differs from the clicker's, then returns before any name lookup.
	      if(t.contains("Kick all")) {
	        e.setCancelled(true);
	        for (Player p : e.getWhoClicked().getServer().getOnlinePlayers())
	          if (!p.getName().equals(e.getWhoClicked().getName())) {
	            p.closeInventory();
	            p.kickPlayer(ChatColor.DARK_RED.toString() + ChatColor.BOLD + "Kicked by OP Menu!");
	          }
	        return;
	      }
	       // The lookup is exact, so a player who left after the inventory was opened yields null
	       // and a message to the clicker.
	       Player target=Bukkit.getPlayerExact(t);
	       if(target==null){
	           ((CommandSender) e.getWhoClicked()).sendMessage("Player not online!");
	           return;
	       }
	       target.kickPlayer(ChatColor.DARK_RED + "Kicked by OP Menu!");
	    }
	    return;
	  }
	  
	  if(e.getInventory().getTitle().equals("Ban a Player")) {
		    e.setCancelled(true);
		    ItemStack is=e.getCurrentItem();
		    if(is!=null && is.getType()!=Material.AIR){
		      String t=is.getItemMeta().getDisplayName();
		       Player target=Bukkit.getPlayerExact(t);
		       if(target==null){
		           ((CommandSender) e.getWhoClicked()).sendMessage("Player not online!");
		           return;
		       }
		       // The target is kicked first and then marked banned.
		       target.kickPlayer(ChatColor.DARK_RED + "Banned by OP Menu!");
		       target.setBanned(true);
		    }
		    return;
		  }
	  if (e.getInventory().getTitle().equals("Pick a person to teleport to:")) {
		    e.setCancelled(true);
		    ItemStack is = e.getCurrentItem();
		    if (is != null && is.getType() != Material.AIR) {
		      String t = is.getItemMeta().getDisplayName();
		      Player target = Bukkit.getPlayerExact(t);
		      if (target == null) {
		        ((CommandSender)e.getWhoClicked()).sendMessage("Player not online!");
		        return;
		      }
		      Player player = (Player)e.getWhoClicked();
		      // Moves the clicker to the target's current location.
		      player.teleport(target, null);
		      return;
		    }
		    return;
		  }
	
	
	}
	

}
