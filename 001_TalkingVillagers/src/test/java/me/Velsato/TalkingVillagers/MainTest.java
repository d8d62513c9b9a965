/*
 * Loads the plugin into a Server whose plugins directory is a temporary folder, using
 * target/classes as its jar, and checks two things: a start and stop keep an owner's config line,
 * add the jar's defaults and log both states, and villager clicks bring chat lines only now and
 * then.
 */
package me.Velsato.TalkingVillagers;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Set;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;
import java.util.logging.StreamHandler;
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
	public void startCompletesOwnersConfigAndStopLogs() throws Exception {
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		StreamHandler handler = new StreamHandler(log, new SimpleFormatter());
		Logger.getLogger("Minecraft").addHandler(handler);
		// The folder is named as in plugin.yml, since Server.load gives each plugin the data
		// folder of that name.
		File config = new File(plugins.newFolder("TalkingVillagers"), "config.yml");
		Files.writeString(config.toPath(), "Message1: Owner line\n");
		Server server = new Server(plugins.getRoot());
		server.load(new File("target/classes"));
		server.stop();
		// StreamHandler buffers its output, so it is flushed before the captured log is read.
		handler.flush();
		String saved = Files.readString(config.toPath());
		// Message4 can appear only if the plugin saved with defaults copied in, because
		// FileConfiguration.save writes the jar's defaults only then.
		assertTrue(saved.contains("Message1: Owner line") && saved.contains("Message4: Mind the zombies."));
		assertTrue(log.toString().contains("TalkingVillagersPlugin Version:1.0has been Enabled!"));
		assertTrue(log.toString().contains("TalkingVillagershas been Disabled!"));
	}

	@Test
	public void villagerTalksInChatOnSomeClicksOnly() throws Exception {
		Server server = new Server(plugins.getRoot());
		JavaPlugin plugin = server.load(new File("target/classes"));
		Set<String> lines = IntStream.rangeClosed(1, 4).mapToObj(i -> "§e[Villager]§f" + plugin.getConfig().getString("Message" + i)).collect(Collectors.toSet());
		for (int i = 0; i < 100; i++) {
			server.console("Steve click villager");
			server.console("Alex click pig");
		}
		List<String> messages = server.player("Steve").messages;
		// Between 1 and 99 messages from 100 clicks means the villager talks on some clicks only,
		// and each message must be one of the four tagged lines.
		assertTrue(messages.size() > 0 && messages.size() < 100 && lines.containsAll(messages));
		// Alex clicked the String "pig", not a Villager, so nothing may reach him.
		assertTrue(server.player("Alex").messages.isEmpty());
	}
}
