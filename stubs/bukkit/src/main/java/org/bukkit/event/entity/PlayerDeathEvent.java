// Bukkit API stand-in.
package org.bukkit.event.entity;

import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerEvent;
import org.bukkit.inventory.ItemStack;

/**
 * Bukkit's extends EntityDeathEvent and also carries dropped exp.
 */
public class PlayerDeathEvent extends PlayerEvent {
	private final List<ItemStack> drops;

	public PlayerDeathEvent(Player entity, List<ItemStack> drops) { super(entity); this.drops = drops; }
	public Player getEntity() { return getPlayer(); }
	public List<ItemStack> getDrops() { return drops; }
}
