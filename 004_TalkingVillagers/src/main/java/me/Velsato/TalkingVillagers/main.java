/*
 * Shows a random configured message above a villager when a player right-clicks it, then hides it
 * after a delay. Enabling registers this object as its own event listener and writes the config
 * defaults to disk; each interaction reads one key from Message0 to Message4 and schedules a
 * main-thread task that blanks the name.
 */
package me.Velsato.TalkingVillagers;

import java.util.Random;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.entity.Villager;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class main extends JavaPlugin implements Listener
{
  public final Logger logger = Logger.getLogger("Minecraft");
  public static main plugin;

  public void onDisable()
  {
    PluginDescriptionFile pdfFile = getDescription();
    this.logger.info(pdfFile.getName() + "has been Disabled!");
  }

  public void onEnable()
  {
    PluginDescriptionFile pdfFile = getDescription();
    getServer().getPluginManager().registerEvents(this, this);
    this.logger.info(pdfFile.getName() + "Plugin Version:" + pdfFile.getVersion() + "has been Enabled!");
    getConfig().options().copyDefaults(true);
    saveConfig();
  }

  @EventHandler
  public void onInteract(PlayerInteractEntityEvent event)
  {
    if (event.getRightClicked() instanceof Villager)
      for (int i = 1; i <= 1; i++)
      {
        Random rand = new Random();
        // nextInt(5) returns 0 to 4, so a ran of 3 selects the key Message3.
        int ran = rand.nextInt(5);
        final Villager villager = (Villager)event.getRightClicked();
        villager.setCustomName(getConfig().getString("Message" + ran));
        villager.setCustomNameVisible(true);
        // Hide the message again after 200 ticks
        Bukkit.getScheduler().scheduleSyncDelayedTask(this, new Runnable()
        {
          // Runs on the server thread once the delay has passed and clears the name of the
          // captured villager.
          public void run() {
            villager.setCustomName(" ");
            villager.setCustomNameVisible(false);
          }
        }
        , 200L);
      }
  }
}
