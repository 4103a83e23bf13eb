// Bukkit API stand-in.
package org.bukkit.block;

import org.bukkit.World;

public class Block {
	private final World world;
	private final int x, y, z, typeId;

	public Block(World world, int x, int y, int z, int typeId) { this.world = world; this.x = x; this.y = y; this.z = z; this.typeId = typeId; }
	public World getWorld() { return world; }
	public int getX() { return x; }
	public int getY() { return y; }
	public int getZ() { return z; }
	public int getTypeId() { return typeId; }
}
