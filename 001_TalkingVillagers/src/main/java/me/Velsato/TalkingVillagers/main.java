/*
 * Makes villagers talk back: when a player right-clicks a villager, the player may receive one of
 * four message lines read from the plugin config. Enabling registers the class as its own listener
 * and saves the config with its defaults, so the message keys exist before any click reads them.
 */
package me.Velsato.TalkingVillagers;

import java.util.Random;
import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.entity.Villager;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class main extends JavaPlugin implements Listener {
	
	 public final Logger logger = Logger.getLogger("Minecraft");

	 public static main plugin;

	   
	  
	 public void onDisable(){
	         PluginDescriptionFile pdfFile=this.getDescription();
	         this.logger.info( pdfFile.getName() + "has been Disabled!" );
	     }

	 public void onEnable(){
	        PluginDescriptionFile pdfFile=this.getDescription();
	        // The class is both plugin and listener, so this lets onInteract receive events.
	        this.getServer().getPluginManager().registerEvents(this,this);
	        this.logger.info( pdfFile.getName() + "Plugin Version:" + pdfFile.getVersion() + "has been Enabled!" );
	        // Copying defaults fills absent keys from the bundled config, and saveConfig writes
	        // them to disk.
	        this.getConfig().options().copyDefaults(true);
	        this.saveConfig();
	     }
	 
	 @EventHandler
     public void onInteract(PlayerInteractEntityEvent event){
		  Player player = event.getPlayer();
	      // Clicks on any other entity type are ignored.
	      if (event.getRightClicked() instanceof Villager){
	    	  Random generator = new Random();

	          // The body runs exactly once per click.
	          for (int i = 1; i <= 1; i++){
	              // a roll of 0 leaves the villager silent
	              int rand = generator.nextInt(5);
	              
	              // nextInt(5) yields 0 to 4, so each message has a one-in-five chance; a roll of
	              // 3 sends Message3.
	              if (rand == 1){
		        	  player.sendMessage(ChatColor.YELLOW + "[Villager]" + ChatColor.WHITE + getConfig().getString("Message1"));
		        	  }
		          if (rand == 2){
		        	  player.sendMessage(ChatColor.YELLOW + "[Villager]" + ChatColor.WHITE + getConfig().getString("Message2"));
				      }
	              if (rand == 3){
			          player.sendMessage(ChatColor.YELLOW + "[Villager]" + ChatColor.WHITE + getConfig().getString("Message3"));
			          }
		          if (rand == 4){
			          player.sendMessage(ChatColor.YELLOW + "[Villager]" + ChatColor.WHITE + getConfig().getString("Message4"));
			          }
	          }
	     }
	 }
}
