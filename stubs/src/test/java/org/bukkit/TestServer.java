package org.bukkit;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;

import org.junit.rules.TemporaryFolder;

/** Test helper: the stand-in server in a temporary working folder, with the module's own classes as its plug-in. */
public class TestServer extends TemporaryFolder {
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private Server server;

	/** Feeds typed lines, starting the server first; "stop" disables the plug-ins and the next line starts it again. */
	public String type(String... lines) throws IOException {
		for (String line : lines) {
			if (server == null) {
				server = Server.start(getRoot(), new PrintStream(out, true, "UTF-8"), "target/classes");
			}
			if (!server.line(line)) {
				server.stop();
				server = null;
			}
		}
		return out.toString("UTF-8");
	}

	public Server server() {
		return server;
	}
}
