/*
 * Checks that a click shows the name tag again even after it was hidden by hand, and that 200
 * ticks later the name becomes a single space and is hidden.
 */
package me.Velsato.TalkingVillagers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.stream.IntStream;

import org.bukkit.Server;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MainTest {
	@Rule
	public TemporaryFolder plugins = new TemporaryFolder();

	@Test
	public void everyClickShowsNameTagFor200Ticks() throws Exception {
		Server server = new Server(plugins.getRoot());
		JavaPlugin plugin = server.load(new File("target/classes"));
		server.console("Steve click villager");
		server.villager.setCustomNameVisible(false);
		server.console("Steve click villager");
		assertTrue(IntStream.range(0, 5).anyMatch(i -> server.villager.name.equals(plugin.getConfig().getString("Message" + i))));
		assertTrue(server.villager.nameVisible);
		// Both clicks happened at tick 0, so anything scheduled 200 ticks out comes due on the
		// last tick of this wait.
		server.console("wait 200");
		assertEquals(" ", server.villager.name);
		assertFalse(server.villager.nameVisible);
	}
}
