package com.lorroren.plugins.bukkit.Player;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	   @Override
	    public void onEnable(){
		  // Only the folder is checked, so a folder that exists without config.yml is left alone
		  // here; join recreates the file when reading it fails.
		  if(!this.getDataFolder().exists()){ //Writes Config.yml If The Data Folder Does Not Exist
			  try {
				  writeFile();
			  } catch (IOException e) {
				  // Write errors are only logged and enabling carries on.
				  log(ChatColor.RED+"FATAL ERROR!");
			  }
		  }
	        Server server = getServer();
		    ConsoleCommandSender console = server.getConsoleSender();
		    console.sendMessage(ChatColor.GOLD + "Enabled " + "Player");
	    }
	   private String replacePlayer(String file, String player) throws Exception{
		   return file.replace("@p", player);
	   }
	   private String readConfigLine(int line) throws IOException{
		   FileInputStream fis = new FileInputStream(new File(getDataFolder()+File.separator+"config.yml"));
		   BufferedReader br = new BufferedReader(new InputStreamReader(fis));
		   List<String> array = new ArrayList<String>();
		   String lines = null;
		   while ((lines = br.readLine()) != null) {
			   array.add(lines);
		   }
		   br.close();
		   return array.get(line-1);
	   }
	   public void writeFile() throws IOException {
		this.getDataFolder().mkdir();
		File configFile = new File(this.getDataFolder()+File.separator+"config.yml");
		try {
			   // createNewFile returns false for an existing file, so a user-edited config is
			   // never overwritten; if it throws instead, the trace is printed and writing still
			   // goes ahead.
			   if(!configFile.createNewFile()) { // if file already exists will do nothing
				   return;
			   }
			 } catch (IOException ioe) {
			   ioe.printStackTrace();
			 }

		File fout = configFile;
		FileOutputStream fos = new FileOutputStream(fout);
	 
		BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(fos));
			bw.write("joinMessage=@p joined the game");
			bw.newLine();
			bw.write("leftMessage=@p left the game");
		bw.close();
		
	}
	   
	   /**
	    * Joins every line with the platform line separator, leaving one trailing separator after
	    * the last line.
	    */
	   private String readFile(File file) throws IOException {
	        BufferedReader reader = new BufferedReader(new FileReader(file));
	        String         line = null;
	        StringBuilder  stringBuilder = new StringBuilder();
	        String         ls = System.getProperty("line.separator");

	        while( ( line = reader.readLine() ) != null ) {
	            stringBuilder.append( line );
	            stringBuilder.append( ls );
	        }

	        return stringBuilder.toString();
	    }
		@Override
	    public void onDisable(){
	        Server server = getServer();
		    ConsoleCommandSender console = server.getConsoleSender();
		    console.sendMessage(ChatColor.GOLD + "Disabled " + "Player");
	    }
		 @Override
		 public boolean onCommand(CommandSender sender, Command cmd,
			      String label, String[] args) {
			 try {
				 // With no arguments the help text is shown.
				 if(args.length >= 1) {

				   // Returning false for other command names lets Bukkit show the command's usage.
				   if (cmd.getName().equalsIgnoreCase("player")) { 
					   if((args[0].equals("help") || args[0].equals("help")) || args.length == 0) {
						   help(sender);
					   } else if((args[0].equals("chat") || args[0].equalsIgnoreCase("chat"))) {
						   // At least three arguments are needed: the sub-command, the player and
						   // one word of text.
						   if(args.length <= 2) {
							   sendMessage(sender, ChatColor.GRAY+"/player chat <player> <message>");
							   return true;
						   }
						   // Each word gets a leading space, so args chat Steve hi all give " hi
						   // all"; chat strips the first space, chatm keeps it.
						   String text = "";
						   for(int i = 2; i != args.length; i++) {
							   text = text + " " + args[i];
						   }
						   chat(args[1], text);
					   } else if((args[0].equals("exec") || args[0].equalsIgnoreCase("cmd") || args[0].equalsIgnoreCase("command"))) {
						   if(args.length <= 2) {
							   sendMessage(sender, ChatColor.GRAY+"/player cmd <player> <command>");
							   return true;
						   }
						   String text = "";
						   for(int i = 2; i != args.length; i++) {
							   text = text + " " + args[i];
						   }
						   cmd(args[1], text);
					   } else if(args[0].equals("joined") || args[0].equalsIgnoreCase("join") || args[0].equalsIgnoreCase("j")) {
						   if(args.length == 1) {
							   sendMessage(sender, ChatColor.GRAY+"/player join <player>");
							   return true;
						   }
						   join(args[1]);
					   } else if(args[0].equals("left") || args[0].equalsIgnoreCase("leave") || args[0].equalsIgnoreCase("l")) {
						   if(args.length == 1) {
							   sendMessage(sender, ChatColor.GRAY+"/player leave <player>");
							   return true;
						   }
						   leave(args[1]);
					   } else {
						   sendMessage(sender, ChatColor.RED + "Unknown sub-command of /player! Try /player help.  ");
					   }
				   } else {
					   return false;
				   }
				 } else {
					 help(sender);
				 }
				 return true;
			 } catch(Exception ex) {
				 return false;
			 }
		 }
		 private void chat(String player, String message) {
			 try {
				 // When no online player matches, a fake chat line in the form <name> text is
				 // broadcast instead.
				 Player p = this.getServer().getPlayer(player);
				 if(p == null) {
					 chatm(player, message);
				 } else {
					 p.chat(removeFirstCharacter(message));
				 }
			 } catch(Exception ex) {
				 chatm(player, message);
				 err("Error!");
			 }
		 }
		 private void chatm(String player, String message) {
			 this.getServer().broadcastMessage("<"+player+">"+message);
		 }
		 private void cmd(String player, String command) {
			 try {
				 // If no player matches, p is null and the call throws, which the catch turns into
				 // an "Error!" log.
				 Player p = this.getServer().getPlayer(player);
				 p.performCommand(removeFirstCharacter(command));
			 } catch(Exception ex) {
				 err("Error!");
			 }
		 }
		 private void join(String player) {
			 
			 try {
				 String line = readConfigLine(1);
				 String replaced = replacePlayer(line, player);
				 // With player Steve, "joinMessage=@p joined the game" becomes "joinMessage=Steve
				 // joined the game" and parts[1] is "Steve joined the game".
				 String parts[] = replaced.split("=");
				 this.getServer().broadcastMessage(ChatColor.YELLOW + parts[1]);
			 } catch(Exception e) {
				 // On any failure the config is recreated (a no-op if it exists) and the default
				 // text is broadcast.
				 err("FATAL ERROR!");
				 try {
					  writeFile();
				 } catch (IOException e1) {
					 err("ANOTHER FATAL ERROR!");
				 }
				 this.getServer().broadcastMessage(ChatColor.YELLOW + player + " joined the game");
			 }
		 }
		 private void leave(String player) {
			 try {
				 this.getServer().broadcastMessage(ChatColor.YELLOW + replacePlayer(readConfigLine(2), player).split("=")[1]);
			 } catch(Exception e) {
				 this.getServer().broadcastMessage(ChatColor.YELLOW + player + " left the game");
			 }
		 }
		 private void sendMessage(CommandSender sender, String msg) {
			 sender.sendMessage(ChatColor.GRAY+ msg);
		 }
		 /**
		  * Throws on an empty string; callers pass text that starts with the space added in
		  * onCommand.
		  */
		 public String removeFirstCharacter(String s) {
			 return s.substring(1);
		 }
		 private void help(CommandSender sender) {
			 sender.sendMessage("------------HELP-----------");
			 sender.sendMessage(ChatColor.GRAY + "/player chat <player> <message>" + ChatColor.BLUE + " - "
					 + ChatColor.WHITE + "Makes player say something");
			 sender.sendMessage(ChatColor.GRAY + "/player command <player> <command>" + ChatColor.BLUE + " - "
					 + ChatColor.WHITE + "Makes player run a command");
			 sender.sendMessage(ChatColor.GRAY + "/player join <player>" + ChatColor.BLUE + " - "
					 + ChatColor.WHITE + "Fakes a player joining the game");
			 sender.sendMessage(ChatColor.GRAY + "/player leave <player>" + ChatColor.BLUE + " - "
					 + ChatColor.WHITE + "Fakes a player leaving the game");
		 }
		 public void log(Object obj) {
			 this.getLogger().info(obj.toString());
		 }
		 public void log(Object obj, CommandSender sender) {
			 this.getLogger().info(obj.toString());
			 sender.sendMessage(ChatColor.GRAY + obj.toString());
		 }
		 /**
		  * Logs at info level, the same as log.
		  */
		 public void err(Object obj) {
			 this.getLogger().info(obj.toString());
		 }
}
