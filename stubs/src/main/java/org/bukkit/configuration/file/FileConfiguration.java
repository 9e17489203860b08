// Stand-in of the Bukkit API: a plug-in's config.yml over the defaults bundled in its jar.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	private final Map<String, Object> defaults = new LinkedHashMap<>();
	private final Map<String, Object> values = new LinkedHashMap<>();
	private final Options options = new Options();
	private boolean copyDefaults;

	public class Options {
		public Options copyDefaults(boolean value) {
			copyDefaults = value;
			return this;
		}
	}

	public FileConfiguration(InputStream bundled, File file) throws IOException {
		if (bundled != null) {
			defaults.putAll(new Yaml().<Map<String, Object>>load(bundled));
		}
		if (file.exists()) {
			try (Reader reader = new FileReader(file, StandardCharsets.UTF_8)) {
				values.putAll(new Yaml().<Map<String, Object>>load(reader));
			}
		}
	}

	public Options options() {
		return options;
	}

	public String getString(String path) {
		// Keys are flat here, so a dotted path never reaches nested sections as it does in Bukkit,
		// and a non-string value throws ClassCastException where Bukkit returns its text.
		return (String) values.getOrDefault(path, defaults.get(path));
	}

	public void set(String path, Object value) {
		values.put(path, value);
	}

	public void save(File file) throws IOException {
		Map<String, Object> saved = new LinkedHashMap<>(copyDefaults ? defaults : Map.of());
		saved.putAll(values);
		file.getParentFile().mkdirs();
		try (Writer writer = new FileWriter(file, StandardCharsets.UTF_8)) {
			new Yaml().dump(saved, writer);
		}
	}
}
