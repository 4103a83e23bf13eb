// Bukkit API stand-in: the server (README.md).
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.enchantment.EnchantItemEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	private final PluginManager pluginManager = new PluginManager();
	final ConsoleCommandSender console = new ConsoleCommandSender();
	private final Map<String, Player> players = new HashMap<>();

	public static void main(String[] args) throws Exception {
		Server server = Bukkit.getServer();
		server.getPluginManager().loadPlugins(new File("plugins").listFiles());
		server.run(new BufferedReader(new InputStreamReader(System.in)));
	}

	public PluginManager getPluginManager() { return pluginManager; }
	/**
	 * Exact, case-sensitive lookup here; Bukkit's getPlayer(String) also accepts a name prefix.
	 */
	public Player getPlayer(String name) { return players.get(name); }

	public void run(BufferedReader in) throws Exception {
		for (String line; (line = in.readLine()) != null;) play(line.trim());
		for (JavaPlugin plugin : pluginManager.getPlugins()) pluginManager.disablePlugin(plugin);
	}

	/** Plays one line of input (README.md). */
	public void play(String line) {
		String[] words = line.split(" +");
		Player player = players.get(words[0]);
		if (line.startsWith("/")) {
			dispatchCommand(console, line.substring(1));
			return;
		}
		if (words[1].startsWith("/")) {
			pluginManager.callEvent(new PlayerCommandPreprocessEvent(player, line.substring(line.indexOf('/'))));
			// Dispatched whatever listeners did, since events here cannot be cancelled, unlike
			// Bukkit's command preprocess event.
			dispatchCommand(player, line.substring(line.indexOf('/') + 1));
			return;
		}
		switch (words[1]) {
		case "join":
			Location location = new Location(new World(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]), Double.parseDouble(words[5]));
			players.put(words[0], player = new Player(words[0], location, Arrays.asList(words).subList(6, words.length)));
			pluginManager.callEvent(new PlayerJoinEvent(player));
			break;
		case "place":
			pluginManager.callEvent(new BlockPlaceEvent(player, block(player, words)));
			break;
		case "break":
			pluginManager.callEvent(new BlockBreakEvent(player, block(player, words)));
			break;
		case "drop":
			pluginManager.callEvent(new PlayerDropItemEvent(player, new Item(item(words, 2))));
			break;
		case "pickup":
			pluginManager.callEvent(new PlayerPickupItemEvent(player, new Item(item(words, 2))));
			break;
		case "click":
			InventoryView view = new InventoryView(new Inventory(InventoryType.valueOf(words[2])), new Inventory(InventoryType.PLAYER));
			pluginManager.callEvent(new InventoryClickEvent(player, view, words.length > 3 ? item(words, 3) : null));
			break;
		case "enchant":
			pluginManager.callEvent(new EnchantItemEvent(player, new ItemStack(Integer.parseInt(words[2]), 1), Integer.parseInt(words[3])));
			break;
		case "die":
			ArrayList<ItemStack> drops = new ArrayList<>();
			for (int i = 2; i + 1 < words.length; i += 2) drops.add(item(words, i));
			pluginManager.callEvent(new PlayerDeathEvent(player, drops));
			// Prints what listeners left in the list instead of dropping the items into a world as
			// Bukkit does.
			console.sendMessage(player + " dropped " + drops);
			break;
		case "quit":
			pluginManager.callEvent(new PlayerQuitEvent(players.remove(words[0])));
		}
	}

	public void dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.split(" +");
		for (JavaPlugin plugin : pluginManager.getPlugins()) {
			Command command = plugin.getCommand(words[0].toLowerCase());
			if (command != null) {
				// The executor's boolean is ignored here; Bukkit shows the command's usage when it
				// returns false and a usage is set.
				command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
				return;
			}
		}
	}

	private static Block block(Player player, String[] words) {
		return new Block(player.getLocation().getWorld(), Integer.parseInt(words[3]), Integer.parseInt(words[4]), Integer.parseInt(words[5]), Integer.parseInt(words[2]));
	}

	private static ItemStack item(String[] words, int at) {
		return new ItemStack(Integer.parseInt(words[at]), Integer.parseInt(words[at + 1]));
	}
}
