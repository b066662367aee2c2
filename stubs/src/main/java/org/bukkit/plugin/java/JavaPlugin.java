/* Stand-in for the Bukkit API of Minecraft 1.12, with only what the plug-ins here call; not the real server. */
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.net.URLClassLoader;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;

public class JavaPlugin {
	private Server server;
	private String name;
	private File dataFolder;
	private URLClassLoader loader;
	private FileConfiguration config;
	private final Logger logger = Logger.getAnonymousLogger();

	/** Called by the server's plug-in manager once the plug-in is created, before onEnable. */
	public final void init(final Server server, final String name, File dataFolder, URLClassLoader loader) {
		this.server = server;
		this.name = name;
		this.dataFolder = dataFolder;
		this.loader = loader;
		logger.setUseParentHandlers(false);
		logger.addHandler(new Handler() {
			public void publish(LogRecord record) {
				server.getConsoleSender().sendMessage("[" + name + "] " + record.getMessage());
			}

			public void flush() {
			}

			public void close() {
			}
		});
	}

	public Server getServer() {
		return server;
	}

	public String getName() {
		return name;
	}

	public File getDataFolder() {
		return dataFolder;
	}

	public Logger getLogger() {
		return logger;
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			reloadConfig();
		}
		return config;
	}

	/** Reads config.yml from the data folder, with the plug-in jar's own config.yml as its defaults. */
	public void reloadConfig() {
		if (config == null) {
			config = new FileConfiguration();
		}
		try {
			config.load(new File(dataFolder, "config.yml"), loader.findResource("config.yml"));
		} catch (IOException e) {
			logger.severe("Could not load config.yml: " + e);
		}
	}

	public void saveConfig() {
		try {
			dataFolder.mkdirs();
			getConfig().save(new File(dataFolder, "config.yml"));
		} catch (IOException e) {
			logger.severe("Could not save config.yml: " + e);
		}
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}
}
