// Stand-in for the Bukkit API: whoever runs a command.
package org.bukkit.command;

public interface CommandSender {
	void sendMessage(String text);
}
