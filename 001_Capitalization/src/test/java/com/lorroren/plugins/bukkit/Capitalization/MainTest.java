/*
 * Checks the Capitalization plug-in as text. Each test types lines of the kinds Server.line reads
 * into the TestServer rule and then searches the output. In that output, "[NAME] text" is a
 * message to a sender and "* NAME change" is something a player sees change.
 */
package com.lorroren.plugins.bukkit.Capitalization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.TestServer;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.Rule;
import org.junit.Test;

public class MainTest {
	@Rule
	public TestServer server = new TestServer();

	@Test
	public void enablesAndDisables() throws Exception {
		String out = server.type("stop");
		assertTrue(out.contains("[console] §6[§8Capitalization§6] Enabled Capitalization-1.0"));
		assertTrue(out.contains("[console] §6[§8Capitalization§6] Disabled Capitalization-1.0"));
	}

	@Test
	public void commandAndAliasesAnswerPlayersAndRefuseTheConsole() throws Exception {
		// Only /capitalization, /caps and /CAP x y reach the credits message, so the upper-case
		// label works too. The bare /cap gives the usage line, and /cap x has no speaker before
		// it, so the console sends it.
		String out = server.type("join Steve", "Steve: /capitalization x", "Steve: /caps x", "Steve: /CAP x y", "Steve: /cap", "/cap x");
		// Splitting gives one piece more than there are matches, so 3 greetings make 4 pieces.
		assertEquals(3, out.split("\\[Steve\\] §7Capitalization is a plugin made by Pelmarro").length - 1);
		assertTrue(out.contains("[Steve] /cap <any text>"));
		assertTrue(out.contains("[console] §7This command is for ingame players only! :( Sorry!"));
	}

	@Test
	public void chatIsCapitalized() throws Exception {
		assertTrue(server.type("join Steve", "Steve: hello i am here").contains("[console] <Steve> Hello I am here"));
	}

	@Test
	public void capitalizationRules() throws Exception {
		// A lone i followed by another word is raised, so both i's in "x i i hi" become I, but the
		// final i of "i think i" stays lower case.
		String out = server.type("join Steve", "Steve: i think i", "Steve: x i i hi");
		assertTrue(out.contains("<Steve> I think i\n"));
		assertTrue(out.contains("<Steve> X I I hi\n"));
	}

	@Test
	public void menuClicksAreCancelledAndTheDiamondCloses() throws Exception {
		server.type("join Steve");
		((Main) server.server().getPluginManager().getPlugin("Capitalization")).openGUI(server.server().getPlayer("Steve"));
		// Player.click prints its own line only after the listeners have run. So clicking the
		// diamond in slot 0 shows the message and the close before "click on slot 0 cancelled".
		String out = server.type("click Steve 4", "click Steve 0");
		assertTrue(out.endsWith("* Steve opened inventory Window [ 0: DIAMOND ]\n* Steve click on slot 4 cancelled\n"
				+ "[Steve] You clicked the diamond!\n* Steve closed inventory Window\n* Steve click on slot 0 cancelled\n"));
	}

	@Test
	public void clicksInAnotherInventoryAreLeftAlone() throws Exception {
		server.type("join Steve");
		Inventory chest = Bukkit.createInventory(null, 9, "Chest");
		chest.setItem(0, new ItemStack(Material.DIAMOND));
		server.server().getPlayer("Steve").openInventory(chest);
		// The same diamond, in slot 0 of a chest titled Chest, is not cancelled, so cancelling
		// depends on which inventory is open, not on the item.
		assertTrue(server.type("click Steve 0").endsWith("* Steve opened inventory Chest [ 0: DIAMOND ]\n* Steve click on slot 0 not cancelled\n"));
	}
}
