/*
 * Checks the RemoveAllNicks plug-in, which resets display names to a configured colour. Each reset
 * shows up as a "* NAME display name:" line from Player.setDisplayName, and config.yml under the
 * server root shows what is saved.
 */
package com.lorroren.plugins.bukkit.RemoveAllNicks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.bukkit.ChatColor;
import org.bukkit.TestServer;
import org.junit.Rule;
import org.junit.Test;

public class MainTest {
	@Rule
	public TestServer server = new TestServer();

	private String config() throws Exception {
		return Files.readString(new File(server.getRoot(), "plugins/RemoveAllNicks/config.yml").toPath());
	}

	@Test
	public void configIsCopiedSavedAndReadOnTheNextStart() throws Exception {
		String out = server.type("/ran setDisplayColor blue");
		assertTrue(out.startsWith("[console] §6[§8RemoveAllNicks§6] Enabled RemoveAllNicks-1.1\n[console] §7Updated the color!\n"));
		assertEquals("DisplayColor: green\n", config());
		assertTrue(server.type("stop").endsWith("[console] §6[§8RemoveAllNicks§6] Disabled RemoveAllNicks-1.1\n"));
		// Until stop, the file keeps the copied default, green. Stop writes the new colour as its
		// code, §9, rather than the word blue, and the next start reads it back.
		assertEquals("DisplayColor: §9\n", config());
		assertTrue(server.type("join Steve").endsWith("* Steve display name: §9Steve§r\n"));
	}

	@Test
	public void nicknamesAreResetOnLoginChatAndCommand() throws Exception {
		String out = server.type("join Steve", "Steve: hi", "Steve: /ran");
		// Two display-name lines come before the chat is broadcast, and one more follows /ran,
		// which gives Steve, not an operator, no other reply. The broadcast shows the colour
		// because Player.chat uses the display name.
		assertEquals("* Steve display name: §aSteve§r\n* Steve display name: §aSteve§r\n[Steve] <§aSteve§r> hi\n[console] <§aSteve§r> hi\n"
				+ "* Steve display name: §aSteve§r\n", out.substring(out.indexOf("* Steve")));
	}

	@Test
	public void exemptPlayersKeepTheirNames() throws Exception {
		String[] permissions = { "removeallnicks.no", "essentials.nick", "essentials.nick.*", "removeallnicks.dont", "removeallnicks", "removeallnicks.*", "ran" };
		for (int i = 0; i != permissions.length; i++) {
			server.type("perm P" + i + " " + permissions[i], "join P" + i);
		}
		String out = server.type("op Op", "join Op", "join TheExampleAdmin1", "join Steve");
		// Op and TheExampleAdmin1 get no display-name line, so the first "* " line is Steve's and
		// nothing follows it.
		assertEquals("* Steve display name: §aSteve§r\n", out.substring(out.indexOf("* ")));
	}

	@Test
	public void commandForOperatorsOnly() throws Exception {
		String out = server.type("op Steve", "join Steve", "Steve: /rman setDisplayColor red", "Steve: /ranicks foo", "join Alex", "Alex: /removeallnicks setDisplayColor blue");
		assertTrue(out.contains("[Steve] §7Updated the color!\n[Steve] -------------------HELP-------------------\n"
				+ "[Steve] §7/ran setDisplayColor <COLOR>§9 - §fSet the color of the DisplayName\n"));
		// Alex, not an operator, stays red. One line comes from joining and the second from his
		// command, which prints no message.
		assertTrue(out.endsWith("* Alex display name: §cAlex§r\n* Alex display name: §cAlex§r\n"));
	}

	@Test
	public void colorsKeepTheLastMatch() {
		assertEquals(ChatColor.DARK_BLUE, Colors.getColor("NAVY"));
		assertEquals(ChatColor.DARK_GRAY, Colors.getColor("darkg"));
		// The calls run in order, and xyz, which names no colour, is expected to give the
		// DARK_GRAY of the call before it. m gives MAGIC, although STRIKETHROUGH is the colour
		// with code letter m.
		assertEquals(ChatColor.DARK_GRAY, Colors.getColor("xyz"));
		assertEquals(ChatColor.MAGIC, Colors.getColor("m"));
	}

	@Test
	public void menuDiamondClickCloses() throws Exception {
		server.type("op Steve", "join Steve");
		((Main) server.server().getPluginManager().getPlugin("RemoveAllNicks")).openGUI(server.server().getPlayer("Steve"));
		assertTrue(server.type("click Steve 0").endsWith("* Steve opened inventory Window [ 0: DIAMOND ]\n[Steve] You clicked the diamond!\n"
				+ "* Steve closed inventory Window\n* Steve click on slot 0 cancelled\n"));
	}
}
