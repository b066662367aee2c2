/*
 * Maps a colour or format name typed by a user, such as "blue", "b" or "dark_purple", to a Bukkit
 * ChatColor, ignoring case. The result is kept in one static field that every caller shares. So a
 * name that matches no branch returns whatever the last matched lookup stored, starting from
 * RESET.
 */
package com.lorroren.plugins.bukkit.RemoveAllNicks;

import org.bukkit.ChatColor;

public class Colors {
	
	/**
	 * Holds the result of the last matched name for all callers. It starts as RESET, so an
	 * unmatched first lookup yields RESET.
	 */
	private static ChatColor color = ChatColor.RESET;
	
	/**
	 * Branches are tested top to bottom and the first match wins. For example, "G" hits the green
	 * branch and returns GREEN, and a later call with "xyz" returns GREEN again. The name is
	 * printed to standard output before matching, and a null name throws NullPointerException at
	 * the first comparison.
	 */
	public static ChatColor getColor(final String name) {
		System.out.println(name);
		if(name.equalsIgnoreCase("blue") || 
				name.equalsIgnoreCase("b")) {
			setColor(ChatColor.BLUE);
		} else if(name.equalsIgnoreCase("yellow") || 
				name.equalsIgnoreCase("y")) {
			setColor(ChatColor.YELLOW);
		} else if(name.equalsIgnoreCase("red") || 
				name.equalsIgnoreCase("r")) {
			setColor(ChatColor.RED);
		} else if(name.equalsIgnoreCase("green") || 
				name.equalsIgnoreCase("g")) {
			setColor(ChatColor.GREEN);
		} else if(name.equalsIgnoreCase("gold") || 
				name.equalsIgnoreCase("go")) {
			setColor(ChatColor.GOLD);
		} else if(name.equalsIgnoreCase("black") || 
				name.equalsIgnoreCase("bl")) {
			setColor(ChatColor.BLACK);
		} else if(name.equalsIgnoreCase("gray") || 
				name.equalsIgnoreCase("grey")) {
			setColor(ChatColor.GRAY);
		} else if(name.equalsIgnoreCase("aqua") || 
				name.equalsIgnoreCase("a")) {
			setColor(ChatColor.AQUA);
		} else if(name.equalsIgnoreCase("yellow") || 
				name.equalsIgnoreCase("y")) {
			setColor(ChatColor.YELLOW);
		} else if(name.equalsIgnoreCase("white") || 
				name.equalsIgnoreCase("w")) {
			setColor(ChatColor.WHITE);
		} else if(name.equalsIgnoreCase("darkpurple") || 
				name.equalsIgnoreCase("purple") || 
				name.equalsIgnoreCase("p") || 
				name.equalsIgnoreCase("dark_purple")) {
			setColor(ChatColor.DARK_PURPLE);
		} else if(name.equalsIgnoreCase("reset") || 
				name.equalsIgnoreCase("re")) {
			setColor(ChatColor.RESET);
		} else if(name.equalsIgnoreCase("darkaqua") || 
				name.equalsIgnoreCase("teal") || 
				name.equalsIgnoreCase("t") || 
				name.equalsIgnoreCase("dark_aqua") ||
				name.equalsIgnoreCase("da")) {
			setColor(ChatColor.DARK_AQUA);
		} else if(name.equalsIgnoreCase("darkblue") || 
				name.equalsIgnoreCase("navy") || 
				name.equalsIgnoreCase("db") || 
				name.equalsIgnoreCase("dark_blue")) {
			setColor(ChatColor.DARK_BLUE);
		} else if(name.equalsIgnoreCase("darkgray") || 
				name.equalsIgnoreCase("darkg") ||
				name.equalsIgnoreCase("dg") || 
				name.equalsIgnoreCase("dark_gray") || 
				name.equalsIgnoreCase("dark_grey") || 
				name.equalsIgnoreCase("darkgrey") || 
				name.equalsIgnoreCase("charcoal")) {
			setColor(ChatColor.DARK_GRAY);
		} else if(name.equalsIgnoreCase("darkgreen") || 
				name.equalsIgnoreCase("forestgreen") || 
				name.equalsIgnoreCase("dgr") || 
				name.equalsIgnoreCase("dark_green") || 
				name.equalsIgnoreCase("darkg") || 
				name.equalsIgnoreCase("dagr")) {
			setColor(ChatColor.DARK_GREEN);
		} else if(name.equalsIgnoreCase("darkred") || 
				name.equalsIgnoreCase("darkred") || 
				name.equalsIgnoreCase("dr") || 
				name.equalsIgnoreCase("dark_red") || 
				name.equalsIgnoreCase("rubyred") || 
				name.equalsIgnoreCase("maroon") || 
				name.equalsIgnoreCase("ruby")) {
			setColor(ChatColor.DARK_RED);
		} else if(name.equalsIgnoreCase("bold") || 
				name.equalsIgnoreCase("bo")) {
			setColor(ChatColor.BOLD);
		} else if(name.equalsIgnoreCase("italics") || 
				name.equalsIgnoreCase("italic") || 
				name.equalsIgnoreCase("i")) {
			setColor(ChatColor.ITALIC);
		} else if(name.equalsIgnoreCase("underline") || 
				name.equalsIgnoreCase("u")) {
			setColor(ChatColor.UNDERLINE);
		} else if(name.equalsIgnoreCase("strikethrough") || 
				name.equalsIgnoreCase("strike")) {
			setColor(ChatColor.STRIKETHROUGH);
		} else if(name.equalsIgnoreCase("magic") || 
				name.equalsIgnoreCase("m")) {
			setColor(ChatColor.MAGIC);
		}
		// Reached for matched and unmatched names alike; an unmatched name leaves the field
		// untouched.
		return color;
	}
	
	private static void setColor(ChatColor newColor) {
		color = newColor;
	}
	
}
