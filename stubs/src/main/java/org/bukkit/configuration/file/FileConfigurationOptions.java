/* Stand-in for the Bukkit API of Minecraft 1.12, with only what the plug-ins here call; not the real server. */
package org.bukkit.configuration.file;

public class FileConfigurationOptions {
	private boolean copyDefaults;

	public FileConfigurationOptions copyDefaults(boolean copyDefaults) {
		this.copyDefaults = copyDefaults;
		return this;
	}

	public boolean copyDefaults() {
		return copyDefaults;
	}
}
