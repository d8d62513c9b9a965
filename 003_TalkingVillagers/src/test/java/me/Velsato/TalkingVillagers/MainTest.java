/*
 * Checks that only an operator's /villagersreload brings in an edited config, whose &-codes must
 * arrive as § colours in both the chat line and the name tag.
 */
package me.Velsato.TalkingVillagers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.bukkit.Server;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MainTest {
	@Rule
	public TemporaryFolder plugins = new TemporaryFolder();

	@Test
	public void operatorsReloadBringsEditedColouredMessages() throws Exception {
		File config = new File(plugins.newFolder("TalkingVillagers"), "config.yml");
		Files.writeString(config.toPath(), "HeadName: 'false'\nPlayerMessage: 'false'\n");
		Server server = new Server(plugins.getRoot());
		server.load(new File("target/classes"));
		String edited = "";
		for (int i = 0; i < 5; i++)
			edited += "Message" + i + ": '&bNew'\n";
		Files.writeString(config.toPath(), edited);
		// The console's reply goes only to standard output, and the checks below pass only if
		// neither this reload nor the non-operator's took effect.
		server.console("/villagersreload");
		server.console("Steve /villagersreload");
		server.console("Steve click villager");
		List<String> messages = server.player("Steve").messages;
		assertEquals(0, messages.size());
		assertNotEquals("§bNew", server.villager.name);
		server.console("op Steve");
		server.console("Steve /villagersreload");
		server.console("Steve click villager");
		// messages is Steve's live list, so it gained both lines; the reloaded file lacks HeadName
		// and PlayerMessage, and getString then falls back to the jar's defaults for them.
		assertEquals(List.of("§aReloaded Roles config!", "§e[Villager]§f§bNew"), messages);
		assertEquals("§bNew", server.villager.name);
		assertTrue(server.villager.nameVisible);
	}
}
