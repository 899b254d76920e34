//Stand-in for the Bukkit server API, not part of the plugin
package org.bukkit.configuration.file;

import java.util.Map;

public abstract class FileConfiguration {

	private final Map<?, ?> values;
	private FileConfiguration defaults;
	private final FileConfigurationOptions options = new FileConfigurationOptions();

	protected FileConfiguration(Map<?, ?> values) {
		this.values = values;
	}

	public FileConfigurationOptions options() {
		return options;
	}

	//Fill the keys this one lacks
	public void setDefaults(FileConfiguration defaults) {
		this.defaults = defaults;
	}

	//A dotted path such as Creepers.FireCreeper.Name
	public String getString(String path) {
		Object value = values;
		for(String key : path.split("\\.")) {
			value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
		}
		if(value == null) {
			return defaults == null ? null : defaults.getString(path);
		}
		return value.toString();
	}

}
