/*
 * Checks the ColoredTab command as typed text: its help, its paged list, its refusal of the
 * console, and the colour and format codes that reach a player's tab-list name.
 * Player.setPlayerListName prints that name on a "* NAME tab-list name:" line.
 */
package com.lorroren.plugins.bukkit.ColoredTab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.bukkit.TestServer;
import org.junit.Rule;
import org.junit.Test;

public class MainTest {
	@Rule
	public TestServer server = new TestServer();

	@Test
	public void enablesAndDisables() throws Exception {
		String out = server.type("stop");
		assertTrue(out.contains("[console] §6[§8ColoredTab§6] Enabled ColoredTab-1.1"));
		assertTrue(out.contains("[console] §6[§8ColoredTab§6] Disabled ColoredTab-1.1"));
	}

	@Test
	public void helpAndColourWithPermission() throws Exception {
		String out = server.type("join Steve", "Steve: /ct", "Steve: /colortab help", "perm Steve coloredtab.blue", "Steve: /coloredtab blue");
		// The expected text runs on into a second HELP header, so it only passes if the bare /ct
		// and /colortab help print the block one right after the other.
		assertTrue(out.contains("[Steve] -------------------HELP-------------------\n[Steve] §7/coloredtab <color>§9 - §fChange color or format of your tab username\n[Steve] §7/coloredtab list <page#>§9 - §fDisplays a list of colors & formats\n[Steve] -------------------HELP"));
		assertTrue(out.endsWith("[Steve] §7Your TAB username now looks like §9this§7!\n* Steve tab-list name: §9Steve\n"));
	}

	@Test
	public void unknownColourOrNoPermissionKeepsTheName() throws Exception {
		String out = server.type("join Steve", "perm Steve coloredtab.blue", "Steve: /ct blue", "Steve: /ct pink", "Steve: /ct red", "Steve: /ct help");
		assertTrue(out.contains("[Steve] §7§cUnknown color! Try [/coloredtab list <page#>] to see the colors."));
		// Only one line falls between the blue change and the help block. So of pink and red, one
		// gives the unknown-colour message, the other prints nothing, and the tab name stays
		// §9Steve.
		assertTrue(out.endsWith("* Steve tab-list name: §9Steve\n[Steve] §7§cUnknown color! Try [/coloredtab list <page#>] to see the colors.\n"
				+ "[Steve] -------------------HELP-------------------\n[Steve] §7/coloredtab <color>§9 - §fChange color or format of your tab username\n"
				+ "[Steve] §7/coloredtab list <page#>§9 - §fDisplays a list of colors & formats\n"));
	}

	@Test
	public void listPages() throws Exception {
		// There are four pages. The list with no number shows page 1, l is an alias, and pages 0
		// and 5 are both out of range.
		String out = server.type("join Steve", "Steve: /ct list", "Steve: /ct l 4", "Steve: /ct list 5", "Steve: /ct l 0");
		assertTrue(out.contains("[Steve] §7----- Displaying Page [1/4] -----\n[Steve] §7§9blue"));
		assertTrue(out.contains("[Steve] §7----- Displaying Page [4/4] -----\n[Steve] §7§oitalic"));
		assertTrue(out.contains("[Steve] §7Page 5 does not exist. The maximum page number is 4."));
		assertTrue(out.contains("[Steve] §7Page 0 does not exist. The maximum page number is 4."));
		assertFalse(out.contains("tab-list name"));
	}

	@Test
	public void consoleIsRefused() throws Exception {
		assertTrue(server.type("/ct blue").contains("[console] §7This command is for ingame players only! :( Sorry!"));
	}

	@Test
	public void coloursAliasesFormatsAndNames() throws Exception {
		String out = server.type("join Steve", "perm Steve coloredtab.darkblue", "perm Steve coloredtab.bold", "Steve: /ct NAVY",
				"Steve: /ct db bo", "Steve: /ct dark_blue u", "Steve: /ct darkblue bold Alex", "Steve: /ct darkblue x Alex");
		// Keeps only Steve's tab-list lines, one per command, and strips their prefix. NAVY, db
		// and dark_blue all give §1 under coloredtab.darkblue, and bo or bold adds §l. Both u and
		// x add nothing, and a third word replaces the shown name.
		assertEquals("§1Steve\n§1§lSteve\n§1Steve\n§1§lAlex\n§1Alex\n", out.replaceAll("(?m)^(?!\\* Steve tab-list name: ).*\n", "").replace("* Steve tab-list name: ", ""));
	}
}
