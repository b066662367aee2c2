/*
 * Wraps one Bukkit scoreboard holding a single kill-count objective titled PVPBoard in the
 * sidebar. Showing puts a player on this shared board; hiding gives them a new empty board. Each
 * instance builds its own board, so replacing the instance restarts the counts.
 */
package com.lorroren.plugins.bukkit.PVPBoard;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;

public class ScoreboardManager {
	final org.bukkit.scoreboard.ScoreboardManager manager = Bukkit.getScoreboardManager();
	public boolean done = false;
	
	private Scoreboard BOARD = manager.getNewScoreboard();
	
	private Objective objective = BOARD.registerNewObjective("PVPBoard", "playerKillCount");

	public ScoreboardManager(){
		// Field initializers have already made the board and objective; this only sets the slot
		// and title.
		this.getScoreboard();
	}
	
	private Scoreboard getScoreboard(){
		
		objective.setDisplaySlot(DisplaySlot.SIDEBAR);
		objective.setDisplayName(ChatColor.GREEN + "PVPBoard");
		
		return this.BOARD;
	}
	
	public void showScoreboard(Player player){
		player.setScoreboard(this.BOARD);
	}
	
	public void hideScoreboard(Player player){
        player.setScoreboard(manager.getNewScoreboard());
	}
}
