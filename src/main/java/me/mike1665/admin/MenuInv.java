/*
 * The plugin's entry point: on enable it loads the config into a static field, registers itself,
 * PlayerHeadsMenu and RespawnEvent as listeners, builds the Menu and saves the config. The menu
 * opens three ways: the opmenu command, right-clicking a sign that onSignChange rewrote, and the
 * emerald handled by RespawnEvent, which issues the command.
 */
package me.mike1665.admin;

import me.mike1665.EventHandlers.RespawnEvent;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.block.Sign;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class MenuInv extends JavaPlugin implements Listener{
	public static FileConfiguration config;
	public static MenuInv plugin = null;

	   private Menu menu;
		@Override
	    public void onEnable()
	    {
			// config and plugin are set first because RespawnEvent and saveFile read them through
			// these static fields.
			config = getConfig();
			plugin = this;
			Bukkit.getServer().getPluginManager().registerEvents(this, this);
			Bukkit.getServer().getPluginManager().registerEvents(new PlayerHeadsMenu(), this);
			 Bukkit.getServer().getPluginManager().registerEvents(new RespawnEvent() ,this);
	        this.menu = new Menu(this);
	        config.get("Spawn");
	        saveFile();
	    }
	    /**
	     * Requires onEnable to have set plugin first.
	     */
	    public static void saveFile(){
	    	plugin.saveConfig();
	    }
	    @EventHandler
	    public void onSignChange(SignChangeEvent e) {
	      if (e.getLine(0).equalsIgnoreCase("[Op]")) {
	        e.setLine(0, "§3[OpMenu]");
	        e.setLine(1, "§eClick here");
	        e.setLine(2, "§eto open the");
	        e.setLine(3, "§1Op Menu!");
	      }
	    }
	    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args)
	    {
	    	// Non-player senders get no reply, and returning true in every case stops the server
	    	// from showing the usage text.
	    	if (!(sender instanceof Player))
	    		return true;
	    	Player player = (Player)sender;
	        if (cmd.getName().equalsIgnoreCase("opmenu") && (player.hasPermission("opmenu.cmd"))) {
	          this.menu.show(player.getPlayer());
	          player.sendMessage(ChatColor.RED + "Opened Op Menu");
	        }
	        
	        return true;
	      
	}
	@EventHandler
    public void onPlayerInteract(PlayerInteractEvent e) {
        if (e.getAction() != Action.RIGHT_CLICK_BLOCK)
            return;
        if (!(e.getClickedBlock().getState() instanceof Sign))
            return;
        Sign s = (Sign) e.getClickedBlock().getState();
        if (!s.getLine(0).equalsIgnoreCase("§3[OpMenu]"))
            return;
        // Opening from a sign needs both the opmenu.sign permission and operator status.
        if (e.getPlayer().hasPermission("opmenu.sign") && e.getPlayer().isOp()) {
            this.menu.show(e.getPlayer());
            e.getPlayer().sendMessage(ChatColor.AQUA + "Opened the OP Menu!");
        } else {
            e.getPlayer().sendMessage(ChatColor.DARK_RED + "You dont have permission!");
        }
    }
}
