// Bukkit API stand-in.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerEvent;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends PlayerEvent {
	private final InventoryView view;
	private final ItemStack currentItem;

	public InventoryClickEvent(Player whoClicked, InventoryView view, ItemStack currentItem) { super(whoClicked); this.view = view; this.currentItem = currentItem; }
	/**
	 * Gives a Player here; Bukkit's gives a HumanEntity.
	 */
	public Player getWhoClicked() { return getPlayer(); }
	public InventoryView getView() { return view; }
	public ItemStack getCurrentItem() { return currentItem; }
}
