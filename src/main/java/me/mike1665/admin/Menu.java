/*
 * Builds one shared 36-slot chest inventory of admin buttons and handles clicks inside it. The
 * constructor creates each button through createItem, lays the buttons out on odd slots and
 * registers the instance as a listener, so constructing a Menu is enough to make its clicks work.
 * Clicks are matched first by inventory title, then by substrings of the clicked item's display
 * name. Most buttons act on the clicking player and close the view. The kick, ban and teleport
 * buttons instead open a 54-slot inventory of player heads, whose clicks PlayerHeadsMenu handles
 * by title.
 */
package me.mike1665.admin;

import java.util.ArrayList;
import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.entity.Entity;
import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;

public class Menu implements Listener{
	/**
	 * The single inventory shown to every viewer; onInventoryClick recognises clicks in this menu
	 * by its title.
	 */
	private Inventory inv;
	private ItemStack creativeItem;
	private ItemStack survivalItem;
	private ItemStack adventureItem;
	private ItemStack healItem;
	private ItemStack feedItem;
	private ItemStack dayItem;
	private ItemStack nightItem;
	private ItemStack sunItem;
	private ItemStack killAllItem;
	private ItemStack kickPlayerItem;
	private ItemStack banPlayerItem;
	/**
	 * Not placed in the main menu; it is put into the last slot of the kick submenu instead.
	 */
	private ItemStack kickAllItem;
	private ItemStack flyItem;
	private ItemStack clearInventoryItem;
	private ItemStack godModeItem;
	private ItemStack teleportItem;
	/**
	 * Names of players who switched flying on through this menu, and the Fly button toggles on
	 * membership here; the list is held only in memory for this Menu instance.
	 */
	ArrayList<String> fly = new ArrayList<String>();
	
	/**
	 * The plugin is used only to register this listener at the end of the constructor, and each
	 * Menu constructed registers its own handler.
	 */
	public Menu(Plugin p){
		inv = Bukkit.getServer().createInventory(null, 36, ChatColor.DARK_RED + "OP Menu");
	
		creativeItem = createItem(Material.WORKBENCH, ChatColor.GREEN + "Creative Mode");
		survivalItem = createItem(Material.DIRT, ChatColor.YELLOW + "Survival Mode");
		adventureItem = createItem(Material.STONE_SWORD, ChatColor.RED + "Adventure Mode");
		healItem = createItem(Material.GOLDEN_APPLE, ChatColor.LIGHT_PURPLE + "Heal Yourself");
		feedItem = createItem(Material.COOKED_BEEF, ChatColor.DARK_AQUA + "Feed Your Hunger");
		dayItem = createItem(Material.SAPLING, ChatColor.DARK_AQUA + "Time Day");
		nightItem = createItem(Material.MONSTER_EGG, ChatColor.DARK_AQUA + "Time Night");
		sunItem = createItem(Material.BEACON, ChatColor.DARK_AQUA + "Weather Sun");
		killAllItem = createItem(Material.DIAMOND_SWORD, ChatColor.DARK_BLUE + "Killall");
		kickPlayerItem = createItem(Material.DIAMOND_HOE, ChatColor.DARK_PURPLE + "Kick Player");
		banPlayerItem = createItem(Material.DIAMOND_AXE, ChatColor.GOLD + "Ban Player");
		kickAllItem = createItem(Material.EMERALD, ChatColor.GOLD + "Kick all");
		flyItem = createItem(Material.FEATHER, ChatColor.GRAY + "Fly");
		clearInventoryItem = createItem(Material.ANVIL, ChatColor.DARK_GRAY + "Clear Inventory");
		godModeItem = createItem(Material.DIAMOND, ChatColor.YELLOW +"GodMode");
		teleportItem = createItem(Material.COMPASS, ChatColor.DARK_GRAY + "Teleport to a player");
		
		
		// Buttons go on odd slots 1 to 29 and the even slots stay empty; 15 of the 16 items are
		// placed here.
		inv.setItem(1, creativeItem);
		inv.setItem(3, survivalItem);
		inv.setItem(5, adventureItem);
		inv.setItem(7, healItem);
		inv.setItem(9, feedItem);
		inv.setItem(11, dayItem);
		inv.setItem(13, nightItem);
		inv.setItem(15, sunItem);
		inv.setItem(17, killAllItem);
		inv.setItem(19, kickPlayerItem);
		inv.setItem(21, banPlayerItem);
		inv.setItem(23, flyItem);
		inv.setItem(25, clearInventoryItem);
		inv.setItem(27, godModeItem);
		inv.setItem(29, teleportItem);
		Bukkit.getServer().getPluginManager().registerEvents(this, p);
	}
	/**
	 * Each button gets the given name plus a single "OP Powers" lore line; the click handler
	 * ignores the lore and matches only on display name.
	 */
	private ItemStack createItem(Material material, String name) {
		ItemStack item = new ItemStack(material);
		ItemMeta meta = item.getItemMeta();
		
		meta.setDisplayName(name);
		meta.setLore(Arrays.asList(new String[] { ChatColor.DARK_RED + "OP Powers" }));
		item.setItemMeta(meta);		
		
		return item;
	}
	/**
	 * Every call opens the same Inventory object, so all viewers share one set of slots.
	 */
	public void show(Player p) {
	    p.openInventory(inv);
	}
	
