// Stand-in for a Bukkit server: loads plugin jars and plays console lines as clicks, ticks and commands.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.entity.Villager;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	public final Villager villager = new Villager();
	private final File plugins;
	private final List<JavaPlugin> enabled = new ArrayList<>();
	private final Map<String, Player> players = new HashMap<>();
	private final List<Map.Entry<Listener, Method>> handlers = new ArrayList<>();
	private final List<Map.Entry<Long, Runnable>> tasks = new ArrayList<>();
	private final CommandSender console = text -> System.out.println("[console] " + text);
	private long tick;

	public Server(File plugins) {
		this.plugins = plugins;
		// Each new server replaces the static one here, while Bukkit's setServer refuses a second
		// server.
		Bukkit.server = this;
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("plugins"));
		for (String jar : args)
			server.load(new File(jar));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");)
			server.console(line);
		server.stop();
	}

	public JavaPlugin load(File file) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] { file.toURI().toURL() }, Server.class.getClassLoader());
		PluginDescriptionFile description = new PluginDescriptionFile(loader.getResourceAsStream("plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getMain()).getConstructor().newInstance();
		plugin.init(this, description, new File(plugins, description.getName()), loader);
		enabled.add(plugin);
		plugin.onEnable();
		return plugin;
	}

	public void stop() {
		for (JavaPlugin plugin : enabled)
			plugin.onDisable();
	}

	public Player player(String name) {
		return players.computeIfAbsent(name, Player::new);
	}

	public void console(String line) throws Exception {
		String[] words = line.trim().split("\\s+");
		if (words[0].startsWith("/"))
			command(console, words);
		else if (words.length > 1 && words[1].startsWith("/"))
			command(player(words[0]), Arrays.copyOfRange(words, 1, words.length));
		else if (words.length == 3 && words[1].equals("click"))
			click(player(words[0]), words[2].equals("villager") ? villager : words[2]);
		else if (words.length == 2 && words[0].equals("op"))
			player(words[1]).op = true;
		else if (words.length == 2 && words[0].equals("wait"))
			advance(Long.parseLong(words[1]));
		else if (!line.isBlank())
			System.out.println("unknown line: " + line);
	}

	private void command(CommandSender sender, String[] words) {
		String label = words[0].substring(1);
		for (JavaPlugin plugin : enabled)
			if (plugin.getDescription().getCommands().containsKey(label))
				plugin.onCommand(sender, new Command(), label, Arrays.copyOfRange(words, 1, words.length));
	}

	private void click(Player player, Object entity) throws Exception {
		PlayerInteractEntityEvent event = new PlayerInteractEntityEvent(player, entity);
		for (Map.Entry<Listener, Method> handler : handlers)
			if (handler.getValue().getParameterTypes()[0].isInstance(event))
				handler.getValue().invoke(handler.getKey(), event);
	}

	private void advance(long ticks) {
		for (long end = tick + ticks; tick < end;) {
			tick++;
			for (Map.Entry<Long, Runnable> task : new ArrayList<>(tasks))
				if (task.getKey() <= tick && tasks.remove(task))
					task.getValue().run();
		}
	}

	/**
	 * Returns the server itself, whereas Bukkit returns a separate PluginManager.
	 */
	public Server getPluginManager() {
		return this;
	}

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		for (Method method : listener.getClass().getMethods())
			if (method.isAnnotationPresent(EventHandler.class))
				handlers.add(Map.entry(listener, method));
	}

	/**
	 * Returns no task id, and the task runs only when a wait line moves the clock; Bukkit returns
	 * an id and runs the task from its own tick loop.
	 */
	public void scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) {
		tasks.add(Map.entry(tick + delay, task));
	}
}
