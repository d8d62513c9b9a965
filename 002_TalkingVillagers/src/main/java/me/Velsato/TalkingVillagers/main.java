/*
 * Makes villagers speak a random configured line when a player right-clicks them, as a temporary
 * name tag, a chat message to the player, or both. Enabling registers the class as its own
 * listener and saves config defaults. A list of player names blocks repeat clicks until the
 * handling for that player finishes.
 */
package me.Velsato.TalkingVillagers;

import java.util.ArrayList;
import java.util.Random;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.entity.Villager;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class main extends JavaPlugin implements Listener{

	public final Logger logger = Logger.getLogger("Minecraft");
	public static main plugin;

	/**
	 * A name here makes that player's further villager clicks do nothing.
	 */
	ArrayList<String> cooldown = new ArrayList<String>();

	public void onDisable(){
		PluginDescriptionFile pdfFile = this.getDescription();
		this.logger.info(pdfFile.getName() + "has been Disabled!");
	}

	public void onEnable(){
		PluginDescriptionFile pdfFile = this.getDescription();
		this.getServer().getPluginManager().registerEvents(this, this);
		this.logger.info(pdfFile.getName() + "Plugin Version:" +pdfFile.getVersion() + "has been Enabled!");


		// Adds missing keys from the default config before saving.
		getConfig().options().copyDefaults(true);
		saveConfig();

	}


	@EventHandler
	public void onInteract(PlayerInteractEntityEvent e){
		final Player p = e.getPlayer();
		if (e.getRightClicked() instanceof Villager){
			if (!cooldown.contains(p.getName())){

			Random random = new Random();

			cooldown.add(p.getName());

			// Runs exactly once, since i starts and ends at 1.
			for (int i = 1; i <=1; i++){

				// Picks 0 to 4, so t = 3 reads key Message3.
				int t = random.nextInt(5);

					
					if (getConfig().getString("HeadName").equalsIgnoreCase("true"))
					{
						

						
						final Villager v = (Villager) e.getRightClicked();
						
						v.setCustomName(getConfig().getString("Message" + t));
						v.setCustomNameVisible(true); 
						// Hide the name tag again and end the cooldown after 200 ticks
						Bukkit.getScheduler().scheduleSyncDelayedTask(this, new Runnable()    {
							public void run()
							{

								

								v.setCustomName("");
								v.setCustomNameVisible(false); 

								cooldown.remove(p.getName());
							}
						}, 200);


					}
					else
						cooldown.remove(p.getName());

					// Checked independently of HeadName, so both outputs can show the same line.
					if (getConfig().getString("PlayerMessage").equalsIgnoreCase("true"))
					{
						p.sendMessage(ChatColor.YELLOW + "[Villager]" + ChatColor.WHITE + getConfig().getString("Message" + t));

						cooldown.remove(p.getName());
					}

			}
		}
		}
	}
}
