/* Stand-in for the Bukkit API of Minecraft 1.12, with only what the plug-ins here call; not the real server. */
package org.bukkit.entity;

import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;

/** A player; what they would see change is printed as a line starting with "* NAME". */
public class Player extends CommandSender {
	private String displayName;
	/**
	 * This is null until setScoreboard is called in this stub, whereas a Bukkit player starts on
	 * the main scoreboard.
	 */
	private Scoreboard scoreboard;
	private Inventory open;

	public Player(Server server, String name) {
		super(server, name);
		this.displayName = name;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
		show("display name: " + displayName);
	}

	public void setPlayerListName(String name) {
		show("tab-list name: " + name);
	}

	public Scoreboard getScoreboard() {
		return scoreboard;
	}

	public void setScoreboard(Scoreboard scoreboard) {
		this.scoreboard = scoreboard;
		Objective sidebar = scoreboard.getObjective(DisplaySlot.SIDEBAR);
		show("sidebar: " + (sidebar == null ? "none" : sidebar.getDisplayName()));
	}

	public void chat(String message) {
		if (message.startsWith("/")) {
			performCommand(message.substring(1));
			return;
		}
		AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(this, message);
		getServer().getPluginManager().callEvent(event);
		if (!event.isCancelled()) {
			getServer().broadcastMessage("<" + displayName + "> " + event.getMessage());
		}
	}

	public boolean performCommand(String command) {
		return getServer().dispatchCommand(this, command);
	}

	public void openInventory(Inventory inventory) {
		open = inventory;
		show("opened inventory " + inventory);
	}

	public void closeInventory() {
		if (open != null) {
			show("closed inventory " + open.getTitle());
		}
		open = null;
	}

	/** Clicks a slot of the open inventory, as the client would. */
	public void click(int slot) {
		if (open == null) {
			show("has no inventory open");
			return;
		}
		InventoryClickEvent event = new InventoryClickEvent(this, open, slot);
		getServer().getPluginManager().callEvent(event);
		show("click on slot " + slot + (event.isCancelled() ? " cancelled" : " not cancelled"));
	}

	private void show(String change) {
		getServer().print("* " + getName() + " " + change);
	}
}
