// Bukkit API stand-in.
package org.bukkit.inventory;

import org.bukkit.Material;

public class ItemStack {
	private final int typeId, amount;

	public ItemStack(int typeId, int amount) { this.typeId = typeId; this.amount = amount; }
	public int getTypeId() { return typeId; }
	public int getAmount() { return amount; }
	public String toString() { return "ItemStack{" + Material.getMaterial(typeId) + " x " + amount + "}"; }
}
