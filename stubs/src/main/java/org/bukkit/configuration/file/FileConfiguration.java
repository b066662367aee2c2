/* Stand-in for the Bukkit API of Minecraft 1.12, with only what the plug-ins here call; not the real server. */
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/** Top-level keys of a YAML file, with defaults that answer for missing keys and, with copyDefaults, are saved too. */
public class FileConfiguration {
	private final Map<String, Object> values = new LinkedHashMap<String, Object>();
	private final Map<String, Object> defaults = new LinkedHashMap<String, Object>();
	private final FileConfigurationOptions options = new FileConfigurationOptions();

	public FileConfigurationOptions options() {
		return options;
	}

	public String getString(String path) {
		Object value = values.containsKey(path) ? values.get(path) : defaults.get(path);
		return value == null ? null : value.toString();
	}

	public void set(String path, Object value) {
		values.put(path, value);
	}

	public void load(File file, URL defaultsFile) throws IOException {
		values.clear();
		defaults.clear();
		if (file.exists()) {
			read(new FileInputStream(file), values);
		}
		if (defaultsFile != null) {
			read(defaultsFile.openStream(), defaults);
		}
	}

	private static void read(InputStream in, Map<String, Object> into) throws IOException {
		try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
			Map<String, Object> map = new Yaml().load(reader);
			if (map != null) {
				into.putAll(map);
			}
		}
	}

	public void save(File file) throws IOException {
		Map<String, Object> saved = new LinkedHashMap<String, Object>();
		if (options.copyDefaults()) {
			saved.putAll(defaults);
		}
		saved.putAll(values);
		DumperOptions style = new DumperOptions();
		style.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		// FileOutputStream fails here if the parent folder is missing, whereas Bukkit's
		// FileConfiguration.save first creates any missing parent folders.
		try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
			new Yaml(style).dump(saved, writer);
		}
	}
}
