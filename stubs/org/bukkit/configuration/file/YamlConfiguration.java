//Stand-in for the Bukkit server API, not part of the plugin
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

	private YamlConfiguration(Map<?, ?> values) {
		super(values == null ? new HashMap<>() : values);
	}

	public static YamlConfiguration loadConfiguration(Reader reader) {
		return new YamlConfiguration((Map<?, ?>) new Yaml().load(reader));
	}

	//A file not there yet gives an empty configuration
	public static YamlConfiguration loadConfiguration(File file) {
		if(!file.exists()) {
			return new YamlConfiguration(null);
		}
		try(Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
			return loadConfiguration(reader);
		} catch(IOException e) {
			// Bukkit logs read errors. This stub throws them.
			throw new UncheckedIOException(e);
		}
	}

}
