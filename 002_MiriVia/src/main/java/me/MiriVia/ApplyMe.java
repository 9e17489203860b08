/*
 * Bukkit plugin that keeps one chat message under the config key "message" and offers three
 * commands to show, set or reset it, each needing its own permission. The /apply command reads the
 * message, puts the player's name in place of %p and converts & colour codes. The /applyset and
 * /applyreset commands overwrite the key and save the config to disk at once.
 */
package me.MiriVia;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class ApplyMe extends JavaPlugin {
 
    @Override
    public void onEnable() {
        getLogger().info("ApplyMe has been enabled! Made by ExampleDev");
        // Copies the bundled defaults into the live config and writes them out.
        getConfig().options().copyDefaults(true);
        saveConfig();
    }

 
    @Override
    public void onDisable() {
        getLogger().info("ApplyMe has been disabled! Made by ExampleDev");
    }
   
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String CommandLabel, String[] args) {
		if (cmd.getName().equalsIgnoreCase("apply") && sender instanceof Player) {
			Player player = (Player) sender;
			if (player.hasPermission("apply.use")) {
				// For player Steve, a stored "&aHi %p" becomes "Hi Steve" shown in green.
				String toDisplay = ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("message").replace("%p", player.getName()));
				player.sendMessage(toDisplay);
			} else {
				player.sendMessage(ChatColor.DARK_BLUE + "You are not permitted to apply at this time. If you believe this is in error, contact an administrator.");
			}
			return true;
			}	
		else if(cmd.getName().equalsIgnoreCase("applyset") && sender instanceof Player) {
    		Player player = (Player) sender;
    		if (player.hasPermission("apply.set")) {
    			// With no words given, the stored message is left unchanged.
    			if(args.length == 0) {
    				sender.sendMessage(ChatColor.RED + "Please specify a message to be set!");
    					return true;
    			}
    				StringBuilder builder = new StringBuilder();
    				// Each word is followed by a space, so ["hello","world"] is stored as "hello
    				// world ".
    				for(int i = 0; i < args.length; i++) {
    					builder.append(args[i] + " ");
    				}
    				String apply = builder.toString();
    				this.getConfig().set("message", apply);
    				this.saveConfig();
    				sender.sendMessage(ChatColor.GREEN + "Apply message set to: " + apply);	
    			    return true;
    			} else {
    				player.sendMessage(ChatColor.DARK_RED + "You do not have access to this command.");
    				return true;
    			}
    		}
		else if(cmd.getName().equalsIgnoreCase("applyreset") && sender instanceof Player) {
    		Player player = (Player) sender;
    			if (player.hasPermission("apply.reset")) {
    				// The colour is stored already applied, so no & code is needed here.
    				String reset = ChatColor.WHITE + "Use the command /applyset to change this message!";
    				this.getConfig().set("message", reset);
    				this.saveConfig();
    				sender.sendMessage(ChatColor.GREEN + "Apply message has been reset.");
    			} else {
    				player.sendMessage(ChatColor.DARK_RED + "You do not have access to this command.");
    			}
    			return true;
    		}
   		// Console senders and any other command name end here with no reply.
   		return true;    
    }
}
