// Bukkit API stand-in.
package org.bukkit.entity;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.event.player.PlayerGameModeChangeEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Player implements CommandSender {
	private final String name;
	private final Location location;
	private final Collection<String> permissions;
	private final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<>();
	private GameMode gameMode = GameMode.SURVIVAL;

	public Player(String name, Location location, Collection<String> permissions) { this.name = name; this.location = location; this.permissions = permissions; }
	/**
	 * Only names listed at join count; Bukkit also applies permission defaults and op status.
	 */
	public boolean hasPermission(String permission) { return permissions.contains(permission); }
	public void sendMessage(String message) { System.out.println("[" + name + "] " + message); }
	public void addPotionEffect(PotionEffect effect) { addPotionEffect(effect, false); }
	public void addPotionEffect(PotionEffect effect, boolean force) { if (force || !effects.containsKey(effect.getType())) effects.put(effect.getType(), effect); }
	public Collection<PotionEffect> getActivePotionEffects() { return effects.values(); }
	public GameMode getGameMode() { return gameMode; }
	public Location getLocation() { return location; }
	public String toString() { return name; }

	public void setGameMode(GameMode mode) {
		if (mode == gameMode) return;
		Bukkit.getServer().getPluginManager().callEvent(new PlayerGameModeChangeEvent(this, mode));
		// Applied always here; Bukkit skips the change when the event is cancelled.
		gameMode = mode;
	}
}
