/*
 * A Bukkit plugin that keeps one chat message in the config under the key "message". Players with
 * the matching permission can show it with /apply, replace it with /applyset, or restore a default
 * with /applyreset. Each change is written to the config file immediately. Commands sent by a
 * non-player fall through with no reply.
 */
package me.MiriVia;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class ApplyMe extends JavaPlugin{

	public void onEnable(){
		this.getLogger().info("MTApply has been enabled! Made by SampleDev");
		// Copies any default values into the live config so that saveConfig writes them to disk.
		this.getConfig().options().copyDefaults(true);
		saveConfig();
	}

	public void onDisable(){
		this.getLogger().info("MTApply has been disabled! Made by SampleDev");
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
		// Command one - apply

		if(cmd.getName().equalsIgnoreCase("apply") && sender instanceof Player){
			Player player = (Player) sender;

			if(player.hasPermission("apply.use")){
				// Replaces %p with the player's name before translating '&' colour codes, so "&aHi
				// %p" for player Alex becomes green "Hi Alex".
				String toDisplay = ChatColor.translateAlternateColorCodes('&', 
						getConfig().getString("message").replace("%p", player.getName()));
				player.sendMessage(toDisplay);
			}else{
				player.sendMessage(ChatColor.DARK_BLUE + "You are not permitted to apply at this time. If you believe this is in error, contact an administrator.");
			}

			return true;
		}

		// Command two - applyset
		if(cmd.getName().equalsIgnoreCase("applyset") && sender instanceof Player){
			Player player = (Player) sender;

			if(player.hasPermission("apply.set")){
				if(args.length == 0){
					sender.sendMessage(ChatColor.RED + "Please specify a message to be set!");
					return true;
				}

				// Join the arguments after the command into the message.
				String apply;

				StringBuilder builder = new StringBuilder();
				// Each argument gets a trailing space, so the arguments "Apply" and "here" are
				// stored as "Apply here ".
				for (int i = 0; i < args.length; i++) {
					builder.append(args[i] + " ");
				}

				apply = builder.toString();

				// Set config section
				getConfig().set("message", apply);
				saveConfig(); // Saving config
				sender.sendMessage(ChatColor.GREEN + "Apply message set to: " + apply);

			}else{
				player.sendMessage(ChatColor.DARK_RED + "You do not have access to this command.");
			}
			return true;
		}

		// Command three - applyreset
		if(cmd.getName().equalsIgnoreCase("applyreset") && sender instanceof Player){
			Player player = (Player) sender;

			if(player.hasPermission("apply.reset")){

				// Resetting message.
				String reset = ChatColor.WHITE + "Use the command /applyset to change this message!";
				// The default message already holds a real colour code, so /apply's '&'
				// translation leaves it unchanged.
				getConfig().set("message", reset);
				saveConfig();
				sender.sendMessage(ChatColor.GREEN + "Apply message has been reset.");

			}else{
				player.sendMessage(ChatColor.DARK_RED + "You do not have access to this command.");
			}
			return true;
		}

		// Returning true means Bukkit never shows usage text, even for non-player senders.
		return true;
	}
}
