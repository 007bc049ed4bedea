/*
 * Boots the stub server on the compiled plugin in target/classes, drives it with text lines such
 * as join, cmd, click and use, and then checks the console text and the fields of stub players,
 * the world and inventories. Before each test the saved config is deleted and a new server is
 * built. This enables the plugin afresh and replaces the static server that stub entities reach
 * through Bukkit.getServer(). Most tests open the OP Menu as the op player Op and click fixed slot
 * numbers, running /opmenu again between clicks because the menu closes after a button.
 */
package me.mike1665.admin;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.Inventory;
import org.junit.Before;
import org.junit.Test;

public class OpMenuTest {
	/**
	 * The title begins with a colour code, because ChatColor.toString gives the section sign and
	 * the code, here §4.
	 */
	private static final String MENU = ChatColor.DARK_RED + "OP Menu";
	/**
	 * Collects everything the server prints through out, including player messages prefixed with
	 * "Name: " and kick notices.
	 */
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private Server server;

	@Before
	public void start() throws Exception {
		// With the saved file gone, getConfig falls back to the bundled config.yml, so the file
		// written by noEmeraldWhenSpawnIsFalse cannot leak into later tests.
		new File("target/OpMenu/config.yml").delete();
		// The data folder is placed beside target/classes under the plugin's name, which is where
		// the tests read and write config.yml.
		server = new Server(new File("target/classes"));
		// Swapped in after construction, so the "enabled" line goes to standard output and never
		// reaches the buffer.
		server.out = new PrintStream(out, true, "UTF-8");
	}
	/**
	 * Clears the buffer first, so the result holds only these lines' output; server.run prints
	 * exceptions instead of throwing, so a failing step shows up as a stack trace in the text, not
	 * as a test error.
	 */
	private String run(String... lines) throws Exception {
		out.reset();
		for (String line : lines)
			server.run(line);
		return out.toString("UTF-8");
	}
	private Player player(String name) { return server.getPlayerExact(name); }
	/**
	 * The op flag makes every hasPermission check pass.
	 */
	private Player menu() throws Exception {
		run("join Op op", "cmd Op opmenu");
		return player("Op");
	}
	/**
	 * server.sign holds only the most recently placed sign.
	 */
	private String[] sign() { return ((Sign) server.sign.getState()).lines; }

	@Test
	public void enableRegistersListenersAndSavesConfig() throws Exception {
		List<String> listeners = new ArrayList<String>();
		for (Listener listener : server.getPluginManager().listeners)
			listeners.add(listener.getClass().getSimpleName());
		assertEquals(Arrays.asList("MenuInv", "PlayerHeadsMenu", "RespawnEvent", "Menu"), listeners);
		assertEquals("Spawn: true\n", new String(Files.readAllBytes(Paths.get("target/OpMenu/config.yml"))));
	}

	@Test
	public void opmenuOpensOnlyForPlayersWithPermission() throws Exception {
		String said = run("join Op op", "join Bob", "cmd Op opmenu", "cmd Bob opmenu", "console opmenu");
		// Exactly one line, prefixed "Op: ", means neither Bob, who has no permissions, nor the
		// console got any reply.
		assertEquals("Op: ", said.substring(0, 4));
		assertEquals(1, said.split("\n").length);
		assertTrue(said.contains("Opened Op Menu"));
		assertEquals(MENU, player("Op").open.getTitle());
		// Odd slots 1 to 29, fifteen in all, must each hold a button.
		for (int slot = 1; slot < 30; slot += 2)
			assertNotNull(player("Op").open.getItem(slot));
		assertNull(player("Bob").open);
	}

	@Test
	public void opSignIsRewrittenAndOtherSignsStay() throws Exception {
		run("join Op op", "sign Op [oP]");
		// The tag is matched regardless of case; §3, §e and §1 are the stub ChatColor codes for
		// DARK_AQUA, YELLOW and DARK_BLUE.
		assertArrayEquals(new String[] { "§3[OpMenu]", "§eClick here", "§eto open the", "§1Op Menu!" }, sign());
		run("sign Op Shop|here");
		// Text split on "|" is padded to four lines with null by Arrays.copyOf, and an untagged
		// sign comes back unchanged.
		assertArrayEquals(new String[] { "Shop", "here", null, null }, sign());
	}

	@Test
	public void signOpensMenuForOpsWithPermissionOnly() throws Exception {
		run("join Op op", "join Bob opmenu.sign", "sign Op [Op]");
		assertTrue(run("use Op sign").contains("Opened the OP Menu!"));
		assertEquals(MENU, player("Op").open.getTitle());
		// Bob holds opmenu.sign but is not op, and he is still refused, so that node alone is not
		// enough.
		assertTrue(run("use Bob sign").contains("Bob: " + ChatColor.DARK_RED + "You dont have permission!"));
		assertNull(player("Bob").open);
		// Once a plain sign replaces the tagged one, using it prints nothing for either player.
		assertEquals("", run("sign Op Shop", "use Op sign", "use Bob sign"));
	}

	@Test
	public void joinGivesEmeraldOnlyWithPermission() throws Exception {
		run("join Op op", "join Bob");
		assertEquals(ChatColor.GREEN + "OpMenu " + ChatColor.YELLOW + "(Right-Click to open)", player("Op").inventory.getItem(8).getItemMeta().getDisplayName());
		assertNull(player("Bob").inventory.getItem(8));
	}

