/*
 * Bukkit plugin that lets each player turn a sidebar kill-count scoreboard on or off, and lets
 * operators restart it. The USING list records who has the board on, and sm holds the board they
 * share. The command handler uses the list to choose the toggle direction, and on reset moves
 * everyone in it onto a new ScoreboardManager. All replies go through sendMessage, which colours
 * them gray.
 */
package com.lorroren.plugins.bukkit.PVPBoard;

import java.util.ArrayList;

import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	public final String VERSION = "1.0";
	public final String PLUGIN = "PVPBoard";
	
	/**
	 * Players are added only when not already present, so each appears once; the list decides the
	 * toggle direction and who is reattached after a reset.
	 */
	public ArrayList<Player> USING = new ArrayList<Player>();
	
	public ScoreboardManager sm = new ScoreboardManager();
	
    public void onEnable(){
        // MESSAGE
    	Server server = this.getServer();
    	ConsoleCommandSender console = server.getConsoleSender();

    	console.sendMessage(ChatColor.GOLD + "[" + ChatColor.DARK_GRAY + PLUGIN + ChatColor.GOLD + "] " + "Enabled " + PLUGIN + "-" + VERSION);
    }
    
    public void onDisable(){
    	// MESSAGE
    	Server server = this.getServer();
    	ConsoleCommandSender console = server.getConsoleSender();

    	console.sendMessage(ChatColor.GOLD + "[" + ChatColor.DARK_GRAY + PLUGIN + ChatColor.GOLD + "] " + "Disabled " + PLUGIN + "-" + VERSION);
    	console.sendMessage(ChatColor.GOLD + "[" + ChatColor.DARK_GRAY + PLUGIN + ChatColor.GOLD + "] " + "Saving data!");
    }
    
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
    	// Matches any of the three command names, ignoring case; any other command returns false
    	// so Bukkit treats it as unhandled.
    	if (cmd.getName().equalsIgnoreCase("pvpboard") || cmd.getName().equalsIgnoreCase("pvpb") || cmd.getName().equalsIgnoreCase("pvpscoreboard")){
    		if (!(sender instanceof Player)){
    			sendMessage(sender, "This command is for ingame players only! :( Sorry!");
    			return true;
    		}
    		
    		// With no arguments the command toggles: a player in USING is hidden and removed,
    		// otherwise shown and added.
    		if (args.length == 0){
    			if (this.USING.contains(sender)){
    				this.sm.hideScoreboard((Player) sender);
    				this.USING.remove(sender);
    				sendMessage(sender, "Toggled your PVP Scoreboard to " + ChatColor.YELLOW + "off" + ChatColor.GRAY + ".");
    			} else{
    				this.sm.showScoreboard((Player) sender);
    				this.USING.add((Player) sender);
    				sendMessage(sender, "Toggled your PVP Scoreboard to " + ChatColor.YELLOW + "on" + ChatColor.GRAY + ".");
    			}
    		} else if (args[0].equalsIgnoreCase("reset") || args[0].equalsIgnoreCase("r")){
    			if (sender.isOp()){
    				// Players are moved off the old board before it is dropped, then the same
    				// USING entries are reattached to the new one, so the list itself is
    				// unchanged.
    				for (int i = 0; (i!=this.USING.size()); i++){
    					sm.hideScoreboard(this.USING.get(i));
    				}
    				
    				// A new manager builds a new board and objective, so every kill count starts
    				// over.
    				this.sm = new ScoreboardManager();
    				
    				for (int i = 0; (i!=this.USING.size()); i++){
    					sm.showScoreboard(this.USING.get(i));
    				}
					
					this.sendMessage(sender, "Successfully reset the PVP Scoreboard");
    				return true;
    			} else{
    				this.sendMessage(sender, "You must be an operator to perform this command, please contact one of the ops if you need help!");
    			}
    		} 
    		
    		return true;
    	}
    	return false;
    }
    
    /**
     * Console senders are answered through the server's console sender; everyone else is messaged
     * directly, and both get the gray prefix.
     */
    public void sendMessage(CommandSender sender, String msg){
    	if (!(sender instanceof ConsoleCommandSender)){
    		sender.sendMessage(ChatColor.GRAY + msg);
    	} else{
    		Server server = this.getServer();
        	ConsoleCommandSender console = server.getConsoleSender();
    		console.sendMessage(ChatColor.GRAY + msg);
    	}
    }
    
    private void helpMessage(CommandSender sender, String command, String description){
    	sender.sendMessage(ChatColor.GRAY + command + ChatColor.BLUE + " - " + ChatColor.WHITE + description);
    }

    /*Linked to log */
    public void log(Object obj){
    	this.getLogger().info(obj.toString());
    	return;
    }
    
    /**
     * Same as log, but also echoes the text in gray to the given sender.
     */
    public void log(Object obj, CommandSender sender){
    	this.getLogger().info(obj.toString());
    	sender.sendMessage(ChatColor.GRAY + obj.toString());
    	return;
    }
    
    /**
     * Logs at info level, exactly like log.
     */
    public void err(Object obj){
    	this.getLogger().info(obj.toString());
    	return;
    }
    
    /*Colored err*/
    public void error(Player player, String message){
    	// The message goes to the plugin log and, in red, to the player.
    	err(message);
        player.sendMessage(ChatColor.RED + message);
    }
}
