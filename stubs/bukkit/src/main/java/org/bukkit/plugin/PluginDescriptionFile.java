// Bukkit API stand-in.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile {
	private final Map<String, Object> yml;
	private final Map<String, Command> commands = new HashMap<>();

	public PluginDescriptionFile(InputStream plugin) {
		yml = new Yaml().load(plugin);
		// Needs a commands section; Bukkit's allows none.
		for (Object name : ((Map<?, ?>) yml.get("commands")).keySet()) commands.put(name.toString(), new Command(name.toString()));
	}

	public String getName() { return String.valueOf(yml.get("name")); }
	public String getMain() { return String.valueOf(yml.get("main")); }
	public String getVersion() { return String.valueOf(yml.get("version")); }
	/**
	 * Bukkit's gives attribute maps.
	 */
	public Map<String, Command> getCommands() { return commands; }
}
