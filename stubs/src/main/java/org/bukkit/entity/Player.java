// Stand-in for the Bukkit API: a player, keeping and printing the messages it gets.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
	private final String name;
	public boolean op;
	public final List<String> messages = new ArrayList<>();

	public Player(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public boolean isOp() {
		return op;
	}

	public void sendMessage(String text) {
		messages.add(text);
		System.out.println("[to " + name + "] " + text);
	}
}
