//Stand-in for the Bukkit server API, not part of the plugin
package org.bukkit.configuration.file;

public class FileConfigurationOptions {

	//Only saving reads it, and this stand-in saves nothing
	public FileConfigurationOptions copyDefaults(boolean value) {
		return this;
	}

}
