/*
 * Checks when the villager's name tag and chat line come back after a click: with chat on, a
 * second click at once brings a second message naming the villager; with chat off, a click within
 * 200 ticks leaves a hand-hidden tag hidden, and at tick 200 the name is cleared.
 */
package me.Velsato.TalkingVillagers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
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
	public void chatMessageEndsCooldownAtOnce() throws Exception {
		Server server = new Server(plugins.getRoot());
		server.load(new File("target/classes"));
		server.console("Steve click villager");
		server.console("Steve click villager");
		List<String> messages = server.player("Steve").messages;
		assertEquals(2, messages.size());
		// The second line repeats whatever name the villager's tag now holds.
		assertEquals("§e[Villager]§f" + server.villager.name, messages.get(1));
		assertTrue(server.villager.nameVisible);
	}

	@Test
	public void nameTagHoldsCooldownFor200Ticks() throws Exception {
		Files.writeString(new File(plugins.newFolder("TalkingVillagers"), "config.yml").toPath(), "PlayerMessage: 'false'\n");
		Server server = new Server(plugins.getRoot());
		JavaPlugin plugin = server.load(new File("target/classes"));
		Set<String> lines = IntStream.range(0, 5).mapToObj(i -> plugin.getConfig().getString("Message" + i)).collect(Collectors.toSet());
		server.console("Steve click villager");
		assertTrue(lines.contains(server.villager.name) && server.villager.nameVisible);
		server.villager.setCustomNameVisible(false);
		server.console("Steve click villager");
		// Both clicks came at tick 0, so this wait stops the clock at 199 and the next wait
		// reaches 200, where the name must be cleared.
		server.console("wait 199");
		assertTrue(lines.contains(server.villager.name) && !server.villager.nameVisible);
		server.console("wait 1");
		assertEquals("", server.villager.name);
		server.console("Steve click villager");
		assertTrue(server.villager.nameVisible);
		assertTrue(server.player("Steve").messages.isEmpty());
	}
}
