/*
 * Makes villagers "talk" when a player right-clicks them, choosing one of five configured messages
 * at random. The message can appear as the villager's floating name tag, be sent to the player's
 * chat, or both, depending on the HeadName and PlayerMessage config switches. The cooldown list,
 * shared by the click handler and its scheduled task, keeps a player from triggering another
 * message while one is pending. An in-game command lets operators reload the config.
 */
package me.Velsato.TalkingVillagers;

import java.io.File;
import java.util.ArrayList;
import java.util.Random;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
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
     * Holds player names; while a name is present, onInteract ignores that player's clicks.
     */
    ArrayList<String> cooldown = new ArrayList<String>();
    FileConfiguration config;
    File cfile;
    
    @Override
    public void onDisable() {
    PluginDescriptionFile pdfFile = this.getDescription();
        this.logger.info(pdfFile.getName() +"has been Disabled!");
    }
    
    @Override
    public void onEnable() {
    PluginDescriptionFile pdfFile = this.getDescription();
    getServer().getPluginManager().registerEvents(this, this);
    this.logger.info(pdfFile.getName() +"Plugin Version:"+pdfFile.getVersion()+"has been Enabled!");
    // Copies the default keys from the plugin's bundled config into the saved file, so the Message
    // and switch keys are present.
    getConfig().options().copyDefaults(true);
    saveConfig();
    }
  
    
    @EventHandler
    public void onInteract(PlayerInteractEntityEvent e){
    	Player p = e.getPlayer();
    	
    	if(!(e.getRightClicked() instanceof Villager))
    		return;
    	if(cooldown.contains(p.getName()))
    		return;
    	
    	Random random = new Random();
    	
    	//Stops the person from getting more than one message
    	cooldown.add(p.getName());
    	
    	
    	// The loop body runs exactly once.
    	for (int i = 1; i <= 1; i++){
    		// nextInt(5) yields 0 to 4, so a roll of 3 reads the key Message3.
    		int messageindex = random.nextInt(5);
        	
    			// The switch is read as a string and matched case-insensitively against "true".
    			if(getConfig().getString("HeadName").equalsIgnoreCase("true")){
    				final Villager v = (Villager) e.getRightClicked();
    				String message = getConfig().getString("Message" + messageindex).replace("&", "§");
    		    	v.setCustomName(message);
    		    	v.setCustomNameVisible(true);
    			// Clear the name tag and the cooldown after 200 ticks
    			Bukkit.getScheduler().scheduleSyncDelayedTask(this, new Runnable(){
    		    	public void run(){
    		    		v.setCustomName("");
    		    		v.setCustomNameVisible(false);
    		    		cooldown.remove(p.getName());
    		    	}
    		    },
    		    200);
    			}
    			else
    				cooldown.remove(p.getName());
    			
    		// Independent of HeadName, so both branches can run, showing the same text because
    		// they share messageindex.
    		if(getConfig().getString("PlayerMessage").equalsIgnoreCase("true")){
    			String message = getConfig().getString("Message" + messageindex).replace("&", "§");
    			p.sendMessage(ChatColor.YELLOW + "[Villager]" + ChatColor.WHITE + message);
    			// Clears the cooldown at once, even when the name-tag task above is still pending.
    			cooldown.remove(p.getName());
    		}
    		
    		}
    	
 
    }
    
    @Override
	public boolean onCommand(CommandSender sender, Command Cmd, String commandLabel, String[] args){
		if(sender instanceof Player){
			Player player = (Player) sender;
			
			if(commandLabel.equalsIgnoreCase("villagersreload")){ 
				// Non-operators and the console get no reply.
				if(player.isOp()){
				 reloadConfig();
				 config=getConfig();

				  sender.sendMessage(ChatColor.GREEN + "Reloaded Roles config!");
				}
			}
			}
		
		// Always returning true stops Bukkit from printing the command's usage text.
		return true;
	}

}
