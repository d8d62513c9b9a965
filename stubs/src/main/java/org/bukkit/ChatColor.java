// Stand-in for the Bukkit API: chat colours, printed as their § codes.
package org.bukkit;

/**
 * Only three of Bukkit's colours exist here.
 */
public enum ChatColor {
	YELLOW('e'), WHITE('f'), GREEN('a');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "§" + code;
	}
}
