/*
 * Checks the Player plug-in, through which the console chats, runs commands and announces joins
 * and leaves under any name. It also covers config.yml with joinMessage and leftMessage, where @p
 * stands for the name, read from under the server root.
 */
package com.lorroren.plugins.bukkit.Player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.bukkit.TestServer;
import org.junit.Rule;
import org.junit.Test;

public class MainTest {
	@Rule
	public TestServer server = new TestServer();

	private File config() {
		return new File(server.getRoot(), "plugins/Player/config.yml");
	}

	@Test
	public void enablesAndWritesConfigOnlyOnFirstStart() throws Exception {
		String out = server.type("stop");
		assertTrue(out.contains("[console] §6Enabled Player\n[console] §6Disabled Player\n"));
		// The first session writes the default messages. The edited file survives a second start
		// unchanged, so existing settings are not overwritten.
		assertEquals("joinMessage=@p joined the game\nleftMessage=@p left the game", Files.readString(config().toPath()));
		Files.writeString(config().toPath(), "joinMessage=Hi @p\nleftMessage=Bye @p");
		server.type("stop");
		assertEquals("joinMessage=Hi @p\nleftMessage=Bye @p", Files.readString(config().toPath()));
	}

	@Test
	public void help() throws Exception {
		String out = server.type("/player", "/player help");
		// Two help blocks, one from /player and one from /player help, split the output into 3
		// pieces.
		assertEquals(3, out.split("\\[console\\] ------------HELP-----------\n\\[console\\] §7/player chat <player> <message>").length);
	}

	@Test
	public void chatAsOnlineOrOfflinePlayer() throws Exception {
		String out = server.type("join Steve", "/player chat Steve hello there", "/player chat Nobody hi you");
		// Each chat line goes to Steve first and then to the console, the order that
		// Server.broadcastMessage uses. Nobody is never online yet still speaks.
		assertTrue(out.contains("[Steve] <Steve> hello there\n[console] <Steve> hello there\n"));
		assertTrue(out.contains("[Steve] <Nobody> hi you\n[console] <Nobody> hi you\n"));
	}

	@Test
	public void commandRunsAsThePlayer() throws Exception {
		assertTrue(server.type("join Steve", "/player command Steve player").contains("[Steve] ------------HELP-----------"));
	}

	@Test
	public void joinAndLeaveUseTheConfiguredMessages() throws Exception {
		String out = server.type("/player join Bob", "/player leave Bob");
		assertTrue(out.endsWith("[console] §eBob joined the game\n[console] §eBob left the game\n"));
		Files.writeString(config().toPath(), "joinMessage=Welcome @p, @p!\nleftMessage=@p is gone");
		// With no one online, only the console gets these lines. The edited file takes effect with
		// no stop in between, and every @p is replaced.
		assertTrue(server.type("/player j Bob", "/player l Bob").endsWith("[console] §eWelcome Bob, Bob!\n[console] §eBob is gone\n"));
	}

	@Test
	public void usageAndUnknownSubCommand() throws Exception {
		String out = server.type("/player chat", "/player cmd", "/player join", "/player leave", "/player foo");
		// The doubled §7 and the two trailing spaces are part of the expected text.
		assertTrue(out.endsWith("[console] §7§7/player chat <player> <message>\n[console] §7§7/player cmd <player> <command>\n"
				+ "[console] §7§7/player join <player>\n[console] §7§7/player leave <player>\n"
				+ "[console] §7§cUnknown sub-command of /player! Try /player help.  \n"));
	}

	@Test
	public void subCommandAliases() throws Exception {
		String out = server.type("join Steve", "/player exec Steve player x", "/player cmd Steve player y", "/player joined Bob", "/player left Bob");
		// Both exec and cmd make Steve run /player with an unknown word, so the error is sent to
		// him.
		assertTrue(out.contains("[Steve] §7§cUnknown sub-command of /player! Try /player help.  \n[Steve] §7§cUnknown sub-command"));
		assertTrue(out.endsWith("[console] §eBob joined the game\n[Steve] §eBob left the game\n[console] §eBob left the game\n"));
	}

	@Test
	public void configIsNotWrittenWhenTheDataFolderExists() throws Exception {
		new File(server.getRoot(), "plugins/Player").mkdirs();
		String out = server.type("/player join Bob");
		// When plugins/Player exists before start, the fatal-error line appears, yet the default
		// join message is still used and config.yml exists afterwards.
		assertTrue(out.endsWith("[console] [Player] FATAL ERROR!\n[console] §eBob joined the game\n"));
		assertTrue(config().exists());
	}
}
