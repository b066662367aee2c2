/*
 * Bukkit plugin that resets non-exempt players' display names to their plain account name,
 * prefixed with a configurable colour. The colour lives in DCOLOR: it is read from the
 * DisplayColor config entry on enable, changed by the op-only setDisplayColor subcommand, and
 * written back on disable. check applies it on login, on each chat message and when a player runs
 * one of this plugin's commands. The file also builds a nine-slot inventory window whose clicks
 * are cancelled.
 */
package com.lorroren.plugins.bukkit.RemoveAllNicks;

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


	public final String VERSION = "1.1";
	public final String PLUGIN = "RemoveAllNicks";
	/**
	 * Colour prefix placed before each reset display name; it starts as GREEN's chat code and is
	 * replaced in onEnable.
	 */
	public String DCOLOR = ChatColor.GREEN + "";
	public String CCOLOR = ChatColor.GOLD + "";

	@Override
	public void onEnable(){

		Server server = getServer();
		ConsoleCommandSender console = server.getConsoleSender();
		console.sendMessage(ChatColor.GOLD + "[" + ChatColor.DARK_GRAY + "" + PLUGIN + ChatColor.GOLD + "] "  + "Enabled " +  PLUGIN + "-" + VERSION);
		getServer().getPluginManager().registerEvents(this, this);

		getConfig().options().copyDefaults(true);
		reloadConfig();
		saveConfig();

		log(getConfig().getString("DisplayColor"));
		// A value containing the section sign is used as a ready chat code, which is the form
		// onDisable stores, since ChatColor's string form begins with that sign. Any other value,
		// like "red", is looked up by name.
		if(!getConfig().getString("DisplayColor").contains("§")){
			DCOLOR = Colors.getColor(getConfig().getString("DisplayColor")) + "";
		} else {
			DCOLOR = getConfig().getString("DisplayColor");
		}

	}

	@Override
	public void onDisable(){

		Server server = getServer();
		ConsoleCommandSender console = server.getConsoleSender();
		console.sendMessage(ChatColor.GOLD + "[" + ChatColor.DARK_GRAY + "" + PLUGIN + ChatColor.GOLD + "] "  + "Disabled " +  PLUGIN + "-" + VERSION);

		// Stores the code form, so the next enable takes the raw branch above.
		getConfig().set("DisplayColor", DCOLOR);
		saveConfig();

	}

	@Override
	public boolean onCommand(final CommandSender sender, final Command cmd, final String label, final String[] args){
		if(sender instanceof Player){
			Player p = (Player) sender;
			check(p);
		}

		if(cmd.getName().equalsIgnoreCase("removeallnicks") || cmd.getName().equalsIgnoreCase("ran") || cmd.getName().equalsIgnoreCase("rman") || cmd.getName().equalsIgnoreCase("ranicks")){
			// Non-op senders get no reply, yet true is still returned, so Bukkit shows them no
			// usage message.
			if(sender.isOp()){

				if(args.length >= 2 && "setDisplayColor".equalsIgnoreCase(args[0])){
					// An unknown colour name yields the last colour Colors matched rather than an
					// error, and the success message is still sent.
					DCOLOR = Colors.getColor(args[1]) + "";

					sendMessage(sender, "Updated the color!");
				} else {
					help(sender);
				}

			}


			return true;
		}
		return false; 
	}

	public void sendMessage(final CommandSender sender, final String msg){
		if(!(sender instanceof ConsoleCommandSender)){
			sender.sendMessage(ChatColor.GRAY + msg);
		} else {
			Server server = getServer();
			ConsoleCommandSender console = server.getConsoleSender();
			console.sendMessage(ChatColor.GRAY + msg);
		}


	}

	public void help(final CommandSender sender) {
		sender.sendMessage("-------------------HELP-------------------");

		helpMessage(sender, "/ran setDisplayColor <COLOR>", "Set the color of the DisplayName");
		helpMessage(sender, "/ran setCustomName <COLOR>", "Set the color of the CustomName");
	}

	private void helpMessage(final CommandSender sender, final String command, final String description) {
		sender.sendMessage(ChatColor.GRAY + "" + command + ChatColor.BLUE + " - " + ChatColor.WHITE + description);
	}

	/**
	 * Writes straight to standard output with the plugin name as prefix, unlike the two-argument
	 * form and err, which go through the plugin logger.
	 */
	public void log(final Object obj){
		System.out.println("[" + getName() + "] " + obj);

	}

	public void log(final Object obj, final CommandSender sender){
		getLogger().info(obj.toString());
		sender.sendMessage(ChatColor.GRAY + obj.toString());
	}

	public void err(final Object obj){
		getLogger().info(obj.toString());
	}

	public void error(final Player player, final String message) {
		err(message);
		player.sendMessage(ChatColor.RED + message);
	}

	@EventHandler
	public void onLogin(final PlayerLoginEvent event){
		Player p = event.getPlayer();
		check(p);
	}

	// Resets the display name to the plain name unless the player is exempt
	public void check(final Player p){
		// Ops and names containing the listed text are skipped outright; everyone else is reset
		// unless they hold any one of the listed permissions. For example, a non-op named Steve
		// with none of them and a green DCOLOR is shown as green Steve followed by a reset code.
		if(!p.isOp() && !p.getName().toLowerCase().contains("exampleadmin")){

			if(!p.hasPermission("removeallnicks.no") 
					&& !p.hasPermission("essentials.nick") 
					&& !p.hasPermission("essentials.nick.*") 
					&& !p.hasPermission("removeallnicks.dont") 
					&& !p.hasPermission("removeallnicks") 
					&& !p.hasPermission("removeallnicks.*") 
					&& !p.hasPermission("ran")) {

				p.setDisplayName(DCOLOR + p.getName() + ChatColor.RESET);
			}

		}
	}




	@SuppressWarnings("unused")
	@EventHandler
	public void onQuit(final PlayerQuitEvent event){

	}

	@EventHandler
	public void onChat(final AsyncPlayerChatEvent e) {
		Player player = e.getPlayer();

		check(player);
	}

	@EventHandler
	public void onPlayerInteract(final PlayerInteractEvent event){
		Action a = event.getAction();

		if(a.equals(Action.RIGHT_CLICK_BLOCK)){
		}
	}





	public String invName = "Window";
	public Inventory inv;

	public void openGUI(Player p){
		// The window is kept in the shared inv field; addItem needs openGUI to have run first,
		// otherwise inv is null.
		inv = Bukkit.createInventory(null, 9, invName);


		inv.setItem(0, new ItemStack(Material.DIAMOND));


		p.openInventory(inv);

	}

	public void addItem(ItemStack i){

		this.inv.addItem(i);

	}


	@EventHandler
	public void InventoryClick(InventoryClickEvent e){
		Player p = (Player) e.getWhoClicked();
		// Matches on title text, so clicks are cancelled in any inventory whose title contains
		// "Window", not only the one openGUI built.
		if(e.getInventory().getTitle().contains(invName)){
			e.setCancelled(true);
			if(e.getCurrentItem() == null){
				return;
			}
			if(e.getCurrentItem().getType() == Material.DIAMOND){
				p.sendMessage("You clicked the diamond!");
				p.closeInventory();

			}
		}
	}







}
