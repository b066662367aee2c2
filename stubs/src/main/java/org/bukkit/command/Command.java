/* Stand-in for the Bukkit API of Minecraft 1.12, with only what the plug-ins here call; not the real server. */
package org.bukkit.command;

import org.bukkit.ChatColor;
import org.bukkit.plugin.java.JavaPlugin;

/** A command that a plug-in's plugin.yml declares; execute hands it to the plug-in's onCommand. */
public class Command {
	private final String name, usage;
	private final JavaPlugin owner;

	public Command(String name, String usage, JavaPlugin owner) {
		this.name = name;
		this.usage = usage;
		this.owner = owner;
	}

	public String getName() {
		return name;
	}

	public void execute(CommandSender sender, String label, String[] args) {
		try {
			if (!owner.onCommand(sender, this, label, args) && usage != null) {
				sender.sendMessage(usage.replace("<command>", label));
			}
		} catch (RuntimeException e) {
			sender.sendMessage(ChatColor.RED + "An internal error occurred while attempting to perform this command");
		}
	}
}
