// Bukkit API stand-in.
package org.bukkit.event.enchantment;

import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerEvent;
import org.bukkit.inventory.ItemStack;

/**
 * Bukkit's is a cancellable inventory event with an enchantment map.
 */
public class EnchantItemEvent extends PlayerEvent {
	private final ItemStack item;
	private final int expLevelCost;

	public EnchantItemEvent(Player enchanter, ItemStack item, int expLevelCost) { super(enchanter); this.item = item; this.expLevelCost = expLevelCost; }
	public Player getEnchanter() { return getPlayer(); }
	public ItemStack getItem() { return item; }
	public int getExpLevelCost() { return expLevelCost; }
}
