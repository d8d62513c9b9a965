// Stand-in for the Bukkit API: a command handed to onCommand.
package org.bukkit.command;

public class Command {
}
