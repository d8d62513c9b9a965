// Stand-in for the Bukkit API: the running stand-in server, reached statically.
package org.bukkit;

public class Bukkit {
	static Server server;

	public static Server getScheduler() {
		return server;
	}
}
