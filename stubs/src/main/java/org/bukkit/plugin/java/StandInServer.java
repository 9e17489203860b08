// Stand-in of a Bukkit server: enables one plug-in jar (or classes folder), runs the command lines of
// standard input, "<console or player>[:perm1,perm2] /<command> [args...]", then disables the plug-in.
package org.bukkit.plugin.java;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.yaml.snakeyaml.Yaml;

public class StandInServer {
	public static void main(String[] args) throws Exception {
		run(new File(args[0]), new File(args.length > 1 ? args[1] : "plugins"), new BufferedReader(new InputStreamReader(System.in)), System.out);
	}

	public static void run(File jar, File plugins, BufferedReader in, PrintStream out) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, StandInServer.class.getClassLoader());
		Map<String, Object> description;
		try (InputStream stream = loader.findResource("plugin.yml").openStream()) {
			description = new Yaml().load(stream);
		}
		String name = (String) description.get("name");
		Map<?, ?> commands = (Map<?, ?>) description.get("commands");
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.logger = Logger.getLogger(name);
		plugin.dataFolder = new File(plugins, name);
		plugin.onEnable();
		for (String line; (line = in.readLine()) != null;) {
			String[] words = line.split(" ");
			String[] sender = words[0].split(":", 2);
			List<String> permissions = Arrays.asList(sender.length > 1 ? sender[1].split(",") : new String[0]);
			CommandSender who = sender[0].equals("console") ? message -> out.println("console: " + message) : new Player() {
				public void sendMessage(String message) {
					out.println(sender[0] + ": " + message);
				}

				public String getName() {
					return sender[0];
				}

				public boolean hasPermission(String permission) {
					return permissions.contains(permission);
				}
			};
			String command = words[1].substring(1);
			// Commands missing from plugin.yml are skipped with no output, where Bukkit replies
			// with an unknown-command message.
			if (commands.containsKey(command)) {
				// The boolean onCommand returns is ignored, whereas Bukkit sends the command's
				// usage text when it is false.
				plugin.onCommand(who, new Command(command), command, Arrays.copyOfRange(words, 2, words.length));
			}
		}
		plugin.onDisable();
	}
}
