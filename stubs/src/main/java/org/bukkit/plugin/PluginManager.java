/* Stand-in for the Bukkit API of Minecraft 1.12, with only what the plug-ins here call; not the real server. */
package org.bukkit.plugin;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/** Loads plug-ins from their jars (or classes folders), keeps their commands and passes events to their listeners. */
public class PluginManager {
	private final Server server;
	private final File folder;
	private final Map<String, JavaPlugin> plugins = new LinkedHashMap<String, JavaPlugin>();
	private final Map<String, Command> commands = new LinkedHashMap<String, Command>();
	/**
	 * Keyed by method, so a second listener of the same class replaces the first, unlike Bukkit,
	 * which calls both.
	 */
	private final Map<Method, Listener> handlers = new LinkedHashMap<Method, Listener>();

	public PluginManager(Server server, File folder) {
		this.server = server;
		this.folder = folder;
		folder.mkdirs();
	}

	@SuppressWarnings("unchecked")
	public void loadPlugin(File file) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] { file.toURI().toURL() }, JavaPlugin.class.getClassLoader());
		Map<String, Object> description;
		try (InputStream in = loader.findResource("plugin.yml").openStream()) {
			description = new Yaml().load(in);
		}
		String name = (String) description.get("name");
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(server, name, new File(folder, name), loader);
		plugins.put(name, plugin);
		Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) description.get("commands");
		for (Map.Entry<String, Map<String, Object>> entry : declared.entrySet()) {
			Command command = new Command(entry.getKey(), (String) entry.getValue().get("usage"), plugin);
			commands.put(entry.getKey().toLowerCase(), command);
			// Unlike Bukkit, a plugin.yml without commands, or a command without aliases, throws
			// NullPointerException here.
			for (String alias : (List<String>) entry.getValue().get("aliases")) {
				commands.put(alias.toLowerCase(), command);
			}
		}
	}

	public JavaPlugin getPlugin(String name) {
		return plugins.get(name);
	}

	public Collection<JavaPlugin> getPlugins() {
		return plugins.values();
	}

	public Command getCommand(String label) {
		return commands.get(label.toLowerCase());
	}

	/** Every public @EventHandler method with one parameter is called for the events that its parameter type takes. */
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		// Ignores the plugin argument and the handler's priority, unlike Bukkit, which orders
		// handlers by priority.
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) {
				handlers.put(method, listener);
			}
		}
	}

	public void callEvent(Event event) {
		for (Map.Entry<Method, Listener> handler : handlers.entrySet()) {
			if (handler.getKey().getParameterTypes()[0].isInstance(event)) {
				try {
					handler.getKey().invoke(handler.getValue(), event);
				} catch (ReflectiveOperationException e) {
					server.getConsoleSender().sendMessage("Could not pass " + event.getClass().getSimpleName() + " to " + handler.getKey() + ": " + e.getCause());
				}
			}
		}
	}
}
