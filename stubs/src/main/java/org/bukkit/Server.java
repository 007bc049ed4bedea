// Stands in for Bukkit's Server and for the Minecraft server that runs it, with its console; no registry here serves either.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	public PrintStream out = new PrintStream(System.out, true, "UTF-8");
	public final List<Player> players = new ArrayList<Player>();
	public final Set<String> banned = new HashSet<String>();
	public final World world = new World();
	public Block sign;
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, JavaPlugin> commands = new HashMap<String, JavaPlugin>();
	private final CommandSender console = message -> out.println("console: " + message);

	public Server(File jar) throws Exception {
		Bukkit.server = this;
		URLClassLoader loader = new URLClassLoader(new URL[] { jar.toURI().toURL() }, Server.class.getClassLoader());
		Map<String, Object> description = new Yaml().load(loader.findResource("plugin.yml").openStream());
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).newInstance();
		plugin.dataFolder = new File(jar.getAbsoluteFile().getParentFile(), (String) description.get("name"));
		for (Object command : ((Map<?, ?>) description.get("commands")).keySet())
			commands.put((String) command, plugin);
		plugin.onEnable();
		out.println(description.get("name") + " enabled");
	}
	public Player[] getOnlinePlayers() { return players.toArray(new Player[0]); }
	public PluginManager getPluginManager() { return pluginManager; }
	/**
	 * The owner argument is dropped, so the inventory gets no holder, unlike Bukkit, where the
	 * owner becomes its holder.
	 */
	public Inventory createInventory(Object owner, int size, String title) { return new Inventory(size, title); }
	/**
	 * Names are compared case-sensitively here, unlike Bukkit's getPlayerExact, which ignores
	 * case.
	 */
	public Player getPlayerExact(String name) {
		for (Player player : players)
			if (player.getName().equals(name))
				return player;
		return null;
	}
	public boolean dispatch(CommandSender sender, String line) {
		String[] words = line.split(" ");
		String name = words[0].toLowerCase();
		if (!commands.containsKey(name)) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return false;
		}
		return commands.get(name).onCommand(sender, new Command(name), words[0], Arrays.copyOfRange(words, 1, words.length));
	}
	public void run(String line) {
		String[] words = line.split(" ");
		Player player = words.length > 1 ? getPlayerExact(words[1]) : null;
		try {
			switch (words[0]) {
			case "join":
				if (banned.contains(words[1])) {
					out.println(words[1] + " is banned from this server");
					break;
				}
				boolean op = words.length > 2 && words[2].equals("op");
				player = new Player(world, words[1], op, Arrays.asList(words).subList(op ? 3 : 2, words.length));
				players.add(player);
				pluginManager.callEvent(new PlayerJoinEvent(player));
				break;
			case "cmd":
				dispatch(player, line.split(" ", 3)[2]);
				break;
			case "console":
				dispatch(console, line.split(" ", 2)[1]);
				break;
			case "sign":
				SignChangeEvent change = new SignChangeEvent(Arrays.copyOf(line.split(" ", 3)[2].split("\\|"), 4));
				pluginManager.callEvent(change);
				sign = new Block(new Sign(change.lines));
				break;
			case "use":
				if (words[2].equals("sign")) {
					pluginManager.callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, sign));
					break;
				}
				player.held = Integer.parseInt(words[2]);
				pluginManager.callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR, null));
				break;
			case "click":
				int slot = Integer.parseInt(words[2]);
				InventoryClickEvent click = new InventoryClickEvent(player, player.open == null ? player.inventory : player.open, slot);
				pluginManager.callEvent(click);
				// An uncancelled click empties the slot, where Bukkit would move the item onto the
				// cursor.
				if (!click.cancelled)
					click.getInventory().setItem(slot, null);
				break;
			case "move":
				player.x = Double.parseDouble(words[2]);
				player.y = Double.parseDouble(words[3]);
				player.z = Double.parseDouble(words[4]);
				break;
			case "hurt":
				player.health -= Integer.parseInt(words[2]);
				player.food -= Integer.parseInt(words[2]);
				break;
			case "rain":
				world.storm = true;
				break;
			case "spawn":
				for (int i = 0; i < Integer.parseInt(words[2]); i++)
					if (words[1].equals("mob"))
						new LivingEntity(world);
					else
						new Entity(world);
				break;
			case "state":
				out.println("world time=" + world.time + " storm=" + world.storm + " entities=" + world.entities
						+ " sign=" + (sign == null ? null : Arrays.toString(((Sign) sign.getState()).lines)));
				for (Player p : players)
					out.println(p.getName() + " mode=" + p.mode + " health=" + p.health + " food=" + p.food + " flying=" + p.flying
							+ " at=" + p.x + "," + p.y + "," + p.z + " open=" + p.open + " items=" + p.inventory);
				break;
			default:
				out.println("Unknown: " + line);
			}
		} catch (Exception e) {
			e.printStackTrace(out);
		}
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File(args[0]));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for (String line; (line = in.readLine()) != null && !line.equals("stop");)
			server.run(line);
		server.out.println("Server stopped");
	}
}