	@EventHandler
	  public void onInventoryClick(InventoryClickEvent e){
	    // Titles are compared ignoring case; the player-head submenus have other titles, so their
	    // clicks return here and are handled by PlayerHeadsMenu.
	    if(!e.getInventory().getName().equalsIgnoreCase(inv.getName()))
	      return;
	    // Empty slots and items without meta are skipped before any display name is read.
	    if(e.getCurrentItem() == null || e.getCurrentItem().getItemMeta() == null)
	    	return;
	    // Each check is a substring test on the display name, and the checks are separate ifs
	    // rather than an else-if chain, so a name containing several labels runs every matching
	    // branch.
	    if(e.getCurrentItem().getItemMeta().getDisplayName().contains("Creative Mode")) { 
			// Cancelling keeps the button in the menu instead of letting the player pick it up.
			e.setCancelled(true);
			Player p = (Player)e.getWhoClicked();
			e.getWhoClicked().setGameMode(GameMode.CREATIVE);
			p.sendMessage(ChatColor.GREEN + "Creative Mode set!");
			e.getWhoClicked().closeInventory();
			}
	    
	    if(e.getCurrentItem().getItemMeta().getDisplayName().contains("Survival Mode")) { 
			e.setCancelled(true);
			Player p = (Player)e.getWhoClicked();
			e.getWhoClicked().setGameMode(GameMode.SURVIVAL);
			p.sendMessage(ChatColor.GREEN + "Survival Mode set!");
			e.getWhoClicked().closeInventory();
			}
	    if(e.getCurrentItem().getItemMeta().getDisplayName().contains("Adventure Mode")) { 
			e.setCancelled(true);
			Player p = (Player)e.getWhoClicked();
			e.getWhoClicked().setGameMode(GameMode.ADVENTURE);
			p.sendMessage(ChatColor.GREEN + "Adventure Mode set!");
			e.getWhoClicked().closeInventory();
			}
	    if(e.getCurrentItem().getItemMeta().getDisplayName().contains("Heal Yourself")) { 
			e.setCancelled(true);
			Player p = (Player)e.getWhoClicked();
			e.getWhoClicked().setHealth(20.0);
			p.sendMessage(ChatColor.RED + "You have been healed!");
			e.getWhoClicked().closeInventory();
			}
	    if(e.getCurrentItem().getItemMeta().getDisplayName().contains("Feed Your Hunger")) { 
			e.setCancelled(true);
			Player p = (Player)e.getWhoClicked();
			p.setFoodLevel(20);
			p.sendMessage(ChatColor.RED + "Your hunger has been filled!");
			e.getWhoClicked().closeInventory();
			}
	    if(e.getCurrentItem().getItemMeta().getDisplayName().contains("Time Day")) { 
			e.setCancelled(true);
			Player p = (Player)e.getWhoClicked();
			e.getWhoClicked().getWorld().setTime(0);
			p.sendMessage(ChatColor.AQUA + "Time day set!");
			e.getWhoClicked().closeInventory();
			}
	    if(e.getCurrentItem().getItemMeta().getDisplayName().contains("Weather Sun")) { 
			e.setCancelled(true);
			Player p = (Player)e.getWhoClicked();
			e.getWhoClicked().getWorld().setStorm(false);
			p.sendMessage(ChatColor.GRAY + "Weather Storm cleared!");
			e.getWhoClicked().closeInventory();
			}
	    if(e.getCurrentItem().getItemMeta().getDisplayName().contains("Time Night")) { 
			e.setCancelled(true);
			Player p = (Player)e.getWhoClicked();
			e.getWhoClicked().getWorld().setTime(14000);
			p.sendMessage(ChatColor.BLACK + "Time Night set!");
			e.getWhoClicked().closeInventory();
			}
	    if (e.getCurrentItem().getItemMeta().getDisplayName().contains("Killall")) { 
			e.setCancelled(true);
			// Counts only the entities actually removed in the loop below, and that count is
			// reported to the clicker.
			int kills = 0;
			Player p = (Player)e.getWhoClicked();
			
			for (Entity n: p.getWorld().getEntities()){
				// Removes only living entities in the clicker's own world; players and other human
				// entities are skipped, and non-living entities such as dropped items stay.
				if (
					n instanceof LivingEntity && 
					!(n instanceof Player) &&
					!(n instanceof HumanEntity) ){
					n.remove();
					kills++;
				}
			}
			p.sendMessage(ChatColor.RED + "Killed " + kills + " Mobs");
			e.getWhoClicked().closeInventory();
			}
	    if (e.getCurrentItem().getItemMeta().getDisplayName().contains("Kick Player")) {
			e.setCancelled(true);
			Player p = (Player)e.getWhoClicked();
			// A fresh 54-slot inventory held by the clicker is built on every click, so it lists
			// whoever is online at that moment.
			Inventory playerheads = Bukkit.createInventory(p, 54, "Kick a Player");
			// Heads are added with addItem, so they fill from slot 0 in the order the server
			// returns online players, and the clicker is included.
			for(Player t : p.getServer().getOnlinePlayers()){
		         //set the item type to a player skull
		         ItemStack is=new ItemStack(Material.SKULL_ITEM);
		         //grab the item's meta
		         ItemMeta sm= is.getItemMeta();
		         //sets the durability of the skull (making it a player head and not a skeleton head)
		         is.setDurability((short) 3); 
		         //set the player skull's display name
		         sm.setDisplayName(t.getName()); 
		         //save the updated metadata into the skull's meta
		         is.setItemMeta(sm);
		         //add the skull to the gui inventory
		         playerheads.addItem(is);
			}
		         // Slot 53 is the last of the 54 slots, so with 54 or more players online the head
		         // that landed there is replaced. PlayerHeadsMenu turns a click on this button
		         // into kicking everyone except the clicker.
		         playerheads.setItem(playerheads.getSize()-1, kickAllItem);
		         //open the gui for this player
		         p.openInventory(playerheads);
			
		}
		  if (e.getCurrentItem().getItemMeta().getDisplayName().contains("Ban Player")) {
		    e.setCancelled(true);
		    Player p = (Player)e.getWhoClicked();
		    // Same layout as the kick submenu but without the Kick all button; PlayerHeadsMenu
		    // finds this inventory by this exact title, so both strings must change together.
		    Inventory playerheads = Bukkit.createInventory(p, 54, "Ban a Player");
		    for (Player t : p.getServer().getOnlinePlayers()) {
		      //set the item type to a player skull
		      ItemStack is = new ItemStack(Material.SKULL_ITEM);
		      //grab the item's meta
		      ItemMeta sm = is.getItemMeta();
		      //sets the durability of the skull (making it a player head and not a skeleton head)
		      is.setDurability((short)3);
		      //set the player skull's display name
		      sm.setDisplayName(t.getName());
		      //save the updated metadata into the skull's meta
		      is.setItemMeta(sm);
		      //add the skull to the gui inventory
		      playerheads.addItem(is);
		    }
		    //open the gui for this player
		    p.openInventory(playerheads);
		  }
		  // Membership in fly decides the direction: the first click adds the name and enables
		  // flight, and a second click removes the name and disables flight.
		  if (e.getCurrentItem().getItemMeta().getDisplayName().contains("Fly")) {
			    e.setCancelled(true);
			    Player player = (Player)e.getWhoClicked();
			    if (!fly.contains(player.getName())) {
			      fly.add(player.getName());
			      player.setAllowFlight(true);
			      player.setFlying(true);
			      player.sendMessage("Turned on Flying mode");
			      e.getWhoClicked().closeInventory();
			    }
			    else {
			      fly.remove(player.getName());
			      player.setAllowFlight(false);
			      player.setFlying(false);
			      player.sendMessage("Turned off Flying mode");
			      e.getWhoClicked().closeInventory();
			    }
			  }
		  if (e.getCurrentItem().getItemMeta().getDisplayName().contains("Clear Inventory")) { 
				e.setCancelled(true);
				Player p = (Player)e.getWhoClicked();
				// Clears the clicker's own player inventory, not this menu.
				e.getWhoClicked().getInventory().clear();
				p.sendMessage(ChatColor.LIGHT_PURPLE + "Inventory Cleared!");
				e.getWhoClicked().closeInventory();
				}
		  // This button only sends a message and closes the menu.
		  if (e.getCurrentItem().getItemMeta().getDisplayName().contains("GodMode")) {
			  e.setCancelled(true);
			  Player p = (Player)e.getWhoClicked();
			  p.sendMessage(ChatColor.RED + "NEXT UPDATE");
			  e.getWhoClicked().closeInventory();
		  }
		  if (e.getCurrentItem().getItemMeta().getDisplayName().contains("Teleport to a player")) {
			    e.setCancelled(true);
			    Player p = (Player)e.getWhoClicked();
			    // The title must match the string PlayerHeadsMenu checks, because its handler
			    // teleports the clicker to the player named on the clicked head.
			    Inventory playerheads = Bukkit.createInventory(p, 54, "Pick a person to teleport to:");
			    for (Player t : p.getServer().getOnlinePlayers()) {
			      //set the item type to a player skull
			      ItemStack is = new ItemStack(Material.SKULL_ITEM);
			      //grab the item's meta
			      ItemMeta sm = is.getItemMeta();
			      //sets the durability of the skull (making it a player head and not a skeleton head)
			      is.setDurability((short)3);
			      //set the player skull's display name
			      sm.setDisplayName(t.getName());
			      //save the updated metadata into the skull's meta
			      is.setItemMeta(sm);
			      //add the skull to the gui inventory
			      playerheads.addItem(is);
			    }
			    //open the gui for this player
			    p.openInventory(playerheads);
			    }
		  }
	  }
