// Stand-in for the Bukkit API: a player right-clicks an entity.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerInteractEntityEvent {
	private final Player player;
	private final Object clicked;

	public PlayerInteractEntityEvent(Player player, Object clicked) {
		this.player = player;
		this.clicked = clicked;
	}

	public Player getPlayer() {
		return player;
	}

	public Object getRightClicked() {
		return clicked;
	}
}
