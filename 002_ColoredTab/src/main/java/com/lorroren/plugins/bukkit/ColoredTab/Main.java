/*
 * Bukkit plugin that lets an in-game player recolor and format their name in the tab player list
 * with the coloredtab command, also matched as ct and colortab. onCommand reads the first argument
 * as a color or format and the optional second argument as an extra format. Each choice needs its
 * coloredtab permission. The optional third argument is the name to display. The chosen codes are
 * staged in the PCOLOR and PFORMAT fields, which are shared by all senders and cleared at the
 * start of each command, then joined by setFormattedColor into the player list name. Other helpers
 * print the help text, the paged color list and gray-prefixed messages.
 */
package com.lorroren.plugins.bukkit.ColoredTab;

import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	/**
	 * VERSION and PLUGIN only appear in the enable and disable console lines, for example as
	 * "Enabled ColoredTab-1.1".
	 */
	public final String VERSION = "1.1";
	public final String PLUGIN = "ColoredTab";

	private ChatColor COLOR = ChatColor.RESET;
	private ChatColor FORMAT = ChatColor.RESET;

	/**
	 * Hold the string form of the chosen ChatColor codes for the command being run, where empty
	 * means nothing was chosen. PCOLOR is set by setColor and PFORMAT by the second-argument
	 * branch; as plugin instance fields they persist across commands and players until cleared.
	 */
	private String PFORMAT = "", PCOLOR = "";

	@Override
	public void onEnable() {
		Server server = this.getServer();
		ConsoleCommandSender console = server.getConsoleSender();
		console.sendMessage(ChatColor.GOLD + "[" + ChatColor.DARK_GRAY + PLUGIN + ChatColor.GOLD + "] " + "Enabled " + PLUGIN + "-" + VERSION);
	}

	@Override
	public void onDisable() {
		Server server = this.getServer();
		ConsoleCommandSender console = server.getConsoleSender();
		console.sendMessage(ChatColor.GOLD + "[" + ChatColor.DARK_GRAY + PLUGIN + ChatColor.GOLD + "] " + "Disabled " + PLUGIN + "-" + VERSION);
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String args[]) {
		if(args.length >= 1) {
			// The name check ignores case, so "CT" and "ct" both route here.
			if(cmd.getName().equalsIgnoreCase("coloredtab") || cmd.getName().equalsIgnoreCase("ct") || cmd.getName().equalsIgnoreCase("colortab")) {
				// The Player check must come before anything that casts sender to Player, as
				// setFormattedColor does.
				if (!(sender instanceof Player)) {
					this.sendMessage(sender, "This command is for ingame players only! :( Sorry!");
					return true;
				}
				// A bare "list" shows page 1 here, before the staged fields are cleared.
				if(args.length == 1 && args[0].equalsIgnoreCase("list")) {
					this.listColors(sender, 1);
					return true;
				}
				// Clearing here keeps a color or format from an earlier command out of this one.
				// Without it, a leftover non-empty PCOLOR would let a help or denied command still
				// rewrite the list name.
				PCOLOR = "";
				PFORMAT = "";
				// there stays true for help and for every color branch, even one denied by
				// permission; only the list and unknown branches set it false. The final rename
				// also needs a non-empty PCOLOR, so help and denied colors end without any change.
				boolean there = true;
				if(args[0].equalsIgnoreCase("help") || args[0].equals("h")) {
					this.help(sender);
				}
				else if(args[0].equalsIgnoreCase("blue") || args[0].equalsIgnoreCase("b")) {
					if(sender.hasPermission("coloredtab.blue")) {
						this.setColor(sender, ChatColor.BLUE);
					}
				}
				else if(args[0].equalsIgnoreCase("yellow") || args[0].equalsIgnoreCase("y")) {
					if(sender.hasPermission("coloredtab.yellow")) {
						this.setColor(sender, ChatColor.YELLOW);
					}
				}
				else if(args[0].equalsIgnoreCase("red") || args[0].equalsIgnoreCase("r")) {
					if(sender.hasPermission("coloredtab.red")) {
						this.setColor(sender, ChatColor.RED);
					}
				}
				else if(args[0].equalsIgnoreCase("green") || args[0].equalsIgnoreCase("g")) {
					if(sender.hasPermission("coloredtab.green")) {
						this.setColor(sender, ChatColor.GREEN);
					}
				}
				else if(args[0].equalsIgnoreCase("gold") || args[0].equalsIgnoreCase("go")) {
					if(sender.hasPermission("coloredtab.gold")) {
						this.setColor(sender, ChatColor.GOLD);
					}
				}
				else if(args[0].equalsIgnoreCase("black") || args[0].equalsIgnoreCase("bl")) {
					if(sender.hasPermission("coloredtab.black")) {
						this.setColor(sender, ChatColor.BLACK);
					}
				}
				else if(args[0].equalsIgnoreCase("gray") || args[0].equalsIgnoreCase("grey")) {
					if(sender.hasPermission("coloredtab.gray")) {
						this.setColor(sender, ChatColor.GRAY);
					}
				}
				else if(args[0].equalsIgnoreCase("aqua") || args[0].equalsIgnoreCase("a")) {
					if(sender.hasPermission("coloredtab.aqua")) {
						this.setColor(sender, ChatColor.AQUA);
					}
				}
				else if(args[0].equalsIgnoreCase("yellow") || args[0].equalsIgnoreCase("y")) {
					if(sender.hasPermission("coloredtab.yellow")) {
						this.setColor(sender, ChatColor.YELLOW);
					}
				}
				else if(args[0].equalsIgnoreCase("white") || args[0].equalsIgnoreCase("w")) {
					if(sender.hasPermission("coloredtab.white")) {
						this.setColor(sender, ChatColor.WHITE);
					}
				}
				else if(args[0].equalsIgnoreCase("darkpurple") || args[0].equalsIgnoreCase("purple") || args[0].equalsIgnoreCase("p") || args[0].equalsIgnoreCase("dark_purple")) {
					if(sender.hasPermission("coloredtab.darkpurple")) {
						this.setColor(sender, ChatColor.DARK_PURPLE);
					}
				}
				else if(args[0].equalsIgnoreCase("reset") || args[0].equalsIgnoreCase("re")) {
					if(sender.hasPermission("coloredtab.reset")) {
						this.setColor(sender, ChatColor.RESET);
					}
				}
				else if(args[0].equalsIgnoreCase("darkaqua") || args[0].equalsIgnoreCase("teal") || args[0].equalsIgnoreCase("t") || args[0].equalsIgnoreCase("dark_aqua") || args[0].equalsIgnoreCase("da")) {
					if(sender.hasPermission("coloredtab.darkaqua")) {
						this.setColor(sender, ChatColor.DARK_AQUA);
					}
				}
				else if(args[0].equalsIgnoreCase("darkblue") || args[0].equalsIgnoreCase("navy") || args[0].equalsIgnoreCase("db") || args[0].equalsIgnoreCase("dark_blue")) {
					if(sender.hasPermission("coloredtab.darkblue")) {
						this.setColor(sender, ChatColor.DARK_BLUE);
					}
				}
				else if(args[0].equalsIgnoreCase("darkgray") || args[0].equalsIgnoreCase("darkg") || args[0].equalsIgnoreCase("dg") || args[0].equalsIgnoreCase("dark_gray") || args[0].equalsIgnoreCase("dark_grey") || args[0].equalsIgnoreCase("darkgrey") || args[0].equalsIgnoreCase("charcoal")) {
					if(sender.hasPermission("coloredtab.darkgray")) {
						this.setColor(sender, ChatColor.DARK_GRAY);
					}
				}
				else if(args[0].equalsIgnoreCase("darkgreen") || args[0].equalsIgnoreCase("forestgreen") || args[0].equalsIgnoreCase("dgr") || args[0].equalsIgnoreCase("dark_green") || args[0].equalsIgnoreCase("darkg") || args[0].equalsIgnoreCase("dagr")) {
					if(sender.hasPermission("coloredtab.darkgreen")) {
						this.setColor(sender, ChatColor.DARK_GREEN);
					}
				}
				else if(args[0].equalsIgnoreCase("darkred") || args[0].equalsIgnoreCase("darkred") || args[0].equalsIgnoreCase("dr") || args[0].equalsIgnoreCase("dark_red") || args[0].equalsIgnoreCase("rubyred") || args[0].equalsIgnoreCase("maroon") || args[0].equalsIgnoreCase("ruby")) {
					if(sender.hasPermission("coloredtab.darkred")) {
						this.setColor(sender, ChatColor.DARK_RED);
					}
				}
				else if(args[0].equalsIgnoreCase("bold") || args[0].equalsIgnoreCase("bo")) {
					if(sender.hasPermission("coloredtab.bold")) {
						this.setColor(sender, ChatColor.BOLD);
					}
				}
				else if(args[0].equalsIgnoreCase("italics") || args[0].equalsIgnoreCase("italic") || args[0].equalsIgnoreCase("i")) {
					if(sender.hasPermission("coloredtab.italic")) {
						this.setColor(sender, ChatColor.ITALIC);
					}
				}
				else if(args[0].equalsIgnoreCase("underline") || args[0].equalsIgnoreCase("u")) {
					if(sender.hasPermission("coloredtab.underline")) {
						this.setColor(sender, ChatColor.UNDERLINE);
					}
				}
				else if(args[0].equalsIgnoreCase("strikethrough") || args[0].equalsIgnoreCase("strike")) {
					if(sender.hasPermission("coloredtab.strikethrough")) {
						this.setColor(sender, ChatColor.STRIKETHROUGH);
					}
				}
				else if(args[0].equalsIgnoreCase("magic") || args[0].equalsIgnoreCase("m")) {
					if(sender.hasPermission("coloredtab.magic")) {
						this.setColor(sender, ChatColor.MAGIC);
					}
				}
				else if(args[0].equalsIgnoreCase("list") || args[0].equalsIgnoreCase("l")) {
					there = false;
					if(args.length == 1) {
						this.listColors(sender, 1);					
					}
					else {
						try {
							this.listColors(sender, Integer.parseInt(args[1]));
						} catch(NumberFormatException e) {
							// Reached only when args[1] is not an integer, such as "list x".
							this.sendMessage(sender, "Page " + args[1] + " does not exist. The maximum page number is 4.");
						}
					}
				}
				else {
					there = false;
					this.sendMessage(sender, ChatColor.RED + "Unknown color! Try [/coloredtab list <page#>] to see the colors.");
				}
				// The second argument picks one format code. Any other word, or a missing
				// permission, leaves PFORMAT empty.
				if(args.length >= 2) {
					if(args[1].equalsIgnoreCase("bold") || args[1].equalsIgnoreCase("bo")) {
						if(sender.hasPermission("coloredtab.bold")) {
							PFORMAT = "" + ChatColor.BOLD;
						}
					}
					else if(args[1].equalsIgnoreCase("italics") || args[1].equalsIgnoreCase("italic") || args[1].equalsIgnoreCase("i")) {
						if(sender.hasPermission("coloredtab.italic")) {
							PFORMAT = "" + ChatColor.ITALIC;
						}
					}
					else if(args[1].equalsIgnoreCase("underline") || args[1].equalsIgnoreCase("u")) {
						if(sender.hasPermission("coloredtab.underline")) {
							PFORMAT = "" + ChatColor.UNDERLINE;
						}
					}
					else if(args[1].equalsIgnoreCase("strikethrough") || args[1].equalsIgnoreCase("strike")) {
						if(sender.hasPermission("coloredtab.strikethrough")) {
							PFORMAT = "" + ChatColor.STRIKETHROUGH;
						}
					}
					else if(args[1].equalsIgnoreCase("magic") || args[1].equalsIgnoreCase("m")) {
						if(sender.hasPermission("coloredtab.magic")) {
							PFORMAT = "" + ChatColor.MAGIC;
						}
					}
				}
				// Example: "/ct red bold Steve" with both permissions stages RED, then BOLD, and
				// sets the list name to RED + BOLD + "Steve". With exactly two arguments the
				// sender's own name is used. With four or more, the extra arguments are ignored
				// and the sender's name is also used.
				if(there && !PCOLOR.isEmpty()) {
					if(args.length == 3) {
						this.setFormattedColor(sender, PCOLOR, PFORMAT, args[2]);
					}
					else {
						this.setFormattedColor(sender, PCOLOR, PFORMAT, sender.getName());
					}
				}
				return true;
			}
		}
		else {
			this.help(sender);
			return true;
		}
		return false;
	}

	/**
	 * Prints one of four fixed pages of sample lines, each word rendered in its own code. Any
	 * other page number, including zero or a negative one, gets a not-found line.
	 */
	private void listColors(CommandSender sender, int page) {
		if(page == 1) {
			this.sendMessage(sender, "----- Displaying Page [" + page + "/4] -----");
			this.sendMessage(sender, ChatColor.BLUE + "blue");
			this.sendMessage(sender, ChatColor.YELLOW + "yellow");
			this.sendMessage(sender, ChatColor.RED + "red");
			this.sendMessage(sender, ChatColor.GREEN + "green");
			this.sendMessage(sender, ChatColor.GOLD + "gold");
			this.sendMessage(sender, ChatColor.BLACK + "black");
		}
		else if(page == 2) {
			this.sendMessage(sender, "----- Displaying Page [" + page + "/4] -----");
			this.sendMessage(sender, ChatColor.GRAY + "gray");
			this.sendMessage(sender, ChatColor.AQUA + "aqua");
			this.sendMessage(sender, ChatColor.YELLOW + "yellow");
			this.sendMessage(sender, ChatColor.WHITE + "white");
			this.sendMessage(sender, ChatColor.RESET + "reset");
			this.sendMessage(sender, ChatColor.DARK_PURPLE + "darkpurple");
		}
		else if(page == 3) {
			this.sendMessage(sender, "----- Displaying Page [" + page + "/4] -----");
			this.sendMessage(sender, ChatColor.DARK_AQUA + "darkaqua");
			this.sendMessage(sender, ChatColor.DARK_BLUE + "darkblue");
			this.sendMessage(sender, ChatColor.DARK_GRAY + "darkgray");
			this.sendMessage(sender, ChatColor.DARK_GREEN + "darkgreen");
			this.sendMessage(sender, ChatColor.DARK_RED + "darkred");
			this.sendMessage(sender, ChatColor.BOLD + "bold");
		}
		else if(page == 4) {
			this.sendMessage(sender, "----- Displaying Page [" + page + "/4] -----");
			this.sendMessage(sender, ChatColor.ITALIC + "italic");
			this.sendMessage(sender, ChatColor.UNDERLINE + "underline");
			this.sendMessage(sender, ChatColor.STRIKETHROUGH + "strikethrough");
			// MAGIC scrambles text, so the word itself follows a RESET between two scrambled bars
			// and stays readable.
			this.sendMessage(sender, ChatColor.MAGIC + "||" + ChatColor.RESET + "magic" + ChatColor.MAGIC + "||");
		} else {
			this.sendMessage(sender, "Page " + page + " does not exist. The maximum page number is 4.");

		}
		return;
	}

	/**
	 * Stages the color and sends a preview. When called from onCommand, PFORMAT is still empty at
	 * this point because the second argument is parsed afterwards, so the preview shows only the
	 * color.
	 */
	private void setColor(CommandSender sender, ChatColor color) {
		this.PCOLOR = "" + color;
		this.sendMessage(sender, "Your TAB username now looks like " + this.PCOLOR + this.PFORMAT + "this" + ChatColor.GRAY + "!");
	}

	/**
	 * Stores only the format string; it sends no message and changes no name.
	 */
	private void setFormat(CommandSender sender, ChatColor format) {
		this.PFORMAT = "" + format;
	}

	/**
	 * Sets the list name from the given color, the staged PFORMAT and the sender's name. The
	 * confirmation text is tinted with PCOLOR, not with the color argument.
	 */
	private void setColorComplete(CommandSender sender, ChatColor color) {
		((Player) sender).setPlayerListName("" + color + this.PFORMAT + sender.getName());
		this.sendMessage(sender, "Color has been " + PCOLOR + "updated" + ChatColor.GRAY + "!");
	}

	/**
	 * The cast needs a Player, and onCommand only calls this after its Player check. The codes are
	 * joined in order: color, then format, then name.
	 */
	private void setFormattedColor(CommandSender sender, String color, String format, String name) {
		((Player) sender).setPlayerListName(color + format + name);
	}

	/**
	 * Every message gets a GRAY prefix. Console senders are routed through the server's console
	 * sender.
	 */
	public void sendMessage(CommandSender sender, String msg) {
		if(!(sender instanceof ConsoleCommandSender)) {
			sender.sendMessage(ChatColor.GRAY + msg);			
		} else{
			Server server = this.getServer();
			ConsoleCommandSender console = server.getConsoleSender();
			console.sendMessage(ChatColor.GRAY + msg);
		}
	}

	public void help(CommandSender sender) {
		// The header goes straight to the sender, without the gray prefix that sendMessage adds.
		sender.sendMessage("-------------------HELP-------------------");
		this.helpMessage(sender, "/coloredtab <color>", "Change color or format of your tab username");
		this.helpMessage(sender, "/coloredtab list <page#>", "Displays a list of colors & formats");
	}

	private void helpMessage(CommandSender sender, String command,
			String description) {
		sender.sendMessage(ChatColor.GRAY + command + ChatColor.BLUE + " - "
				+ ChatColor.WHITE + description);
	}

	public void log(Object obj) {
		this.getLogger().info(obj.toString());
	}

	/**
	 * Writes the same text to the plugin log and, in gray, to the sender.
	 */
	public void log(Object obj, CommandSender sender) {
		this.getLogger().info(obj.toString());
		sender.sendMessage(ChatColor.GRAY + obj.toString());
	}

	/**
	 * Logs at info level, exactly like log(Object); the two differ only in name.
	 */
	public void err(Object obj) {
		this.getLogger().info(obj.toString());
	}

	/**
	 * Logs the message through err and also sends it to the player in red.
	 */
	public void error(Player player, String message) {
		this.err(message);
		player.sendMessage(ChatColor.RED + message);
	}

}
