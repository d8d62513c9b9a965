// Stand-in for the Bukkit API: a plugin's config.yml over the defaults from its jar.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	private final Map<String, Object> values;
	private final Map<String, Object> defaults;
	private boolean copyDefaults;

	public FileConfiguration(File file, InputStream defaults) throws IOException {
		values = read(file.exists() ? new FileInputStream(file) : null);
		this.defaults = read(defaults);
	}

	private static Map<String, Object> read(InputStream in) throws IOException {
		if (in == null)
			return new LinkedHashMap<>();
		try (in) {
			Map<String, Object> map = new Yaml().load(in);
			return map == null ? new LinkedHashMap<>() : map;
		}
	}

	public String getString(String key) {
		// Keys are matched whole, so a dotted key finds no nested value, while Bukkit reads dots
		// as a path into nested sections.
		Object value = values.containsKey(key) ? values.get(key) : defaults.get(key);
		return value == null ? null : String.valueOf(value);
	}

	public FileConfiguration options() {
		return this;
	}

	public FileConfiguration copyDefaults(boolean copy) {
		copyDefaults = copy;
		return this;
	}

	public void save(File file) throws IOException {
		Map<String, Object> saved = new LinkedHashMap<>();
		if (copyDefaults)
			saved.putAll(defaults);
		saved.putAll(values);
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		file.getParentFile().mkdirs();
		try (Writer writer = new FileWriter(file, StandardCharsets.UTF_8)) {
			new Yaml(options).dump(saved, writer);
		}
	}
}
