// Bukkit API stand-in.
package org.bukkit.plugin;

import java.io.File;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	private final Map<String, JavaPlugin> plugins = new LinkedHashMap<>();
	private final Set<JavaPlugin> enabled = new HashSet<>();
	private final List<Listener> listeners = new ArrayList<>();

	public JavaPlugin getPlugin(String name) { return plugins.get(name); }
	public Collection<JavaPlugin> getPlugins() { return plugins.values(); }
	public void disablePlugin(JavaPlugin plugin) { if (enabled.remove(plugin)) plugin.onDisable(); }
	public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }

	/** Loads each jar or class folder that holds a plugin.yml, then enables them. */
	public void loadPlugins(File[] files) throws Exception {
		for (File file : files) {
			URLClassLoader loader = new URLClassLoader(new URL[] {file.toURI().toURL()}, getClass().getClassLoader());
			URL yml = loader.findResource("plugin.yml");
			if (yml == null) continue;
			JavaPlugin plugin = (JavaPlugin) loader.loadClass(new PluginDescriptionFile(yml.openStream()).getMain()).getDeclaredConstructor().newInstance();
			plugins.put(plugin.getDescription().getName(), plugin);
		}
		// Enables here as well, whereas Bukkit's loadPlugins only loads and leaves enabling to the
		// server.
		for (JavaPlugin plugin : getPlugins()) {
			if (enabled.add(plugin)) plugin.onEnable();
		}
	}

	public void callEvent(Event event) {
		for (EventPriority priority : EventPriority.values()) {
			for (Listener listener : listeners) {
				for (Method method : listener.getClass().getMethods()) {
					EventHandler handler = method.getAnnotation(EventHandler.class);
					if (handler == null || handler.priority() != priority || !method.getParameterTypes()[0].isInstance(event)) continue;
					try {
						method.invoke(listener, event);
					} catch (ReflectiveOperationException e) {
						// A handler's exception ends the whole call here; Bukkit logs it and goes
						// on to the other handlers.
						throw new IllegalStateException(e);
					}
				}
			}
		}
	}
}
