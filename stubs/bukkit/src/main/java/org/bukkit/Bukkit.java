// Bukkit API stand-in.
package org.bukkit;

import org.bukkit.command.ConsoleCommandSender;

public final class Bukkit {
	/**
	 * Built at class load here; Bukkit's server stays null until the implementation sets it.
	 */
	private static final Server server = new Server();

	public static Server getServer() { return server; }
	public static ConsoleCommandSender getConsoleSender() { return server.console; }
}