	@Test
	public void noEmeraldWhenSpawnIsFalse() throws Exception {
		Files.write(Paths.get("target/OpMenu/config.yml"), "Spawn: false\n".getBytes());
		// A new server loads the plugin again, so getConfig reads the rewritten file.
		server = new Server(new File("target/classes"));
		run("join Op op", "use Op 8");
		assertNull(player("Op").inventory.getItem(8));
	}

	@Test
	public void emeraldInHandOpensMenu() throws Exception {
		// Slot 0 is empty, so a right-click in the air with nothing held must not open the menu.
		run("join Op op", "use Op 0");
		assertNull(player("Op").open);
		run("use Op 8");
		assertEquals(MENU, player("Op").open.getTitle());
	}

	@Test
	public void gameModeButtonsSetModeCloseMenuAndStay() throws Exception {
		Player op = menu();
		Inventory menu = op.open;
		run("click Op 1");
		assertEquals(GameMode.CREATIVE, op.mode);
		assertNull(op.open);
		// The button is still there, which shows the click was cancelled, since Server.run empties
		// the slot of any uncancelled click.
		assertNotNull(menu.getItem(1));
		run("cmd Op opmenu", "click Op 5");
		assertEquals(GameMode.ADVENTURE, op.mode);
		run("cmd Op opmenu", "click Op 3");
		assertEquals(GameMode.SURVIVAL, op.mode);
	}

	@Test
	public void healAndFeed() throws Exception {
		Player op = menu();
		// hurt 5 drops health and food from 20 to 15; slots 7 and 9 must bring both back to 20.
		run("hurt Op 5", "click Op 7", "cmd Op opmenu", "click Op 9");
		assertEquals(20, op.health, 0);
		assertEquals(20, op.food);
	}

	@Test
	public void timeAndWeather() throws Exception {
		menu();
		// rain sets storm; slot 13 sets the time to 14000, slot 11 sets it to 0 and slot 15 clears
		// the storm.
		run("rain", "click Op 13");
		assertEquals(14000, server.world.time);
		run("cmd Op opmenu", "click Op 11", "cmd Op opmenu", "click Op 15");
		assertEquals(0, server.world.time);
		assertFalse(server.world.storm);
	}

	@Test
	public void killallRemovesOnlyMobs() throws Exception {
		menu();
		run("join Bob", "spawn mob 3", "spawn item 2");
		assertTrue(run("click Op 17").contains("Killed 3 Mobs"));
		// Players are living entities too but must survive: of Op, Bob, three mobs and two items,
		// only the two players and the two plain entities remain.
		assertEquals("[Player, Player, Entity, Entity]", server.world.entities.toString());
	}

	@Test
	public void kickHeadsKickAllSparesClickerAndGoneIsNotOnline() throws Exception {
		Player op = menu();
		run("join Bob", "join Carl", "join Dan", "click Op 19");
		Inventory heads = op.open;
		assertEquals("Kick a Player", heads.getTitle());
		assertEquals("Bob", heads.getItem(1).getItemMeta().getDisplayName());
		// Slot 53 holds the kick-all emerald.
		assertEquals(Material.EMERALD, heads.getItem(53).getType());
		assertTrue(run("click Op 1").contains("Bob was kicked: " + ChatColor.DARK_RED + "Kicked by OP Menu!"));
		assertNull(player("Bob"));
		// The head stays after the kick, so a second click finds no online player with that name.
		assertNotNull(heads.getItem(1));
		assertTrue(run("click Op 1").contains("Player not online!"));
		run("click Op 53");
		// Kick-all removes Bob, Carl and Dan but spares Op, who clicked.
		assertEquals(Arrays.asList(op), server.players);
	}

	@Test
	public void banKicksAndRefusesJoin() throws Exception {
		menu();
		run("join Bob", "click Op 21");
		assertTrue(run("click Op 1").contains("Banned by OP Menu!"));
		// The server refuses the join because Bob is now in its banned set.
		run("join Bob");
		assertNull(player("Bob"));
	}

	@Test
	public void teleportMovesToPlayer() throws Exception {
		Player op = menu();
		run("join Bob", "move Bob 1 2 3", "click Op 29");
		assertEquals("Pick a person to teleport to:", op.open.getTitle());
		run("click Op 1");
		// The teleport copies Bob's coordinates, so Op ends at 1, 2, 3.
		assertArrayEquals(new double[] { 1, 2, 3 }, new double[] { op.x, op.y, op.z }, 0);
	}

	@Test
	public void flyTogglesOnAndOff() throws Exception {
		Player op = menu();
		run("click Op 23");
		assertTrue(op.allowFlight && op.flying);
		// A second click on slot 23 turns both flags off and reports it.
		assertTrue(run("cmd Op opmenu", "click Op 23").contains("Turned off Flying mode"));
		assertFalse(op.allowFlight || op.flying);
	}

	@Test
	public void clearInventory() throws Exception {
		Player op = menu();
		run("click Op 25");
		// Clearing the inventory also removes the join emerald from slot 8.
		assertNull(op.inventory.getItem(8));
	}

	@Test
	public void godModeIsNextUpdate() throws Exception {
		Player op = menu();
		// Slot 27 only prints a notice and closes the menu.
		assertTrue(run("click Op 27").contains("NEXT UPDATE"));
		assertNull(op.open);
	}
}
