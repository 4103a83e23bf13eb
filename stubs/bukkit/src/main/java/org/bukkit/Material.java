// Bukkit API stand-in.
package org.bukkit;

public enum Material {
	/**
	 * Only these five ids resolve and every other gives null; Bukkit knows far more.
	 */
	AIR(0), STONE(1), COBBLESTONE(4), DIAMOND(264), DIAMOND_SWORD(276);

	private final int id;

	Material(int id) { this.id = id; }
	public static Material getMaterial(int id) {
		for (Material material : values()) {
			if (material.id == id) return material;
		}
		return null;
	}
}
