// Stand-in for the Bukkit API: the villager, keeping and printing its name tag.
package org.bukkit.entity;

public class Villager {
	public String name;
	public boolean nameVisible;

	public void setCustomName(String name) {
		this.name = name;
		System.out.println("[villager name] " + name);
	}

	public void setCustomNameVisible(boolean visible) {
		nameVisible = visible;
		System.out.println("[villager name visible] " + visible);
	}
}
