/*
 * Stand-in for the Minecraft server of Bukkit 1.12: a console host that loads the plug-in jars
 * named on its command line and takes typed lines; not the real server.
 */
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.ScoreboardManager;

public class Server {
	private final PrintStream out;
	private final PluginManager pluginManager;
	private final ScoreboardManager scoreboardManager = new ScoreboardManager();
	private final ConsoleCommandSender console = new ConsoleCommandSender(this);
	private final Map<String, Player> players = new LinkedHashMap<String, Player>();
	private final List<Player> online = new ArrayList<Player>();

	public Server(File folder, PrintStream out) {
		this.out = out;
		this.pluginManager = new PluginManager(this, new File(folder, "plugins"));
		// Each new Server replaces the static one here, whereas Bukkit's setServer throws once a
		// server is set, so this stub can run servers one after another in one JVM.
		Bukkit.setServer(this);
	}

	public static void main(String[] args) throws IOException {
		PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8");
		System.setOut(out);
		Server server = start(new File("."), out, args);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		String line;
		while ((line = in.readLine()) != null && server.line(line)) {
		}
		server.stop();
	}

	/** Loads each plug-in jar or classes folder, with plugins/NAME under folder as its data folder, and enables them. */
	public static Server start(File folder, PrintStream out, String... files) {
		Server server = new Server(folder, out);
		for (String file : files) {
			try {
				server.pluginManager.loadPlugin(new File(file));
			} catch (Exception e) {
				server.console.sendMessage("Could not load " + file + ": " + e);
			}
		}
		for (JavaPlugin plugin : server.pluginManager.getPlugins()) {
			plugin.onEnable();
		}
		return server;
	}

	public void stop() {
		for (JavaPlugin plugin : pluginManager.getPlugins()) {
			plugin.onDisable();
		}
	}

	/** Takes one typed line; false for stop. */
	public boolean line(String line) {
		String[] words = line.trim().split(" ");
		Player speaker = words[0].endsWith(":") ? getPlayer(words[0].substring(0, words[0].length() - 1)) : null;
		try {
			if (line.startsWith("/")) {
				dispatchCommand(console, line.substring(1));
			} else if (speaker != null) {
				speaker.chat(line.substring(line.indexOf(':') + 1).trim());
			} else if (words[0].equals("join") && !online.contains(player(words[1]))) {
				Player player = player(words[1]);
				online.add(player);
				pluginManager.callEvent(new PlayerLoginEvent(player));
			} else if (words[0].equals("quit") && online.contains(player(words[1]))) {
				pluginManager.callEvent(new PlayerQuitEvent(player(words[1])));
				online.remove(player(words[1]));
			} else if (words[0].equals("op")) {
				player(words[1]).setOp(true);
			} else if (words[0].equals("perm")) {
				player(words[1]).grant(words[2]);
			} else if (words[0].equals("click") && getPlayer(words[1]) != null) {
				getPlayer(words[1]).click(Integer.parseInt(words[2]));
			} else if (words[0].equals("stop")) {
				return false;
			} else {
				throw new IllegalArgumentException(line);
			}
		} catch (RuntimeException e) {
			console.sendMessage("Lines: join NAME, quit NAME, op NAME, perm NAME PERMISSION, NAME: text, NAME: /command, /command, click NAME SLOT, stop (NAME online)");
		}
		return true;
	}

	private Player player(String name) {
		if (!players.containsKey(name.toLowerCase())) {
			players.put(name.toLowerCase(), new Player(this, name));
		}
		return players.get(name.toLowerCase());
	}

	/**
	 * Only a full name, ignoring case, matches here. Bukkit's server also falls back to the online
	 * player whose name starts with the given text and is closest in length.
	 */
	public Player getPlayer(String name) {
		for (Player player : online) {
			if (player.getName().equalsIgnoreCase(name)) {
				return player;
			}
		}
		return null;
	}

	public ConsoleCommandSender getConsoleSender() {
		return console;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public ScoreboardManager getScoreboardManager() {
		return scoreboardManager;
	}

	public void broadcastMessage(String message) {
		for (Player player : online) {
			player.sendMessage(message);
		}
		console.sendMessage(message);
	}

	public boolean dispatchCommand(CommandSender sender, String line) {
		String[] words = line.split(" ");
		Command command = pluginManager.getCommand(words[0]);
		if (command == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return false;
		}
		command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		return true;
	}

	/** One line of output, colour codes kept as they are. */
	public void print(String line) {
		out.println(line);
	}
}
