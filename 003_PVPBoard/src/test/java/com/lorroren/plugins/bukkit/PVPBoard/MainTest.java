/*
 * Checks the PVPBoard plug-in as typed text. Its command and aliases toggle each player's sidebar,
 * which appears in the "* NAME sidebar:" line that Player.setScoreboard prints. Operators can
 * reset the board, and the console is refused.
 */
package com.lorroren.plugins.bukkit.PVPBoard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import org.bukkit.TestServer;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;
import org.junit.Rule;
import org.junit.Test;

public class MainTest {
	@Rule
	public TestServer server = new TestServer();

	@Test
	public void enablesAndDisablesSavingData() throws Exception {
		String out = server.type("stop");
		assertTrue(out.contains("[console] §6[§8PVPBoard§6] Enabled PVPBoard-1.0"));
		// endsWith makes "Saving data!" the very last line, after Disabled.
		assertTrue(out.endsWith("[console] §6[§8PVPBoard§6] Disabled PVPBoard-1.0\n[console] §6[§8PVPBoard§6] Saving data!\n"));
	}

	@Test
	public void togglesEachPlayersBoard() throws Exception {
		String out = server.type("join Steve", "join Alex", "Steve: /pvpb", "Alex: /pvpboard", "Steve: /pvpscoreboard");
		// Steve and Alex switch separately, so Steve's second toggle turns off only his board.
		// Each sidebar line comes before its message.
		assertTrue(out.endsWith("* Steve sidebar: §aPVPBoard\n[Steve] §7Toggled your PVP Scoreboard to §eon§7.\n"
				+ "* Alex sidebar: §aPVPBoard\n[Alex] §7Toggled your PVP Scoreboard to §eon§7.\n"
				+ "* Steve sidebar: none\n[Steve] §7Toggled your PVP Scoreboard to §eoff§7.\n"));
	}

	@Test
	public void resetForOperatorsOnly() throws Exception {
		server.type("join Steve", "op Steve", "join Alex", "Steve: /pvpb");
		Scoreboard before = server.server().getPlayer("Steve").getScoreboard();
		String out = server.type("Steve: /pvpb reset", "Alex: /pvpb r");
		// A reset sets a board without a sidebar and then one with it before confirming. Alex, who
		// is not an operator, is only refused.
		assertTrue(out.endsWith("* Steve sidebar: none\n* Steve sidebar: §aPVPBoard\n[Steve] §7Successfully reset the PVP Scoreboard\n"
				+ "[Alex] §7You must be an operator to perform this command, please contact one of the ops if you need help!\n"));
		// The reset gives Steve a new Scoreboard object rather than clearing the old one.
		assertNotSame(before, server.server().getPlayer("Steve").getScoreboard());
	}

	@Test
	public void consoleIsRefused() throws Exception {
		assertTrue(server.type("/pvpb").contains("[console] §7This command is for ingame players only! :( Sorry!"));
	}

	@Test
	public void objectiveAsRegistered() throws Exception {
		server.type("join Steve", "Steve: /pvpb");
		Objective objective = server.server().getPlayer("Steve").getScoreboard().getObjective(DisplaySlot.SIDEBAR);
		assertEquals("PVPBoard", objective.getName());
		assertEquals("playerKillCount", objective.getCriteria());
		assertEquals("§aPVPBoard", objective.getDisplayName());
	}
}
