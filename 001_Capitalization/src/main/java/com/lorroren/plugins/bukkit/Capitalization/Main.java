/*
 * Bukkit plugin that rewrites each chat message so its first character is uppercase and a lone
 * lowercase "i" between spaces becomes "I". It also logs enable and disable to the console,
 * answers its command with a gray info line, and offers a 9-slot menu holding a diamond. Menu
 * clicks are recognised by title and cancelled. The inv field holds the most recently opened menu,
 * and addItem writes into it, so openGUI must run first.
 */
package com.lorroren.plugins.bukkit.Capitalization;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener{
	
	public final String VERSION = "1.0";
	public final String PLUGIN = "Capitalization";
	
	public void onEnable()
	{
		Server server = getServer();
		ConsoleCommandSender console = server.getConsoleSender();
		console.sendMessage(ChatColor.GOLD + "[" + ChatColor.DARK_GRAY +  PLUGIN + ChatColor.GOLD +  "] " + "Enabled " + PLUGIN + "-" + VERSION);
		// The plugin passes itself as both listener and owner, so every @EventHandler below fires
		// only after enable has run.
		getServer().getPluginManager().registerEvents(this, this);
	}
	
	public void onDisable()
	{
		Server server = getServer();
		ConsoleCommandSender console = server.getConsoleSender();
		console.sendMessage(ChatColor.GOLD + "[" + ChatColor.DARK_GRAY +  PLUGIN + ChatColor.GOLD +  "] " + "Disabled " + PLUGIN + "-" + VERSION);
	}
	
	/*Command Event*/
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Returning false for calls without arguments makes Bukkit show the command's usage text
		// instead of a reply.
		if (args.length >= 1) {
			// Accepts the plugin name, "caps" or "cap", compared case-insensitively.
			if (cmd.getName().equalsIgnoreCase(PLUGIN) || cmd.getName().equalsIgnoreCase("caps") || cmd.getName().equalsIgnoreCase("cap")) {
				if (sender instanceof ConsoleCommandSender) {
					sendMessage(sender, "This command is for ingame players only! :( Sorry!");
					return true;
				}else
				{
					sendMessage(sender, PLUGIN + " is a plugin made by Pelmarro");
					return true;
				}
			}
		}
		return false;
	}
	
	/*Send Message*/
	public void sendMessage(CommandSender sender,String msg) {
		// Players and other non-console senders get the message directly, while console output
		// goes through the server's console sender, both prefixed with gray.
		if (!(sender instanceof ConsoleCommandSender))
			sender.sendMessage(ChatColor.GRAY + msg);
		else 
		{
			Server server = getServer();
	        ConsoleCommandSender console = server.getConsoleSender();
	        console.sendMessage(ChatColor.GRAY + msg);
		}
	}
	
	/*Help*/
	public void help(CommandSender sender) {
		sender.sendMessage("-------------------HELP-------------------");
		helpMessage(sender, "/basicplugin", "The most basic thing you've ever seen!");
	}
	
	private void helpMessage(CommandSender sender, String command,
			String description) {
		sender.sendMessage(ChatColor.GRAY + command + ChatColor.BLUE + " - " +ChatColor.WHITE + description);
	}
	
	/*Logging*/
	public void log(Object obj)
	{
		getLogger().info(obj.toString());
	}
	
	/**
	 * Writes the same text to the server log and, in gray, to the given sender.
	 */
	public void log(Object obj, CommandSender sender)
	{
		getLogger().info(obj.toString());
		sender.sendMessage(ChatColor.GRAY + obj.toString());
	}
	public void err(Object obj)
	{
		getLogger().info(obj.toString());
	}
	
	/**
	 * Logs the message and also shows it to the player in red.
	 */
	public void error(Player player, String message) {
		err(message);
		player.sendMessage(ChatColor.RED + message);
	}
	
	@EventHandler
	public void onLogin(PlayerLoginEvent event)
	{
	
	}
	
	@EventHandler
	public void onQuit(PlayerQuitEvent event)
	{
	
	}
	
	/*Capitalizes the first letter and every standalone "i"*/
	@EventHandler
	public void playerChat(AsyncPlayerChatEvent e){
	  // The first character is uppercased separately, so a message starting with "i" is already
	  // covered before the loop.
	  char c = e.getMessage().charAt(0);
	  String text = e.getMessage().substring(1);
	  String ch = "" + c;
	  String message = ch.toUpperCase() + text;
	  String result = "";
	  // Builds the result one character at a time and copies every character unchanged unless the
	  // nested checks flag a standalone "i".
	  for (int i = 0; i != message.length(); i = i + 1) {
	    boolean standaloneI = false;
	    if (i != 0)
	    if (message.charAt(i-1) == ' ')
	    if (message.charAt(i) == 'i')
	    if (i + 1 < message.length() && message.charAt(i+1) == ' ')
	    standaloneI = true;
	    if (standaloneI){
	      result = result + "I";
	     }else{
	      result = result + message.charAt(i);
	     }
	  }
	  e.setMessage(result);
	}
	
	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent event)
	{
		Action action = event.getAction();
		if(action==Action.RIGHT_CLICK_BLOCK)//action for clicking block
		{
		}
	}
	
	
	/*GUI and Inventory*/
	
	public Inventory inv;
    public String invName = "Window";
    public void openGUI(Player p) {
        // Each call replaces inv with a new 9-slot inventory titled invName, so earlier menus are
        // no longer reachable through the field.
        inv = Bukkit.createInventory(null, 9, invName);
        
        inv.setItem(0, new ItemStack(Material.DIAMOND));
        
        p.openInventory(inv);
    }
    
    public void addItem(ItemStack i){
        inv.addItem(i);
    }
    
    @EventHandler
    public void InventoryClick(InventoryClickEvent e) {
        Player p = (Player) e.getWhoClicked();
        // Any inventory whose title contains "Window" is treated as this menu, and cancelling the
        // click keeps items from being moved out of it.
        if (e.getInventory().getTitle().contains(invName)) {
            e.setCancelled(true);
            // Clicks on empty slots stop here before the item type is read.
            if (e.getCurrentItem() == null) {
                return;
            }
            if (e.getCurrentItem().getType() == Material.DIAMOND) {
                p.sendMessage("You clicked the diamond!");
                p.closeInventory();
            }
        }
    }
    
}
